/*
 * Describes one page of a paged list whose item type is set by T. Besides the items it carries the
 * page and item counts as ints, which read 0 when absent, and sumRecorde as a string that stays
 * null until set.
 */
package com.zaltavia.one.store.entity;

import java.util.List;

/**
 * One page of a list: orderList holds the items of any kind.
 */
public class BaseTotalEntity<T> {

    private List<T> orderList;
    private int totalPage;
    private int totalCount;
    private String sumRecorde;

    public BaseTotalEntity() {
    }

    public List<T> getOrderList() {
        return orderList;
    }

    public void setOrderList(List<T> orderList) {
        this.orderList = orderList;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public String getSumRecorde() {
        return sumRecorde;
    }

    public void setSumRecorde(String sumRecorde) {
        this.sumRecorde = sumRecorde;
    }
}

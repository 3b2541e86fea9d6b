/*
 * Plain holder that DataBaseManager maps to and from one row, with name as the key column and
 * crate_time as the sort column.
 */
package com.zaltavia.one.store.db;

/**
 * One searched keyword and the time it was last searched, a row of the search_history table.
 */
public class SearchHistory {
    private String name;
    private long crate_time;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getCrate_time() {
        return crate_time;
    }

    public void setCrate_time(long crate_time) {
        this.crate_time = crate_time;
    }
}

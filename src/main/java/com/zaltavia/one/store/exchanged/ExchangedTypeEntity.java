/*
 * An immutable pair of title and subtitle strings, set once by the constructor and exposed only
 * through getters.
 */
package com.zaltavia.one.store.exchanged;

/**
 * Return/exchange option row.
 */
public class ExchangedTypeEntity {

    private String title;
    private String subTitle;

    public ExchangedTypeEntity(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }
}

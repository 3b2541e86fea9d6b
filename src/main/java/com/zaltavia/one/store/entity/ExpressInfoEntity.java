/*
 * Holds a single tracking event as two strings, time and context, which stay null until set;
 * nothing here parses the time.
 */
package com.zaltavia.one.store.entity;

/**
 * One parcel-tracking event.
 */
public class ExpressInfoEntity {

    private String time;
    private String context;

    public ExpressInfoEntity() {
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }
}

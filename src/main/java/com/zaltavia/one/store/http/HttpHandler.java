/*
 * Callback that gets a server reply as a string, through requestSuccess alone.
 */
package com.zaltavia.one.store.http;

public interface HttpHandler {
    void requestSuccess(String json);
}

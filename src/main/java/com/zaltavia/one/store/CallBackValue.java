/*
 * Callback that passes a single string value to whoever implements it.
 */
package com.zaltavia.one.store;

public interface CallBackValue {
    public void SendMessageValue(String strValue);
}

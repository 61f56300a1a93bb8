/*
 * Callback that hands a listener a list position and an untyped object.
 */
package com.pelsatra.app.Interface;

public interface OnAdapterClick {
    void onResponse(int pos, Object obj);
}

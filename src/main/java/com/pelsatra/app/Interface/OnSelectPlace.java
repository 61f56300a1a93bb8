/*
 * Callback that hands a listener a position and the chosen place string.
 */
package com.pelsatra.app.Interface;

public interface OnSelectPlace {
    void onPlaceSelect(int pos, String place);
}

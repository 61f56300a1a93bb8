package com.sunmi.scan;

/**
 * Stand-in for the Sunmi scan SDK's Image (not served): one camera frame of the given size and
 * format ("Y800": one luminance byte a pixel, row by row), as handed to ImageScanner.
 */
public class Image {
    final int width;
    final int height;
    final String format;
    byte[] data;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}

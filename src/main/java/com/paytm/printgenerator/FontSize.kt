/*
 * Maps each text size choice to the Paint text size that TextElement sets.
 */
package com.paytm.printgenerator

// Text sizes in pixels on the 384-pixel-wide page; a normal line holds about 33 characters.
enum class FontSize(private val size: Float) {
    FONT_NORMAL(20f),
    FONT_MEDIUM(24f);

    fun getSize(): Float = size
}

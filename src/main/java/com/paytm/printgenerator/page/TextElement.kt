/*
 * Draws a single string as an element. The paint is built from the bold, underline and size
 * choices, and it measures the height that Line uses. Each read of bitmap makes a fresh image as
 * wide as the element's share of the line, with the text placed by the alignment.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import com.paytm.printgenerator.Alignment
import com.paytm.printgenerator.FontSize
import com.paytm.printgenerator.utils.PrintLogger

// One line of black text. The paddings are pixels kept clear inside the element; the text is
// aligned between the left and right paddings and is cut off where it runs past them.
class TextElement(
    isBold: Boolean,
    isUnderline: Boolean,
    fontSize: FontSize,
    private val text: String,
    private val alignment: Alignment,
    private val paddingTop: Int,
    weight: Int,
    private val paddingBottom: Int,
    private val paddingLeft: Int,
    private val paddingRight: Int
) : Element(weight) {

    /**
     * One paint per element, used for both height and drawing, so both read the same font metrics.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.BLACK
        textSize = fontSize.getSize()
        typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        isUnderlineText = isUnderline
    }

    override fun getImageHeight(): Int {
        val metrics = paint.fontMetricsInt
        // ascent is negative, so descent minus ascent is the full text height; paddings of 4 and 4
        // around a 23-pixel text height give 31.
        return paddingTop + metrics.descent - metrics.ascent + paddingBottom
    }

    // Transparent outside the text, so the line's background shows through.
    override val bitmap: Bitmap?
        get() {
            // Logged on every read, because each read draws the bitmap again.
            PrintLogger.info(message = "Text element : $text")
            val width = getImageWidth()
            // A new bitmap on every read; a width of 0, as before the element joins a line, makes
            // createBitmap throw.
            val image = Bitmap.createBitmap(width, getImageHeight(), Bitmap.Config.ARGB_8888)
            // right is the x where the right padding starts.
            val right = width - paddingRight
            val textWidth = paint.measureText(text)
            val x = when (alignment) {
                Alignment.LEFT -> paddingLeft.toFloat()
                // With width 192, paddings 0 and text 100 pixels wide, x = 0 + (192 - 0 - 100) / 2
                // = 46.
                Alignment.CENTER -> paddingLeft + (right - paddingLeft - textWidth) / 2
                // When the text is wider than the space, RIGHT starts left of paddingLeft and the
                // clip cuts the start, LEFT loses the end, and CENTER loses both ends.
                Alignment.RIGHT -> right - textWidth
            }
            val canvas = Canvas(image)
            canvas.clipRect(paddingLeft, 0, right, image.height)
            // The baseline sits one ascent below the top padding, so the tallest glyphs start at
            // paddingTop.
            canvas.drawText(text, x, (paddingTop - paint.fontMetricsInt.ascent).toFloat(), paint)
            return image
        }
}

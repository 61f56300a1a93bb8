/*
 * Renders a Page into a white ARGB bitmap by stacking each Line's bitmap vertically at the left
 * edge. Each Line is drawn separately, placing its element bitmaps left to right over the line's
 * background colour. Line positions are the running sum of the previous line heights plus each
 * line's vertical spacing.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import com.paytm.printgenerator.page.Element
import com.paytm.printgenerator.page.Line
import com.paytm.printgenerator.page.Page
import com.paytm.printgenerator.utils.PrintLogger

class PageBitmapGenerator {
    companion object {
        fun generatePageBitmap(page: Page): Bitmap {

            // Pages wider than 384 pixels are rejected with BitmapGenerationException before any
            // bitmap is allocated.
            if (page.getPageWidth() > 384) {
                PrintLogger.error(message = "Page width cannot be lesser than the default width")
                throw BitmapGenerationException("Page width cannot be lesser than the default width")
            }

            val pageWidth: Int = page.getPageWidth()
            val pageHeight: Int = page.getPageHeight()
            val lines = page.getLines()

            val pageBitmap = Bitmap.createBitmap(pageWidth, pageHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(pageBitmap)
            canvas.drawColor(Color.WHITE)

            PrintLogger.info(message = "Generating Page Bitmap, Total Lines = " + lines.size)

            var spacingHeight = 0

            for ( index in lines.indices) {

                PrintLogger.info(message = "Generating Line Bitmap, index : $index")

                spacingHeight = if (index == 0) 0 else {
                   lines[index -1].height + spacingHeight + lines[index].verticalSpacing
                }

                val lineBitmap = renderLine(lines[index])
                // Any part of a line below pageHeight is clipped by the canvas.
                canvas.drawBitmap(lineBitmap, 0f, spacingHeight.toFloat(), null)
            }

            PrintLogger.info(message = "Page Generated : \nHeight = $pageHeight\nWidth = $pageWidth")

            canvas.save()
            canvas.restore()

            return pageBitmap
        }

        /**
         * The line bitmap takes its width from the parent width and its height from the line, so
         * each element is clipped to that box.
         */
        private fun renderLine(line: Line): Bitmap {
            val lineWidth: Int = line.getParentWidth()
            val lineHeight: Int = line.getHeight()
            val elements: List<Element> = line.getElements()

            val lineBitmap = Bitmap.createBitmap(lineWidth, lineHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(lineBitmap)
            canvas.drawColor(line.getBackgroundColor().argb())

            var elementLeft = 0

            PrintLogger.info(message = "Total Elements = " + line.getElementCount())

            // The loop counts with getElementCount but indexes the elements list, so the two must
            // agree.
            for (index in 0 until line.getElementCount()) {

                PrintLogger.info(message = "Generating Element Bitmap, Index : $index")
                // x is the sum of the earlier elements' widths; widths 100 and 50 put the third
                // element at x=150, and every element is drawn at y=0.
                elementLeft = if (index == 0) 0 else elementLeft + elements[index-1].getImageWidth()

                // Elements without a bitmap only take up their width
                val image = elements[index].bitmap
                if (image != null) {
                    canvas.drawBitmap(image, elementLeft.toFloat(), 0f, null)
                }
            }

            canvas.save()
            canvas.restore()

            return lineBitmap
        }
    }
}

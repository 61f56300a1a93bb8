/*
 * Collects the lines of one printout, fixes the width every line shares, and works out the total
 * height by stacking each line under the one before.
 */
package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

class Page {
    // The printer's paper width in pixels.
    private val pageWidth = 384
    private val lines = ArrayList<Line>()

    // height is the line's least height; its elements make it taller. verticalSpacing is the gap
    // put above the line.
    fun addLine(height: Int, verticalSpacing: Int, backgroundColor: PageColor): Line {
        val line = Line(height, verticalSpacing, backgroundColor, pageWidth)
        lines.add(line)
        return line
    }

    fun getPageWidth(): Int = pageWidth

    // Walks the lines the way PageBitmapGenerator places them, so the last line ends the page.
    fun getPageHeight(): Int {
        // An empty page has height 0.
        if (lines.isEmpty()) return 0
        var top = 0
        var spacingHeight = 0
        for (index in lines.indices) {
            // A line's top is the previous top plus the previous line's height plus its own
            // spacing, and the first line's spacing is not counted; heights 30, 40 with spacings
            // 5, 10 give tops 0 and 40 and a page height of 80.
            top = if (index == 0) 0 else lines[index - 1].height + spacingHeight + lines[index].verticalSpacing
            // Carries the previous line's top into the next pass.
            spacingHeight = top
        }
        return top + lines.last().height
    }

    fun getLines(): List<Line> = lines
}

/*
 * Base of everything placed on a line: each element reports its height, draws its own bitmap, and
 * takes its width from the line it was added to.
 */
package com.paytm.printgenerator.page

import android.graphics.Bitmap

// A piece of a line. Its width is its weight's share of the line width; a weight of 0 counts as 1,
// so a line's only element takes the whole width, and weights 4, 1, 2 split 384 into 219, 54, 109.
abstract class Element(private val weight: Int) {
    /**
     * Set by Line.addElement; while it is null the element's width is 0.
     */
    internal var line: Line? = null

    abstract val bitmap: Bitmap?

    internal abstract fun getImageHeight(): Int

    fun getImageWidth(): Int {
        // An element not yet on a line gets width 0, and a bitmap of width 0 cannot be created, so
        // add the element to a line before drawing it.
        val parent = line ?: return 0
        // Worked out on each call from the line's current elements, so adding another element
        // later narrows this one; integer division drops remainders, leaving 2 of 384 pixels
        // unused in the 4, 1, 2 case.
        return parent.getParentWidth() * share() / parent.getElements().sumOf { it.share() }
    }

    /**
     * Negative weights also count as 1.
     */
    private fun share(): Int = if (weight > 0) weight else 1
}

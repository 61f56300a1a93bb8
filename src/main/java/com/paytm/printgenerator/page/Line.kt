/*
 * Holds one row of the page: Page makes it with the page width, elements join through addElement,
 * and each element's width comes from that width and its siblings' weights.
 */
package com.paytm.printgenerator.page

import com.paytm.printgenerator.PageColor

class Line(
    @JvmField var height: Int,
    @JvmField val verticalSpacing: Int,
    private val backgroundColor: PageColor,
    private val parentWidth: Int
) {
    private val elements = ArrayList<Element>()

    // Elements sit side by side; the line grows to its tallest element.
    fun addElement(element: Element): Line {
        // Links back so the element can find the line width and its siblings' weights.
        element.line = this
        elements.add(element)
        // Height only grows: it is the largest of the starting height and each element's height at
        // the time it was added, so 10 and a 28-pixel text give 28.
        height = maxOf(height, element.getImageHeight())
        return this
    }

    fun getParentWidth(): Int = parentWidth

    fun getHeight(): Int = height

    fun getElements(): List<Element> = elements

    fun getElementCount(): Int = elements.size

    fun getBackgroundColor(): PageColor = backgroundColor
}

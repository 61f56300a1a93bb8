/*
 * Lists the three horizontal placements a text element can take inside its width.
 */
package com.paytm.printgenerator

// Where a text element's text sits inside the element's width.
enum class Alignment {
    LEFT,
    CENTER,
    RIGHT
}

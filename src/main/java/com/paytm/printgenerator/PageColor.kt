/*
 * Background colors a line may have, each kept as a packed ARGB int from android.graphics.Color.
 */
package com.paytm.printgenerator

import android.graphics.Color

enum class PageColor(private val color: Int) {
    WHITE(Color.WHITE);

    fun argb(): Int = color
}

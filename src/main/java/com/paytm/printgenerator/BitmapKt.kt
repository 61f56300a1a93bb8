/*
 * Adds two Bitmap extensions for preparing images: one rotates by a Rotation value, and one
 * shrinks an image to fit a required height and width while keeping its aspect ratio. Both return
 * the receiver itself when nothing changes, and a new bitmap otherwise.
 */
package com.paytm.printgenerator

import android.graphics.Bitmap
import android.graphics.Matrix

/**
 * The Matrix rotates about the origin, and createBitmap sizes the result to the rotated bounds, so
 * 90-degree turns swap width and height.
 */
fun Bitmap.rotate(angle: Rotation): Bitmap {
    if (angle == Rotation.NO_ROTATION) return this
    val matrix = Matrix()
    matrix.postRotate(angle.getDegrees().toFloat())
    return Bitmap.createBitmap(this, 0, 0, this.width, this.height, matrix, true)
}

/**
 * This never enlarges: each limit only ever scales down, and a requiredHeight of 0 means no height
 * limit; for example, a 100x200 (width x height) image with limits of 100 high and 40 wide becomes
 * 50x100 and then 40x80.
 */
fun Bitmap.createBitmapToFit(requiredHeight: Int, requiredWidth: Int): Bitmap? {
    var bitmapHeight: Int
    var bitmapWidth: Int
    // Tall images are fitted to the height first and then clamped to the width; wide or square
    // ones are fitted to the width first and then clamped to the height.
    if (height > width) {
        if (requiredHeight != 0 && requiredHeight <= height) {
            bitmapHeight = requiredHeight
            bitmapWidth = (width * (requiredHeight.toFloat() / height)).toInt()
        } else {
            bitmapHeight = height
            bitmapWidth = width
        }
        if (bitmapWidth > requiredWidth) {
            val ratio = requiredWidth / bitmapWidth.toFloat()
            bitmapWidth = (bitmapWidth * ratio).toInt()
            bitmapHeight = (bitmapHeight * ratio).toInt()
        }
    } else {
        if (requiredWidth <= width) {
            bitmapHeight = (height * (requiredWidth.toFloat() / width)).toInt()
            bitmapWidth = requiredWidth
        } else {
            bitmapHeight = height
            bitmapWidth = width
        }
        if (bitmapHeight > requiredHeight && requiredHeight != 0) {
            val ratio = requiredHeight / bitmapHeight.toFloat()
            bitmapWidth = (bitmapWidth * ratio).toInt()
            bitmapHeight = (bitmapHeight * ratio).toInt()
        }
    }
    // Nothing to scale: hand back the original bitmap
    if (bitmapHeight == height && bitmapWidth == width) {
        return this
    }
    return Bitmap.createScaledBitmap(this, bitmapWidth, bitmapHeight, true)
}

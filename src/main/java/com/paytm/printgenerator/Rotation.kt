/*
 * Page rotations in degrees; only the unrotated case exists.
 */
package com.paytm.printgenerator

enum class Rotation(private val degrees: Int) {
    NO_ROTATION(0);

    fun getDegrees(): Int = degrees
}

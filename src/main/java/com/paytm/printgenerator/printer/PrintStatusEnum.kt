/*
 * Failure reasons passed to onFailure; bitmap generation is the only one.
 */
package com.paytm.printgenerator.printer

enum class PrintStatusEnum {
    BITMAP_GENERATION_FAILED
}

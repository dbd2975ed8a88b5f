/*
 * Contract for rendering data as a barcode bitmap, plus shared resolution constants.
 */
package com.ralderia.printlabel.generator

import java.awt.image.BufferedImage

interface IBarcodeGenerator {

    companion object {
        const val WEB_DPI = 72.0
        const val DPI = 300
    }

    fun generateBitmap(data: String, size: Double) : BufferedImage
}

/*
 * Implements IBarcodeGenerator, whose generateBitmap is declared to take a data string and a
 * Double size and yield a BufferedImage.
 */
package com.ralderia.printlabel.generator.impl

import com.ralderia.printlabel.generator.IBarcodeGenerator
import java.awt.image.BufferedImage

class QRCodeGenerator : IBarcodeGenerator {
    override fun generateBitmap(data: String, size: Double): BufferedImage {
        TODO("Not yet implemented")
    }
}

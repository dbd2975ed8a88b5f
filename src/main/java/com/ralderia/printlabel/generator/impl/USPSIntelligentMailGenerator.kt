/*
 * Implements the IBarcodeGenerator contract, turning a data string and a numeric size into a
 * BufferedImage.
 */
package com.ralderia.printlabel.generator.impl

import com.ralderia.printlabel.generator.IBarcodeGenerator
import java.awt.image.BufferedImage

class USPSIntelligentMailGenerator: IBarcodeGenerator {
    override fun generateBitmap(data: String, size: Double): BufferedImage {
        TODO("Not yet implemented")
    }
}

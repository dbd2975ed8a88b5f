/*
 * Interleaved implementation of IBarcodeGenerator whose generateBitmap throws NotImplementedError
 * on every call, returning no image.
 */
package com.ralderia.printlabel.generator.impl

import com.ralderia.printlabel.generator.IBarcodeGenerator
import java.awt.image.BufferedImage

class InterleavedGenerator : IBarcodeGenerator {
    override fun generateBitmap(data: String, size: Double): BufferedImage {
        TODO("Not yet implemented")
    }
}

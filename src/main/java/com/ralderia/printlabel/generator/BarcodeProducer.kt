package com.ralderia.printlabel.generator

import com.ralderia.printlabel.generator.impl.Code128Generator
import com.ralderia.printlabel.generator.impl.EAN13Generator
import java.awt.image.BufferedImage

class BarcodeProducer {

    companion object {
        /**
         * The map lives in the companion, so every instance shares it. Only CODE_128 and EAN_13
         * are registered.
         */
        private val generators = mutableMapOf<BarcodeType, IBarcodeGenerator>()
    }

    init {
        generators[BarcodeType.CODE_128] = Code128Generator()
        generators[BarcodeType.EAN_13] = EAN13Generator()
    }

    fun generateBitmap(barcodeType: BarcodeType, data: String, size: Double): BufferedImage? {
        // Returns null for any type without a registered generator.
        return generators[barcodeType]?.generateBitmap(data, size)
    }
}

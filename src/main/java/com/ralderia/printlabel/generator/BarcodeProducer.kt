package com.ralderia.printlabel.generator

import com.ralderia.printlabel.generator.impl.Code128Generator
import java.awt.image.BufferedImage

class BarcodeProducer {

    companion object {
        /**
         * The map lives in the companion, so every instance shares it. Only CODE_128 is ever
         * registered.
         */
        private val GeneratorMapper = mutableMapOf<BarcodeType, IBarcodeGenerator>()
    }

    init {
        GeneratorMapper[BarcodeType.CODE_128] = Code128Generator()
    }

    fun generateBitmap(barcodeType: BarcodeType, data: String, size: Double): BufferedImage? {
        // Returns null for any type without a registered generator.
        return GeneratorMapper[barcodeType]?.generateBitmap(data, size)
    }
}

/*
 * Renders data as a Code 128 grayscale bitmap with barcode4j: a Code128Bean gets one-dot modules,
 * bar height from size and text below, then draws onto a 300 DPI canvas.
 */
package com.ralderia.printlabel.generator.impl

import com.ralderia.printlabel.generator.IBarcodeGenerator
import java.awt.image.BufferedImage
import org.krysalis.barcode4j.HumanReadablePlacement
import org.krysalis.barcode4j.impl.code128.Code128Bean
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider
import org.krysalis.barcode4j.tools.UnitConv

class Code128Generator: IBarcodeGenerator {

    override fun generateBitmap(data: String, size: Double): BufferedImage {
        val code128: Code128Bean = Code128Bean()
        // 1/300 inch converts to about 0.0847 mm, one dot at 300 DPI, so the narrowest bar is one
        // pixel wide.
        code128.moduleWidth = UnitConv.in2mm((1.0f / IBarcodeGenerator.DPI).toDouble())
        code128.barHeight = size
        code128.fontSize = 1.4
        code128.setMsgPosition(HumanReadablePlacement.HRP_BOTTOM)
        code128.doQuietZone(false)

        val canvas = BitmapCanvasProvider(IBarcodeGenerator.DPI, BufferedImage.TYPE_BYTE_GRAY, false, 0)
        code128.generateBarcode(canvas, data)
        canvas.finish()

        return canvas.bufferedImage
    }
}

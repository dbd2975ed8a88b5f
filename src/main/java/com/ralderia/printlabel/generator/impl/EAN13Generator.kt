/*
 * Renders data as an EAN-13 grayscale bitmap through barcode4j's EAN13Bean, with one-dot modules
 * at 300 DPI, bar height from size, text below and no quiet zone.
 */
package com.ralderia.printlabel.generator.impl

import com.ralderia.printlabel.generator.IBarcodeGenerator
import java.awt.image.BufferedImage
import org.krysalis.barcode4j.HumanReadablePlacement
import org.krysalis.barcode4j.impl.upcean.EAN13Bean
import org.krysalis.barcode4j.output.bitmap.BitmapCanvasProvider
import org.krysalis.barcode4j.tools.UnitConv

class EAN13Generator : IBarcodeGenerator {
    override fun generateBitmap(data: String, size: Double): BufferedImage {
        val code = EAN13Bean()
        code.moduleWidth = UnitConv.in2mm((1.0f / IBarcodeGenerator.DPI).toDouble())
        // size goes straight to barHeight, which barcode4j reads in millimetres; for example 10.0
        // gives bars about 118 pixels tall at 300 DPI.
        code.barHeight = size
        code.fontSize = 0.8
        code.setMsgPosition(HumanReadablePlacement.HRP_BOTTOM)
        code.doQuietZone(false)

        val canvas = BitmapCanvasProvider(IBarcodeGenerator.DPI, BufferedImage.TYPE_BYTE_GRAY, false, 0)
        code.generateBarcode(canvas, data)
        canvas.finish()

        return canvas.bufferedImage
    }
}

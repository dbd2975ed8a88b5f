/*
 * Prints a single barcode as its own page. The producer renders a bitmap, which is also written to
 * image.jpeg. The page is sized to that bitmap, and the bitmap is embedded as a full-quality JPEG
 * and drawn at the top-left. The inherited printDocument then sends the page to the printer. The
 * document is closed in finally whether printing succeeds or throws; when the producer returns
 * null, only the file write happens.
 */
package com.ralderia.printlabel.service

import com.ralderia.printlabel.generator.BarcodeProducer
import com.ralderia.printlabel.generator.BarcodeType
import java.io.File
import javax.imageio.ImageIO
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.graphics.image.JPEGFactory
import org.krysalis.barcode4j.tools.UnitConv
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.stereotype.Service

/**
 * A Spring-managed bean: producer is field-injected, so print works only on a container-built
 * instance; otherwise the lateinit access throws.
 */
@Service
class PrintBarcodeService : PrintService() {

    @Autowired
    private lateinit var producer: BarcodeProducer

    /**
     * size is handed unchanged to the producer, whose rendering defines its meaning.
     */
    fun print(barcodeType: BarcodeType, data: String, size: Double) {
        val bufferedImage = producer.generateBitmap(barcodeType, data, size)
        // Each call overwrites image.jpeg in the process's working directory.
        val imageFile = File("image.jpeg")
        ImageIO.write(bufferedImage, "jpg", imageFile)

        bufferedImage?.let {
            val barWidth = it.width.toFloat()
            val barHeight = it.height.toFloat()

            // The image is drawn one pixel per point, so the page and paper take its size converted
            // from points to millimetres.
            val widthMM = UnitConv.pt2mm(barWidth.toDouble())
            val heightMM = UnitConv.pt2mm(barHeight.toDouble())
            // prepareDocument converts the millimetres back to points, so the page matches the
            // bitmap: 200×80 px gives about 70.6×28.2 mm, which becomes 200×80 pt again.
            val (document, page) = prepareDocument(widthMM, heightMM)
            try {
                val img = JPEGFactory.createFromImage(document, bufferedImage, 1F)
                val contentStream = PDPageContentStream(document, page)
                // PDF's origin is bottom-left, so subtracting the image height puts the image's
                // top at the page top; with the page sized to the image, this is about 0.
                contentStream.drawImage(img, 0f, page.mediaBox.height - barHeight)
                contentStream.close()

                // printDocument also expects millimetres and converts them to points for the
                // paper.
                printDocument(document, widthMM.toFloat(), heightMM.toFloat())
            } finally {
                document.close()
            }
        }
    }

}

/*
 * Renders a template onto one page sized from template.page in millimetres, then prints it. Three
 * Type0 fonts are loaded from the classpath and given to the template before prepare and
 * drawToPdf, because label drawing looks its font up by style. The content stream is closed before
 * printDocument saves and prints the document. The document is closed in finally on success or
 * failure.
 */
package com.ralderia.printlabel.service

import com.ralderia.printlabel.template.Template
import com.ralderia.printlabel.template.geometry.Label
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.font.PDType0Font
import org.springframework.core.io.ClassPathResource
import org.springframework.stereotype.Service

@Service
class PrintLabelService : PrintService() {

    fun print(template: Template) {


        val (document, page) = prepareDocument(
                template.page.width.toDouble(),
                template.page.height.toDouble()
        )

        try {
            // Fonts are loaded into this document, so they are valid only for the page being built
            // here.
            val normalFont = loadFont(document, Label.TextStyle.NORMAL)
            val boldFont = loadFont(document, Label.TextStyle.BOLD)
            val italicFont = loadFont(document, Label.TextStyle.ITALIC)

            template.addFont(Label.TextStyle.NORMAL, normalFont)
            template.addFont(Label.TextStyle.BOLD, boldFont)
            template.addFont(Label.TextStyle.ITALIC, italicFont)

            // Заготовка для рисования (уже на странице файла, по размерам страницы)
            val contentStream = PDPageContentStream(document, page)

            // Подготовка шаблона к рисованию, и само рисование на "холсте"
            template.prepare()
            // drawToPdf also keeps the document, which barcode drawing needs to embed images.
            template.drawToPdf(document, contentStream)
            contentStream.close()

            // The same millimetre sizes go to printDocument, so the paper matches the PDF page.
            printDocument(document, template.page.width, template.page.height)
        } finally {
            document.close()
        }
    }


    /**
     * Maps a style to its classpath font resource; any style other than BOLD or ITALIC gets the
     * normal font.
     */
    private fun loadFont(document: PDDocument, style: Label.TextStyle): PDFont {
        val fontName = when (style) {
            Label.TextStyle.BOLD -> Label.FONT_BOLD
            Label.TextStyle.ITALIC -> Label.FONT_ITALIC
            else -> Label.FONT_NORMAL
        }
        val inputStream = ClassPathResource(fontName).inputStream
        return PDType0Font.load(document, inputStream)
    }
}

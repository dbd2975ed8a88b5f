/*
 * Base for JSON-described templates. loadTemplate reads a Page from the classpath, and drawToPdf
 * walks the page's geometries, dispatching each kind to a draw method that converts millimetre
 * coordinates to points. Fonts must be registered through addFont before drawing, because
 * drawLabel asserts the font for a label's style is present. drawToPdf stores the document so
 * barcode images can be embedded. Until a template loads, page yields a fresh 100×100 default on
 * each access.
 */
package com.ralderia.printlabel.template

import com.google.gson.Gson
import com.ralderia.printlabel.generator.BarcodeProducer
import com.ralderia.printlabel.generator.BarcodeType
import com.ralderia.printlabel.generator.IBarcodeGenerator
import com.ralderia.printlabel.template.geometry.Barcode
import com.ralderia.printlabel.template.geometry.Box
import com.ralderia.printlabel.template.geometry.Group
import com.ralderia.printlabel.template.geometry.Label
import com.ralderia.printlabel.template.geometry.Line
import com.ralderia.printlabel.template.geometry.Page
import com.ralderia.printlabel.util.ColorUtil
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import javax.imageio.ImageIO
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDFont
import org.apache.pdfbox.pdmodel.graphics.image.LosslessFactory
import org.krysalis.barcode4j.tools.UnitConv
import org.springframework.core.io.ClassPathResource

/**
 * Абстрактный класс для функций работы с шаблоном
 */
abstract class AbstractTemplate<T>(val data: T) : Template {


    /**
     * "Константа" для более-менее корректного расчета ширины текста, который
     * надо уложить в ширину этикетки.
     */
    val MAGIC = 2.9

    /**
     * Страница-обертка для описания шаблона
     */
    private var _page: Page? = null

    /**
     * The fallback is rebuilt on every read, so changes made to it are not kept.
     */
    override val page: Page
        get() {
            return _page ?: Page(100f, 100f)
        }

    /**
     * Набор шрифтов
     */
    protected val fontSet: HashMap<Label.TextStyle, PDFont> = hashMapOf()
    /**
     * A second font for the same style replaces the first.
     */
    override fun addFont(style: Label.TextStyle, font: PDFont) {
        fontSet[style] = font
    }

    /**
     * Ссылка на документ PDF, для совместного использования
     */
    protected var document: PDDocument? = null


    /**
     * Загрузка шаблона из ресурсов
     */
    fun loadTemplate(fileName: String) {

        // A failure while reading or parsing is thrown on, so no blank default page is printed.
        val page = try {

            val gson = Gson()

            // A missing resource throws here; the outer catch prints it and rethrows.
            val stream = ClassPathResource(fileName).inputStream
            val reader = BufferedReader(InputStreamReader(stream, "UTF-8"))

            val tmplContent = StringBuilder()
            // Read errors are only printed, so parsing goes on with the lines read so far.
            try {
                var line = reader.readLine()
                while (line != null) {
                    // Line breaks are dropped, which JSON tolerates because they only separate
                    // tokens.
                    tmplContent.append(line)
                    line = reader.readLine()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                reader.close()
            }

            // Gson yields null for empty content, which leaves page on its default.
            gson.fromJson(tmplContent.toString(), Page::class.java)
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }

        // _page changes only after a successful parse.
        _page = page
    }

    /**
     * The document must be stored before any barcode is drawn, since drawBarcode embeds its image
     * into it.
     */
    override fun drawToPdf(document: PDDocument, contentStream: PDPageContentStream) {
        this.document = document
        // Geometries are drawn in list order, so later ones paint over earlier ones; unknown kinds
        // are skipped.
        page.getGeometries().forEach { geometry ->
            when (geometry) {

                is Line -> drawLine(contentStream, geometry)

                is Box -> drawBox(contentStream, geometry)

                is Label -> drawLabel(contentStream, geometry)

                is Group -> drawGroup(contentStream, geometry)

                is Barcode -> drawBarcode(contentStream, geometry)

                else -> {}
            }
        }

    }

    /**
     * Groups can nest; each inner group is drawn by recursion in list order.
     */
    private fun drawGroup(contentStream: PDPageContentStream, group: Group) {
        group.getGeometries().forEach { geometry ->
            when (geometry) {
                is Line -> drawLine(contentStream, geometry)

                is Box -> drawBox(contentStream, geometry)

                is Label -> drawLabel(contentStream, geometry)

                is Group -> drawGroup(contentStream, geometry)

                else -> {}
            }
        }

    }

    private fun drawLine(contentStream: PDPageContentStream, line: Line) {

        // Width and colours stay in the stream's graphics state, so a line without strokeColor
        // uses the last colour set by any earlier shape.
        contentStream.setLineWidth(0.5f)

        val startx = UnitConv.mm2pt(line.startX.toDouble())
        val starty = UnitConv.mm2pt(line.startY.toDouble())
        val finishx = UnitConv.mm2pt(line.finishX.toDouble())
        val finishy = UnitConv.mm2pt(line.finishY.toDouble())
            // Coordinates are millimetres from PDF's bottom-left origin with no flip; startX 10 mm
            // becomes about 28.35 pt.
            contentStream.moveTo(startx.toFloat(), starty.toFloat())
            contentStream.lineTo(finishx.toFloat(), finishy.toFloat())

        line.strokeColor?.let {
            val color = ColorUtil.html2color(it)
            contentStream.setStrokingColor(color)
        }

        contentStream.stroke()
    }

    /**
     * Отрисовать коробку
     */
    private fun drawBox(contentStream: PDPageContentStream, box: Box) {

        // addRect takes the lower-left corner plus width and height, all converted from
        // millimetres.
        contentStream.addRect(UnitConv.mm2pt(box.startX.toDouble()).toFloat(), UnitConv.mm2pt(box.startY.toDouble()).toFloat(),
            UnitConv.mm2pt(box.width.toDouble()).toFloat(), UnitConv.mm2pt(box.height.toDouble()).toFloat()
        )

        // Если заливка задана
        box.fillColor?.let {
            val color = ColorUtil.html2color(it)
            contentStream.setNonStrokingColor(color)
        }

        // Если задана отрисовка границ
            box.strokeColor?.let {
                val color = ColorUtil.html2color(it)
                contentStream.setStrokingColor(color)
            }
            // Fill and stroke share the one rectangle path, which either operator would consume.
            if (box.fillColor != null) contentStream.fillAndStroke() else contentStream.stroke()
    }


    private fun drawLabel(contentStream: PDPageContentStream, label: Label) {
        // A label without text draws nothing.
        if (label.data == null) return

        val font = fontSet[label.style]
        // getStringWidth is in 1/1000 em, so /1000*size gives points, then MAGIC scales it for
        // comparison with page.width. For example, 5000 units at size 10 gives 50, then about
        // 17.2.
        val textSize = font!!.getStringWidth(label.data) / 1000 * label.size / MAGIC
        // Scaled the same way, this becomes the drop for the second line.
        val fontHeight = font.fontDescriptor.fontBoundingBox.height / 1000 * label.size / MAGIC

        var startX = label.startX
        val startY = label.startY

        // CENTER centres on the page, then shifts by startX; FINISH ends at the right page edge
        // plus startX. With page 100, width 20 and startX 0, the results are 40 and 80.
        when (label.align) {
            Label.TextAlign.CENTER -> startX = ((page.width / 2 - textSize / 2) + label.startX).toFloat()
            Label.TextAlign.FINISH -> startX = (page.width - textSize + label.startX).toFloat()
            else -> startX = label.startX
        }

        // Ширина области, в которой можно выводить этикетку
        val paragraphWidth = page.width - startX

        var line1 = label.data
        var line2 = ""

        // Wrapping happens only when the text overflows the space from startX to the right edge.
        if (textSize > paragraphWidth) {
            var start = 0
            var end = 0

            val text = label.data!!
            // start stays 0, so each s is a prefix, and end tracks the last point that fitted. For
            // "ab cd ef" with room for "ab cd", the points 2, 5, 8 give "ab cd" and "ef".
            for (pos in possibleWrapPoints(text)) {
                val s = text.substring(start, pos)
                val lineWidth = font.getStringWidth(s) / 1000 * label.size / MAGIC
                // start < end requires an earlier point, so a lone overlong first word just moves
                // end on.
                if (start < end && lineWidth > paragraphWidth) {
                    line1 = text.substring(0, end)
                    // end + 1 skips the space at the break; the rest goes on line2 whole, however
                    // wide it is.
                    line2 = text.substring(end + 1)
                    break
                }
                end = pos
            }
        }


        contentStream.beginText()
        contentStream.newLineAtOffset(UnitConv.mm2pt(startX.toDouble()).toFloat(), UnitConv.mm2pt(startY.toDouble()).toFloat())
        contentStream.setFont(font, label.size)
        // Writes each label's text and measured width to standard output.
        System.out.println(label.data + " = " + textSize)
        contentStream.showText(line1)
        contentStream.endText()

        // At most two lines: the second keeps the same x and sits fontHeight lower.
        if (line2.isNotEmpty()) {
            contentStream.beginText()
            contentStream.newLineAtOffset(
                UnitConv.mm2pt(startX.toDouble()).toFloat(),
                UnitConv.mm2pt(startY - fontHeight).toFloat()
            )
            contentStream.setFont(font, label.size)
            contentStream.showText(line2)
            contentStream.endText()
        }
    }

    /**
     * The array has one slot per word: the spaces, then the end of the text in the last slot. A
     * space at index 0 stops the scan, since the loop runs only while idx is above 0.
     */
    private fun possibleWrapPoints(text: String): IntArray {
        // The split count equals the number of spaces plus one, giving one slot per space and one
        // for the end.
        val split = text.split(" ")

        val ret = IntArray(split.size)
        var i = 0
        var idx = text.indexOf(" ", 0)
        while (idx > 0) {
            ret[i] = idx
            idx = text.indexOf(" ", idx + 1)
            i++
        }
        // The last slot always holds the full length, so the whole text is tried last.
        ret[ret.size - 1] = text.length

        return ret
    }

    /**
     * Отрисовка баркода
     */
    private fun drawBarcode(contentStream: PDPageContentStream, barcode: Barcode) {
        // Null or empty barcode data draws nothing.
        if (barcode.data == null || barcode.data == "") return

        var producer: BarcodeProducer? = null
        val barcodeType = barcode.barcodeType
        when (barcodeType) {
            // Only CODE_128 and EAN_13 get a producer; other types fail on the non-null assertion
            // below.
            BarcodeType.CODE_128, BarcodeType.EAN_13 -> producer = BarcodeProducer()
            else -> {
            }
        }
        val bufferedImage = producer!!.generateBitmap(barcodeType, barcode.data!!, barcode.size)
        // Overwrites image.jpeg in the working directory on each barcode.
        val imageFile = File("image.jpeg")
        ImageIO.write(bufferedImage, "jpg", imageFile)

        // Конвертируем пункты в миллиметры и вычисляем стартовую точку для центровки
        val barcodeWidthMM = bufferedImage!!.width * 25.4 / IBarcodeGenerator.WEB_DPI
        val pageCenter = page.width / 2.0
        // Barcodes are always centred horizontally; only startY comes from the template. With page
        // 100 and barcode 40 mm, startX is 30.
        val startX = pageCenter - barcodeWidthMM / 2.0


        val img = LosslessFactory.createFromImage(document, bufferedImage)
        // The image is drawn at its pixel size in points, with its lower-left corner at the
        // computed position.
        contentStream.drawImage(img, UnitConv.mm2pt(startX).toFloat(), UnitConv.mm2pt(barcode.startY.toDouble()).toFloat())

    }
}

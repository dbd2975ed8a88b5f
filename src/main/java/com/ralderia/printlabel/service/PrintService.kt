/*
 * Shared base for the print services. prepareDocument creates a fresh document with a single page
 * sized in millimetres. printDocument, called once drawing is finished, builds a printer job whose
 * paper has that same size and no margins. Each caller owns the returned document and closes it
 * itself.
 */
package com.ralderia.printlabel.service

import java.awt.print.Book
import java.awt.print.PageFormat
import java.awt.print.Paper
import java.awt.print.PrinterJob
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPage
import org.apache.pdfbox.pdmodel.common.PDRectangle
import org.apache.pdfbox.printing.PDFPageable
import org.apache.pdfbox.printing.PDFPrintable
import org.apache.pdfbox.printing.Scaling
import org.krysalis.barcode4j.tools.UnitConv

abstract class PrintService {

    /**
     * Sizes arrive in millimetres; PDFBox rectangles are in points, so 100 mm becomes about 283.46
     * pt.
     */
    protected fun prepareDocument(pageWidth: Double, pageHeight: Double): Pair<PDDocument, PDPage> {

        // Main PDF based on PDFBox
        val document = PDDocument()
        val w = UnitConv.mm2pt(pageWidth)
        val h = UnitConv.mm2pt(pageHeight)

        val page = PDPage(PDRectangle(w.toFloat(), h.toFloat()))
        document.addPage(page)

        return Pair(document, page)
    }


    /**
     * Отправка документа на печать
     */
    protected fun printDocument(document: PDDocument, width: Float, height: Float) {
        val job = PrinterJob.getPrinterJob()
        // This pageable is replaced at the setPageable call below by the Book that carries the
        // custom page format.
        job.setPageable(PDFPageable(document))

        val paper = Paper()
        val w = UnitConv.mm2pt(width.toDouble())
        val h = UnitConv.mm2pt(height.toDouble())
        paper.setSize(w, h)
        // The imageable area covers the whole paper, leaving no margins.
        paper.setImageableArea(0.0, 0.0, paper.width, paper.height)

        val pageFormat = PageFormat()
        pageFormat.paper = paper

        val book = Book()
        // Every page of the document uses this one format; SCALE_TO_FIT fits each page into the
        // imageable area.
        book.append(PDFPrintable(document, Scaling.SCALE_TO_FIT), pageFormat, document.numberOfPages)
        job.setPageable(book)

        // A copy is written to printed.pdf in the working directory before printing, so it exists
        // even if print throws.
        document.save("./printed.pdf")
        // No dialog is shown; the job goes to the job's current printer.
        job.print()
    }


}

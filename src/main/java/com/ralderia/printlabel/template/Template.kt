package com.ralderia.printlabel.template

import com.ralderia.printlabel.template.geometry.Label
import com.ralderia.printlabel.template.geometry.Page
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.PDPageContentStream
import org.apache.pdfbox.pdmodel.font.PDFont

/**
 * Интерфейс для функций работы с шаблоном
 */
interface Template {

    /**
     * Страница-обертка для описания шаблона
     */
    val page: Page

    /**
     * Отрисовка всех геометрических фигур шаблона на канвасе PDF
     */
    fun drawToPdf(document: PDDocument, contentStream: PDPageContentStream)

    /**
     * Добавление шрифтов различного стиля
     */
    fun addFont(style: Label.TextStyle, font: PDFont)

    /**
     * Функция выполнения каких-либо действий по подготовке шаблона
     */
    fun prepare()

}

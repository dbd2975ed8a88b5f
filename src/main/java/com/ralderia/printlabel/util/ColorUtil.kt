package com.ralderia.printlabel.util

import java.awt.Color

/**
 * Color.decode throws NumberFormatException for unparsable text; the result is always opaque.
 */
object ColorUtil {

    /**
     * Цвет из HTML-записи вида "#1A2B3C"
     */
    fun html2color(html: String): Color = Color.decode(html)
}

/*
 * Text placed at a start point with alignment, style and size; Kotlin callers get start, normal
 * and 12 by default.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Label(
    @SerializedName("start_x") @Expose val startX: Float,
    @SerializedName("start_y") @Expose val startY: Float,
    @SerializedName("align") @Expose val align: TextAlign = TextAlign.START,
    @SerializedName("style") @Expose val style: TextStyle = TextStyle.NORMAL,
    @SerializedName("size") @Expose val size: Float = 12f
): AbstractGeometry() {
    /**
     * In JSON these values appear as the lowercase names given below.
     */
    enum class TextStyle {
        @SerializedName("normal") NORMAL,
        @SerializedName("bold") BOLD,
        @SerializedName("italic") ITALIC
    }

    /**
     * In JSON, the end alignment is written "finish", not "end".
     */
    enum class TextAlign {
        @SerializedName("start") START,
        @SerializedName("center") CENTER,
        @SerializedName("finish") FINISH
    }

    /**
     * Relative font file paths; nothing in this class picks one by style, so the caller chooses.
     */
    companion object {
        const val FONT_NORMAL = "fonts/times.ttf"
        const val FONT_BOLD = "fonts/timesbd.ttf"
        const val FONT_ITALIC = "fonts/timesi.ttf"
    }
}

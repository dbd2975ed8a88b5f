/*
 * A rectangle given by a start point, width and height, with optional fill and stroke colour
 * strings read from fill_color and stroke_color.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Box(
    @SerializedName("start_x") @Expose val startX: Float,
    @SerializedName("start_y") @Expose val startY: Float,
    @SerializedName("width") @Expose val width: Float,
    @SerializedName("height") @Expose val height: Float,
    @SerializedName("fill_color") @Expose var fillColor: String? = null,
    @SerializedName("stroke_color") @Expose var strokeColor: String? = null
): AbstractGeometry()

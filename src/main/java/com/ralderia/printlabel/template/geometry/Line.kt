/*
 * A straight segment from a start point to a finish point, with an optional stroke colour that
 * defaults to null, mapped from JSON by Gson through snake_case keys.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Line(
    @Expose
    @SerializedName("start_x")
    val startX: Float,

    @Expose
    @SerializedName("start_y")
    val startY: Float,

    @Expose
    @SerializedName("finish_x")
    val finishX: Float,

    @Expose
    @SerializedName("finish_y")
    val finishY: Float,

    @Expose
    @SerializedName("stroke_color")
    var strokeColor: String? = null
) : AbstractGeometry()

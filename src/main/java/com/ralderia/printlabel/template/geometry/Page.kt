/*
 * Adds page width and height to AbstractGroup, both read by Gson from the template JSON.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Page(
    @Expose
    @SerializedName("width")
    val width: Float,

    @Expose
    @SerializedName("height")
    val height: Float
) : AbstractGroup()

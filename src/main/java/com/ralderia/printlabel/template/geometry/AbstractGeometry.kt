/*
 * Common base for template shapes: an optional tag, which group lookups match on, and an optional
 * data string.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

sealed class AbstractGeometry(
    @SerializedName("tag")
    @Expose
    var tag: String? = null,
    @SerializedName("data")
    @Expose
    var data: String? = null
)

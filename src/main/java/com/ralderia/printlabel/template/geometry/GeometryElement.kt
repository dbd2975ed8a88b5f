/*
 * One entry of a group's geometries array: type names the kind of shape, and the payload field of
 * the same name is the only one AbstractGroup reads.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class GeometryElement(
    @SerializedName("type") @Expose val type: String,
    @SerializedName("line") @Expose val line: Line? = null,
    @SerializedName("box") @Expose val box: Box? = null,
    @SerializedName("label") @Expose val label: Label? = null,
    @SerializedName("barcode") @Expose val barcode: Barcode? = null,
    @SerializedName("group") @Expose val group: Group? = null
)

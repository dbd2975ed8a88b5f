/*
 * Holds three text fields bound to the JSON keys type_name, name and number.
 */
package com.ralderia.printlabel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class StoragePlaceLabel(
    @SerializedName("type_name")
    @Expose
    val typeName: String,

    @SerializedName("name")
    @Expose
    val name: String,

    @SerializedName("number")
    @Expose
    val number: String,
)

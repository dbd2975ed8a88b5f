/*
 * Wraps one weight value, kept as text under the JSON key "weight".
 */
package com.ralderia.printlabel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class WeightLabel(
    @SerializedName("weight")
    @Expose
    val weight: String,
)

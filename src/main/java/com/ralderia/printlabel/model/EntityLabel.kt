/*
 * Carries a single code string, bound to the JSON key "code".
 */
package com.ralderia.printlabel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class EntityLabel(
    @SerializedName("code")
    @Expose
    val code: String
)

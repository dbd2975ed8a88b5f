/*
 * A named group of child geometries; since a group is itself a geometry, groups can nest.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Group(
    @SerializedName("name") @Expose val name: String,
): AbstractGroup()

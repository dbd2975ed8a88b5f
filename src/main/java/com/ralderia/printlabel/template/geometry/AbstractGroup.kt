/*
 * Turns a group's deserialized list of type-tagged wrappers into concrete shapes and finds a shape
 * by its tag. getGeometries walks the wrappers in list order and, for each one, reads the payload
 * field named by its type string. getGeometry calls getGeometries and returns the first direct
 * child whose tag matches.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

abstract class AbstractGroup(
    @SerializedName("geometries")
    @Expose
    var geometryElementList: List<GeometryElement>? = null
) : AbstractGeometry() {

    // Elements with an unknown type or without the matching payload are skipped.
    fun getGeometries(): List<AbstractGeometry> {
        val geoms: MutableList<AbstractGeometry> = ArrayList()
        geometryElementList?.forEach {
            // The type string alone decides which payload is read, so a "box" element that has
            // only its line field set yields nothing.
            when (it.type) {
                "line" -> {
                    if(it.line != null) {
                        geoms.add(it.line)
                    }
                }
                "box" -> {
                    if(it.box != null) {
                        geoms.add(it.box)
                    }
                }
                "label" -> {
                    if(it.label != null) {
                        geoms.add(it.label)
                    }
                }
                "barcode" -> {
                    if(it.barcode != null) {
                        geoms.add(it.barcode)
                    }
                }
                "group" -> {
                    if(it.group != null) {
                        geoms.add(it.group)
                    }
                }
            }
        }
        return geoms
    }

    /**
     * Searches only direct children, not shapes inside nested groups, and rebuilds the list on
     * every call; with duplicate tags the earliest wins.
     */
    fun getGeometry(tag: String): AbstractGeometry? {
        for (geom in getGeometries()) {
            if(tag == geom.tag) {
                return geom
            }
        }
        return null
    }
}

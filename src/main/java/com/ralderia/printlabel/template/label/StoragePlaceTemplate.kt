/*
 * Fills the storage place label layout with the place's type name, name and number, after the
 * constructor loads the layout JSON.
 */
package com.ralderia.printlabel.template.label

import com.ralderia.printlabel.model.StoragePlaceLabel
import com.ralderia.printlabel.template.AbstractTemplate

class StoragePlaceTemplate(data: StoragePlaceLabel) :
    AbstractTemplate<StoragePlaceLabel>(data) {

    init {
        loadTemplate(TEMPLATE_NAME)
    }

    override fun prepare() {
        // Each lookup is null-checked, so a layout lacking any of these names is skipped silently
        // instead of throwing as the other label templates do.
        var typeLabel = page.getGeometry(TYPE_NAME)
        if (typeLabel != null) {
            typeLabel.data = data.typeName
        }

        val nameLabel = page.getGeometry(NAME)
        if (nameLabel != null) {
            nameLabel.data = data.name

        }

        val barcode = page.getGeometry(NUMBER)
        if (barcode != null) {
            barcode.data = data.number
        }
    }

    companion object {
        const val TEMPLATE_NAME = "templates/storage_place_label.json"

        const val TYPE_NAME = "type_name"
        const val NAME = "name"
        const val NUMBER = "number"
    }
}

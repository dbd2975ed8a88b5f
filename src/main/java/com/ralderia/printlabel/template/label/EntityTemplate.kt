/*
 * Fills the entity label layout with the entity's code. The constructor loads the layout JSON, and
 * prepare then writes the same code into both the barcode and the text geometry.
 */
package com.ralderia.printlabel.template.label

import com.ralderia.printlabel.model.EntityLabel
import com.ralderia.printlabel.template.AbstractTemplate

class EntityTemplate(data: EntityLabel) : AbstractTemplate<EntityLabel>(data) {

    init {
        loadTemplate(TEMPLATE_NAME)
    }

    override fun prepare() {
        // The !! throws if the loaded layout has no geometry under that name.
        val codeGeometry = page.getGeometry(BARCODE)!!
        codeGeometry.data = data.code
        val labelGeometry = page.getGeometry(LABEL)!!
        labelGeometry.data = data.code
    }

    companion object {
        const val TEMPLATE_NAME = "templates/entity_label.json"

        const val BARCODE = "code"
        const val LABEL = "label"
    }
}

/*
 * Writes the weight from the model into a single geometry of the weight label layout, which the
 * constructor loads.
 */
package com.ralderia.printlabel.template.label

import com.ralderia.printlabel.model.WeightLabel
import com.ralderia.printlabel.template.AbstractTemplate

class WeightTemplate(data: WeightLabel) : AbstractTemplate<WeightLabel>(data) {

    init {
        loadTemplate(TEMPLATE_NAME)
    }

    override fun prepare() {
        // BARCODE holds "weight", so that is the name looked up. The !! throws if it is absent.
        val weightGeometry = page.getGeometry(BARCODE)!!
        weightGeometry.data = data.weight
    }

    companion object {
        const val TEMPLATE_NAME = "templates/weight_label.json"

        const val BARCODE = "weight"
        const val LABEL = "label"
    }
}

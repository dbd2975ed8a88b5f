/*
 * Accepts a list of StoragePlaceLabel objects at POST /label/storageplace and prints each one
 * through its own StoragePlaceTemplate.
 */
package com.ralderia.printlabel.controller.label

import com.ralderia.printlabel.model.StoragePlaceLabel
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.label.StoragePlaceTemplate
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RestController

@RestController
class StoragePlaceController {

    @Autowired
    private lateinit var service: PrintLabelService

    @PostMapping("/label/storageplace")
    fun print(@RequestBody body: List<StoragePlaceLabel>) {

        // Each label becomes a separate print call in list order; an empty list prints nothing,
        // and a failure stops the remaining labels.
        body.forEach {lbl ->
            val template = StoragePlaceTemplate(lbl)
            service.print(template)
        }
    }

}

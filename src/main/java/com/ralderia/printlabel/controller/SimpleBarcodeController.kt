/*
 * Accepts a bare barcode payload at POST /barcode and prints it as an entity label: the payload's
 * data is wrapped in an EntityLabel, rendered through EntityTemplate and handed to
 * PrintLabelService.
 */
package com.ralderia.printlabel.controller

import com.ralderia.printlabel.model.EntityLabel
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.geometry.Barcode
import com.ralderia.printlabel.template.label.EntityTemplate
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RestController

@RestController
class SimpleBarcodeController {

    @Autowired
    private lateinit var service: PrintLabelService

    @PostMapping("/barcode")
    fun print(@RequestBody body: Barcode) {
        // A request without data fails here with a NullPointerException before anything is
        // printed.
        val data = body.data!!
        val entity = EntityLabel(data)
        val template = EntityTemplate(entity)
        service.print(template)
    }

}

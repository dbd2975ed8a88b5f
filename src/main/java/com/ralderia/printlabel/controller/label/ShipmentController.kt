/*
 * Receives one ShipmentLabel at POST /label/shipment, wraps it in a ShipmentTemplate and sends it
 * to PrintLabelService.
 */
package com.ralderia.printlabel.controller.label

import com.ralderia.printlabel.model.ShipmentLabel
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.label.ShipmentTemplate
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RestController

@RestController
class ShipmentController {

    @Autowired
    private lateinit var service: PrintLabelService

    @PostMapping("/label/shipment")
    fun print(@RequestBody body: ShipmentLabel) {
        // Echoes the body's toString to standard output, so each request shows on the console
        // before the print call is made.
        println(body)
        val template = ShipmentTemplate(body)
        service.print(template)
    }

}

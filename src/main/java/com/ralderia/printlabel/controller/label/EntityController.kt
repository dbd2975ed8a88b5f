/*
 * Exposes two POST endpoints that turn EntityLabel request bodies into EntityTemplate instances
 * and pass each to PrintLabelService, one for a single label and one for a list.
 */
package com.ralderia.printlabel.controller.label

import com.ralderia.printlabel.model.EntityLabel
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.label.EntityTemplate
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RestController

@RestController
class EntityController {

    @Autowired
    private lateinit var service: PrintLabelService

    @PostMapping("/label/entity")
    fun print(@RequestBody body: EntityLabel) {
        val template = EntityTemplate(body)
        service.print(template)
    }

    @PostMapping("/label/entities")
    fun printList(@RequestBody entities: List<EntityLabel>) {
        // Labels print one at a time in list order; an empty list prints nothing, and an exception
        // on one entry stops the rest while earlier ones stay printed.
        for (entity in entities) {
            val template = EntityTemplate(entity)
            service.print(template)
        }
    }


}

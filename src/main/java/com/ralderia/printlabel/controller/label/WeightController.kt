/*
 * Prints weight labels posted as a list to /label/weight, wrapping each WeightLabel in a
 * WeightTemplate for PrintLabelService.
 */
package com.ralderia.printlabel.controller.label

import com.ralderia.printlabel.model.WeightLabel
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.label.WeightTemplate
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.web.bind.annotation.PostMapping
import org.springframework.web.bind.annotation.RequestBody
import org.springframework.web.bind.annotation.RestController

@RestController
class WeightController {

    @Autowired
    private lateinit var service: PrintLabelService

    @PostMapping("/label/weight")
    fun printWeights(@RequestBody labels: List<WeightLabel>) {
        // One print call per element, in the order received; earlier labels stay printed if a
        // later one throws.
        labels.forEach {
            val template = WeightTemplate(it)
            service.print(template)
        }
    }
}

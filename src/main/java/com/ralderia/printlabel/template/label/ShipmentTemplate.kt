/*
 * Fills the full shipment label layout from a ShipmentLabel. The constructor loads the layout
 * JSON. prepare then looks up each named geometry on the page and sets its data field from the
 * model, plus a print date and time taken from the clock at the moment prepare runs. Every lookup
 * uses !!, so a layout missing any of these names makes prepare throw. Geometries set before that
 * point keep their new data.
 */
package com.ralderia.printlabel.template.label

import com.ralderia.printlabel.model.ShipmentLabel
import com.ralderia.printlabel.template.AbstractTemplate

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException

class ShipmentTemplate(data: ShipmentLabel) : AbstractTemplate<ShipmentLabel>(data) {

    init {
        loadTemplate(TEMPLATE_NAME)
    }

    override fun prepare() {
        // Задаем форматтер для даты и времени по шаблону
        val dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val timeFormatter = DateTimeFormatter.ofPattern("HH:mm")

        var employeeCodeGeometry = page.getGeometry(EMPLOYEE_CODE)!!
        employeeCodeGeometry.data = data.employeeCode
        // A single clock reading feeds both the date and the time, so the two always match.
        val printDate: LocalDateTime = LocalDateTime.now()
        var sPrintDate = dateFormatter.format(printDate)
        var sPrintTime = timeFormatter.format(printDate)
        var printDateGeometry = page.getGeometry(DATE)!!
        printDateGeometry.data = sPrintDate
        var printTimeGeometry = page.getGeometry(TIME)!!
        printTimeGeometry.data = sPrintTime

        val customerGeometry = page.getGeometry(CUSTOMER)!!
        customerGeometry.data = data.customer
        // The plan date falls back to the raw model string. The now() value is only a placeholder,
        // overwritten on a successful parse.
        var planDate: LocalDateTime = LocalDateTime.now()
        var sPlanDate: String = data.planDate
        try {
            // Input must carry seconds to match. A value with only hours and minutes fails here
            // and is printed unchanged.
            val srcFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
            planDate = LocalDateTime.parse(data.planDate, srcFormatter)
            sPlanDate = planDate.format(dateFormatter)
        } catch (e: DateTimeParseException) {
            // A parse failure is logged but not rethrown, so the label still prints with the
            // unformatted plan date.
            e.printStackTrace()
        }
        var planDateGeometry = page.getGeometry(PLAN_DATE)!!
        planDateGeometry.data = sPlanDate

        var orderNumberGeometry = page.getGeometry(ORDER_NUMBER)!!
        orderNumberGeometry.data = data.orderNumber

        var supplierGeometry = page.getGeometry(SUPPLIER)!!
        supplierGeometry.data = data.supplier
        var routeGeometry = page.getGeometry(ROUTE)!!
        routeGeometry.data = data.route
        var placeGeometry = page.getGeometry(PLACE)!!
        placeGeometry.data = data.place
        // The barcode carries the entity code rather than the order number.
        var barcodeGeometry = page.getGeometry(BARCODE)!!
        barcodeGeometry.data = data.entityCode
        var cargoPlaceGeometry = page.getGeometry(CARGO_PLACE)!!
        cargoPlaceGeometry.data = data.cargoPlace

        val affiliateGeometry = page.getGeometry(AFFILIATE)!!
        affiliateGeometry.data = data.affiliate

        val affiliateAddressGeometry = page.getGeometry(AFFILIATE_ADDRESS)!!
        affiliateAddressGeometry.data = data.affiliateAddress
    }


    companion object {
        const val TEMPLATE_NAME = "templates/shipment_label_full.json"

        const val AFFILIATE = "affiliate"
        const val AFFILIATE_ADDRESS = "affiliate_address"

        const val EMPLOYEE = "employee"
        const val EMPLOYEE_CODE = "employee_code"
        const val DATE = "print_date"
        const val TIME = "print_time"

        const val PLAN_DATE = "shipment_plan_date"
        const val ORDER_NUMBER = "order_num"
        const val SUPPLIER = "supplier"
        const val CUSTOMER = "customer"
        const val ROUTE = "route"
        const val WEIGHT = "weight"
        const val PLACE = "place"
        const val BARCODE = "barcode"
        const val CARGO_PLACE = "cargo_place"

    }
}

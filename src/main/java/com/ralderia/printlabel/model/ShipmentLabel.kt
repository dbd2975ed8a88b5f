/*
 * Holds sixteen string fields, each bound by Gson to its own snake_case JSON key.
 */
package com.ralderia.printlabel.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every value is a String, including weights, dates and times, so no parsing or unit conversion
 * happens here. The last four fields are nullable, while the rest are declared non-null. Several
 * property names differ from their keys: date is print_date, weight is weight_netto and planDate
 * is shipment_plan_date. Renaming a property leaves the JSON unchanged, but editing a
 * SerializedName value does change it.
 */
data class ShipmentLabel(
    @SerializedName("employee")
    @Expose
    val employee: String,

    @SerializedName("employee_code")
    @Expose
    val employeeCode: String,

    @SerializedName("print_date")
    @Expose
    val date: String,

    @SerializedName("print_time")
    @Expose
    val time: String,

    @SerializedName("shipment_plan_date")
    @Expose
    val planDate: String,

    @SerializedName("order_num")
    @Expose
    val orderNumber: String,

    @SerializedName("supplier")
    @Expose
    val supplier: String,

    @SerializedName("customer")
    @Expose
    val customer: String,

    @SerializedName("route")
    @Expose
    val route: String,

    @SerializedName("weight_netto")
    @Expose
    val weight: String,

    @SerializedName("weight_full")
    @Expose
    val weightFull: String,

    @SerializedName("place")
    @Expose
    val place: String,

    @SerializedName("entity_code")
    @Expose
    val entityCode: String?,

    @SerializedName("cargo_place")
    @Expose
    val cargoPlace: String?,

    @SerializedName("affiliate")
    @Expose
    val affiliate: String?,

    @SerializedName("affiliate_address")
    @Expose
    val affiliateAddress: String?
)

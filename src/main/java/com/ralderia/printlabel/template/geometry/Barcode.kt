/*
 * A barcode placed at a start point with a size, read from the JSON keys start_x, start_y, type
 * and size.
 */
package com.ralderia.printlabel.template.geometry

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.ralderia.printlabel.generator.BarcodeType

data class Barcode(
    @SerializedName("start_x") @Expose val startX: Float,
    @SerializedName("start_y") @Expose val startY: Float,
    @SerializedName("type") @Expose val barcodeType: BarcodeType = BarcodeType.CODE_128,
    @SerializedName("size") @Expose val size: Double
): AbstractGeometry()

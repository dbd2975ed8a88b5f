/*
 * Lists the barcode symbologies the program names, each carrying a display code string; the
 * @SerializedName annotations make Gson read and write the same text, so "EAN-13" in JSON maps to
 * EAN_13.
 */
package com.ralderia.printlabel.generator

import com.google.gson.annotations.SerializedName

/**
 * code repeats each serialized name; keep the two in step when adding or renaming a constant,
 * since one drives Gson and the other is read at runtime.
 */
enum class BarcodeType(val code: String) {
    @SerializedName("Interleaved 2 of 5") INTERLEAVED_2_OF_5("Interleaved 2 of 5"),
    @SerializedName("ITF-14") ITF_14("ITF-14"),
    @SerializedName("Codabar") CODABAR("Codabar"),
    @SerializedName("Code 39") CODE_39("Code 39"),
    @SerializedName("Code 128") CODE_128("Code 128"),
    @SerializedName("UPC-A") UPC_A("UPC-A"),
    @SerializedName("UPC-E") UPC_E("UPC-E"),
    @SerializedName("EAN-13") EAN_13("EAN-13"),
    @SerializedName("EAN-8") EAN_8("EAN-8"),
    @SerializedName("EAN-128") EAN_128("EAN-128"),
    @SerializedName("POSTNET") POSTNET("POSTNET"),
    @SerializedName("Royal Mail CBC") ROYAL_MAIL_CBC("Royal Mail CBC"),
    @SerializedName("USPS Intelligent Mail") USPS_INTELLIGENT_MAIL("USPS Intelligent Mail"),
    @SerializedName("PDF417") PDF417("PDF417"),
    @SerializedName("DataMatrix") DATAMATRIX("DataMatrix"),
    @SerializedName("QR Code") QR_CODE("QR Code")
}

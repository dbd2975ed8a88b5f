/*
 * Checks that BarcodeProducer draws EAN-13 from a 12-digit or a 13-digit input.
 */
package com.ralderia.printlabel.generator

import org.junit.jupiter.api.Assertions.assertNotNull
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class BarcodeProducerTest {

    @Test
    fun `EAN-13 is drawn from 12 or 13 digits, a type without a generator gives null`() {
        val producer = BarcodeProducer()
        assertNotNull(producer.generateBitmap(BarcodeType.EAN_13, "590123412345", 5.0))
        assertNotNull(producer.generateBitmap(BarcodeType.EAN_13, "5901234123457", 5.0))
        // A type without a generator returns null rather than throwing.
        assertNull(producer.generateBitmap(BarcodeType.QR_CODE, "590123412345", 5.0))
    }
}

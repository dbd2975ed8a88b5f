/*
 * Sends JSON to the label routes through MockMvc and checks each result in two ways: the text and
 * image count read back from printed.pdf with PDFBox, and the template data recorded from calls to
 * print on the spied PrintLabelService. Every test starts without printed.pdf, so a file found
 * afterwards came from that test. Tests that check an empty or failing second request clear both
 * the recorded calls and the file before it. Two tests skip HTTP and call the services directly.
 */
package com.ralderia.printlabel

import com.ralderia.printlabel.generator.BarcodeType
import com.ralderia.printlabel.model.EntityLabel
import com.ralderia.printlabel.service.PrintBarcodeService
import com.ralderia.printlabel.service.PrintLabelService
import com.ralderia.printlabel.template.AbstractTemplate
import jakarta.servlet.ServletException
import java.io.File
import java.time.LocalDate
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject
import org.apache.pdfbox.text.PDFTextStripper
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.BeforeEach
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows
import org.mockito.Mockito.clearInvocations
import org.mockito.Mockito.mockingDetails
import org.springframework.beans.factory.annotation.Autowired
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc
import org.springframework.boot.test.context.SpringBootTest
import org.springframework.http.MediaType
import org.springframework.test.context.bean.override.mockito.MockitoSpyBean
import org.springframework.test.web.servlet.MockMvc
import org.springframework.test.web.servlet.request.MockMvcRequestBuilders
import org.springframework.test.web.servlet.result.MockMvcResultMatchers.status

/**
 * Each route prints through the real services and the default printer; the saved printed.pdf
 * is read back. A barcode is an image on the page, so it is counted rather than read.
 */
@SpringBootTest
@AutoConfigureMockMvc
class PrintLabelApplicationTests {

    /**
     * Runs requests against the controllers in-process, with no network listener.
     */
    @Autowired
    private lateinit var mvc: MockMvc

    /**
     * The spy keeps the real printing but records every call, which printedData reads and
     * clearInvocations resets.
     */
    @MockitoSpyBean
    private lateinit var service: PrintLabelService

    /**
     * Used only to check the page size of a bare barcode print.
     */
    @Autowired
    private lateinit var barcodeService: PrintBarcodeService

    /**
     * A relative path, so it resolves against the working directory of the test run.
     */
    private val printed = File("printed.pdf")

    @BeforeEach
    fun removePrinted() {
        // Removes a stale file from an earlier test so it cannot satisfy an assertion; delete just
        // returns false when no file exists.
        printed.delete()
    }

    private fun request(route: String, json: String) =
        MockMvcRequestBuilders.post(route).contentType(MediaType.APPLICATION_JSON).content(json)

    private fun post(route: String, json: String) {
        // Fails the test unless the route answers 200.
        mvc.perform(request(route, json)).andExpect(status().isOk)
    }

    /**
     * PDFTextStripper extracts the text of all pages, and use closes the document so the file is
     * released before the next delete.
     */
    private fun printedText(): String = PDDocument.load(printed).use { PDFTextStripper().getText(it) }

    private fun printedImages(): Int = PDDocument.load(printed).use { document ->
        val resources = document.getPage(0).resources
        // Counts only image XObjects on the first page, so tests that print several labels still
        // expect the count of one page.
        resources.xObjectNames.count { resources.isImageXObject(it) }
    }

    /**
     * Matches invocations by method name and casts the first argument to AbstractTemplate, giving
     * its data in call order, for example [EntityLabel("A-1"), EntityLabel("B-2")] for two
     * entities.
     */
    private fun printedData() = mockingDetails(service).invocations.filter { it.method.name == "print" }
        .map { (it.arguments[0] as AbstractTemplate<*>).data }

    @Test
    fun `entity prints its code as text and as a barcode`() {
        post("/label/entity", """{"code": "ENT-0001"}""")
        assertTrue(printedText().contains("ENT-0001"))
        assertEquals(1, printedImages())
    }

    @Test
    fun `entities print one label each in order, and nothing for an empty list`() {
        post("/label/entities", """[{"code": "A-1"}, {"code": "B-2"}]""")
        // Compares with EntityLabel's equals, so the calls must follow the order of the JSON
        // array.
        assertEquals(listOf(EntityLabel("A-1"), EntityLabel("B-2")), printedData())
        assertTrue(printedText().contains("B-2"))

        // Resets both records so the checks below see only the empty-list request.
        clearInvocations(service)
        printed.delete()
        post("/label/entities", "[]")
        assertTrue(printedData().isEmpty())
        // An empty list must print nothing, so no file is written.
        assertFalse(printed.exists())
    }

    /**
     * Only the plan date varies; print_date is empty, yet today's date is expected in the output.
     */
    private fun shipment(planDate: String) = """{
        "employee": "Ivanov", "employee_code": "EMP-42", "print_date": "", "print_time": "",
        "shipment_plan_date": "$planDate", "order_num": "ORD-2024-17", "supplier": "Main warehouse",
        "customer": "Horns and Hooves LLC", "route": "Route 7", "weight_netto": "10",
        "weight_full": "12", "place": "Gate 3", "entity_code": "SHP-555", "cargo_place": "2 of 5",
        "affiliate": "North branch",
        "affiliate_address": "Lenina street 10, office 5, Moscow, 101000, Russia, building two entrance three"
    }"""

    @Test
    fun `shipment prints every field, the plan date as a date, and wraps a long address`() {
        post("/label/shipment", shipment("2024-03-05 14:30:00"))
        val text = printedText()
        listOf("EMP-42", "ORD-2024-17", "Main warehouse", "Horns and Hooves LLC", "Route 7", "Gate 3",
            "2 of 5", "North branch", LocalDate.now().toString()).forEach {
            assertTrue(text.contains(it), "$it in $text")
        }
        // A date-time plan date prints as its date part only.
        assertTrue(text.contains("2024-03-05") && !text.contains("14:30:00"), text)
        // The long address wraps between words: one line ends with "entrance" and "three" stands
        // alone.
        assertTrue(text.lines().any { it.endsWith("Russia, building two entrance") }, text)
        assertTrue(text.lines().contains("three"), text)
        assertEquals(1, printedImages())

        // A plan date in another format prints as given; the file is not deleted first, so the
        // check relies on the new print replacing it.
        post("/label/shipment", shipment("05.03.2024"))
        assertTrue(printedText().contains("05.03.2024"))
    }

    @Test
    fun `storage places print one label each`() {
        post("/label/storageplace", """[
            {"type_name": "Rack", "name": "A-01", "number": "0001"},
            {"type_name": "Shelf", "name": "B-02", "number": "0002"}
        ]""")
        // Two array items must give two print calls.
        assertEquals(2, printedData().size)
        val text = printedText()
        assertTrue(text.contains("Shelf") && text.contains("B-02"), text)
        assertEquals(1, printedImages())
    }

    @Test
    fun `weights print one barcode label each`() {
        post("/label/weight", """[{"weight": "12.5"}, {"weight": "7.25"}]""")
        assertEquals(2, printedData().size)
        assertEquals(1, printedImages())
    }

    @Test
    fun `barcode prints the entity label for its data, and fails without data`() {
        // The barcode data must appear as text beside the single image.
        post("/barcode", """{"data": "BC-77", "type": "Code 128", "size": 5}""")
        assertTrue(printedText().contains("BC-77"))
        assertEquals(1, printedImages())

        clearInvocations(service)
        printed.delete()
        // Without data the failure is rethrown by MockMvc as ServletException instead of an error
        // status; the checks below prove nothing was printed.
        assertThrows<ServletException> { mvc.perform(request("/barcode", """{"size": 5}""")) }
        assertTrue(printedData().isEmpty())
        assertFalse(printed.exists())
    }

    @Test
    fun `a template barcode of type EAN-13 is drawn`() {
        // The anonymous template loads the EAN-13 layout in init, and prepare puts the 12-digit
        // data into the "code" geometry, which must exist or !! throws.
        service.print(object : AbstractTemplate<String>("590123412345") {
            init { loadTemplate("templates/ean13_label.json") }
            override fun prepare() { page.getGeometry("code")!!.data = data }
        })
        assertEquals(1, printedImages())
    }

    @Test
    fun `a printed barcode gets a page of the image's size`() {
        barcodeService.print(BarcodeType.CODE_128, "BC-77", 5.0)
        PDDocument.load(printed).use { document ->
            val page = document.getPage(0)
            // single() fails unless the page holds exactly one XObject.
            val image = page.resources.getXObject(page.resources.xObjectNames.single()) as PDImageXObject
            // The media box must equal the image's pixel size within 0.01.
            assertEquals(image.width.toFloat(), page.mediaBox.width, 0.01f)
            assertEquals(image.height.toFloat(), page.mediaBox.height, 0.01f)
        }
    }
}

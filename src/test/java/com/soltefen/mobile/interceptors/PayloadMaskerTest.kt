/*
 * Feeds PayloadMasker JSON-typed PayloadData and compares the body bytes after masking, given a
 * list of byte patterns.
 */
package com.soltefen.mobile.interceptors

import com.soltefen.mobile.network.PayloadData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PayloadMaskerTest {

    /**
     * Every payload here has the JSON content type, so only the form of the body decides whether
     * it is masked.
     */
    private fun payload(body: String) = PayloadData("https://example.test/", body.toByteArray(), mutableMapOf(), "application/json", 0)

    /** Only the values of fields whose names hold a pattern are overwritten, in place. */
    @Test
    fun masksTheValuesOfMatchingFields() {
        val data = payload("""{"user":"amy","password":"s3cret","pin":1234}""")
        // A field matches when its name contains a pattern, so "pass" matches password. Values are
        // overwritten character for character: "s3cret" becomes six zeros inside its quotes, and
        // 1234 becomes four zeros.
        val masked = PayloadMasker().maskPayload(data, listOf("pass".toByteArray(), "pin".toByteArray()))

        // The same object comes back, changed in place.
        assertSame(data, masked)
        assertEquals("""{"user":"amy","password":"000000","pin":0000}""", String(masked.body))
    }

    /** A cut body, whose matching value does not end, is masked from that field's colon to the end. */
    @Test
    fun cutBodyIsMaskedAfterTheMatchedField() {
        val data = payload("""{"user":"amy","token":"abc""")
        PayloadMasker().maskPayload(data, listOf("token".toByteArray()))

        assertEquals("""{"user":"amy","token":0000""", String(data.body))
    }

    /** A body that is not JSON is left as it is. */
    @Test
    fun plainTextBodyIsNotChanged() {
        val data = payload("password=s3cret")
        PayloadMasker().maskPayload(data, listOf("pass".toByteArray()))

        assertEquals("password=s3cret", String(data.body))
    }
}

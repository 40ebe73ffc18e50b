/*
 * Checks that CaptureOutputStream forwards every byte to the wrapped stream, keeps its own copy
 * capped at the size given to its constructor, counts all bytes written and flags when the copy
 * was cut short.
 */
package com.soltefen.mobile.network

import java.io.ByteArrayOutputStream
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CaptureOutputStreamTest {

    /** The body goes on whole; the recording keeps a copy of at most its maximum size and says so. */
    @Test
    fun bodyPassesWholeWhileTheCopyStopsAtItsMaximum() {
        val sent = ByteArrayOutputStream()
        val capture = CaptureOutputStream(sent, 4)

        capture.write("abc".toByteArray())
        assertFalse(capture.isTruncated)
        capture.write('d'.code)
        // Offset 1 and length 3 pass "fgh", so 3 + 1 + 3 = 7 bytes go on; the copy already holds 4
        // bytes after 'd' and keeps none of these.
        capture.write("efgh".toByteArray(), 1, 3)

        assertEquals("abcdfgh", sent.toString())
        assertEquals(7L, capture.bytesWritten)
        assertTrue(capture.isTruncated)
        assertArrayEquals("abcd".toByteArray(), capture.capturedBytes)
    }
}

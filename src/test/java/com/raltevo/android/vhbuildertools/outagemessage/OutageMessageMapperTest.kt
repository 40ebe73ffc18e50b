/*
 * Checks how OutageMessageMapper.mapToMessage builds the outage card's state. Severity picks the
 * colour: MAJOR gives RED, MEDIUM YELLOW and MINOR BLUE. Heading, message and enabled pass through
 * unchanged, and the target link gains a query naming home. Null content yields a BLUE state with
 * an empty heading and no enabled value.
 */
package com.raltevo.android.vhbuildertools.outagemessage

import com.raltevo.android.vhbuildertools.adobetarget2.ExperienceContent.AdobeOutageMessageContent
import com.raltevo.android.vhbuildertools.adobetarget2.Severity
import com.raltevo.android.vhbuildertools.outagemodel.OutageLevel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The outage message that Home's outage card shows, from the metadata content. */
@RunWith(RobolectricTestRunner::class)
class OutageMessageMapperTest {

    @Test
    fun severityGivesColourAndLinkIsTaggedForHome() {
        val content = AdobeOutageMessageContent(
            level = Severity.MAJOR,
            heading = "Check-in is down",
            message = "Use the airport kiosks",
            targetUrl = "https://status.example/outage",
            enabled = true,
        )
        // The same content is reused below through copy, changing only the level, so each
        // assertion isolates the severity-to-colour rule.
        val state = OutageMessageMapper.mapToMessage(content)
        assertEquals(OutageLevel.RED, state.level)
        assertEquals("Check-in is down", state.heading)
        assertEquals("Use the airport kiosks", state.message)
        assertEquals(true, state.enabled)
        // The link must keep its base exactly and take a cctp parameter appended after a question
        // mark, because the base here has no query of its own.
        assertTrue(state.targetUrl, state.targetUrl.startsWith("https://status.example/outage?cctp="))
        assertTrue(state.targetUrl, state.targetUrl.contains("home"))

        assertEquals(OutageLevel.YELLOW, OutageMessageMapper.mapToMessage(content.copy(level = Severity.MEDIUM)).level)
        assertEquals(OutageLevel.BLUE, OutageMessageMapper.mapToMessage(content.copy(level = Severity.MINOR)).level)

        // With no content there is nothing to read, so the mapper supplies defaults instead of
        // failing: BLUE, an empty heading and a null enabled.
        val none = OutageMessageMapper.mapToMessage(null)
        assertEquals(OutageLevel.BLUE, none.level)
        assertEquals("", none.heading)
        assertNull(none.enabled)
    }
}

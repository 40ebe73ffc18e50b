/*
 * Feeds two mbox lists to the mbox service and waits each time until its toggles flow shows the
 * list just emitted, mapped to ids and enabled flags. The second list holds none of the first's
 * entries. Both waits are capped at twenty seconds.
 */
package com.raltevo.android.vhbuildertools.featureflag

import com.google.gson.Gson
import com.raltevo.android.vhbuildertools.F9.Transformer
import com.raltevo.android.vhbuildertools.featuretogglemodels.LDMBoxData
import com.raltevo.android.vhbuildertools.logging.LogData
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** On a plain Application: the app's own start opens the mbox store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FeatureFlagsTest {

    /**
     * A logger that discards every entry.
     */
    private val logger = object : Transformer<LogData, Unit>() {
        override fun transform(data: LogData) {}
    }

    /** Each mbox list replaces the toggles as a whole; nothing of the earlier list stays. */
    @Test
    fun emittedMboxesReplaceTheToggles() = runBlocking {
        val service = LaunchDarklyMboxService(logger, RuntimeEnvironment.getApplication())
        // Parsing with Gson maps the mbox_name and isEnabled JSON keys onto LDMBoxData.
        val boxes = Gson().fromJson(
            """[{"mbox_name":"promo-a","isEnabled":true},{"mbox_name":"promo-b","isEnabled":false}]""",
            Array<LDMBoxData>::class.java
        )
        service.emitMboxes(boxes.asList())
        // the store's first read (empty) may land after the emit; the saved list then comes back through it
        val expected = listOf("promo-a" to true, "promo-b" to false)
        assertEquals(expected, withTimeout(20_000) {
            // first with a predicate skips earlier emissions, such as the store's initial list,
            // and returns the first one equal to the expected pairs.
            service.toggles.map { l -> l.map { it.toFeatureToggle().let { t -> t.id to t.isEnabled } } }.first { it == expected }
        })

        service.emitMboxes(listOf(Gson().fromJson("""{"mbox_name":"promo-c","isEnabled":true}""", LDMBoxData::class.java)))
        assertEquals(listOf("promo-c"), withTimeout(20_000) {
            // Only promo-c may remain: a list that still holds promo-a or promo-b never matches,
            // so the wait would time out.
            service.toggles.map { l -> l.map { it.toFeatureToggle().id } }.first { it == listOf("promo-c") }
        })
    }
}

/*
 * Checks stringFlow on SharedPreferences: it emits the stored value first, then one value per
 * change of its own key, and null when the key is removed. Changes to other keys emit nothing.
 * stringSetFlow is checked only for its first value.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Context
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A stored setting as a flow (the dismissed banners): its value now, then each change of its own key only. */
@RunWith(RobolectricTestRunner::class)
class PreferenceFlowsTest {
    private val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("ConfigPreferences", Context.MODE_PRIVATE)

    @Test
    fun emitsTheCurrentValueThenTheChangesOfItsKey() = runBlocking {
        prefs.edit().putString("last_dismissed_banner", "summer-sale").commit()
        val seen = mutableListOf<String?>()
        // UNDISPATCHED starts the collector on this thread at once, so it begins collecting before
        // any edit below.
        val collector = launch(start = CoroutineStart.UNDISPATCHED) {
            prefs.stringFlow("last_dismissed_banner").take(3).toList(seen)
        }
        // The yields let the collector reach its suspension point before the first commit, so no
        // change is missed.
        repeat(3) { yield() }

        // A change to another key must not count toward the three values taken.
        prefs.edit().putString("notification_token", "abc").commit()
        prefs.edit().putString("last_dismissed_banner", "winter-sale").commit()
        prefs.edit().remove("last_dismissed_banner").commit()
        // take(3) ends collection after the removal, which lets join return.
        collector.join()

        assertEquals(listOf("summer-sale", "winter-sale", null), seen)
        // a set that was never stored reads as empty, not null
        assertEquals(emptySet<String>(), prefs.stringSetFlow("dismissed_litefare_banners").first())
    }
}

/*
 * Builds MaskingRules on a Robolectric activity, loads a JSON configuration into it through
 * ConfigurationLoader, and asks which view in a small FrameLayout tree to mask. The calls go in
 * this order: onConfig, then getRules for the screen's names state, then resolveMaskedView with
 * the root, those rules and the screen name. The result pairs a holder whose get() returns the
 * chosen view with flags saying whether it is sensitive and whether it is sensitive by default.
 */
package com.soltefen.mobile.capture

import androidx.activity.ComponentActivity
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.soltefen.mobile.capture2.ConfigurationLoader
import com.soltefen.mobile.screen.ScreenNameTracker.ScreenNamesState
import com.soltefen.mobile.traversal.ViewTreeWalker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MaskingRulesTest {

    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    /**
     * Wraps the screen JSON in the sensitiveData android section with the given top-level mode;
     * each call makes new rules, so no two tests share a configuration.
     */
    private fun rulesFor(mode: String, screen: String): MaskingRules {
        val rules = MaskingRules(activity, ViewTreeWalker(), 2)
        rules.onConfig(ConfigurationLoader.getInstance().parseConfiguration(
            """{"sensitiveData":{"android":{"mode":"$mode","screens":[$screen]}}}"""))
        return rules
    }

    /** The screen's mask rule picks the view it names out of the tree; the other views stay shown. */
    @Test
    fun screenRuleMasksTheViewItNames() {
        val rules = rulesFor("editable", """{"name":"Activity","mode":"editable","mask_views":[{"tag":"card"}]}""")
        val root = FrameLayout(activity)
        val name = TextView(activity).apply { text = "Amy" }
        val card = TextView(activity).apply { tag = "card"; text = "4111" }
        root.addView(name)
        root.addView(card)

        // Only the third ScreenNamesState field is set, and it holds the same screen name as the
        // configuration.
        val screen = rules.getRules(ScreenNamesState(null, null, "Activity"))
        val result = rules.resolveMaskedView(root, screen, "Activity")

        // assertSame checks identity: the rule must return the tagged view itself, not the name
        // view added before it.
        assertSame(card, result.first.get())
        assertTrue(result.second.isSensitive)
        // Masked because a rule named it, so it is not sensitive by default.
        assertFalse(result.second.isSensitiveByDefault)
    }

    /** With no rule for a view, the screen's level masks an input field, and an unmask rule lifts it. */
    @Test
    fun levelMasksInputFieldsUnlessARuleUnmasksThem() {
        val root = FrameLayout(activity)
        val field = EditText(activity).apply { tag = "promo" }
        root.addView(TextView(activity).apply { text = "Promo code" })
        root.addView(field)
        val state = ScreenNamesState(null, null, "Activity")

        val byLevel = rulesFor("editable", """{"name":"Activity","mode":"editable"}""")
        // No rule names the field here; the editable level alone picks the EditText, so it is
        // sensitive by default.
        val masked = byLevel.resolveMaskedView(root, byLevel.getRules(state), "Activity")
        assertSame(field, masked.first.get())
        assertTrue(masked.second.isSensitiveByDefault)

        val unmasked = rulesFor("editable", """{"name":"Activity","mode":"editable","unmask_views":[{"tag":"promo"}]}""")
        // The unmask rule matches the field's tag, so the result is no longer sensitive.
        assertFalse(unmasked.resolveMaskedView(root, unmasked.getRules(state), "Activity").second.isSensitive)
    }
}

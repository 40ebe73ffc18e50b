/*
 * Hosts one BaseRangeFragment, chosen by the integer "type" extra, and hands its result back to
 * the caller. onCreate wires the submit, close and clear buttons, presets RESULT_CANCELED and
 * places the fragment from createFragment in the container. The fragment reports selection changes
 * through onSelectionChanged, which toggles the buttons. Button handlers act only while the
 * activity is resumed and look the fragment up in the container on each tap.
 */
package com.telmebex.vaapp.legacy.screens.specials

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.Rc.BaseRangeFragment
import com.raltevo.android.vhbuildertools.Rc.RangeCalendarFragment
import com.raltevo.android.vhbuildertools.databinding.ActivityInputBinding
import com.raltevo.android.vhbuildertools.injection.InputActivityInjector
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.telmebex.vaapp.BaseActivity

open class InputActivity : BaseActivity(), BaseRangeFragment.DateRangeListener {
    /**
     * Read once on first use; a missing extra gives 0, which createFragment maps to no fragment.
     */
    private val type = lazy { readTypeExtra(this) }
    /**
     * True only between onResume and onPause; the button handlers check it at tap time.
     */
    private var resumed = false
    private lateinit var binding: ActivityInputBinding

    // BaseActivity's fields come from the activity component once there is a Context, as the other screens' bases inject theirs.
    init { addOnContextAvailableListener { (generatedComponent() as InputActivityInjector).inject(this) } }

    companion object {
        private fun readTypeExtra(activity: InputActivity): Int {
            return activity.intent.getIntExtra("type", 0)
        }

        /**
         * Finishes with RESULT_OK and the intent built by the fragment currently in the container.
         */
        private fun onSubmitClicked(activity: InputActivity, view: View) {
            if (activity.resumed) {
                val fragment =
                    activity.supportFragmentManager.findFragmentById(activity.binding.containerLayout.id) as BaseRangeFragment
                val intent = fragment.buildResultIntent()
                activity.finishWithResult(intent)
            }
        }

        /**
         * While resumed this returns RESULT_OK with the fragment's result, just as submit does;
         * otherwise it falls back to back navigation.
         */
        private fun onCancelClicked(activity: InputActivity, view: View) {
            if (activity.resumed) {
                val fragment =
                    activity.supportFragmentManager.findFragmentById(activity.binding.containerLayout.id) as BaseRangeFragment
                val intent: Intent? = fragment.buildResultIntent()
                activity.finishWithResult(intent)
            } else {
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }

        private fun onClearClicked(activity: InputActivity, view: View) {
            if (activity.resumed) {
                (activity.supportFragmentManager.findFragmentById(activity.binding.containerLayout.id) as BaseRangeFragment).clearSelection()
            }
        }
    }

    private fun getType(): Int = type.value

    /**
     * Only ever hides: false leaves the buttons as the layout declares them.
     */
    private fun setButtonsHidden(hidden: Boolean) {
        if (hidden) {
            binding.actionButton.visibility = View.GONE
            binding.clearButton.visibility = View.GONE
        }
    }

    /**
     * Uses the "data" bundle or an empty one; any type not listed gives null.
     */
    protected open fun createFragment(): BaseRangeFragment? {
        val data = intent.getBundleExtra("data") ?: Bundle()
        return when (getType()) {
            8002 -> RangeCalendarFragment.newInstance(data)
            8004 -> SpecialsFilterFragment.newInstance(data)
            // Types 8005 and 8006 share one fragment class, which is also given the type.
            8005 -> LocationInputFragment.newInstance(data, getType())
            8006 -> LocationInputFragment.newInstance(data, getType())
            else -> null
        }
    }

    open fun finishWithResult(resultIntent: Intent?) {
        this.setResult(Activity.RESULT_OK, resultIntent)
        this.finish()
    }

    /**
     * Called back by the fragment, which is set as listener in onCreate: empty drives the action
     * button, enable the clear button.
     */
    override fun onSelectionChanged(empty: Boolean, enable: Boolean) {
        binding.actionButton.isEnabled = empty
        binding.clearButton.isEnabled = enable
    }

    /**
     * Goes straight to back navigation, without the resumed check the close image's handler makes.
     */
    @Suppress("UNUSED_PARAMETER")
    fun onCloseClicked(view: View) {
        onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_input)
        binding = DataBindingUtil.setContentView(this, LayoutIds.activity_input)
        binding.actionButton.setOnClickListener { onSubmitClicked(this, it) }
        binding.closeImage.setOnClickListener { onCancelClicked(this, it) }
        binding.clearButton.setOnClickListener { onClearClicked(this, it) }

        // Stays the result unless finishWithResult later replaces it with RESULT_OK.
        this.setResult(Activity.RESULT_CANCELED)
        // Types 8005 and 8006 show neither the action nor the clear button.
        setButtonsHidden(getType() == 8005 || getType() == 8006)
        val fragment = createFragment()
        if (fragment != null) {
            fragment.listener = this
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(binding.containerLayout.id, fragment)
            // commit runs later, so the fragment is found in the container only once the
            // transaction has executed.
            transaction.commit()
        }
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
    }
}

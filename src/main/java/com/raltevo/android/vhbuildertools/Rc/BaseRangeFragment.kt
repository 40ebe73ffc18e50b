package com.raltevo.android.vhbuildertools.Rc

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import javax.inject.Inject

/**
 * An abstract class that provides the basic features(methods) that a Date Range Picker Fragment must implement.
 *
 * Not to be used on its own.
 */
abstract class BaseRangeFragment : Fragment() {


    abstract fun buildResultIntent(): Intent?
    protected abstract fun restoreSelection(savedInstanceState: Bundle?)
    abstract fun clearSelection()
    /**
     * Field-injected, so it is only set once Hilt has injected the subclass.
     */
    @Inject
    lateinit var analyticsManager: AnalyticsEventListener
    /* informed once a change has occurred to the ranges */
    var listener: DateRangeListener? = null

    override fun onDestroy() {
        super.onDestroy()
        // Cleared so a destroyed fragment no longer calls back into the host.
        listener = null
    }

    interface DateRangeListener {
        fun onSelectionChanged(changed: Boolean, resetEnabled: Boolean)
    }

    public override fun onStart() {
        super.onStart()
    }

    public override fun onStop() {
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before a subclass's own onViewCreated work after super, so restored dates exist
        // before its first notification.
        restoreSelection(savedInstanceState)
    }

}

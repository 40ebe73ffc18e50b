/*
 * Hosts the flight search in a ComposeView and hands the screen content this fragment, through
 * which it reads the arguments, the view model, the router and the subclass's hooks. A subclass
 * supplies the four abstract hooks, and the public getters only forward to them, so the screen
 * content never calls the abstract methods directly.
 */
package com.raltevo.android.vhbuildertools.airportsearch

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.raltevo.android.vhbuildertools.callbacks.NfsCallbacks
import com.raltevo.android.vhbuildertools.nfs.BookFlightUrlModel
import com.raltevo.android.vhbuildertools.nfs.NfsViewType
import kotlinx.coroutines.flow.StateFlow

/**
 * The flight search screen's host: it draws NativeFlightSearchScreenContent and reads how it is
 * shown from its arguments (viewType, showBackButton); the app's fragment supplies the booking
 * link, the screen's callbacks, the points balance and whether calendar pricing is on.
 */
abstract class NativeFlightSearchFragment : Fragment() {

    /**
     * Scoped to this fragment by viewModels(), created on first read and kept across configuration
     * changes.
     */
    val nfsViewModel: NfsViewModel by viewModels()

    /**
     * Calls callbacks() on every read, so the subclass decides whether the same instance comes
     * back each time.
     */
    val router: NfsCallbacks get() = callbacks()

    /** Set for the flight search as a screen of its own, whose top bar has a back button. */
    val isTopBarEnabled: Boolean? get() = arguments?.getBoolean("showBackButton")

    /**
     * Registered during construction, before the fragment is created, as registerForActivityResult
     * requires; the empty callback drops every result.
     */
    private val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    abstract fun buildBookFlightUrlModel(deeplinkUrl: String?): BookFlightUrlModel

    abstract fun callbacks(): NfsCallbacks

    abstract fun countFlow(): StateFlow<Long?>

    abstract fun isFeatureEnabled(): Boolean

    /** The launcher the screen's pages are opened with (settings, web pages). */
    fun resultLauncher(): ActivityResultLauncher<Intent> = launcher

    /**
     * Returns null when the fragment has no arguments or no viewType entry.
     */
    @Suppress("DEPRECATION")
    fun getNfsViewType(): NfsViewType? = arguments?.getParcelable("viewType")

    fun getPointsBalanceState(): StateFlow<Long?> = countFlow()

    fun isCalendarPricingEnabled(): Boolean = isFeatureEnabled()

    fun getBookFlightUrlModel(deeplinkUrl: String?): BookFlightUrlModel = buildBookFlightUrlModel(deeplinkUrl)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent { NativeFlightSearchScreenContent(this@NativeFlightSearchFragment)() }
        }
}

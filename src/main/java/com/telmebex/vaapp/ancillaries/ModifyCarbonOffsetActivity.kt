/*
 * Shows the carbon offset ancillary as a tab view whose switch adds or removes offset items, and
 * builds the tab list by combining several view-model streams. onCreate injects dependencies from
 * the application, then finishes the activity whenever the shared ancillary view model's
 * onTransact stream emits. onConnected creates modifyCarbonOffsetViewModel, which asInterface and
 * asBinder both read, so they must run after it or the lateinit access throws. Every switch toggle
 * changes the offset's asInterface list and then calls onTransact on the session view model.
 */
package com.telmebex.vaapp.ancillaries

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import o.`MapCollections$KeySet`
import o.`MediaSessionCompat$QueueItem`
import o.`access$1302`
import o.`access$602`
import o.`access$900`
import o.calcNaturalCubic
import o.connectAndInitialize
import o.fillInStackTrace
import o.getDisabledThemeAttrColor
import o.`getDisabledThemeAttrColor$asBinder`
import o.getSize
import o.getX
import o.openBrowserAction
import o.postToMainThread
import o.putThread
import o.removeAllHelper
import o.setIndex
import o.setSwitchTypeface
import o.setTrackTintList
import o.setTrackTintMode
import o.setVerticalStyle

class ModifyCarbonOffsetActivity : setTrackTintList() {

    /**
     * Set by injection and read only in openCarbonInfo; reading it before injection throws
     * UninitializedPropertyAccessException.
     */
    @`access$602`
    lateinit var customTabsIntent: CustomTabsIntent

    private lateinit var modifyCarbonOffsetViewModel: getDisabledThemeAttrColor

    /**
     * Stays null until the first onTransact(Int) lookup creates it.
     */
    private var viewCache: HashMap<Int, View?>? = null

    override fun IconCompatParcelizer(): String = ""

    override fun onCreate(bundle: Bundle?) {
        ((application as VirginApp).getDefaultImpl.value as connectAndInitialize).getDefaultImpl(this)
        super.onCreate(bundle)
        // The observer is bound to this activity's lifecycle, and every emission finishes the
        // activity.
        getDefaultImpl().onTransact.observe(this, Observer { finish() })
    }

    override fun onConnected() {
        // ViewModelProvider returns the same instance for this owner and class on repeated calls,
        // so reconnecting does not build a new view model.
        modifyCarbonOffsetViewModel =
            ViewModelProvider(this, factory).get(getDisabledThemeAttrColor::class.java)
    }

    override fun onConnectionSuspended() {
        asInterface(true, false)
    }

    override fun write(): Drawable = getSize.getDefaultImpl(resources, 2131230886)

    /**
     * The first lambda creates a binding for a parent view group, and the second attaches
     * carbonOffsetListener for its offset to that binding's switch.
     */
    override fun asInterface(tabItem: setTrackTintMode): View {
        val view = ModifyAncillaryContainerView(this)
        val title = tabItem.onTransact
        val offsetDetails = modifyCarbonOffsetViewModel.getDefaultImpl
        offsetDetails.onTransact = View.OnClickListener { openCarbonInfo() }
        view.setup(
            title,
            offsetDetails,
            { parent: ViewGroup -> postToMainThread.asInterface(setIndex.getDefaultImpl(parent), parent) },
            { binding: postToMainThread, offset: setSwitchTypeface ->
                binding.asBinder.setOnCheckedChangeListener(carbonOffsetListener(offset))
            }
        )
        return view
    }

    private fun openCarbonInfo() {
        val uri = urlConfig.write.value
        // When this call returns false, the view pager is looked up through the cached onTransact;
        // if no view has that id, nothing further runs.
        if (!`MediaSessionCompat$QueueItem`.asBinder(this, uri, customTabsIntent)) {
            (onTransact(R.id.ancillaryCarbonViewPager) as ViewPager?)?.let { setIndex.asBinder(it) }
        }
    }

    private fun carbonOffsetListener(offset: setSwitchTypeface) =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                // One entry is built per element of offset.write, each tagged with the current
                // setDefaultImpl value; two elements in write add two entries before the whole
                // list is passed with true.
                offset.asInterface.addAll(
                    offset.write.map {
                        val recordLocator: String = setDefaultImpl.value
                        it.asBinder(recordLocator, offset.read, offset.PlaybackStateCompat)
                    }
                )
                IconCompatParcelizer.asInterface(offset.asInterface, true)
            } else {
                // Copying first means the list passed with false keeps its items after the clear
                // on the original.
                val removed = ArrayList<openBrowserAction>()
                removed.addAll(offset.asInterface)
                IconCompatParcelizer.asInterface(removed, false)
                offset.asInterface.clear()
            }
            // This runs for both checked and unchecked states.
            val sessionViewModel = onTransact
            sessionViewModel.onTransact(900000L)
            sessionViewModel.asBinder.setDefaultImpl(`access$900`.getDefaultImpl)
        }

    override fun asBinder(): LiveData<List<setTrackTintMode>> {
        val viewModel = modifyCarbonOffsetViewModel
        val ancillaryViewModel = getDefaultImpl()
        val viewCartViewModel = RemoteActionCompatParcelizer()

        // Emits a new tab list whenever any of the five sources changes, starting from that
        // combined result.
        val combined = `MapCollections$KeySet`.getDefaultImpl(
            ancillaryViewModel.write.onTransact(removeAllHelper.BUFFER),
            ancillaryViewModel.read,
            ancillaryViewModel.asInterface.onTransact(removeAllHelper.BUFFER),
            viewCartViewModel.asInterface.onTransact(removeAllHelper.BUFFER),
            `getDisabledThemeAttrColor$asBinder`(viewModel)
        )

        // distinct until changed
        val keySelector = putThread.onTransact<List<setTrackTintMode>>()
        fillInStackTrace.asBinder(keySelector, "keySelector is null")
        // Repeated equal lists are dropped, so observers only see changes.
        val distinct = setVerticalStyle(combined, keySelector, fillInStackTrace.asInterface())

        // fall back to an empty list on error
        val fallback = emptyList<setTrackTintMode>()
        fillInStackTrace.asBinder(fallback, "item is null")
        val valueSupplier = putThread.setDefaultImpl(fallback)
        fillInStackTrace.asBinder(valueSupplier, "valueSupplier is null")
        // An error ends the stream with one empty list instead of failing the LiveData.
        val withFallback = getX(distinct, valueSupplier)

        // subscribe on the computation scheduler
        val scheduler = `access$1302`.getDefaultImpl()
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        val subscribed = calcNaturalCubic(withFallback, scheduler, true)

        return subscribed.toLiveData()
    }

    // Caches looked-up views by id
    override fun onTransact(i: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var view = cache[i]
        // A missing id caches null, which reads as null again, so that id is looked up on every
        // call.
        if (view == null) {
            view = findViewById(i)
            cache[i] = view
        }
        return view
    }
}

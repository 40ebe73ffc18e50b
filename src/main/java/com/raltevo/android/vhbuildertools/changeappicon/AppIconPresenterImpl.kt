/*
 * Drives the launcher icon picker. It hands itself to a PackageIconSwitcher as the AppIconOutput,
 * so the switcher's results come back through showIcons, onIconChanged and onError. Opening the
 * view fills the icon list, and selecting an icon switches it, reloads the list and announces the
 * change. Every view step is skipped once the weakly held view is gone or destroy has run.
 */
package com.raltevo.android.vhbuildertools.changeappicon

import android.os.Bundle
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.appicon.AppIcon
import com.raltevo.android.vhbuildertools.appicon.AppIconAlias
import com.raltevo.android.vhbuildertools.appicon2.DefaultIconMapper
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import java.lang.ref.WeakReference

class AppIconPresenterImpl(view: AppIconView,
                           router: Unregisterable,
                           analyticsManager: AnalyticsEventListener):
        AppIconPresenter, AppIconOutput {

    /**
     * Assigned from the constructor in init, so it is set before any method runs.
     */
    lateinit var analyticsManager: AnalyticsEventListener

    /**
     * Get a reference to the context, this is also for knowing when view has been destroyed
     */
    private val viewRef = WeakReference(view)

    private var router: Unregisterable? = router

    /**
     * Update launcher icons based on user selection
     */
    private var iconSwitcher: AppIconSwitcher? = PackageIconSwitcher(this)

    /**
     * Retrieve localised icon titles
     */
    private var iconMapper: IconMapper? = DefaultIconMapper()

    init {
        this.analyticsManager = analyticsManager
    }

    override fun onViewCreated(savedInstanceState: Bundle?) {
        // The title, the icon load and the tracking are all skipped if the view is gone or has no
        // context.
        viewRef.get()?.context?.let { context ->
            viewRef.get()?.showTitle(context.getString(ResourceIds.change_app_icon_dialog_title))
            // PackageIconSwitcher answers at once by calling showIcons with every alias.
            iconSwitcher?.loadIcons()
            //track
            with(TealiumTracker) { analyticsManager.trackState(TrackingScreen.CHANGE_APP_ICON) }
        }
    }

    override fun showIcons(icons: List<AppIconAlias>) {
        // mapNotNull drops any alias the mapper returns null for, so three aliases with two known
        // to the mapper give a two-item list.
        viewRef.get()?.context?.let { context ->
            // Map to icons
            val iconList: List<AppIcon> = icons.mapNotNull { icon -> iconMapper?.mapIcon(context, icon) }
            viewRef.get()?.showIconList(iconList)
        }
    }

    /**
     * The switcher calls this after it applies the component settings, so the list is reloaded
     * before the announcement.
     */
    override fun onIconChanged() {
        // Reload icons which should now contain the new selection
        iconSwitcher?.loadIcons()
        // Handle telling the user which icon has been chosen
        viewRef.get()?.context?.let { context ->
            viewRef.get()?.showAnnouncement(context.getString(ResourceIds.app_icon_selected))
        }
    }

    override fun onError(error: Throwable) {
        // The title is the exception's class name, for example IllegalArgumentException when the
        // icon id matches no alias.
        viewRef.get()?.showAlert(error::class.java.simpleName, error.localizedMessage, "Okay")
    }

    /**
     * setIcon catches its own errors, so the selection is still tracked when the switch fails.
     */
    override fun selectIcon(icon: AppIcon) {
        // Get current icon and switch to one selected
        viewRef.get()?.context?.let { context ->
            iconSwitcher?.setIcon(context, icon)
            //track
            with(TealiumTracker) { analyticsManager.trackAction(TrackingScreen.CHANGE_APP_ICON, AnalyticsEvent.APP_ICON_SELECTED, hashMapOf(TrackingKey.KEY_APP_ICON.trackingValue to icon.analyticsValue)) }
        }
    }

    /**
     * Clearing the view first turns late callbacks into no-ops, and nulling the switcher and
     * router makes later calls, including a second destroy, do nothing.
     */
    override fun destroy() {
        viewRef.clear()
        iconSwitcher?.unregister()
        iconSwitcher = null
        router?.unregister()
        router = null
    }
}

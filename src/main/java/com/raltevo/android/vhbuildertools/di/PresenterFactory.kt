/*
 * Constructs action-sheet and upgrade objects from resources, configuration, analytics, custom-tab
 * and repository dependencies that the caller passes in. It holds no state, so each call returns a
 * new instance. The BookingUpgradeProvider from createWebLinkPresenter fits createTitledAction's
 * provider parameter, so a caller wiring both builds it first.
 */
package com.raltevo.android.vhbuildertools.di

import android.content.Context
import android.content.res.Resources
import androidx.browser.customtabs.CustomTabsIntent
import com.raltevo.android.vhbuildertools.upgrade.FlightUrlRepository
import com.raltevo.android.vhbuildertools.actionsheet.ActionSheetFragment
import com.raltevo.android.vhbuildertools.config.AppConfigStore
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.priorityinventory.PriorityTravelRepository
import com.raltevo.android.vhbuildertools.upgrades.ActionsBuilder
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider
import com.raltevo.android.vhbuildertools.upgrades.EligibilityChecker
import com.raltevo.android.vhbuildertools.upgrades.PlusGradeOptions

class PresenterFactory {

    /**
     * Only the localized title and the provider reach the fragment. getString throws
     * Resources.NotFoundException if action_sheet_title cannot be resolved.
     */
    fun createTitledAction(
        resources: Resources,
        provider: BookingUpgradeProvider,
        analyticsManager: AnalyticsEventListener
    ): ActionSheetFragment = ActionSheetFragment(
        resources.getString(ResourceIds.action_sheet_title),
        provider
    )

    /**
     * Passing one FlightUrlRepository instance here and to createWebLinkPresenter gives both
     * objects the same repository.
     */
    fun createPlusGradeViewModel(
        resources: Resources,
        analyticsManager: AnalyticsEventListener,
        plusGradeRepository: FlightUrlRepository
    ): PlusGradeOptions = PlusGradeOptions(
        resources,
        plusGradeRepository
    )

    /**
     * All five arguments go to BookingUpgradeProvider in the order received.
     */
    fun createWebLinkPresenter(
        resources: Resources,
        config: AppConfigStore,
        analyticsManager: AnalyticsEventListener,
        customTabIntent: CustomTabsIntent,
        plusGradeRepository: FlightUrlRepository
    ): BookingUpgradeProvider = BookingUpgradeProvider(
        resources,
        config,
        analyticsManager,
        customTabIntent,
        plusGradeRepository
    )

    fun createStringPresenter(
        resources: Resources,
        context: Context,
        analyticsManager: AnalyticsEventListener,
        customTabIntent: CustomTabsIntent
    ): ActionsBuilder = ActionsBuilder(
        resources
    )

    /**
     * EligibilityChecker receives resources, analytics, configuration and the
     * PriorityTravelRepository, in that order.
     */
    fun createSettingsPresenter(
        resources: Resources,
        analyticsManager: AnalyticsEventListener,
        config: AppConfigStore,
        repository: PriorityTravelRepository
    ): EligibilityChecker = EligibilityChecker(
        resources,
        analyticsManager,
        config,
        repository
    )
}

/*
 * Handles a tap on a book-screen action item, using the item captured at construction rather than
 * the invoke argument. BOOK_FLIGHTS starts an SSO token refresh with the book-flights title and a
 * price formatted from the target view model's current result code. Any other action opens the
 * item's link, if it has one. Either way, the action is tracked afterward.
 */
package com.telmebex.vaapp.legacy.screens.book

import com.raltevo.android.vhbuildertools.actions.ActionItem
import com.raltevo.android.vhbuildertools.analytics.AnalyticsAction
import com.raltevo.android.vhbuildertools.analytics.AnalyticsCategory
import com.raltevo.android.vhbuildertools.resources.Strings
import com.raltevo.android.vhbuildertools.tracking.Analytics
import com.raltevo.android.vhbuildertools.util.hideKeyboard
import com.raltevo.android.vhbuildertools.util.openLink

internal class BookFragmentActionLambda(private val item: ActionItem, private val fragment: BookFragment) : Function1<ActionItem, Unit> {

    override fun invoke(it: ActionItem) {
        when (item.action()) {
            // If the result LiveData holds no value, format receives null instead of a code.
            AnalyticsAction.BOOK_FLIGHTS -> fragment.ssoRefreshTokenViewModel.refresh(
                fragment.getString(Strings.book_flights_title), fragment.priceHelper().format(fragment.targetViewModel.result().value?.code())
            )
            else -> {
                if (item.link() != null) {
                    // A fragment with no context opens nothing here, but the action is still
                    // tracked.
                    fragment.context?.let { context ->
                        if (!context.openLink(
                                item.link(),
                                fragment.useExternalBrowser()
                            )
                        ) {
                            // The keyboard is hidden only when openLink returns false.
                            fragment.view?.hideKeyboard()
                        }
                    }
                }
            }
        }
        // The tracking call is an extension declared inside the Analytics object
        with(Analytics) {
            // Tracking runs after both branches, whether or not a link was opened.
            fragment.analyticsTracker().track(AnalyticsCategory.BOOK, item.action())
        }
    }
}

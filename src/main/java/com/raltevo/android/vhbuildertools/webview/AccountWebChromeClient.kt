/*
 * Extends the window-handling chrome client to react to page titles. After the base handling, it
 * reads view.title rather than the title argument and maps it to a membership choice. Keeping the
 * membership calls onRefresh, deleting it calls onDismiss, and any other title is ignored.
 */
package com.raltevo.android.vhbuildertools.webview

import android.webkit.WebView
import com.raltevo.android.vhbuildertools.membership2.MembershipChoice
import com.raltevo.android.vhbuildertools.membership2.MembershipChoiceMapper
import com.raltevo.android.vhbuildertools.flightcard5.FlightCardCallbacks

class AccountWebChromeClient(
	webInterface: WebNavigationListener,
	private val webAccountEvent: FlightCardCallbacks,
	private val pageExecutioner: MembershipChoiceMapper = MembershipChoiceMapper()
) : WindowWebChromeClient(webInterface) {
	override fun onReceivedTitle(view: WebView?, title: String?) {
		super.onReceivedTitle(view, title)
		when(pageExecutioner.fromName(view?.title)) {
			MembershipChoice.KeepMyMembership -> {
				webAccountEvent.onRefresh()
			}
			MembershipChoice.DeleteMyMembership -> {
				webAccountEvent.onDismiss()
			}
			else -> {
				//do nothing
			}
		}
	}
}

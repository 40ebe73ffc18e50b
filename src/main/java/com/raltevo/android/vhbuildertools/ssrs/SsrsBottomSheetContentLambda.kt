/*
 * Shows the list entry at the shared index through SsrSection, with the spacing converted to dp.
 */
package com.raltevo.android.vhbuildertools.ssrs

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.ImmutableList
import com.raltevo.android.vhbuildertools.guestmodel.GuestSsrDisplayModel

internal class SsrsBottomSheetContentLambda(
	private val ssrsItemList: ImmutableList<GuestSsrDisplayModel>,
	private val rowVerticalSpace: Float,
	private val onUriClick: (Uri?) -> Unit,
	private val currentIndex: MutableIntState,
) {

	@Composable
	fun Content() {
		// Reading intValue subscribes to the state, so a new index recomposes with that item, and
		// an index outside the list throws.
		SsrSection(
			ssrsItemList[currentIndex.intValue],
			rowVerticalSpace.dp,
			onUriClick
		)
	}

}

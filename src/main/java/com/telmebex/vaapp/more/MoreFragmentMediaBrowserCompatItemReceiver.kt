/*
 * Supplies a new DebugFragment on each invoke() call, through the single shared instance held in
 * the companion's setDefaultImpl field.
 */
package com.telmebex.vaapp.more

import com.telmebex.vaapp.DebugFragment
import o.different
import o.setPathMotionArc

internal class `MoreFragment$MediaBrowserCompat$ItemReceiver` : setPathMotionArc(0), different<Any> {

	override fun invoke(): Any = DebugFragment()

	companion object {
		@JvmField
		val setDefaultImpl = `MoreFragment$MediaBrowserCompat$ItemReceiver`()
	}
}

// Stand-in (session-recording SDK core, not served): what the recorder asks of a plug-in's engine
// (UI trees of plug-in views as maps or views, and the rects to mask).
package com.soltefen.mobile.external.plugins

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.soltefen.mobile.Glassbox

interface ExternalAndroidEngine : Glassbox.ExternalPlatformEngine {
    fun fetchDialogMapTree(parentStartPoint: Point?, pluginView: View?): Map<String, Any>?

    fun fetchDialogPluginTreeView(parentStartPoint: Point?, pluginView: View?): View?

    fun fetchMapTree(pluginView: View?): Map<String, Any>?

    fun fetchPluginTreeView(pluginView: View): View?

    fun getOnlyGlaMaskingRect(): List<Rect>?

    fun getPluginContainerViewOrNull(targetView: View): View?

    fun isPluginContainerView(targetView: View?): Boolean

    fun mapToPluginTree(pluginMapTree: Map<String, Any>?): View?

    fun shouldUseNodeChain(shouldUseNodeChain: Boolean)

    fun setVersion(isVersionCompatible: Boolean?)
}

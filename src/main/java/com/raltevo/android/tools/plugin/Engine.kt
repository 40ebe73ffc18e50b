/*
 * Implements the external Android engine by chaining three collaborators. ViewProbe finds an owner
 * for a view, SemanticsMasker turns it into a map tree, and VHBuilder turns that map into a View.
 * Each fetch returns null as soon as a step has nothing. Masking rectangles pass through put and
 * remove into MaskRectStore. Navigation reporting goes to one NavigationReporter, and getInstance
 * shares a single Engine.
 */
package com.raltevo.android.tools.plugin

import android.graphics.Point
import android.graphics.Rect
import android.view.View
import com.soltefen.mobile.external.plugins.ExternalAndroidEngine
import com.raltevo.android.tools.listener.NavigationReporter
import com.raltevo.android.tools.masking.MaskRectStore
import com.raltevo.android.tools.masking.SemanticsMasker
import com.raltevo.android.tools.probe.OwnerWrapper
import com.raltevo.android.tools.probe.ViewProbe
import com.raltevo.android.vhbuildertools.VHBuilder

class Engine : ExternalAndroidEngine {

    private val vhBuilder: VHBuilder = VHBuilder.getInstance()

    internal var maskerObject = MaskRectStore()

    internal var treeRenderer = SemanticsMasker()

    private val navigationReporter = NavigationReporter()

    /**
     * Builds (0, bottom of the keyboard rect), or (0, 0) when none is found; a rect ending at
     * y=1800 gives Point(0, 1800).
     */
    private fun getKeyboardPoint(ownerWrapper: OwnerWrapper): Point {
        val computeKeyboardRect = ViewProbe.computeKeyboardRect(ownerWrapper)
        val bottom = computeKeyboardRect?.bottom ?: 0
        return Point(0, bottom)
    }

    private fun getRenderTreeMap(parentStartPoint: Point? = null, pluginView: View?): Map<String, Any>? {
        val ownerWrapper = ViewProbe.wrapOwner(pluginView) ?: return null
        // A caller-supplied start point, passed by the dialog fetches, takes precedence over the
        // keyboard point; fetchMapTree never supplies one.
        val startPoint = parentStartPoint ?: getKeyboardPoint(ownerWrapper)
        return treeRenderer.extractSemanticsMap(startPoint, ownerWrapper)
    }

    override fun fetchDialogMapTree(parentStartPoint: Point?, pluginView: View?): Map<String, Any>? {
        return getRenderTreeMap(parentStartPoint, pluginView)
    }

    override fun fetchDialogPluginTreeView(parentStartPoint: Point?, pluginView: View?): View? {
        val mapTree = fetchDialogMapTree(parentStartPoint, pluginView)
        return mapToPluginTree(mapTree)
    }

    override fun fetchMapTree(pluginView: View?): Map<String, Any>? {
        return getRenderTreeMap(pluginView = pluginView)
    }

    override fun fetchPluginTreeView(pluginView: View): View? {
        val mapTree = fetchMapTree(pluginView)
        return mapToPluginTree(mapTree)
    }

    override fun getOnlyGlaMaskingRect(): List<Rect>? {
        val map = maskerObject.getRects() ?: return null
        // Yields null while the store is empty, so callers see either null or at least one rect.
        return map.values.filterNotNull().toList()
    }

    override fun getPluginContainerViewOrNull(targetView: View): View? {
        return ViewProbe.findOwnerView(targetView)
    }

    override fun isPluginContainerView(targetView: View?): Boolean {
        return ViewProbe.isComposeView(targetView)
    }

    override fun mapToPluginTree(pluginMapTree: Map<String, Any>?): View? {
        return pluginMapTree?.let {
           vhBuilder.buildFromMap(it)
        }
    }

    fun initNavigationListener(navController: Any?, delay: Int): Boolean {
        // Returns false when no TextStore could be found for the controller.
        return navigationReporter.attach(navController, delay)
    }

    override fun shouldUseNodeChain(shouldUseNodeChain: Boolean) {
        treeRenderer.setEnabled(shouldUseNodeChain)
    }

    override fun setVersion(isVersionCompatible: Boolean?) {
        // Unwraps with !!, so this override expects a non-null value.
        setVersion(isVersionCompatible!!)
    }

    fun setVersion(isVersionCompatible: Boolean) {
        treeRenderer.setCachedCompatibility(isVersionCompatible)
    }

    fun put(key: Int, view: View?, rect: Rect?) {
        maskerObject.put(key, view, rect)
    }

    fun remove(key: Int) {
        maskerObject.remove(key)
    }

    companion object {
        private var instance: Engine? = null

        /**
         * Synchronized so that concurrent first calls still create just one Engine.
         */
        @Synchronized
        fun getInstance(): Engine {
            if (instance == null) {
                instance = Engine()
            }
            return instance!!
        }
    }
}

/*
 * Provides the ExternalPlugin entry point. init lazily creates one plugin and binds it to the
 * shared Engine, which getExternalEngine and glaMonitor then return. getExternalParams reports the
 * names of the classes ReflectionProbe locates, under keys 100 and 101, and leaves out any it
 * cannot find.
 */
package com.raltevo.android.tools.plugin

import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.external.plugins.ExternalPlugin
import com.raltevo.android.tools.probe.ReflectionProbe
import java.util.HashMap

class GlassboxExternalPlugin : ExternalPlugin {
    companion object {
        private var plugin: ExternalPlugin? = null
        private var engine: Engine? = null

        internal val glaMonitor: Engine?
            get() = engine

        @JvmStatic
        @Synchronized
        fun init(): ExternalPlugin {
            if (plugin == null){
                plugin = GlassboxExternalPlugin()
                engine = Engine.getInstance()
            }
            return plugin!!
        }
    }

    override fun getExternalEngine(): Glassbox.ExternalPlatformEngine {
        // Relies on init having run, since engine is only assigned there.
        return engine!!
    }

    override fun getExternalParams(): Map<Int, String> {
        val params = HashMap<Int, String>()
        ReflectionProbe.findClassNoParams()?.let {
            params[100] = it.name
        }
        ReflectionProbe.findClassOneParam()?.let {
            params[101] = it.name
        }
        return params
    }
}

package com.raltevo.android.vhbuildertools.changeappicon

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager
import com.raltevo.android.vhbuildertools.appicon.AppIcon
import com.raltevo.android.vhbuildertools.appicon.AppIconAlias
import java.lang.ref.WeakReference

/**
 * Package Manager specific implementation of Icon Switcher
 */
class PackageIconSwitcher(output: AppIconOutput) : AppIconSwitcher {

    /**
     * Store weak reference to a class that notifies UI under a view context
     */
    private val outputRef = WeakReference(output)

    /**
     * Get all icon aliases and return them as output
     */
    override fun loadIcons() {
        // Lists every alias, not just the enabled one; nothing happens if the output has already
        // been collected or cleared.
        outputRef.get()?.let { x -> x.showIcons(AppIconAlias.values().toList()) }
    }

    override fun setIcon(context: Context, icon: AppIcon) {
        try {
            // Throws IllegalArgumentException when icon.id names no alias; the catch below reports
            // it through onError.
            val activeAlias = AppIconAlias.valueOf(icon.id)
            val packageManager = context.packageManager

            // Enable the current component, and disable others
            packageManager.setComponentEnabledSetting(ComponentName("com.telmebex.vaapp", activeAlias.componentName), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, 1)
            // Disabling every other alias leaves exactly one launcher component enabled.
            val disabledValues: List<AppIconAlias> = AppIconAlias.values().filter { alias -> alias != activeAlias }.toList()
            disabledValues.forEach { alias -> packageManager.setComponentEnabledSetting(ComponentName("com.telmebex.vaapp", alias.componentName), PackageManager.COMPONENT_ENABLED_STATE_DISABLED, 1) }
            // Only reached when every setting succeeded; a throw partway can leave the active
            // alias enabled alongside others.
            outputRef.get()?.onIconChanged()
        } catch (error: Throwable) {
            outputRef.get()?.onError(error)
        }
    }

    override fun unregister() {
        // After this, loadIcons and setIcon still run but report nothing.
        outputRef.clear()
    }
}

/*
 * Builds the AppIcon entry for one app icon alias from its drawable, localized name and
 * description, analytics value and whether it is the active launcher icon. Each private helper
 * switches on the alias with no else branch, so a new alias value must be handled in every one
 * before the code compiles. The active flag is read from PackageManager on every mapIcon call, so
 * it reflects the component state at that moment.
 */
package com.raltevo.android.vhbuildertools.appicon2

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_DEFAULT
import android.content.pm.PackageManager.COMPONENT_ENABLED_STATE_ENABLED
import android.graphics.drawable.Drawable
import androidx.appcompat.content.res.AppCompatResources
import com.raltevo.android.vhbuildertools.appicon.AppIcon
import com.raltevo.android.vhbuildertools.appicon.AppIconAlias
import com.raltevo.android.vhbuildertools.changeappicon.IconMapper
import com.raltevo.android.vhbuildertools.injection.DrawableIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.tracking2.TrackingKey

class DefaultIconMapper : IconMapper {
    private fun iconKey(icon: AppIconAlias): String {
        return when (icon) {
            AppIconAlias.ORIGINAL -> TrackingKey.APP_ICON_ORIGINAL
            AppIconAlias.PRIDE -> TrackingKey.APP_ICON_PRIDE
        }.trackingValue
    }

    /**
     * AppCompatResources can return null, which passes through as an AppIcon with no icon.
     */
    private fun iconDrawable(context: Context, icon: AppIconAlias): Drawable? {
        return when (icon) {
            AppIconAlias.ORIGINAL -> AppCompatResources.getDrawable(context, DrawableIds.appIconOriginal)
            AppIconAlias.PRIDE -> AppCompatResources.getDrawable(context, DrawableIds.appIconPride)
        }
    }

    private fun isIconEnabled(context: Context, icon: AppIconAlias): Boolean {
        val component = ComponentName(context.applicationContext, icon.componentName)
        val enabled = context.packageManager.getComponentEnabledSetting(component)
        // DEFAULT means there is no runtime override, so the manifest setting applies; only the
        // default alias counts that as active, while any other alias must have been explicitly set
        // to ENABLED.
        return when (icon.isDefault) {
            true -> enabled in listOf(COMPONENT_ENABLED_STATE_DEFAULT, COMPONENT_ENABLED_STATE_ENABLED)
            false -> enabled == COMPONENT_ENABLED_STATE_ENABLED
        }
    }

    private fun iconTitle(context: Context, icon: AppIconAlias): String =
        when (icon) {
            AppIconAlias.ORIGINAL -> context.getString(ResourceIds.appIconOriginalName)
            AppIconAlias.PRIDE -> context.getString(ResourceIds.appIconPrideName)
        }

    private fun iconDescription(context: Context, icon: AppIconAlias): String =
        when (icon) {
            AppIconAlias.ORIGINAL -> context.getString(ResourceIds.appIconOriginalDescription)
            AppIconAlias.PRIDE -> context.getString(ResourceIds.appIconPrideDescription)
        }

    override fun mapIcon(context: Context, icon: AppIconAlias): AppIcon =
        AppIcon(
            id = icon.name,
            icon = iconDrawable(context, icon),
            title = iconTitle(context, icon),
            subtitle = iconDescription(context, icon),
            isActiveIcon = isIconEnabled(context, icon),
            analyticsValue = iconKey(icon)
        )
}

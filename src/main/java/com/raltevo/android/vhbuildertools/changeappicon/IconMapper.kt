package com.raltevo.android.vhbuildertools.changeappicon

import android.content.Context
import com.raltevo.android.vhbuildertools.appicon.AppIcon
import com.raltevo.android.vhbuildertools.appicon.AppIconAlias

/**
 * Converts between enumerated data and its corresponding resource values
 */
interface IconMapper {

    /**
     * Get the AppIcon corresponding to the provided
     * [alias]
     * @param context for accessing string resources
     * @param alias for converting from
     *
     * @return icon corresponding to provided alias, or null if not found
     */
    fun mapIcon(context: Context, alias: AppIconAlias): AppIcon?
}

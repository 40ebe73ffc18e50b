package com.raltevo.android.vhbuildertools.util2

import android.content.res.Configuration

/**
 * Configuration helpers (UriKeyGenerator).
 */
object ConfigurationUtils {
    /**
     * What a resource's content can vary by: the locales, the density and the night mode.
     */
    fun configurationKey(configuration: Configuration): String =
        "${configuration.locales.toLanguageTags()}-${configuration.densityDpi}-${configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK}"
}

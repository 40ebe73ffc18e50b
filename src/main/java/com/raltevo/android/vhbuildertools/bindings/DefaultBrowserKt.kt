/*
 * Returns the package of the default-only handler for viewing an http URI, or null when none
 * resolves.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri

internal fun PackageManager.getDefaultBrowserPackage() = resolveActivity(
    Intent(Intent.ACTION_VIEW, Uri.parse("http://")),
    PackageManager.MATCH_DEFAULT_ONLY
)?.activityInfo
    ?.packageName

package com.raltevo.android.vhbuildertools.cachekey

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options as RequestOptions
import com.raltevo.android.vhbuildertools.util2.ConfigurationUtils

/**
 * Builds cache keys for `Uri` data. Keys of `android.resource` URIs also
 * contain the current configuration; other URIs are keyed by the URI alone.
 *
 * @see FileKeyGenerator
 */
internal class UriKeyGenerator : KeyGenerator<Uri> {
    override fun generateKey(data: Uri, options: RequestOptions): String {
        return if (data.scheme == ContentResolver.SCHEME_ANDROID_RESOURCE)
            // A resource URI can resolve to different content per configuration, such as locale or
            // density, so its key includes the configuration.
            data.toString() + "-" + ConfigurationUtils.configurationKey(options.context.resources.configuration)
        else
            data.toString()
    }
}

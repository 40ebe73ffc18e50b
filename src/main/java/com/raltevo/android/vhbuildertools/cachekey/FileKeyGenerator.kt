/*
 * Builds a File cache key from its path, optionally suffixed with the file's last-modified time.
 */
package com.raltevo.android.vhbuildertools.cachekey

import coil.request.Options as RequestOptions
import java.io.File

internal class FileKeyGenerator(private val addLastModifiedToFileCacheKey: Boolean) :
    KeyGenerator<File> {
    override fun generateKey(data: File, options: RequestOptions): String {
        return if (addLastModifiedToFileCacheKey)
            // Example: path /a/b.png modified at 1000 gives /a/b.png:1000.
            data.path + ":" + data.lastModified()
        else
            data.path
    }
}

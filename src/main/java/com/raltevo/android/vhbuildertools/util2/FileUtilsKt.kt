/*
 * File-system helpers: one creates an empty file only when the path is absent, and the other
 * deletes a directory tree depth-first, returning quietly if the directory is missing.
 */
package com.raltevo.android.vhbuildertools.util2

import okhttp3.internal.closeQuietly
import okio.FileSystem as k
import okio.Path as A
import java.io.FileNotFoundException
import java.io.IOException

@Throws(IOException::class)
fun k.createFileIfMissing(file: A) {
    if (!exists(file)) {
        // Opening a sink and closing it at once leaves an empty file.
        sink(file).closeQuietly()
    }
}

fun k.deleteRecursively(directory: A) {
    val entries = try {
        list(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (path in entries) {
        try {
            val metadata = metadata(path)
            if (metadata.isDirectory) {
                deleteRecursively(path)
            } else {
                delete(path)
            }
        } catch (ex: IOException) {
            if (firstException == null) {
                firstException = ex
            }
        }
    }
    // The first failure is rethrown only after every entry has been tried, and the directory
    // itself is deleted only when nothing failed.
    if (firstException != null) {
        throw firstException
    }
    delete(directory)
}

package com.raltevo.android.vhbuildertools.util2

import com.raltevo.android.vhbuildertools.Ah.A
import com.raltevo.android.vhbuildertools.Ah.k
import java.io.FileNotFoundException
import java.io.IOException

@Throws(IOException::class)
fun k.createFileIfMissing(file: A) {
    if (!j(file)) {
        o(file).closeQuietly()
    }
}

fun k.deleteRecursively(directory: A) {
    // A directory that cannot be found is treated as already gone, and nothing is thrown.
    val entries = try {
        this.k(directory)
    } catch (e: FileNotFoundException) {
        return
    }
    var firstException: IOException? = null
    for (path in entries) {
        try {
            val metadata = l(path)
            if (metadata.e()) {
                deleteRecursively(path)
            }
            h(path)
        } catch (ex: IOException) {
            if (firstException == null) {
                firstException = ex
            }
        }
    }
    if (firstException != null) {
        throw firstException
    }
}

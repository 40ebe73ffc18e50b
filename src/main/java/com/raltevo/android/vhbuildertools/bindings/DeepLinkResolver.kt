/*
 * Contract that maps a possibly null intent Uri to a DeepLinkResult, or to null.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.net.Uri

interface DeepLinkResolver {
	fun resolve(intentUri: Uri?): DeepLinkResult?
}

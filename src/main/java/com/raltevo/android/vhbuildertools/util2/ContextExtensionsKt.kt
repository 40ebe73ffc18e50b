package com.raltevo.android.vhbuildertools.util2

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.XmlRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Get a [Drawable] from [AppCompatResources.getDrawable] or get an illegal state exception telling the caller
 * [Drawable] wasn't found
 */
fun Context.getDrawableOrThrow(@DrawableRes resId: Int): Drawable =
    checkNotNull(AppCompatResources.getDrawable(this, resId)) { "Invalid resource ID: $resId" }

/**
 * Resource objects only ever get created by the resources system. You must call getResources() to get the resources
 * object for a given Context. You can then use that object's methods to access the underlying DrawableResources.
 * Get a [Drawable] from [ResourcesCompat.getDrawable] or thrown an illegal state exception telling caller that getting resource [Drawable] failed
 */
fun Resources.getResourceDrawableOrThrow(@DrawableRes resId: Int, theme: Resources.Theme?): Drawable =
    checkNotNull(ResourcesCompat.getDrawable(this, resId, theme)) { "Invalid resource ID: $resId" }

/**
 * Find the nearest [Lifecycle] in the current [Context]
 *
 * @return [Lifecycle] if there is one [null] otherwise
 */
fun Context.findLifecycle(): Lifecycle? {
    var context = this
    // Walks down the ContextWrapper chain. A base context that is neither a LifecycleOwner nor a
    // wrapper ends the search with null.
    while (context !is LifecycleOwner) {
        context = (context as? ContextWrapper)?.baseContext ?: return null
    }
    return (context as LifecycleOwner).lifecycle
}

/**
 * Get a [Drawable] from an XML resource, failing with [XmlPullParserException] when the XML has no start tag.
 */
@Throws(IOException::class, XmlPullParserException::class)
fun Context.getDrawableFromXml(
    resources: Resources,
    @DrawableRes @XmlRes resId: Int
): Drawable {
    val parser = resources.getXml(resId)
    // Skips prolog events such as START_DOCUMENT and comments to reach the root element. A
    // resource with no element reaches END_DOCUMENT instead.
    var type = parser.next()
    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
        type = parser.next()
    }
    when (type) {
        XmlPullParser.START_TAG -> {
            // The parser only confirms a root tag exists. The drawable itself is loaded by ID with
            // this context's theme.
            return resources.getResourceDrawableOrThrow(resId, this.theme)
        }
        else -> {
            throw XmlPullParserException("No start tag found.")
        }
    }
}

fun Context.hasPermission(permission: String): Boolean {
    // Only PERMISSION_GRANTED yields true, and any other result counts as not held.
    return ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED
}

/*
 * Extension helpers over Android Resources and Context for colours, drawables, fonts, string
 * formatting and typed arrays. The nullable string helpers build on each other:
 * getStringFormattedFromResIds resolves each argument id through getStringFormattedOrNull, which
 * formats through getStringFormatted, and any null id or argument makes the result null. Plural
 * formatting goes through applyLocale, which changes the process-wide default Locale as well as
 * the configuration.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import java.util.Locale

/**
 * A null colorRes uses fallbackColorRes, which is black unless given, and no theme is passed.
 */
fun Resources.resolveColor(@ColorRes colorRes: Int?, @ColorRes fallbackColorRes: Int = android.R.color.black): Int =
    ResourcesCompat.getColor(this, colorRes ?: fallbackColorRes, null)

/**
 * The !! turns a null drawable into a NullPointerException.
 */
fun Resources.requireDrawable(@DrawableRes drawableRes: Int): Drawable =
    ResourcesCompat.getDrawable(this, drawableRes, null)!!

fun Context.loadFont(
    @FontRes fontRes: Int,
    onSuccess: ((Typeface) -> Unit)? = null
): Typeface? {
    return try {
        // onSuccess runs only for a non-null typeface, and a missing font resource returns null
        // instead of throwing.
        ResourcesCompat.getFont(this, fontRes)?.also { onSuccess?.invoke(it) }
    } catch (e: Resources.NotFoundException) {
        null
    }
}

fun Resources.getQuantityStringFormatted(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any): String {
    // Formats with the app's current locale, then restores the previous default.
    val defaultLocale = Locale.getDefault()
    @Suppress("DEPRECATION")
    val currentLocale = configuration.locale
    applyLocale(currentLocale)
    val quantityString = getQuantityString(resId, quantity, *formatArgs)
    // Restoring also writes defaultLocale into this configuration.
    applyLocale(defaultLocale)
    return quantityString
}

@SuppressLint("Recycle")
inline fun <T> Resources.mapTypedArray(typedArrayId: Int, method: TypedArray.(index: Int) -> T): List<T> {
    val typedArray = obtainTypedArray(typedArrayId)
    // method runs with the array as receiver for each index from 0 until length, and the array is
    // recycled afterwards, so results must not hold on to it.
    return (0 until typedArray.length()).map { method.invoke(typedArray, it) }.also {
        typedArray.recycle()
    }
}

/**
 * Convenience method to format string with arguments.
 */
fun Resources.getStringFormatted(@StringRes stringRes: Int, vararg formatArgs: Any) =
    when (formatArgs.size) {
        // With no arguments the raw string is returned unformatted, so a literal % is kept.
        0 -> getString(stringRes)
        else -> getString(stringRes, *formatArgs)
    }

fun Resources.getStringFormattedOrNull(@StringRes stringRes: Int?, vararg formatArgs: Any?) =
    formatArgs.takeIf { it.all { arg -> arg != null } }?.let {
        @Suppress("UNCHECKED_CAST")
        stringRes?.run { getStringFormatted(stringRes, *(it as Array<out Any>)) }
    }

fun Resources.getStringFormattedFromResIds(
    @StringRes stringRes: Int?,
    vararg formatArgsRes: Int?
): String? {
    if (formatArgsRes.all { it != null }) {
        val formatArgs: Array<String> = formatArgsRes
            .mapNotNull { getStringFormattedOrNull(it) }
            .toTypedArray()
        return getStringFormattedOrNull(stringRes, *formatArgs)
    }
    return null
}

/**
 * Sets [locale] as the default locale and applies it to this [Resources] configuration.
 */
fun Resources.applyLocale(locale: Locale) {
    @Suppress("DEPRECATION")
    Locale.setDefault(locale)
    configuration.setLocale(locale)
    @Suppress("DEPRECATION")
    updateConfiguration(configuration, displayMetrics)
}

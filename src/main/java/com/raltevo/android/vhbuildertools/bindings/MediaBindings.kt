package com.raltevo.android.vhbuildertools.bindings

import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * Picks an image resolution from the screen width in pixels.
 */
internal val Resources.displayResolution: FlightImageHelper.ImageResolution
    get() = FlightImageHelper.ImageResolution.fromWidth(displayMetrics.widthPixels)

/**
 * Returns a [Single] that decodes the drawable resource from the [Resources] provided
 */
internal fun decodeBitmapSingle(resources: Resources, @DrawableRes drawable: Int) = Single.fromCallable { BitmapFactoryInstrumentation.decodeResource(resources, drawable) }

/**
 * Extracts muted colors from the [bitmap] supplied.
 *
 * The default values for the muted colors are gathered from the [Resources] provided.
 */
internal fun extractPaletteColors(resources: Resources, bitmap: Bitmap): Single<Pair<Int, Int>> {
    // Palette generation is blocking, so it runs inside the Single rather than on the caller.
    return Single.fromCallable { generatePalette(bitmap) }
        .map { palette -> paletteColors(resources, palette) }
}

private fun generatePalette(bitmap: Bitmap): Palette = Palette.from(bitmap).generate()

private fun paletteColors(resources: Resources, palette: Palette) = with(palette) {
    // Fallback colours apply when the palette finds no muted or dark muted swatch; first is muted,
    // second dark muted.
    getMutedColor(resolveColor(resources, ColorIds.mutedFallback)) to getDarkMutedColor(resolveColor(resources, ColorIds.darkMutedFallback))
}

@BindingAdapter("mediaResource")
internal fun setMediaResource(view: ImageView, @DrawableRes res: Int) = view.setImageResource(res)

/** The image resolution that suits this screen's width. */
internal fun resolutionFor(resources: Resources): FlightImageHelper.ImageResolution =
    FlightImageHelper.ImageResolution.forWidth(resources.displayMetrics.widthPixels)

internal fun FlightImageHelper.resolveUrl(
    resolution: FlightImageHelper.ImageResolution,
    toFlight: Flight?
) = imageUri(resolution, toFlight?.arrival?.port?.code, toFlight?.arrival?.dateText).toString()

internal fun FlightImageHelper.resolveUri(
    resolution: FlightImageHelper.ImageResolution,
    data: Pair<String?, String?>?
) = imageUri(resolution, data?.first, data?.second)

@BindingAdapter("mediaHolder")
internal fun setMediaHolder(
    view: ImageView,
    holder: MediaHolder?
) = com.raltevo.android.vhbuildertools.lb.a.a(view.context)
    .D(holder?.url)
    .Y(holder?.placeholder ?: IdIds.fallbackImage)
    .h(holder?.error ?: IdIds.fallbackImage)
    .D0(com.raltevo.android.vhbuildertools.L3.j.h())
    .G0()
    .x0(view)

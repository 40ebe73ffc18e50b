/*
 * Image helpers for data binding: picking a resolution from screen width, building image URIs from
 * flight arrival data, bitmap decoding and palette extraction as Rx Singles, and adapters that put
 * drawables or Glide-loaded URLs into ImageViews. Decoding and palette work run only when a Single
 * is subscribed, on whatever scheduler the subscriber chooses.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.content.res.Resources
import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.palette.graphics.Palette
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.raltevo.android.vhbuildertools.config.FlightImageHelper
import io.reactivex.Single
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.model.Flight
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation

/**
 * Same width-based lookup as resolutionFor, offered as an extension property on Resources.
 */
internal val Resources.displayResolution: FlightImageHelper.ImageResolution
    get() = FlightImageHelper.ImageResolution.forWidth(displayMetrics.widthPixels)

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
    // The palette is generated inside fromCallable, so every subscription generates it again from
    // the bitmap.
    return Single.fromCallable { generatePalette(bitmap) }
        .map { palette -> paletteColors(resources, palette) }
}

private fun generatePalette(bitmap: Bitmap): Palette = Palette.from(bitmap).generate()

private fun paletteColors(resources: Resources, palette: Palette) = with(palette) {
    // The pair is muted to dark muted; each one falls back to the resolved ColorIds color when the
    // palette lacks that swatch.
    getMutedColor(resources.resolveColor(ColorIds.mutedFallback)) to getDarkMutedColor(resources.resolveColor(ColorIds.darkMutedFallback))
}

@BindingAdapter("mediaResource")
internal fun setMediaResource(view: ImageView, @DrawableRes res: Int) = view.setImageResource(res)

/** The image resolution that suits this screen's width. */
internal fun resolutionFor(resources: Resources): FlightImageHelper.ImageResolution =
    FlightImageHelper.ImageResolution.forWidth(resources.displayMetrics.widthPixels)

/**
 * A null flight, arrival or port sends nulls to buildResolutionUri in place of the code and date
 * text.
 */
internal fun FlightImageHelper.resolveUrl(
    resolution: FlightImageHelper.ImageResolution,
    toFlight: Flight?
) = buildResolutionUri(resolution, toFlight?.arrival?.port?.code, toFlight?.arrival?.dateText).toString()

/**
 * The pair's first and second fill the port-code and date-text slots that resolveUrl takes from a
 * flight.
 */
internal fun FlightImageHelper.resolveUri(
    resolution: FlightImageHelper.ImageResolution,
    data: Pair<String?, String?>?
) = buildResolutionUri(resolution, data?.first, data?.second)

/**
 * With a null holder, a null URL is loaded and IdIds.fallbackImage serves as both placeholder and
 * error; the result crossfades in, center-cropped.
 */
@BindingAdapter("mediaHolder")
internal fun setMediaHolder(
    view: ImageView,
    holder: MediaHolder?
) = Glide.with(view.context)
    .load(holder?.url)
    .placeholder(holder?.placeholder ?: IdIds.fallbackImage)
    .error(holder?.error ?: IdIds.fallbackImage)
    .transition(DrawableTransitionOptions.withCrossFade())
    .centerCrop()
    .into(view)

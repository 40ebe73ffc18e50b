/*
 * Holds one passenger's ancillary row, hands the passenger id up to ListItem, and keeps the
 * included action, the purchased detail, price, limit, drawables and route. Accessor functions
 * give callers read-only views of the private state. details() picks the purchased text over the
 * included text, while priceText() and countText() turn the price and the cart size into display
 * strings.
 */
package com.raltevo.android.vhbuildertools.ancillary

import android.graphics.drawable.Drawable
import android.view.View
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.model.AncillaryOffer
import com.raltevo.android.vhbuildertools.model.CartItem
import com.raltevo.android.vhbuildertools.model.CodeNamePair
import com.raltevo.android.vhbuildertools.model.Price

/**
 * As a data class, equals, hashCode and copy cover every primary-constructor property, including
 * the private drawables, route and offers, so two rows compare equal only when all of these match.
 */
data class AncillaryItem(
    private var _passengerId: String,

    /**
     * The label of the ancillary type.
     */
    var typeLabel: String,

    /**
     * The [AncillaryAction] for the included ancillaries of this [AncillaryItem].
     */
    var included: AncillaryAction,

    /**
     * The [AncillaryDetail] for the purchased ancillaries of this [AncillaryItem].
     */
    var extra: AncillaryDetail,

    private var price: Price? = null,
    private var maximum: Int = 0,
    private var includedDrawable: Drawable? = null,
    private var extraDrawable: Drawable? = null,
    private var purchasedDrawable: Drawable? = null,

    private var flightId: String? = null,
    private var origin: CodeNamePair? = null,
    private var destination: CodeNamePair? = null,
    private var additionalCaptionFormat: String? = null,
    private var offers: List<AncillaryOffer>? = null
) : ListItem(_passengerId) {

    /**
     * Never assigned here, so the cart stays empty and count() is 0.
     */
    private var cartItems: List<CartItem> = emptyList()

    var purchaseAction: AncillaryAction? = null
        private set

    var includedClickListener: View.OnClickListener? = null
        private set

    var extraClickListener: View.OnClickListener? = null
        private set

    fun includedDrawable(): Drawable? = includedDrawable

    fun extraDrawable(): Drawable? = extraDrawable

    fun purchasedDrawable(): Drawable? = purchasedDrawable

    /**
     * Returns extra.text when it is set; otherwise it returns included.text through description(),
     * so a detail built with the default null still yields the included label.
     */
    @androidx.annotation.VisibleForTesting
    fun details(): String = extra.text ?: description()

    /**
     * Formats with the default locale to two decimals, so a value of 12.5 gives "$12.50" where the
     * decimal separator is a dot. A missing price or a missing value gives "N/A".
     */
    fun priceText(): String =
        price?.value?.let { String.format("$%.02f", it) } ?: "N/A"

    @androidx.annotation.VisibleForTesting
    fun origin(): CodeNamePair? = origin

    @androidx.annotation.VisibleForTesting
    fun destination(): CodeNamePair? = destination

    @androidx.annotation.VisibleForTesting
    fun count(): Int = cartItems.size

    @androidx.annotation.VisibleForTesting
    fun countText(): String = "${count()}"

    /**
     * Defaults to 0 when no maximum is passed to the constructor.
     */
    fun maximum(): Int = maximum

    @androidx.annotation.VisibleForTesting
    fun description(): String = included.text
}

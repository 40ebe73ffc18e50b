/*
 * Renders a membership card with a tier label, name, number, a styled sentence about the status
 * credits and sectors still needed, and a plane that moves along a progress track. setup stores
 * the data in cardData, builds the info text, binds either the upgrade or the normal layout, and
 * then waits for the first layout pass. After that pass it measures trackWidth and runs
 * animateCard. Every private method reads cardData, so setup must run before any of them. Card
 * colours come from colourDrawables, which init builds from resolved colour ints.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import com.soltefen.mobile.Glassbox
import com.raltevo.android.vhbuildertools.bindings.StyledTypefaceSpan
import com.raltevo.android.vhbuildertools.bindings.getQuantityStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.getStringFormattedOrNull
import com.raltevo.android.vhbuildertools.bindings.loadFont
import com.raltevo.android.vhbuildertools.bindings.requireDrawable
import com.raltevo.android.vhbuildertools.bindings.resolveColor
import com.raltevo.android.vhbuildertools.databinding.PlaneCardBinding
import com.raltevo.android.vhbuildertools.databinding.VelocityCardBinding
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.DurationPluralIds
import com.raltevo.android.vhbuildertools.injection.IdIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.raltevo.android.vhbuildertools.utils2.toTitleCase
import com.google.android.material.card.MaterialCardView

class VelocityCard @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        MaterialCardView(context, attrs, defStyleAttr) {
    /**
     * Set only by setup; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var cardData: VelocityCardData
    /**
     * Inflated with this card as parent and attached right away, so the child views exist before
     * init runs.
     */
    private var binding: PlaneCardBinding = VelocityCardBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Stays 0 until the first layout with a non-zero size, and is only read by animateCard after
     * that.
     */
    private var trackWidth: Int = 0
    /**
     * Keyed by resolved ARGB ints, not resource ids, so a lookup succeeds only for a colour
     * exactly equal to one of the five resolved here.
     */
    private val colourDrawables: Map<Int, Drawable>

    init {
        val colRed = resources.resolveColor(ColorIds.velocity_red)
        val colDarkRed = resources.resolveColor(ColorIds.velocity_dark_red)
        val colYellow = resources.resolveColor(ColorIds.velocity_yellow)
        val colGold = resources.resolveColor(ColorIds.velocity_gold)
        val colSilver = resources.resolveColor(ColorIds.velocity_silver)

        // If two colour resources resolve to the same int, mapOf keeps the later entry.
        colourDrawables = mapOf(
                colRed to resources.requireDrawable(IdIds.time_progress_red),
                colDarkRed to resources.requireDrawable(IdIds.time_progress_dark_red),
                colYellow to resources.requireDrawable(IdIds.time_progress_yellow),
                colGold to resources.requireDrawable(IdIds.time_progress_gold),
                colSilver to resources.requireDrawable(IdIds.time_progress_silver)
        )

        radius = resources.getDimension(DimenIds.card_corner_radius)

        elevation = 0F
        useCompatPadding = true

        // The name, number and info views are registered through setViewAsSensitive as soon as
        // they are inflated.
        Glassbox.setViewAsSensitive(binding.cardName)
        Glassbox.setViewAsSensitive(binding.cardNumber)
        Glassbox.setViewAsSensitive(binding.cardInfo)
    }

    /**
     * The steps run in a fixed order: store data, set the info text, bind colours and labels, then
     * animate once widths are known.
     */
    fun setup(data: VelocityCardData) {
        cardData = data
        binding.cardInfo.setText(getInfoText(), TextView.BufferType.SPANNABLE)

        if (cardData.isUpgrade) {
            bindUpgradeCard()
        } else {
            bindNormalCard()
        }

        // Each call to setup adds a fresh one-shot listener. The listener is needed because widths
        // are still 0 before layout.
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                viewTreeObserver.removeOnGlobalLayoutListener(this)

                // The listener is already removed, so a zero-sized first layout means this setup
                // never animates.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    // Calculate the track width by removing the margins from the width of the progress bar
                    trackWidth = binding.cardProgress.width - (binding.planeTrackPrefix.width * 2)
                    animateCard()
                }
            }
        })
    }


    private fun animateCard() {
        // Constrain animate amount to the range 0 to 1
        val animateAmount = cardData.animateAmount.coerceIn(0f, 1f)

        // Calculate how far to put the ticket in
        val ticketTranslation = animateAmount * trackWidth - binding.cardPlane.width
        if (ticketTranslation > 0) {
            ObjectAnimator.ofFloat(binding.cardPlane, "translationX", ticketTranslation).apply {
                // The duration scales with progress: amount 0.5 gives 1000 ms. When animatePlane
                // is false the duration is 0, so the plane jumps to its place.
                duration = if (cardData.animatePlane) (2000 * animateAmount).toLong() else 0
                interpolator = DecelerateInterpolator()
                start()
            }
        }

        // The bar slides from fully hidden to the left (−width) so that its edge ends at the
        // plane's centre. For example, amount 0.5, width 600 and plane 48 give −300 − 24 = −324.
        val ani = ObjectAnimator.ofFloat(
                binding.cardProgress,
                "translationX",
                -binding.cardProgress.width.toFloat(),
                -((1 - animateAmount) * binding.cardProgress.width) - (binding.cardPlane.width * 0.5F)
        )
        ani.apply {
            duration = if (cardData.animatePlane) (2000 * animateAmount).toLong() else 0
            interpolator = DecelerateInterpolator()
            start()
        }

        // Runs only when the clamped amount is exactly full, including inputs above 1.
        if (animateAmount == 1f) {
            // With a full, animated run the progress animation lasts 2000 ms, so this colour
            // change from opaque white to cardColor starts at 1800 ms.
            val fadeIn = ValueAnimator.ofObject(ArgbEvaluator(), -0x1, cardData.cardColor).apply {
                startDelay = ani.duration - 200
                duration = if (cardData.animatePlane) 800 else 0
                start()
            }
            // The ripple starts 200 ms after the colour change begins, which is when the progress
            // animation ends. It then triples in size and fades out.
            binding.planeDotRipple.animate().scaleX(3f)
                    .scaleY(3f)
                    .alpha(0f)
                    .setDuration(if (cardData.animatePlane) 400 else 0)
                    .setStartDelay(fadeIn.startDelay + 200)
                    .start()
        }
    }

    /**
     * Builds the sentence in this order: the needs part, the action text, the tier name, then the
     * suffix. The numbers, action text and tier name use the loaded font when it is available.
     */
    private fun getInfoText(): SpannableStringBuilder {
        var qFc = cardData.statusCreditsNeeded
        var sectors = cardData.sectorsNeeded
        // Negative counts are shown as 0, so a surplus is treated as nothing needed.
        if (qFc < 0) qFc = 0
        if (sectors < 0) sectors = 0

        val outputText = SpannableStringBuilder()
        val gtAmericaRegular = context.loadFont(ViewIds.gt_america_regular)

        // Either nothing more is needed, or the status credits and/or sectors still needed are listed
        if (qFc == 0 && sectors == 0) {
            outputText.append(resources.getStringFormatted(ResourceIds.velocity_upgrade_maintain_info))
        } else {
            // The lead-in depends on qFc: when qFc is 0 only sectors are needed, otherwise the
            // format takes qFc.
            val partOne = if (qFc == 0) {
                resources.getStringFormatted(ResourceIds.velocity_upgrade_sectors_only)
            } else {
                resources.getStringFormatted(
                        ResourceIds.velocity_upgrade_format,
                        qFc
                )
            }
            outputText.append(partOne)
            if (qFc > 0) {
                outputText.append(buildNumberSpan(gtAmericaRegular, qFc))
                // Select the appropriate plural for status credits
                outputText.append(resources.getQuantityStringFormatted(DurationPluralIds.status_credits, qFc))
                // The comma is added only when both counts follow, e.g. "5 credits, 2 sectors".
                if (sectors > 0) {
                    outputText.append(resources.getString(ResourceIds.comma_space))
                }
            }
            if (sectors > 0) {
                outputText.append(buildNumberSpan(gtAmericaRegular, sectors))
                // Select the appropriate plural for sectors
                outputText.append(
                        resources.getQuantityStringFormatted(
                                DurationPluralIds.sectors,
                                sectors
                        )
                )
            }
            // The date clause is added only when byDate is non-null and non-empty.
            if (!TextUtils.isEmpty(cardData.byDate.orEmpty())) {
                outputText.append(
                        resources.getStringFormattedOrNull(
                                ResourceIds.velocity_upgrade_by_format,
                                cardData.byDate.orEmpty()
                        )
                )
            }
        }

        val actionText = SpannableString(cardData.actionText)

        if (gtAmericaRegular != null) {
            actionText.setSpan(
                    StyledTypefaceSpan("gt america", gtAmericaRegular),
                    0, actionText.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        // Upgrade cards and normal RED cards name the upgradeTier, and the !! throws if it is
        // null. Other normal cards use tier, which may be null.
        val TierTextId = if (cardData.isUpgrade) {
            cardData.upgradeTier!!.stringRes
        } else {
            if (cardData.tier == VelocityTier.RED) {
                cardData.upgradeTier!!.stringRes
            } else {
                cardData.tier?.stringRes
            }
        }
        // A missing string becomes empty text, so the sentence still ends with the suffix.
        val partFour = SpannableString(
                resources.getStringFormattedOrNull(
                        TierTextId
                )
                        .orEmpty()
                        .toTitleCase()
        )

        if (gtAmericaRegular != null) {
            partFour.setSpan(
                    StyledTypefaceSpan("gt america", gtAmericaRegular),
                    0, partFour.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        outputText.apply {
            append(actionText)
            append(partFour)
            append(resources.getStringFormatted(ResourceIds.velocity_upgrade_suffix))
        }
        return outputText
    }

    /**
     * Used for both credit and sector counts despite the parameter name. Without a font it returns
     * plain digits.
     */
    private fun buildNumberSpan(gtAmericaRegular: Typeface?, sectors: Int): SpannableString {
        val spannableSectors = SpannableString(sectors.toString())
        if (gtAmericaRegular != null) {
            spannableSectors.setSpan(
                    StyledTypefaceSpan("gt america", gtAmericaRegular),
                    0, spannableSectors.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableSectors
    }

    /**
     * Set the drawable colour in the progress bars. Also set the card background to the same color.
     */
    private fun setCardDrawableColour(color: Int) {
        setCardBackgroundColor(color)
        binding.cardContainer.setBackgroundColor(color)
        // Colours not in the map still change the backgrounds but leave the dot images unchanged.
        colourDrawables[color]?.let {
            binding.planeDotEnd.setImageDrawable(it)
            binding.planeDotRipple.setImageDrawable(it)
        }
    }

    /**
     * Counts may be negative and animateAmount may fall outside 0..1; getInfoText and animateCard
     * clamp them. byDate is optional.
     */
    data class VelocityCardData
    constructor(
            val tier: VelocityTier?,
            val upgradeTier: VelocityTier?,
            val cardColor: Int,
            val fullName: String,
            val velocityNumber: String,
            val statusCreditsNeeded: Int,
            val sectorsNeeded: Int,
            val totalStatusCreditsNeeded: String,
            val actionText: String,
            val isUpgrade: Boolean,
            val animatePlane: Boolean,
            val animateAmount: Float,
            val byDate: String?
    )

    /**
     * The tier label is empty when tier is null or its string does not resolve. Only this path
     * sets the name and number.
     */
    private fun bindNormalCard() {
        binding.cardTier.text = resources.getStringFormattedOrNull(
                cardData.tier?.stringRes
        )?.toTitleCase()
                ?: ""

        setCardDrawableColour(cardData.cardColor)

        binding.cardName.text = cardData.fullName
        binding.cardNumber.text = cardData.velocityNumber
    }

    /**
     * The colour comes from the upgradeTier's colorRes rather than cardColor. If upgradeTier is
     * null the colours stay as they were and the label is empty.
     */
    private fun bindUpgradeCard() {
        val upgradeTier = cardData.upgradeTier?.let {
            resources.resolveColor(it.colorRes)
        }
        upgradeTier?.let {
            setCardDrawableColour(it)
            setCardBackgroundColor(it)
            binding.cardContainer.setBackgroundColor(it)
        }

        binding.cardTier.text = resources.getStringFormattedOrNull(
                cardData.upgradeTier?.stringRes
        )?.toTitleCase()
                ?: ""
    }

}

/*
 * A LinearLayout that inflates the notification bottom-sheet layout into itself and offers setters
 * that push a hero image resource, a label, a title and an optional hint into the bound views. The
 * button setters remove both click listeners, and the secondary setter also hides its button.
 */
package com.telmebex.vaapp.screen.notificationOnboarding.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.raltevo.android.vhbuildertools.databinding.NotificationBottomSheetBinding
import com.raltevo.android.vhbuildertools.events4.FlightCardEvents
import com.raltevo.android.vhbuildertools.stability.StabilityHolder

class NotificationOnboardingPageView : LinearLayout {

    val binding: NotificationBottomSheetBinding

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    init {
        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing this view as parent with attachToRoot true makes the inflated views its
        // children; binding is a val, so it must be assigned here, once per instance.
        binding = NotificationBottomSheetBinding.inflate(inflater, this, true)
    }

    fun setDelegate(delegate: FlightCardEvents) {
    }

    fun setHeroImage(image: Int) {
        binding.heroImage.setImageResource(image)
    }

    fun setLabel(label: String) {
        binding.label.text = label
    }

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    fun setPrimaryButtonAction(actionModel: StabilityHolder?) {
        binding.primaryButton.setOnClickListener(null)
    }

    fun setSecondaryButtonAction(actionModel: StabilityHolder?) {
        binding.secondaryButton.setOnClickListener(null)
        binding.secondaryButton.visibility = GONE
    }

    fun setLabelHint(labelHint: String?) {
        // Null and empty both hide the hint; a non-empty value only sets the text and leaves
        // visibility as it is, so a hint hidden by an earlier call stays hidden.
        if (labelHint.isNullOrEmpty()) {
            binding.labelHint.visibility = GONE
        } else {
            binding.labelHint.text = labelHint
        }
    }
}

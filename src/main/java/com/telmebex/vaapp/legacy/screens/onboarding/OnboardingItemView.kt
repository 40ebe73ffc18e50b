/*
 * A page view for the onboarding pager that inflates its layout into itself at construction and
 * fills a title, image and description from the resource ids of an OnboardingItem.
 */
package com.telmebex.vaapp.legacy.screens.onboarding

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.raltevo.android.vhbuildertools.databinding.OnboardingItemBinding
import com.raltevo.android.vhbuildertools.injection.LayoutIds

class OnboardingItemView(context: Context) : LinearLayout(context) {

    private lateinit var binding: OnboardingItemBinding

    init {
        inflateViews()
    }

    private fun inflateViews() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, which
        // bind then wraps; setup relies on this having run.
        View.inflate(context, LayoutIds.view_onboarding_item, this)
        binding = OnboardingItemBinding.bind(this)
    }

    fun setup(onboardingItem: OnboardingItem) {
        binding.onboardTitle.text = context.resources.getString(onboardingItem.titleRes)
        binding.onboardImg.setImageResource(onboardingItem.imgRes)
        binding.onboardDescription.text = context.resources.getString(onboardingItem.contentRes)
    }

    data class OnboardingItem(@StringRes val titleRes: Int, @DrawableRes val imgRes: Int, @StringRes val contentRes: Int)
}

/*
 * A LinearLayout that inflates the feature promotion footer layout into itself and shows a footer
 * action title on its button. Nothing is filled in at construction, so callers must call
 * setPrimaryButtonText after creating the view.
 */
package com.telmebex.core.ui.featurepromotion

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.coreui.R
import com.raltevo.android.vhbuildertools.databinding2.FeaturePromotionFooterBinding
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

class FeaturePromotionFooter @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the layout's views become children of this
     * LinearLayout as soon as it is constructed.
     */
    private val binding: FeaturePromotionFooterBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feature_promotion_footer, this, true)

    fun setPrimaryButtonText(values: FeaturePromotion.FooterActions) {
        binding.button.text = values.primary.title
    }

}

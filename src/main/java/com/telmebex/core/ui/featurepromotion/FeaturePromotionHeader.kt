/*
 * A LinearLayout that inflates the feature promotion header and, through bindHeader, shows an icon
 * and a title in which listed substrings appear in bold. Bolding wraps each match in b tags and
 * parses the result as compact HTML. With no substrings, the title text is set as it is.
 */
package com.telmebex.core.ui.featurepromotion

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.raltevo.android.vhbuildertools.coreui.R
import com.raltevo.android.vhbuildertools.databinding2.FeaturePromotionHeaderBinding
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

class FeaturePromotionHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: FeaturePromotionHeaderBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.feature_promotion_header, this, true)

    /**
     * Entries are applied in list order, each replacing every occurrence in the output of the
     * previous replacements; for example, "Book now" with ["now"] becomes "Book <b>now</b>".
     */
    private fun highlightText(input: String, stringsToMatch: List<String>): String {
        var processedString = input

        stringsToMatch.forEach { stringToMatch ->
            // Replace each occurrence of the string with the highlighted version
            processedString = processedString.replace(stringToMatch, "<b>$stringToMatch</b>")
        }

        return processedString
    }

    fun bindHeader(values: FeaturePromotion.Header, image: Drawable) {
        // The accessibility description is a fixed string resource, not the title text, so screen
        // readers announce the same label whatever title is bound.
        binding.titleText.contentDescription = context.getString(R.string.home_startNewBooking)
        binding.icon.setImageDrawable(image)

        // Both a null and an empty highlight list take the plain-text path, which skips HTML
        // parsing altogether.
        if (values.title.highLighted.isNullOrEmpty()) {
            binding.titleText.text = values.title.text
        } else {
            val highlightedText = highlightText(values.title.text, values.title.highLighted)
            binding.titleText.text = Html.fromHtml(highlightedText, Html.FROM_HTML_MODE_COMPACT)
        }
    }

}

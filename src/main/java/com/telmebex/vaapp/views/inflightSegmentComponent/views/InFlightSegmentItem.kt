/*
 * Row layout that inflates its item layout into itself and exposes setters for the icon, title,
 * label and badge. Text setters write the strings directly, while style setters resolve color
 * resource ids through the view's context at call time.
 */
package com.telmebex.vaapp.views.inflightSegmentComponent.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.VisibleForTesting
import com.raltevo.android.vhbuildertools.databinding.BottomSheetBinding
import com.raltevo.android.vhbuildertools.inflightitem.BadgeStyle
import com.raltevo.android.vhbuildertools.inflightitem.LabelStyle

class InFlightSegmentItem(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    @VisibleForTesting(otherwise = VisibleForTesting.PRIVATE)
    val binding: BottomSheetBinding

    init {
        val inflater = this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        binding = BottomSheetBinding.inflate(inflater, this, true)
    }

    fun setItemIcon(resource: Int) {
        // Takes a drawable resource id, not a drawable object.
        binding.itemIcon.setImageResource(resource)
    }

    fun setItemBadge(badge: String) {
        binding.itemBadge.text = badge
    }

    fun setItemLabel(label: String) {
        binding.itemLabel.text = label
    }

    fun setItemTitle(title: String) {
        binding.itemTitle.text = title
    }

    fun setLabelStyle(style: LabelStyle) {
        // Only the text color changes; the label text stays as setItemLabel set it.
        binding.itemLabel.setTextColor(context.getColor(style.colorRes))
    }

    fun setBadgeStyle(style: BadgeStyle) {
        // A badge style sets both the text and background colors, each from its own resource id.
        binding.itemBadge.setTextColor(context.getColor(style.textColorRes))
        binding.itemBadge.setBackgroundColor(context.getColor(style.backgroundColorRes))
    }
}

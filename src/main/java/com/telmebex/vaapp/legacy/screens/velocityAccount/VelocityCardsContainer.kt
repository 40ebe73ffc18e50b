/*
 * Horizontally paged view that shows one page for each card in its list. setup stores the list in
 * the inner adapter and then notifies it. Because every page is reported as changed, all pages are
 * rebuilt from the new list. Each page binds its card, chooses a label and pads the outer edges.
 * When there are two or more cards, each page is 80% of the width.
 */
package com.telmebex.vaapp.legacy.screens.velocityAccount

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.databinding.VelocityBoxBinding
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier

class VelocityCardsContainer @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ViewPager(context, attrs) {

    init {
        // setup casts the adapter back to CardsPagerAdapter, so setting a different adapter
        // elsewhere would make that cast fail.
        adapter = CardsPagerAdapter()

        layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun setup(data: List<VelocityCard.VelocityCardData>) {
        (adapter as CardsPagerAdapter).run {
            // Cards must be stored before the notify call, because count and pages are read from
            // this list.
            setCards(data)
            notifyDataSetChanged()
        }
    }

    inner class CardsPagerAdapter : PagerAdapter() {

        private var cards: List<VelocityCard.VelocityCardData> = emptyList()
        /**
         * Read once, when the adapter is created during init.
         */
        private val pagePadding = resources.getDimensionPixelOffset(DimenIds.velocityCardPagePadding)

        private fun applyPadding(view: View, left: Boolean, right: Boolean) {
            // Only horizontal padding is set. Top and bottom are always forced to 0, replacing any
            // padding the layout gave.
            view.setPadding(if (left) pagePadding else 0, 0, if (right) pagePadding else 0, 0)
        }

        /**
         * Pages are keyed by their root view, which instantiateItem returns.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        fun setCards(cards: List<VelocityCard.VelocityCardData>) {
            this.cards = cards
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val binding = VelocityBoxBinding.inflate(container.inflater, container, false)
            // Position is expected to be within 0 until count.
            val item = cards[position]
            binding.velocityBoxCard.setup(item)
            // The upgrade flag wins over tier. An upgrade RED card gets the upgrade label, a
            // non-upgrade RED card gets empty text, and any other tier gets the default label.
            binding.setCardText(when {
                item.isUpgrade -> container.context.getString(ResourceIds.velocityCardUpgradeLabel)
                item.tier == VelocityTier.RED -> ""
                else -> container.context.getString(ResourceIds.velocityCardDefaultLabel)
            })

            // Add padding
            if (count == 1) {
                applyPadding(binding.root, true, true)
            } else if (position == 0) {
                // With 3 cards, page 0 is padded on the left, page 1 gets no padding and page 2 is
                // padded on the right.
                applyPadding(binding.root, true, false)
            } else if (position == count - 1) {
                applyPadding(binding.root, false, true)
            }

            // The page must be added to the container before it is returned.
            container.addView(binding.root)

            return binding.root
        }

        override fun getPageTitle(position: Int): CharSequence? = ""

        /**
         * The object is the page view, never a card, so every page is reported as changed
         * (POSITION_NONE), and existing pages are recreated from the new cards after setup.
         */
        override fun getItemPosition(`object`: Any): Int =
                PagerAdapter.POSITION_NONE

        override fun getCount(): Int = cards.size

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // This removes the same root view that instantiateItem added.
            container.removeView(`object` as View)
        }

        override fun getPageWidth(position: Int): Float {
            // A single card fills the pager. Otherwise each page takes 0.8 of the width, so part
            // of the next page stays visible.
            return if (cards.size == 1) 1f else 0.8f
        }

    }

}

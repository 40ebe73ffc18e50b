/*
 * Shows a list of feature promotion items in the platform's two-line list row, with each item's
 * title on the first line and its details on the second. ListAdapter diffs each submitted list
 * against the previous one through ItemDiffCallback. Each holder looks up its two TextViews once,
 * when it is created.
 */
package com.raltevo.android.vhbuildertools.promotion2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

/**
 * The rows of the feature promotion sheet: each body item's title, with its details below when it has any.
 */
internal class PromotionListAdapter :
    ListAdapter<FeaturePromotion.ListItem, PromotionListAdapter.ItemViewHolder>(ItemDiffCallback) {

    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the inflated row lacks the id. The platform's
         * simple_list_item_2 layout has both text1 and text2.
         */
        private val title: TextView = ViewCompat.requireViewById(itemView, android.R.id.text1)
        private val details: TextView = ViewCompat.requireViewById(itemView, android.R.id.text2)

        fun bind(item: FeaturePromotion.ListItem) {
            title.text = item.title
            details.text = item.details
            // GONE rather than INVISIBLE, so a row whose details are null, empty or blank takes no
            // space for a second line. The VISIBLE branch is needed because a reused holder may
            // have been hidden by an earlier item.
            details.visibility = if (item.details.isNullOrBlank()) View.GONE else View.VISIBLE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object ItemDiffCallback : DiffUtil.ItemCallback<FeaturePromotion.ListItem>() {
        /**
         * The title alone is the identity, so two items with the same title are matched as the
         * same row, changed or moved, rather than one removed and one added.
         */
        override fun areItemsTheSame(oldItem: FeaturePromotion.ListItem, newItem: FeaturePromotion.ListItem) =
            oldItem.title == newItem.title

        /**
         * Equality of the whole item decides whether a matched row must be rebound.
         */
        override fun areContentsTheSame(oldItem: FeaturePromotion.ListItem, newItem: FeaturePromotion.ListItem) =
            oldItem == newItem
    }
}

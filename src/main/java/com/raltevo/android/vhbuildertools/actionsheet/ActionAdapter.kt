/*
 * Shows Action2 items in a RecyclerView: each holder wraps a binding from the companion inflate,
 * bind fills it from the item at its position, and ActionDiffCallback diffs each newly submitted
 * list.
 */
package com.raltevo.android.vhbuildertools.actionsheet

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.raltevo.android.vhbuildertools.action.Action2

class ActionAdapter :
    ListAdapter<Action2, ActionViewHolder>(ActionDiffCallback) {

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder =
        ActionViewHolder(
            with(ActionViewHolder) {
                inflate(LayoutInflater.from(parent.context), parent)
            }
        )

    object ActionDiffCallback : DiffUtil.ItemCallback<Action2>() {
        override fun areItemsTheSame(oldItem: Action2, newItem: Action2): Boolean {
            // Identity, not equality: an equal but new Action2 instance counts as a different
            // item.
            return oldItem === newItem
        }

        override fun areContentsTheSame(oldItem: Action2, newItem: Action2): Boolean {
            return oldItem == newItem
        }

    }
}

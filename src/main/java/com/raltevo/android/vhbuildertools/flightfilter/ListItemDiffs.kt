/*
 * Rows count as the same only when both class and id match, so two row kinds that share an id are
 * never treated as one row that moved.
 */
package com.raltevo.android.vhbuildertools.flightfilter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import kotlin.reflect.KClass

/**
 * Diff callback of the ListItem adapters: rows of the same class with the same id are the same
 * row, and equals decides whether it changed.
 */
fun listItemDiffCallback(): DiffUtil.ItemCallback<ListItem> = object : DiffUtil.ItemCallback<ListItem>() {
    override fun areItemsTheSame(oldItem: ListItem, newItem: ListItem): Boolean =
        oldItem::class == newItem::class && oldItem.id == newItem.id

    // Silences lint's warning about == in areContentsTheSame; the result is only as precise as
    // ListItem's equals.
    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItem, newItem: ListItem): Boolean = oldItem == newItem
}

/** The view type of a ListItem class, the same number in getItemViewType and onCreateViewHolder. */
fun viewTypeOf(itemClass: KClass<out ListItem>): Int = itemClass.java.name.hashCode()

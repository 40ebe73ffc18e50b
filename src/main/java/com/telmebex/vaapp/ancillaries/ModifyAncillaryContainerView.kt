/*
 * Shows one passenger's ancillary items in a vertical list, optionally followed by a terms text
 * message. setup stores the passenger id, the terms message and two caller-supplied lambdas, then
 * attaches the adapter. updateData builds the item list and submits it to a ListAdapter, which
 * diffs it with AncillaryDiffCallback. The adapter picks a view holder from each item's class via
 * viewType(). Ancillary rows are inflated and bound by the caller's lambdas, and text messages use
 * a fixed centered-text layout.
 */
package com.telmebex.vaapp.ancillaries

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.R
import com.telmebex.vaapp.databinding.ModifyAncillaryCenteredTextMessageBinding
import com.raltevo.android.vhbuildertools.flightfilter.ListItem

class ModifyAncillaryContainerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    style: Int = 0
) : RecyclerView(context, attributeSet, style) {

    /**
     * One adapter instance is kept for the view's lifetime, so calling setup again reuses the same
     * adapter.
     */
    private val ancillaryAdapter = AncillaryAdapter()

    private var passengerId: String = ""
    private var termsTextMessage: ListItem? = null
    /**
     * These stay null until setup runs, and the adapter dereferences both with !!.
     */
    private var viewInstantiationMethod: ((parent: ViewGroup) -> ViewDataBinding)? = null
    private var bindItemMethod: ((binding: ViewDataBinding, item: AncillaryItem) -> Unit)? = null

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutManager = LinearLayoutManager(context)
        val itemDecoration = SpacingItemDecoration(R.dimen.margins_card, R.dimen.margins_small)
        addItemDecoration(itemDecoration)
        setBackgroundColor(resources.getColor(R.color.grey_xv, null))
    }

    fun setup(
        passengerId: String,
        termsTextMessage: ListItem?,
        viewInstantiationMethod: ((parent: ViewGroup) -> ViewDataBinding),
        bindItemMethod: ((binding: ViewDataBinding, item: AncillaryItem) -> Unit)
    ) {
        this.passengerId = passengerId
        this.termsTextMessage = termsTextMessage
        this.viewInstantiationMethod = viewInstantiationMethod
        this.bindItemMethod = bindItemMethod
        // The adapter is attached only here, after the lambdas are set, so no view holder is
        // created before the adapter can use them.
        adapter = ancillaryAdapter
    }

    fun updateData(data: AncillaryData) {
        // ArrayList copies data.items, so appending the terms message does not change the caller's
        // list.
        val items: MutableList<ListItem> = ArrayList(data.items)
        // The terms message, when present, is shown after the ancillary items
        termsTextMessage?.let {
            items.add(it)
        }
        // submitList diffs against the previous list on a background thread before the rows
        // update.
        ancillaryAdapter.submitList(items)
    }

    inner class AncillaryAdapter : ListAdapter<ListItem, BaseViewHolder>(AncillaryDiffCallback()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            // The types matched here must agree with getItemViewType, because both derive the int
            // from the item's class.
            return when (viewType) {
                AncillaryItem::class.viewType() -> {
                    BindingViewHolder(passengerId, viewInstantiationMethod!!.invoke(parent))
                }
                ListItem.TextMessage::class.viewType() -> {
                    ExecutorViewHolder(
                        ModifyAncillaryCenteredTextMessageBinding.inflate(
                            LayoutInflater.from(parent.context), parent, false
                        )
                    )
                }
                else -> {
                    // Any other ListItem subtype gets an empty View. onBindViewHolder has no
                    // branch for PlainViewHolder, so it binds nothing.
                    PlainViewHolder(View(context))
                }
            }
        }

        override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
            when (holder) {
                is BindingViewHolder -> {
                    // The cast holds because a BindingViewHolder is only created for the
                    // AncillaryItem view type.
                    bindItemMethod!!.invoke(holder.binding, getItem(position) as AncillaryItem)
                }
                is ExecutorViewHolder -> {
                    holder.binding.setTextMessage(getItem(position) as ListItem.TextMessage)
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return getItem(position)::class.viewType()
        }

    }

    abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view)

    class BindingViewHolder(passengerId: String, val binding: ViewDataBinding) : BaseViewHolder(binding.root)

    class PlainViewHolder(itemView: View) : BaseViewHolder(itemView)

    class ExecutorViewHolder(val binding: ModifyAncillaryCenteredTextMessageBinding) : BaseViewHolder(binding.root)

}

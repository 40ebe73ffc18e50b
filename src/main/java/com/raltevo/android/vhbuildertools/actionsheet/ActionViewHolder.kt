package com.raltevo.android.vhbuildertools.actionsheet

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.action.Action2
import com.raltevo.android.vhbuildertools.databinding2.ActionItemBinding
import com.raltevo.android.vhbuildertools.resources.ActionDimens
import java.util.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ActionViewHolder(private val binding: ActionItemBinding) :
    RecyclerView.ViewHolder(binding.root),
    ActionItemView {

    private var loadJob: Job? = null

    override fun setLoading(isLoading: Boolean) {
        // GONE rather than INVISIBLE, so the indicator takes no space when hidden.
        binding.progressBar.visibility = if (isLoading) View.VISIBLE else View.GONE
    }

    override fun setSelectable(isSelectable: Boolean) {
        binding.cardView.isFocusable = isSelectable
        binding.cardView.isClickable = isSelectable
    }

    override fun setAction(action: Action2) {
        // Replaces any earlier listener, so a recycled holder only triggers its current action.
        binding.cardView.setOnClickListener { onItemClicked(action, it) }
    }

    override fun setSubtitle(subtitle: String?) {
        binding.subtitle.text = subtitle

        // A blank subtitle is still set as text but hidden, so it takes no space.
        binding.subtitle.visibility =
            if (subtitle.isNullOrBlank()) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    override fun setTitle(title: String) {
        binding.title.text = title
    }

    fun setIcon(icon: Drawable?) {
        binding.icon.setImageDrawable(icon)
    }

    override fun setEnabled(isEnabled: Boolean) {
        binding.apply {
            cardView.isEnabled = isEnabled
            title.isEnabled = isEnabled
            subtitle.isEnabled = isEnabled
            icon.isEnabled = isEnabled
            progressBar.isEnabled = isEnabled

            // Disabled rows lose their elevation and lift so they appear flat.
            if (isEnabled) {
                cardView.elevation = root.resources.getDimension(ActionDimens.ELEVATION)
                cardView.translationZ = root.resources.getDimension(ActionDimens.TRANSLATION_Z)
            } else {
                cardView.elevation = 0f
                cardView.translationZ = 0f
            }
        }
    }

    /**
     * Binds the provided [Action2] to the views in this [ActionViewHolder].
     */
    fun bind(item: Action2) {
        // setSelectable runs after setEnabled and setAction, so clickability and the
        // listener match the bound item.
        setTitle(item.title)
        setSubtitle(item.subtitle)
        setIcon(item.icon)
        setLoading(item.isLoading)
        setEnabled(item.isEnabled)
        setAction(item)
        setSelectable(item.isSelectable)

        // The load started by the previous bind is cancelled, so its callback cannot run after
        // the holder has been rebound to another item.
        loadJob?.cancel()
        loadJob = CoroutineScope(Dispatchers.Main).launch {
            // The holder is passed so the callback can update the row through ActionItemView.
            item.onViewDidLoad?.invoke(item, Optional.ofNullable(this@ActionViewHolder))
        }
    }

    /**
     * Handles the click event on an action view.
     *
     * @param action The action that was clicked.
     * @param v The view that was clicked.
     */
    private fun onItemClicked(action: Action2, v: View?) {
        // Nothing happens when no handler is set; the clicked view is unused.
        action.onClickHandler?.invoke(action)
    }

    companion object ActionViewHolderFactory {
        /**
         * Inflates the layout for the ActionViewHolder.
         *
         * @param inflater The LayoutInflater used to inflate the layout.
         * @param parent The parent ViewGroup into which the inflated view will be added.
         * @return A new instance of ActionItemBinding.
         */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): ActionItemBinding =
            ActionItemBinding.inflate(inflater, parent, false)
    }
}

/*
 * A FrameLayout that inflates its data-binding layout into itself and shows a flight's inventory
 * with one cabin row per cabin. bindInventory hands the inventory and the indicator flag to the
 * binding, applies them at once, then rebuilds the cabin rows from the data. setCabinsVisible then
 * toggles inventory visibility on the rows built by the last bind.
 */
package com.telmebex.vaapp.legacy.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import com.raltevo.android.vhbuildertools.inventory.PriorityTravelInventory
import com.raltevo.android.vhbuildertools.views.PriorityTravelCabinView
import com.raltevo.android.vhbuildertools.databinding.PriorityTravelInventoryIndicatorBinding

class PriorityTravelInventoryIndicator @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * Passing this with attachToParent true makes the inflated layout a child of this view.
     */
    private val binding = PriorityTravelInventoryIndicatorBinding.inflate(LayoutInflater.from(context), this, true)

    private fun addCabinView(data: PriorityTravelInventory.CabinInventory) {
        val cabinView = PriorityTravelCabinView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setData(data)
        }
        binding.inventoryCabinContainer.addView(cabinView)
    }

    fun setCabinsVisible(isVisible: Boolean) {
        with(binding.inventoryCabinContainer) {
            (0 until childCount)
                .mapNotNull { getChildAt(it) as? PriorityTravelCabinView }
                .forEach { it.setInventoryVisible(isVisible) }
        }
    }

    fun bindInventory(data: PriorityTravelInventory.FlightInventory, showInventory: Boolean) {
        with(binding) {
            setInventory(data)
            setShowInventoryIndicator(showInventory)
            executePendingBindings()
        }
        with(binding.inventoryCabinContainer) {
            // Clearing first stops a second bind from adding its cabins after the old rows.
            removeAllViews()
            data.cabins().forEach { addCabinView(it) }
        }
    }
}

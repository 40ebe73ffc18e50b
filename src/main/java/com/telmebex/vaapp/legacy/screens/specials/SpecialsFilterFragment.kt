/*
 * Shows a filter panel for specials with sale, cabin, point-of-sale and sort option lists plus a
 * price slider, and hands the chosen values back as an Intent. Option lists and the starting
 * selections come from the arguments bundle. Saved state uses the same keys, so restoreSelection
 * can read either source. Every view change runs the shared callback, which reports two flags to
 * the listener: whether the selection differs from the arguments, and whether it differs from the
 * neutral state. The binding is set in onCreateView, so no selection method may run before it.
 */
package com.telmebex.vaapp.legacy.screens.specials

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.raltevo.android.vhbuildertools.bindings.containsSameItems
import com.raltevo.android.vhbuildertools.bindings.auLocale
import com.raltevo.android.vhbuildertools.bindings.nullIfEmpty
import com.raltevo.android.vhbuildertools.databinding.SpecialsFilterBinding
import com.raltevo.android.vhbuildertools.Rc.BaseRangeFragment
import com.raltevo.android.vhbuildertools.fare.labelIds
import com.raltevo.android.vhbuildertools.injection.ColorIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.telmebex.vaapp.legacy.common.views.FilterListLayout
import java.util.Locale

class SpecialsFilterFragment : BaseRangeFragment() {

    private lateinit var binding: SpecialsFilterBinding
    /**
     * Ignores the picked string and recomputes both flags from every view, so one callback serves
     * all five controls.
     */
    private val onSelectionChanged: (String) -> Unit = { _ -> notifyChanged() }

    private val allLabel: String by lazy {
        resources.getString(ResourceIds.filterAll)
    }
    private val posOptions: List<String> by lazy {
        arguments?.getStringArrayList("POS_OPTIONS") ?: emptyList()
    }
    private val sortOptions: List<String> by lazy {
        labelIds.map { getString(it) }
    }
    /**
     * Index 2 of sortOptions is the fallback sort used throughout this class, in reads,
     * comparisons and clearSelection.
     */
    private val defaultSort: String by lazy { sortOptions[2] }

    // The "all" label comes first, so each country label sits one position after its code in posOptions
    private val posLabels: List<String> by lazy {
        posOptions.map { getCountryName(it) }.toMutableList().apply {
            add(0, allLabel)
        }
    }
    private val priceLabels: Array<String> by lazy {
        resources.getStringArray(ColorIds.specialsPriceLabels)
    }
    private val priceSteps: IntArray by lazy {
        resources.getIntArray(ColorIds.specialsPriceSteps)
    }

    /**
     * A sort label not found in sortOptions falls back to index 2 instead of -1.
     */
    private fun getSelectedSortIndex(): Int = sortOptions.indexOf(binding.specialsFilterSort.value as String).takeIf {
        it >= 0
    } ?: 2

    /**
     * Unchecked cast: the layout's value has to be a list of strings for the sale and cabin
     * controls.
     */
    private fun getSelectedValues(layout: FilterListLayout): ArrayList<String> = layout.value as ArrayList<String>

    /**
     * The slider value is an index into priceSteps, and the result is the step value, not the
     * index.
     */
    private fun getSelectedPrice(): Int = priceSteps[binding.specialsFilterPrice.value]

    /**
     * Maps the shown country name back to its code. With posOptions ["AU","NZ"] and posLabels
     * [all, Australia, New Zealand], "New Zealand" gives index 2, minus 1 is 1, so "NZ". The all
     * label, or a name not in the list (-1 - 1 = -2), gives an empty string.
     */
    private fun getSelectedPos(): String = (binding.specialsFilterPos.value as String)
        .takeIf { it != allLabel }
        ?.let { posLabels.indexOf(it) - 1 }
        ?.takeIf { it >= 0 }
        ?.let { posOptions[it] }
        .orEmpty()

    private fun getCountryName(code: String): String = Locale("", code).getDisplayCountry(auLocale)
    private fun notifyChanged(): Unit = listener?.onSelectionChanged(hasPendingChanges(), hasActiveFilters()) ?: Unit
    private fun restoreSelections(key: String, state: Bundle?, view: FilterListLayout): Unit =
        (state?.getStringArrayList(key) ?: arrayListOf<String>()).forEach { view.setSelectedOption(it) }

    /**
     * Compares the current views with the selection that came in through the arguments. Any
     * mismatch in cabin, sale, point of sale, price or sort counts as a pending change.
     */
    protected fun hasPendingChanges(): Boolean {
        val savedSale = arguments?.getStringArrayList("SALE") ?: arrayListOf()
        val pendingSale = getSelectedValues(binding.specialsFilterSale)
        val savedCabin = arguments?.getStringArrayList("CABIN") ?: arrayListOf()
        val pendingCabin = getSelectedValues(binding.specialsFilterCabin)
        // The saved code is turned into its display name so it can be compared with the label the
        // view holds.
        val savedPos = arguments?.getString("POS")?.let { getCountryName(it).nullIfEmpty() } ?: allLabel
        val pendingPos = binding.specialsFilterPos.value as String? ?: allLabel
        // A missing key, like null arguments, reads as the default index 2.
        val savedSort = arguments?.getInt("SORT_INDEX", 2) ?: 2
        val newSort = sortOptions.indexOf((binding.specialsFilterSort.value as String?).orEmpty())
        // A missing PRICE reads as -1 rather than getInt's 0, which is the same value
        // hasActiveFilters treats as no price filter.
        val hasSavedPrice = arguments?.takeIf { it.containsKey("PRICE") }?.getInt("PRICE") ?: -1
        val pendingPrice = getSelectedPrice()
        return !(pendingCabin.containsSameItems(savedCabin)
                && pendingSale.containsSameItems(savedSale)
                && savedPos == pendingPos
                && hasSavedPrice == pendingPrice
                && savedSort == newSort
                )
    }

    /**
     * True when any control is away from its neutral value: a sale or cabin item chosen, a sort
     * other than index 2, a price step other than -1, or a country chosen instead of the all
     * label.
     */
    protected fun hasActiveFilters(): Boolean {
        val pendingPos = binding.specialsFilterPos.value as String?
        return !(getSelectedValues(binding.specialsFilterSale).isEmpty()
                && getSelectedValues(binding.specialsFilterCabin).isEmpty()
                && sortOptions.indexOf((binding.specialsFilterSort.value as String?).orEmpty()) == 2
                && getSelectedPrice() == -1
                && (pendingPos == null || pendingPos == allLabel))
    }

    override fun clearSelection() {
        with(binding) {
            specialsFilterSale.setSelectedOption("")
            specialsFilterCabin.setSelectedOption("")
            specialsFilterPos.setSelectedOption(allLabel)
            specialsFilterSort.setSelectedOption(defaultSort)
            // Resets the slider to its last step, the same position restoreSelection uses when no
            // step matches.
            specialsFilterPrice.value = priceSteps.lastIndex
        }
    }

    /**
     * Uses the same keys that hasPendingChanges and restoreSelection read from the arguments. POS
     * holds a country code, or an empty string for all.
     */
    override fun buildResultIntent(): Intent = Intent().putExtra("SORT_INDEX", getSelectedSortIndex())
        .putExtra("SALE", getSelectedValues(binding.specialsFilterSale))
        .putExtra("CABIN", getSelectedValues(binding.specialsFilterCabin))
        .putExtra("POS", getSelectedPos())
        .putExtra("PRICE", getSelectedPrice())

    /**
     * Saved instance state takes priority over the arguments. Each control falls back to its
     * neutral value when its key is absent.
     */
    override fun restoreSelection(savedInstanceState: Bundle?) {

        // Fall back to the arguments when there is no saved state
        val mergedState = savedInstanceState ?: arguments

        // Sort
        binding.specialsFilterSort.setSelectedOption(sortOptions[mergedState?.getInt("SORT_INDEX", 2)?.takeIf {
            it >= 0
        } ?: 2])

        // Sale
        restoreSelections("SALE", mergedState, binding.specialsFilterSale)

        // Cabin
        restoreSelections("CABIN", mergedState, binding.specialsFilterCabin)

        // POS
        binding.specialsFilterPos.setSelectedOption(mergedState?.getString("POS")?.let { getCountryName(it).nullIfEmpty() } ?: allLabel)

        // Price
        val savedPrice = mergedState?.getInt("PRICE") ?: -1

        // The slider is positioned by the index of the saved price step
        binding.specialsFilterPrice.value = priceSteps.indexOfFirst { it == savedPrice }.takeIf { it >= 0 }
                ?: (priceSteps.size - 1) // last step by default
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Every getter in this class reads binding, so it must be assigned before any of them run.
        binding = SpecialsFilterBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        binding.specialsFilterPrice.clearProgressListener()
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putInt("SORT_INDEX", getSelectedSortIndex())
        outState.putStringArrayList("SALE", getSelectedValues(binding.specialsFilterSale))
        outState.putStringArrayList("CABIN", getSelectedValues(binding.specialsFilterCabin))
        outState.putString("POS", getSelectedPos())
        outState.putInt("PRICE", getSelectedPrice())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.specialsFilterSale.bindOptions(getString(ResourceIds.filterSaleTitle),arguments?.getStringArrayList("SALE_OPTIONS") ?: emptyList(), false, onSelectionChanged)
        binding.specialsFilterCabin.bindOptions(getString(ResourceIds.filterCabinTitle),arguments?.getStringArrayList("CABIN_OPTIONS") ?: emptyList(), false, onSelectionChanged)
        // The point-of-sale list shows posLabels, with the all label first, so its values are
        // display names that getSelectedPos turns back into codes.
        binding.specialsFilterPos.bindOptions(getString(ResourceIds.filterPosTitle),posLabels, false, onSelectionChanged)
        binding.specialsFilterSort.bindOptions(getString(ResourceIds.filterSortTitle),sortOptions, false, onSelectionChanged)
        binding.specialsFilterPrice.setLabels(priceLabels, ResourceIds.filterPriceTitle, onSelectionChanged)

        super.onViewCreated(view, savedInstanceState)
    }

    companion object Factory {
        /**
         * The args bundle supplies both the option lists (*_OPTIONS keys) and the starting
         * selections that hasPendingChanges compares against.
         */
        fun newInstance(args: Bundle) = SpecialsFilterFragment().apply {
            arguments = args
        }
    }
}

/*
 * Shows a searchable list of locations for choosing an origin or a destination, and returns the
 * chosen one to InputActivity. The "type" argument picks the mode. The view model supplies the
 * search input, the search observation and the results, which LocationAdapter displays. Each bound
 * LocationRow gets a click callback, and that callback builds the result intent from the row plus
 * the ORIGIN or DESTINATION arguments. restoreSelection seeds the view model's origin selection
 * from saved state or from the arguments.
 */
package com.telmebex.vaapp.legacy.screens.specials

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.databinding.ContentLayoutBinding
import com.raltevo.android.vhbuildertools.databinding.SpecialsItemBinding
import com.raltevo.android.vhbuildertools.databinding.SpecialsLocationBinding
import com.raltevo.android.vhbuildertools.Rc.BaseRangeFragment
import com.raltevo.android.vhbuildertools.fare.SpecialsLocationInfo
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.listItemDiffCallback
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.text.normalize
import com.telmebex.vaapp.legacy.screens.specials.SpecialsViewModel.LocationRow

class LocationInputFragment : BaseRangeFragment() {

    /**
     * Assigned in onCreateView; clearSelection and onViewCreated read it, so calling either before
     * onCreateView throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: SpecialsLocationBinding
    // its view model from the factory that its activity (InputActivity) was handed, which holds it
    private val viewModel: SpecialsViewModel by viewModels(factoryProducer = ActivityViewModelFactoryProvider(this))
    /**
     * True only when "type" is exactly 8005; missing arguments give null and a missing key gives
     * 0, and neither equals 8005.
     */
    private val isDestination by lazy { arguments?.getInt("type", 0) == 8005 }
    /**
     * Read once on first access; null when the arguments or the key are absent.
     */
    private val origin by lazy { arguments?.getParcelable<SpecialsLocationInfo>("ORIGIN") }
    private val destination by lazy { arguments?.getParcelable<SpecialsLocationInfo>("DESTINATION") }

    companion object {
        /**
         * Puts "type" into the caller's own bundle and uses that same bundle as the arguments, so
         * the caller's bundle also gains the key.
         */
        fun newInstance(args: Bundle, type: Int) = LocationInputFragment().apply {
            arguments = args.apply { putInt("type", type) }
        }
    }

    override fun restoreSelection(savedInstanceState: Bundle?) {
        // Saved state wins whenever it exists, and only ORIGIN is read from either bundle.
        val fromArguments = savedInstanceState ?: arguments
        val fromOrigin = fromArguments?.getParcelable<SpecialsLocationInfo>("ORIGIN")

        // In destination mode, or when no ORIGIN is stored, the origin becomes a
        // SpecialsLocationInfo with the any label in both fields; otherwise the stored ORIGIN is
        // selected as is.
        viewModel.selectOrigin(
            when {
                isDestination -> SpecialsLocationInfo(viewModel.getAnyLabel(), viewModel.getAnyLabel())
                fromOrigin == null -> SpecialsLocationInfo(viewModel.getAnyLabel(), viewModel.getAnyLabel())
                else -> fromOrigin
            }
        )
    }

    override fun clearSelection() {
        // Only empties the search field; the view model's selection is left as it was.
        binding.specialsLocationInput.setText("")
    }

    /**
     * Always null; a result leaves only through onRowClick and finishWithResult.
     */
    override fun buildResultIntent(): Intent? {
        return null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SpecialsLocationBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun onRowClick(row: LocationRow) {
        // Ignores taps when the host is not an InputActivity or the fragment is not resumed, for
        // example taps that arrive after onPause.
        val activity = activity as? InputActivity ?: return
        if (!isResumed) return

        val intent = Intent()
        val (origin, dest) = if (isDestination) row.info to destination else origin to row.info
        // An end is added only when it is non-null, so the receiver finds a missing key rather
        // than a null extra.
        if (origin != null) {
            intent.putExtra("ORIGIN", origin )
        }
        if (dest != null) {
            intent.putExtra("DESTINATION", dest)
        }

        // The result carries no intent when neither end is known
        activity.finishWithResult(intent.takeIf { dest != null || origin != null })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = LocationAdapter()
        binding.specialsLocationList.adapter = adapter
        binding.specialsLocationList.layoutManager = LinearLayoutManager(view.context)

        // Picks the destination or the origin prompt by mode, then normalizes the formatted text
        // before binding it as the query placeholder.
        val placeholder = (
            resources.getStringFormatted(
                if (isDestination) {
                    ResourceIds.search_destinations_or_airport_zone
                } else {
                    ResourceIds.search_origin_or_airport_zone
                }
            )
        ).normalize()
        binding.setLocationQuery(placeholder)
        binding.setLocationLiveData(viewModel.searchInput)

        // Tied to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on each onViewCreated.
        viewModel.results.observe(viewLifecycleOwner) { results ->
            submitList(adapter, results)
        }
        viewModel.observeSearch(viewLifecycleOwner, isDestination)
        super.onViewCreated(view, savedInstanceState)
    }

    private fun submitList(adapter: LocationAdapter, results: List<ListItem>) {
        adapter.submitList(results)
    }

    inner class LocationAdapter :
        ListAdapter<ListItem, RowViewHolder>(listItemDiffCallback()) {

        override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
            when (holder) {
                is RowViewHolder.LocationRowViewHolder -> {
                    // This cast holds because getItemViewType maps LocationRow to the type that
                    // creates LocationRowViewHolder.
                    val item = getItem(position) as LocationRow
                    // Sets the callback on the list item itself at every bind, so each click
                    // reports the exact row that was bound.
                    item.onClick = { this@LocationInputFragment.onRowClick(item) }
                    holder.binding.setItem(item)
                }
                is RowViewHolder.ContentViewHolder -> {
                }
                else -> {
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder {
            return when (viewType) {
                // The view types come from viewTypeOf on the item class, the same way
                // getItemViewType derives them. IdOnlyItem gets the content layout, and any other
                // class gets a bare View that onBindViewHolder leaves empty.
                viewTypeOf(LocationRow::class) -> RowViewHolder.LocationRowViewHolder(
                    binding = SpecialsItemBinding.inflate(parent.inflater, parent, false)
                )
                viewTypeOf(ListItem.IdOnlyItem::class) -> RowViewHolder.ContentViewHolder(
                    binding = ContentLayoutBinding.inflate(parent.inflater, parent, false)
                )

                else -> {
                    RowViewHolder.PlaceholderViewHolder(
                        itemView = View(context)
                    )
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return viewTypeOf(getItem(position)::class)
        }
    }

    /**
     * Of the three holders, only LocationRowViewHolder exposes its binding, since it is the only
     * one onBindViewHolder fills with data.
     */
    sealed class RowViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        class LocationRowViewHolder(val binding: SpecialsItemBinding) :
            RowViewHolder(binding.root)

        class ContentViewHolder(private val binding: ContentLayoutBinding) :
            RowViewHolder(binding.root)

        class PlaceholderViewHolder(itemView: View) : RowViewHolder(itemView)
    }
}

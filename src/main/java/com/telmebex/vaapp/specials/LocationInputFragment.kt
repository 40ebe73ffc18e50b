/*
 * Lets the user pick a location from a list and hands it back to the hosting activity as an
 * activity result. onCreate builds the view model from the factory, and onCreateView inflates the
 * binding. onViewCreated wires the adapter, observes the view model's list and turns the view
 * model's asInterface_3 LiveData into a reactive pipeline whose subscription is kept on the view
 * model. setDefaultImpl seeds the view model from the saved state or the ORIGIN argument. A "type"
 * argument of 8005 changes the title, the pair of values fed to the pipeline, and which extra a
 * tapped row fills.
 */
package com.telmebex.vaapp.specials

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveDataReactiveStreams
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.telmebex.vaapp.util.ClearEnabledFragment
import javax.inject.Inject
import o.CardViewImpl
import o.`KeyAttributes$Loader` as KeyAttributesLoader
import o.`MapCollections$KeySet` as MapCollectionsKeySet
import o.RoundRectDrawable
import o.RoundRectDrawableWithShadow as LocationInputViewModel
import o.RoundRectDrawableWithShadow.onTransact as LocationRow
import o.`RoundRectDrawableWithShadow$IconCompatParcelizer`
import o.`RoundRectDrawableWithShadow$RemoteActionCompatParcelizer`
import o.`RoundRectDrawableWithShadow$onConnected`
import o.`RoundRectDrawableWithShadow$write`
import o.`access$1302`
import o.buildShareAction as LocationRowBinding
import o.calcNaturalCubic
import o.displayMenu
import o.fillInStackTrace
import o.getLinearX
import o.getOrElse
import o.getSize
import o.getTimePoints
import o.mayLaunchUrl
import o.postMessage
import o.putThread
import o.setBackground
import o.setIndex
import o.setMenuUiListener
import o.updateBounds

class LocationInputFragment : ClearEnabledFragment() {

    @Inject
    lateinit var factory: ViewModelProvider.Factory

    /**
     * Set in onCreateView and read by onViewCreated and asBinder, so neither may run before the
     * view exists.
     */
    private lateinit var binding: displayMenu
    private lateinit var viewModel: LocationInputViewModel

    /**
     * Read once on first use; null when the fragment has no arguments or the key is missing.
     */
    private val origin: String? by lazy { arguments?.getString("ORIGIN") }
    private val destination: String? by lazy { arguments?.getString("DESTINATION") }
    /**
     * False when arguments are absent (null never equals 8005) or when "type" is missing (the
     * default 0).
     */
    private val isSpecialType: Boolean by lazy { arguments?.getInt("type", 0) == 8005 }

    override fun IconCompatParcelizer(): Boolean = true
    override fun asInterface(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        (requireActivity().application as VirginApp).getDefaultImpl_4.value.setDefaultImpl(this)
        // Scoped to this fragment, so the same view model instance outlives configuration changes.
        viewModel = ViewModelProvider(this, factory).get(LocationInputViewModel::class.java)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = displayMenu.onTransact(inflater, container)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val adapter = LocationAdapter()

        binding.getDefaultImpl.adapter = adapter
        binding.getDefaultImpl.layoutManager = LinearLayoutManager(view.context)

        // The title resource depends only on the mode: select_destination in the special mode,
        // select_origin otherwise.
        binding.asInterface(getOrElse.asBinder(getSize.asBinder(resources, if (isSpecialType) R.string.select_destination else R.string.select_origin)))

        binding.asBinder(viewModel.asInterface_3)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed; each
        // emitted list replaces the adapter contents through submitList.
        viewModel.onTransact.observe(viewLifecycleOwner, Observer { adapter.submitList(it) })

        // The mode picks which pair of values is used; note that the pair is passed as (secondary,
        // primary) to one step of the pipeline and as (primary, secondary) to the mapper.
        val loader = if (isSpecialType)
            KeyAttributesLoader(CardViewImpl.getDefaultImpl, updateBounds.asInterface)
        else
            KeyAttributesLoader(setBackground.asInterface, RoundRectDrawable.asBinder)
        val primary = loader.onTransact
        val secondary = loader.asBinder

        // Drop the previous subscription, then combine the typed query with the view model's stream
        viewModel.setDefaultImpl?.getDefaultImpl()
        // The publisher follows the same LiveData the binding received above, within the view
        // lifecycle.
        val queries = MapCollectionsKeySet.asInterface(LiveDataReactiveStreams.toPublisher(viewLifecycleOwner, viewModel.asInterface_3))
        val combined = MapCollectionsKeySet.getDefaultImpl(
                queries.onTransact(`RoundRectDrawableWithShadow$write`.getDefaultImpl, putThread.setDefaultImpl(), putThread.asBinder, putThread.asBinder),
                viewModel.getDefaultImpl,
                `RoundRectDrawableWithShadow$RemoteActionCompatParcelizer`(secondary, primary))
        val mapper = `RoundRectDrawableWithShadow$IconCompatParcelizer`(viewModel, primary, secondary)
        fillInStackTrace.asBinder(mapper, "mapper is null")
        val scheduler = `access$1302`.getDefaultImpl()
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        fillInStackTrace.asBinder(scheduler, "scheduler is null")

        // Kept on the view model, so the next onViewCreated can drop it first instead of stacking
        // a second subscription.
        viewModel.setDefaultImpl = calcNaturalCubic(getLinearX(combined, mapper), scheduler, true)
                .onTransact(`RoundRectDrawableWithShadow$onConnected`(viewModel), putThread.setDefaultImpl, putThread.asBinder, getTimePoints.onTransact.INSTANCE)

        super.onViewCreated(view, savedInstanceState)
    }

    override fun setDefaultImpl(savedInstanceState: Bundle?) {
        // Restore state
        var o = (savedInstanceState ?: arguments)?.getString("ORIGIN")?.let { getOrElse.onConnected(it) } ?: viewModel.asBinder_4

        if (isSpecialType) {
            // Always start from the default origin
            o = viewModel.asBinder_4
        }

        // The default origin is shown as an empty query
        viewModel.onConnected.setDefaultImpl(if (o == viewModel.asBinder_4) "" else o)
    }

    override fun getDefaultImpl(): Intent? {
        return null
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empties the binding's asInterface text, so it needs the view to have been created.
     */
    override fun asBinder() {
        binding.asInterface.setText("")
    }

    companion object

    /**
     * Items of any type share one list; each item's runtime class decides its view type.
     */
    inner class LocationAdapter : ListAdapter<Any, RecyclerView.ViewHolder>(mayLaunchUrl.getDefaultImpl()) {

        override fun getItemViewType(position: Int): Int {
            return mayLaunchUrl.onTransact(getItem(position)::class)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // A LocationRow item gets a RowHolder and a postMessage.asBinder item gets a Divider.
            // Any other class gets a bare View with no content.
            return if (viewType == mayLaunchUrl.onTransact(LocationRow::class)) {
                ViewHolderRow.RowHolder(LocationRowBinding.getDefaultImpl(setIndex.getDefaultImpl(parent), parent))
            } else if (viewType == mayLaunchUrl.onTransact(postMessage.asBinder::class)) {
                ViewHolderRow.Divider(setMenuUiListener.setDefaultImpl(setIndex.getDefaultImpl(parent), parent))
            } else {
                ViewHolderRow.Other(View(context))
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Only RowHolder is bound; Divider and Other show nothing item-specific.
            when (holder) {
                is ViewHolderRow.RowHolder -> (getItem(position) as LocationRow).let { row ->
                    row.getDefaultImpl = {
                        // Hand the selection back to the hosting activity
                        activity?.run {
                            // The tapped row's location fills the end being picked (the origin
                            // in the special mode, else the destination); the other end keeps its
                            // fragment argument, and is null if that argument was absent.
                            setResult(Activity.RESULT_OK, Intent()
                                    .putExtra("ORIGIN", if (isSpecialType) row.PlaybackStateCompat else origin)
                                    .putExtra("DESTINATION", if (isSpecialType) destination else row.PlaybackStateCompat))
                            // Closing the activity right after setResult delivers RESULT_OK and
                            // the extras to the caller.
                            finish()
                        }
                    }

                    holder.binding.asInterface(row)
                }
            }
        }
    }

    /**
     * Sealed, so the holder types are limited to the three nested classes that onCreateViewHolder
     * creates.
     */
    sealed class ViewHolderRow(view: View) : RecyclerView.ViewHolder(view) {

        class Divider(binding: setMenuUiListener) : ViewHolderRow(binding.root)

        class Other(itemView: View) : ViewHolderRow(itemView)

        /**
         * The binding stays public so onBindViewHolder can hand it the row.
         */
        class RowHolder(val binding: LocationRowBinding) : ViewHolderRow(binding.root)
    }
}

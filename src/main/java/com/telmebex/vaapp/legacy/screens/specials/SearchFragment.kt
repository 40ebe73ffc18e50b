package com.telmebex.vaapp.legacy.screens.specials

import android.app.Activity
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.raltevo.android.vhbuildertools.Wa.g
import com.raltevo.android.vhbuildertools.Lc.B0
import com.raltevo.android.vhbuildertools.Lc.E0
import com.raltevo.android.vhbuildertools.Lc.I0
import com.raltevo.android.vhbuildertools.Lc.S0
import com.raltevo.android.vhbuildertools.Lc.Y0
import com.raltevo.android.vhbuildertools.Lc.i0
import com.raltevo.android.vhbuildertools.Lc.m
import com.raltevo.android.vhbuildertools.Lc.x
import com.raltevo.android.vhbuildertools.Kc.f
import com.raltevo.android.vhbuildertools.Xa.H
import com.raltevo.android.vhbuildertools.Xa.J
import com.raltevo.android.vhbuildertools.Xa.P
import com.raltevo.android.vhbuildertools.analytics9.i
import com.raltevo.android.vhbuildertools.databinding.C3
import com.raltevo.android.vhbuildertools.databinding.Q3
import com.raltevo.android.vhbuildertools.databinding.S3
import com.raltevo.android.vhbuildertools.databinding.q3
import com.raltevo.android.vhbuildertools.databinding.u3
import com.raltevo.android.vhbuildertools.flightcard3.q
import com.raltevo.android.vhbuildertools.fare.K0
import com.raltevo.android.vhbuildertools.fare.o0
import com.raltevo.android.vhbuildertools.fare.p0
import com.raltevo.android.vhbuildertools.fare.q0
import com.raltevo.android.vhbuildertools.fare.r0
import com.raltevo.android.vhbuildertools.fare.s0
import com.raltevo.android.vhbuildertools.authlink.D
import com.raltevo.android.vhbuildertools.config.y
import java.net.ConnectException
import javax.inject.Inject

class SearchFragment : BaseSearchFragment() {

    companion object

    private val searchViewModel: K0 by viewModels()
    private val navigationViewModel: D by activityViewModels()

    @Inject
    lateinit var config: y

    @Inject
    lateinit var analyticsManager: com.raltevo.android.vhbuildertools.g9.c

    private lateinit var binding: S3
    private lateinit var adapter: SearchResultsAdapter

    private val pageTracker = i(com.raltevo.android.vhbuildertools.ob.c.SPECIALS)
    private var initialLoad = true

    fun submitSearch(bundle: Bundle) {
        searchViewModel.s().onNext(com.raltevo.android.vhbuildertools.Kc.c.i(bundle))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing saved state means a fresh start, so the arguments are treated as the initial
        // search. A restored true value leads to the same path.
        initialLoad = savedInstanceState?.getBoolean("data") ?: true

        navigationViewModel.h().observe(this, alertObserver)

        searchViewModel.t().observe(this, loadingObserver)
        searchViewModel.v().observe(this, itemsObserver)
        searchViewModel.w().observe(this, ::onObserved)

        // Use the arguments only on the first load
        val searchData: Bundle? = arguments?.takeIf { initialLoad }
        if (searchData != null) {
            submitSearch(searchData)
        }

        adapter = SearchResultsAdapter()
        // Cleared after the first onCreate, so onSaveInstanceState stores false from then on.
        // Recreating the fragment will then not resubmit the original arguments over the user's
        // later changes to the search.
        initialLoad = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = S3.c(inflater, container, false)
        binding.L_2.outlineProvider = null
        binding.f(viewClickListeners)
        com.raltevo.android.vhbuildertools.rb.b.b(binding.root)
        return binding.root
    }

    override fun onDestroyView() {
        val activity = requireActivity() as AppCompatActivity
        // The activity keeps the toolbar set in onViewCreated. It is released here so the activity
        // does not hold this fragment's destroyed view.
        activity.setSupportActionBar(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        pageTracker.b(config, analyticsManager)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Always save this fragment's state so that we know whether or not to load search data when we return to this fragment
        outState.putBoolean("data", initialLoad)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = requireActivity() as AppCompatActivity
        activity.setSupportActionBar(binding.R)
        binding.S.title = g.c(B0.h(resources, P.Qd))
        activity.window.statusBarColor = B0.b(resources, com.raltevo.android.vhbuildertools.sa.a.j0)

        binding.O.paintFlags = binding.O.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        binding.N.paintFlags = binding.N.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // Toolbar text formatting
        context?.let { B0.d(it, com.raltevo.android.vhbuildertools.sa.c.a, ::applyTypeface) }

        // Results
        binding.P.layoutManager = LinearLayoutManager(context)
        binding.P.adapter = adapter
        S0.B(binding.P, com.raltevo.android.vhbuildertools.Mc.a(H.c, H.q, H.p))

        // Passes false here, and true on pull-to-refresh and on the error retry.
        searchViewModel.H(false)
    }

    private val alertObserver = Observer<q<Pair<String, Uri>>> { msg ->
        Y0.g(this, msg, J.g3)
    }

    data class OnViewClickListeners(
        val onMapClick: View.OnClickListener?,
        val onAlertsClick: View.OnClickListener?,
        val onDateClick: View.OnClickListener?,
        val onFilterClick: View.OnClickListener?,
        val onSwipeRefresh: SwipeRefreshLayout.OnRefreshListener?,
        val onOriginClick: View.OnClickListener,
        val onDestinationClick: View.OnClickListener
    )

    private val viewClickListeners = OnViewClickListeners(
        onMapClick = ::onMapClick,
        onAlertsClick = ::onAlertsClick,
        onDateClick = ::onDateClick,
        onFilterClick = ::onFilterClick,
        onSwipeRefresh = ::onSwipeRefresh,
        onOriginClick = ::onOriginClick,
        onDestinationClick = ::onDestinationClick
    )

    private fun applyTypeface(it: Typeface) {
        binding.S.expandedTitleTypeface = it
        binding.S.collapsedTitleTypeface = it
    }

    private fun onMapClick(view: View) {

    }

    private fun onAlertsClick(view: View) {

    }

    private fun onDateClick(view: View) {
        com.raltevo.android.vhbuildertools.Lc.b.a(requireActivity(), InputActivity::class.java, arrayOf(
            "type" to 8002,
            "data" to bundleOf(
                "MAX_DAYS" to 331,
                "START_DATES" to (searchViewModel.s().g()?.e()?.first ?: 0L),
                "END_DATES" to (searchViewModel.s().g()?.e()?.second ?: 0L)
            )
        )).also { launch ->
            startActivityForResult(launch, 8002)
        }
    }

    private fun onFilterClick(view: View) {
        com.raltevo.android.vhbuildertools.Lc.b.a(requireActivity(), InputActivity::class.java, arrayOf(
            "type" to 8004,
            "data" to ((searchViewModel.u().value?.clone() as? Bundle) ?: Bundle()).apply {
                putInt("SORT_INDEX", searchViewModel.x().g() ?: 2)
            }
        )).also { launch ->
            startActivityForResult(launch, 8004)
        }
    }

    private fun onSwipeRefresh() {
        searchViewModel.H(true)
    }

    private fun onOriginClick(view: View) {
        val data = Bundle()
        // Get the currently selected origin and destination
        searchViewModel.s().g()?.g()?.also { it ->
            data.putParcelable("ORIGIN", it)
        }

        searchViewModel.s().g()?.f()?.also { it ->
            data.putParcelable("DESTINATION", it)
        }

        com.raltevo.android.vhbuildertools.Lc.b.a(requireActivity(), InputActivity::class.java, arrayOf(
            "type" to 8005,
            "data" to data
        )).also { launch ->
            startActivityForResult(launch, 8005)
        }
    }

    private fun onDestinationClick(view: View) {
        val data = Bundle()
        // Get the currently selected origin and destination
        searchViewModel.s().g()?.g()?.also { it ->
            data.putParcelable("ORIGIN", it)
        }

        searchViewModel.s().g()?.f()?.also { it ->
            data.putParcelable("DESTINATION", it)
        }

        com.raltevo.android.vhbuildertools.Lc.b.a(requireActivity(), InputActivity::class.java, arrayOf(
            "type" to 8006,
            "data" to data
        )).also { launch ->
            startActivityForResult(launch, 8006)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        i0.a_5.d(SearchFragment::class.java.simpleName, "===== onActivityResult ${data?.getStringExtra("ORIGIN")}")

        when (resultCode) {
            Activity.RESULT_OK -> {
                // Any successful result from a picker empties the list at once, so stale results
                // are not shown while the updated search runs. Cancelled results keep the current
                // list.
                adapter.submitList(emptyList())

                when (requestCode) {
                    8004 -> {
                        val sale = data?.getStringArrayListExtra("SALE") ?: arrayListOf<String>()
                        val cabin = data?.getStringArrayListExtra("CABIN") ?: arrayListOf<String>()
                        val pos = data?.getStringExtra("POS")
                        // Without a data intent the price stays null. With an intent but no PRICE
                        // extra it becomes -1.
                        val price = data?.getIntExtra("PRICE", -1)
                        // Each picker result only replaces fields on the current search and pushes
                        // a copy. If no search has been emitted yet, the result is dropped, but
                        // the analytics events after it are still sent.
                        searchViewModel.s().g()?.also { existingSearch ->
                            val newSearch = existingSearch.copy(saleTitles = sale, cabins = cabin, pos = pos, price = price)
                            searchViewModel.s().onNext(newSearch)
                        }

                        // m.f() decides whether the sale list is reported. When it returns null,
                        // no sale-type event is sent. The reported list is joined with "|".
                        m.f(sale)?.let {
                            com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                                com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                                com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_SALETYPE,
                                hashMapOf("specials.filter.saletype" to it.joinToString("|")))
                        }
                        m.f(cabin)?.let {
                            com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                                com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                                com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_TRAVELCLASS,
                                hashMapOf("specials.filter.travelclass" to it.joinToString("|")))
                        }
                        // The country is reported only when a POS code came back and I0.l() maps
                        // it to a value.
                        pos?.let {
                            I0.l(it)?.let {
                                com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                                    com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                                    com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_POS,
                                    hashMapOf("specials.filter.country" to it))
                            }
                        }
                        // The default sort index is 2 here and in onFilterClick, so a missing
                        // extra keeps the same order the filter screen started from.
                        searchViewModel.x().onNext(data?.getIntExtra("SORT_INDEX", 2) ?: 2)
                    }
                    8002 -> {
                        val selectedStart = data?.getLongExtra("START_DATES", 0L) ?: 0L
                        val selectedEnd = data?.getLongExtra("END_DATES", 0L) ?: 0L
                        searchViewModel.s().g()?.also { existingSearch ->
                            val newSearch = existingSearch.copy(date = if (selectedStart == 0L) null else selectedStart to selectedEnd)
                            searchViewModel.s().onNext(newSearch)
                        }
                        com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                            com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                            com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_DATE)
                    }
                    8005 -> {
                        val origin = data?.getParcelableExtra<s0>("ORIGIN")

                        searchViewModel.s().g()?.also { existingSearch ->
                            val newSearch = existingSearch.copy(origin = origin)
                            searchViewModel.s().onNext(newSearch)
                            // Origin events are sent only when a search exists, unlike the
                            // destination branch below. Both events report the other end of the
                            // route from the current search, with "" when it is unset.
                            com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                                com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                                com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_LOCATION,
                                hashMapOf("specials.filter.origin" to (origin?.c() ?: ""),
                                    "specials.filter.destination" to (searchViewModel.s().g()?.f()?.c() ?: "")))
                        }

                    }
                    8006 -> {
                        val destination = data?.getParcelableExtra<s0>("DESTINATION")

                        searchViewModel.s().g()?.also { existingSearch ->
                            val newSearch = existingSearch.copy(destination = destination)
                            searchViewModel.s().onNext(newSearch)
                        }
                        com.raltevo.android.vhbuildertools.b9.b.b(analyticsManager,
                            com.raltevo.android.vhbuildertools.ob.c.SPECIALS,
                            com.raltevo.android.vhbuildertools.ob.a.SPECIALS_FILTER_LOCATION,
                            hashMapOf("specials.filter.origin" to (searchViewModel.s().g()?.g()?.c() ?: ""),
                                "specials.filter.destination" to (destination?.c() ?: "")))
                    }
                    else -> super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }

    }

    private fun onObserved(it: com.raltevo.android.vhbuildertools.Kc.a) {
        i0.a_5.d(SearchFragment::class.java.simpleName, "===== on observed $it")
        binding.e(it)
    }

    private fun onLoadingState(it: q<Boolean>) {
        binding.g(it.d())

        if (it.d() == q.b.ERROR) {
            // Error feedback is shown only while the fragment is resumed. A connection failure
            // gets its own dialog; otherwise the generic message appears only when it.b() is
            // false.
            activity?.takeIf { isResumed }?.let { activity ->
                if (it.c() is ConnectException) {
                    x.h(activity).show()
                } else if (it.b() == false) {
                    x.r(activity, getString(P.jd)).show()
                }

                // Reset the loading state
                if (it.b() == false) {
                    E0.h(searchViewModel.t(), q.f())
                }
            }
        }
    }

    private val loadingObserver = Observer<q<Boolean>> { loadingState ->
        onLoadingState(loadingState)
    }

    private val itemsObserver = Observer<List<f>> { mutableList ->
        adapter.submitList(mutableList)
    }

    inner class SearchResultsAdapter : ListAdapter<f, SpecialsViewHolder>(com.raltevo.android.vhbuildertools.Kc.g.a()) {

        /**
         * The view type is derived from the item's class, so onCreateViewHolder must match on the
         * same Kc.g.b() values for p0, r0 and q0.
         */
        override fun getItemViewType(position: Int): Int =
            com.raltevo.android.vhbuildertools.Kc.g.b(getItem(position)::class)

        override fun onBindViewHolder(holder: SpecialsViewHolder, position: Int) {
            when (holder) {
                is SpecialsViewHolder.FareStructureViewHolder -> {
                    (getItem(position) as p0).also { item ->
                        item.p(View.OnClickListener { view ->
                            item.o(!item.f())

                            val container = holder.binding.M
                            if (item.f()) {
                                // Reuse the existing row when there is exactly one
                                if (container.childCount == 1 && item.m().size == 1) {
                                    // The cached u3 binding takes priority. Inflating a fresh one
                                    // is only a fallback.
                                    val binding = DataBindingUtil.getBinding<u3>(container.getChildAt(0)) ?: u3.c(S0.k(container))
                                    bindFareRow(binding, true, item.m()[0], item.d())
                                } else {
                                    container.removeAllViews()
                                    val inflater = S0.k(view)
                                    // Only the first fare row is shown. item.m() must not be empty
                                    // when expanding, or this index throws.
                                    val row = item.m()[0]
                                    val binding = u3.c(inflater)
                                    bindFareRow(binding, true, row, item.d())
                                    container.addView(binding.root)
                                }
                            }

                            holder.binding.e(item)
                        })

                        holder.binding.e(item)
                        holder.binding.executePendingBindings()
                    }
                }
                is SpecialsViewHolder.TermsViewHolder -> {
                    (getItem(position) as r0).also { item ->
                        item.f(View.OnClickListener {
                            item.e(!item.b())
                            holder.binding.e(item)
                        })

                        holder.binding.e(item)
                        holder.binding.executePendingBindings()
                    }
                }
                is SpecialsViewHolder.MessageViewHolder -> {
                    (getItem(position) as q0).also { item ->
                        when (item.a()) {
                            "ITEMS_ID_EMPTY" -> {
                                // The empty-results message clears every constraint by emitting a
                                // new default search. The error message instead retries the
                                // current one.
                                item.k(View.OnClickListener {
                                    // Reset the search constraints
                                    searchViewModel.s().onNext(com.raltevo.android.vhbuildertools.Kc.b())
                                })
                            }
                            "ITEMS_ID_ERROR" -> {
                                item.k(View.OnClickListener {
                                    searchViewModel.H(true)
                                })
                            }
                        }

                        holder.binding.e(item)
                        holder.binding.executePendingBindings()
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SpecialsViewHolder =
            when (viewType) {
                com.raltevo.android.vhbuildertools.Kc.g.b(p0::class) -> {
                    val binding: q3 = q3.c(S0.k(parent), parent, false)
                    SpecialsViewHolder.FareStructureViewHolder(binding)
                }
                com.raltevo.android.vhbuildertools.Kc.g.b(r0::class) -> {
                    val binding: C3 = C3.c(S0.k(parent), parent, false)
                    // Lets links inside the terms text respond to taps.
                    binding.L_2.movementMethod = LinkMovementMethod.getInstance()
                    SpecialsViewHolder.TermsViewHolder(binding)
                }
                com.raltevo.android.vhbuildertools.Kc.g.b(q0::class) -> {
                    val binding: Q3 = Q3.c(S0.k(parent), parent, false)
                    SpecialsViewHolder.MessageViewHolder(binding)
                }
                else -> {
                    // Any other item class gets an empty placeholder view, and onBindViewHolder
                    // leaves it unbound.
                    SpecialsViewHolder.PlainViewHolder(View(context))
                }
            }

        // Binds a single fare row
        private fun bindFareRow(binding: u3, isFirstRow: Boolean, row: o0, color: Int) {
            binding.g(row.also {
                it.e(View.OnClickListener {
                    // Dispatch open URL event
                    i0.a_5.d(u3::class.java.simpleName, "===== url = ${row.d()}")
                    navigationViewModel.i(getString(P.o0),
                        com.raltevo.android.vhbuildertools.xb.d.f(row.d(), "specials", "flights", "bookFlights"))
                })
            })
            binding.e(color)
            binding.f(isFirstRow)
            binding.root.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    abstract class SpecialsViewHolder private constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class PlainViewHolder(itemView: View) : SpecialsViewHolder(itemView)
        class FareStructureViewHolder(val binding: q3) : SpecialsViewHolder(binding.root)
        class MessageViewHolder(val binding: Q3) : SpecialsViewHolder(binding.root)
        class TermsViewHolder(val binding: C3) : SpecialsViewHolder(binding.root)
    }
}

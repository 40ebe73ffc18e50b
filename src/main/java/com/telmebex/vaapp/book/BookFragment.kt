/*
 * Shows a book screen as a fragment with a collapsing toolbar, a banner background and a two-row
 * list. onCreate resolves ssoViewModel and targetViewModel through factory and starts the banner
 * observers. onViewCreated styles the toolbar, builds BookAdapter and submits each bookViewModel
 * emission to it. The adapter picks a view type from each item's runtime class, and
 * onBindViewHolder casts items to match the holder kind. Views are looked up through a per-id
 * cache that onDestroyView clears.
 */
package com.telmebex.vaapp.book

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import o.ArrayMap
import o.`KeyAttributes$Loader`
import o.`KeyTrigger$Loader`
import o.`LongSparseArrayKt$keyIterator$1`
import o.`access$602`
import o.connectAndInitialize
import o.createMockSessionForTesting
import o.ensureContentInsets
import o.ensureMenu
import o.ensureMenuView
import o.ensureNavButtonView
import o.getCurrentContentInsetEnd
import o.getCurrentContentInsetLeft
import o.getOrElse
import o.getSize
import o.getTrackTintMode
import o.isAssociatedWith
import o.mayLaunchUrl
import o.onTransitionStarted
import o.setIndex
import o.setSwitchMinWidth
import o.setSwitchPadding
import o.snapshot

class BookFragment : Fragment(), createMockSessionForTesting {

    @`access$602`
    lateinit var config : ensureNavButtonView

    @`access$602`
    lateinit var factory : ViewModelProvider.Factory

    @`access$602`
    lateinit var analyticsManager: setSwitchMinWidth

    /**
     * The lateinit fields are read right after this call, so they must be assigned by then; it is
     * the only code that runs before them and it receives this fragment.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ((requireActivity().application as VirginApp)
                .getDefaultImpl_4.value as connectAndInitialize)
                .getDefaultImpl(this)
        super.onCreate(savedInstanceState)
        ssoViewModel = ViewModelProvider(this, factory)[ArrayMap::class.java]
        // The owner is the fragment, not the view lifecycle, so banner updates are observed for
        // the fragment's whole life; bannerObserver is already set because property initializers
        // run at construction.
        ssoViewModel.asBinder_4.observe(this, bannerObserver)

        targetViewModel = ViewModelProvider(this, factory)[getTrackTintMode::class.java]
        // Passes the key "bookBanner" with targetViewModel's own setDefaultImpl_3, the same live
        // data that each media view holder observes.
        targetViewModel.asBinder("bookBanner", false, false, targetViewModel.setDefaultImpl_3)
    }

    /**
     * Hands each banner value to the keyIterator helper together with the bookBackground view id.
     */
    private val bannerObserver = Observer<isAssociatedWith<`KeyAttributes$Loader`<String, Uri>>> {
        `LongSparseArrayKt$keyIterator$1`
                .getDefaultImpl(this, it, R.id.bookBackground)
    }

    internal lateinit var ssoViewModel: ArrayMap
    internal lateinit var targetViewModel: getTrackTintMode

    /**
     * Built once per fragment and returned by getDefaultImpl; onResume passes it config,
     * analyticsManager and resources on every resume.
     */
    private val presenter = setSwitchPadding(2131886207)
    override fun getDefaultImpl(): setSwitchPadding = presenter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
                2131558434,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = activity as AppCompatActivity
        // Unset again in onDestroyView so the activity does not keep a toolbar from a destroyed
        // view.
        activity.setSupportActionBar(findViewById(R.id.book_toolbar) as Toolbar?)
        (findViewById(R.id.book_toolbar_layout) as CollapsingToolbarLayout).title =
                getOrElse.setDefaultImpl(getSize.asBinder(resources, 2131886862))
        activity.window.statusBarColor = getSize.onTransact(resources, 2131099975)
        // Null when the fragment has no context; the same value is applied to both the expanded
        // and the collapsed title.
        val typeface = context?.let { getSize.asBinder(it, 2131296257) }
        (findViewById(R.id.book_toolbar_layout) as CollapsingToolbarLayout).apply {
            setExpandedTitleTypeface(typeface)
            setCollapsedTitleTypeface(typeface)
        }
        // Must exist before the observer below is registered, because that observer submits lists
        // to it.
        adapter = BookAdapter()

        val bookViewModel = ViewModelProvider(this, factory)[ensureMenuView::class.java]
        // Each emission replaces the list with exactly two rows, bookSingleItem then mediaItem,
        // which the ListAdapter diffs against the previous list.
        bookViewModel.onTransact.observe(viewLifecycleOwner, Observer { model ->
            adapter.submitList(listOf(model.bookSingleItem, model.mediaItem))
        })

        (findViewById(R.id.book_recycler) as RecyclerView).adapter = adapter
        (findViewById(R.id.book_recycler) as RecyclerView).layoutManager = LinearLayoutManager(activity)

        setIndex.setDefaultImpl(findViewById(R.id.book_recycler) as RecyclerView, snapshot(2131165279, 2131165270))
    }

    private var viewCache : HashMap<Int, View?>? = null

    // Looks up views in the fragment's root view and caches them by id.
    private fun findViewById(@IdRes id: Int): View? {
        val cache = viewCache ?: HashMap<Int, View?>().also { viewCache = it }
        var found = cache[id]
        if (found == null) {
            // Without a root view this returns null and caches nothing, so a later call made after
            // the view exists can still find it.
            val root = view ?: return null
            found = root.findViewById(id)
            cache[id] = found
        }
        return found
    }

    /**
     * The cache is cleared after the view is destroyed so that ids are not served from the old
     * root when the view is recreated.
     */
    override fun onDestroyView() {
        (requireActivity() as AppCompatActivity).setSupportActionBar(null)
        super.onDestroyView()
        viewCache?.clear()
    }

    override fun onResume() {
        super.onResume()
        presenter.getDefaultImpl(config, analyticsManager, resources)
    }

    internal lateinit var adapter: BookAdapter

    /**
     * Its diff callback comes from mayLaunchUrl.getDefaultImpl().
     */
    inner class BookAdapter : ListAdapter<Any, BookViewHolder>(mayLaunchUrl.getDefaultImpl()) {
        override fun onBindViewHolder(holder: BookViewHolder, position: Int) {
            when (holder) {
                is BookViewHolder.SingleViewHolder -> {
                    (getItem(position) as ensureMenu).apply {
                        // Reassigned on every bind, so the callback always navigates with this
                        // fragment's nav controller; a string such as a deep link is parsed into a
                        // Uri first.
                        getDefaultImpl = `KeyTrigger$Loader` { it: String ->
                            findNavController().navigate(Uri.parse(it))
                        }
                        holder.binding.getDefaultImpl(this)
                    }
                }
                is BookViewHolder.MediaViewHolder -> {
                    holder.binding.onTransact(getItem(position) as ensureContentInsets)
                }
                is BookViewHolder.EmptyViewHolder -> {}
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BookViewHolder {
            return when (viewType) {
                // Compares against the same class-to-type mapping as getItemViewType; an item of
                // any other class gets an EmptyViewHolder with a blank View.
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(ensureMenu::class.java)) -> {
                    val binding = getCurrentContentInsetLeft.asBinder(
                        setIndex.getDefaultImpl(parent),
                        parent
                    )
                    BookViewHolder.SingleViewHolder(binding)
                }
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(ensureContentInsets::class.java)) -> {
                    val binding = getCurrentContentInsetEnd.asInterface(
                        setIndex.getDefaultImpl(parent),
                        parent
                    )
                    val holder = BookViewHolder.MediaViewHolder(
                        binding,
                        View.OnClickListener { }
                    )
                    // Tied to viewLifecycleOwner, so the subscription ends with the view; every
                    // media holder that is created adds its own observer.
                    targetViewModel.setDefaultImpl_3
                            .observe(viewLifecycleOwner, holder.bannerObserver)
                    holder
                }
                else -> { BookViewHolder.EmptyViewHolder(View(context)) }
            }
        }

        override fun getItemViewType(position: Int): Int {
            // The type is derived from the item's runtime class, so an ensureMenu item maps to the
            // single row and an ensureContentInsets item maps to the media row.
            return mayLaunchUrl.onTransact(onTransitionStarted.onTransact(getItem(position)::class.java))

        }
    }

    /**
     * Because the class is sealed, the when in onBindViewHolder covers every holder kind.
     */
    sealed class BookViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class EmptyViewHolder(itemView: View): BookViewHolder(itemView)

        class MediaViewHolder(
            val binding: getCurrentContentInsetEnd,
            onBannerClick: View.OnClickListener
        ) :
            BookViewHolder(binding.root) {
            /**
             * Each banner emission calls the holder's click listener with the row's root view.
             */
            val bannerObserver = Observer<getTrackTintMode.asInterface> {
                onBannerClick.onClick(binding.root)
            }

        }

        class SingleViewHolder(val binding : getCurrentContentInsetLeft) : BookViewHolder(binding.root)
    }

    companion object
}

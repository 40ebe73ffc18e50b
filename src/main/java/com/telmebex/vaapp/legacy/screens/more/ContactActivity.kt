/*
 * Shows a list of contact options and turns taps into dial or email intents. Three LiveData
 * streams from ContactOptionsViewModel drive the screen: the item list feeds the inner adapter,
 * while call and email events each log a tracking action and then launch an app. If no app can
 * handle the intent, a message dialog shows the number or address instead. The adapter maps each
 * ListItem class to a view type, builds the matching holder and binds the item into its
 * data-binding layout.
 */
package com.telmebex.vaapp.legacy.screens.more

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityNodeInfo
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.raltevo.android.vhbuildertools.bindings.addAccessibilityAction
import com.raltevo.android.vhbuildertools.bindings.createMessageDialog
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.bindings.getStringFormatted
import com.raltevo.android.vhbuildertools.bindings.parseUri
import com.raltevo.android.vhbuildertools.bindings.replaceItemDecoration
import com.raltevo.android.vhbuildertools.databinding.DoubleItemBinding
import com.raltevo.android.vhbuildertools.databinding.ListContainerBinding
import com.raltevo.android.vhbuildertools.databinding.ContentBinding
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.injection.DimenIds
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.presentation.ContactOptionsViewModel
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.tracking2.AnalyticsEvent
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import com.raltevo.android.vhbuildertools.ui.GridPaddingDecoration

class ContactActivity : ContactActivityBase() {

    /**
     * The ViewModel is scoped to this activity, so it survives configuration changes and keeps its
     * LiveData values.
     */
    private val viewModelLazy = viewModels<ContactOptionsViewModel>()

    private val viewModel by viewModelLazy
    private lateinit var binding: ListContainerBinding
    /**
     * The adapter is built on first access in onCreate, when the inner class can reach this
     * activity instance for its fallback views.
     */
    private val adapterLazy = lazy(::createAdapter)

    val adapter by adapterLazy
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.contact)

        // The returned binding is what the toolbar, title and RecyclerView setup below rely on.
        binding = DataBindingUtil.setContentView(this, LayoutIds.contact)
        setSupportActionBar(binding.listToolbar)
        title = getString(ResourceIds.contactTitle)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // These observers are initialised with the activity's other properties when it is
        // constructed, before onCreate runs, so they are never null here even though they are
        // declared further down.
        viewModel.items.observe(this, itemsObserver)
        viewModel.callTrackingData.observe(this, dialObserver)
        viewModel.emailTrackingData.observe(this, emailObserver)

        binding.listRecycler.adapter = adapter
        binding.listRecycler.layoutManager = LinearLayoutManager(this)
        binding.listRecycler.replaceItemDecoration(GridPaddingDecoration(DimenIds.gridPadding, DimenIds.gridSeparationPadding))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The home item is the up arrow enabled in onCreate, and tapping it closes this screen.
        return if (item.itemId == android.R.id.home) {
            finish()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every return to the foreground, so the screen view is tracked again each
        // time, not only on first creation.
        TealiumTracker.trackState(analyticsManager, TrackingScreen.CONTACT)
    }

    private fun applyItems(items: List<ListItem>) {
        // setItems does not notify the RecyclerView by itself, so the full redraw below is what
        // makes new data visible.
        adapter.setItems(items)
        adapter.notifyDataSetChanged()
    }

    private fun dialContact(data: Pair<String, AnalyticsEvent>) {
        val (phoneNumber, trackingData) = data
        // The action is tracked before the dialer check, so it is logged even when only the
        // fallback dialog appears.
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.CONTACT, trackingData)
        val intent = Intent(Intent.ACTION_DIAL)
        // For example, a number of 0123 becomes the URI tel:0123, which pre-fills the dialer
        // without placing a call.
        intent.data = "tel:$phoneNumber".parseUri()

        // Fall back to showing the number when no dialer app is available
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            showPhoneDialog(phoneNumber)
        } else {
            startActivity(intent)
        }
    }

    private fun emailContact(data: Pair<String, AnalyticsEvent>) {
        val (email, trackingData) = data
        TealiumTracker.trackAction(analyticsManager, TrackingScreen.CONTACT, trackingData)
        val recipientList = arrayOf(email)
        val intent = Intent(Intent.ACTION_SENDTO)
        // The mailto URI carries no address. The recipient travels in EXTRA_EMAIL, and the mailto
        // scheme limits resolution to mail apps.
        val uri = "mailto:".parseUri()
        intent.data = uri
        intent.putExtra(Intent.EXTRA_EMAIL, recipientList)

        // Fall back to showing the address when no mail app is available
        if (packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) {
            showEmailDialog(email)
        } else {
            startActivity(intent)
        }
    }

    private fun showPhoneDialog(phoneNumber: String): AlertDialog {
        // The formatted string puts the number into the message, so the user can still copy or
        // dial it by hand. The returned dialog is not used by callers.
        return createMessageDialog(resources.getStringFormatted(ResourceIds.phoneDialogMessage, phoneNumber))
            .show()
    }

    private fun showEmailDialog(email: String): AlertDialog {
        return createMessageDialog(resources.getStringFormatted(ResourceIds.emailDialogMessage, email))
            .show()
    }

    private fun createAdapter(): ContactAdapter {
        return ContactAdapter()
    }

    private val itemsObserver = Observer(::applyItems)
    private val dialObserver = Observer(::dialContact)
    private val emailObserver = Observer(::emailContact)

    sealed class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        class EmptyHolder(itemView: View) : ItemHolder(itemView)
        class SubheaderHolder(val binding: ContentBinding) : ItemHolder(binding.root)
        class SpannableHolder(val binding: DoubleItemBinding) : ItemHolder(binding.root)
    }

    inner class ContactAdapter : RecyclerView.Adapter<ItemHolder>() {

        /**
         * The list starts empty, so the adapter reports zero items until the first value arrives
         * from the ViewModel.
         */
        private var items: List<ListItem> = emptyList()

        fun setItems(items: List<ListItem>) {
            this.items = items
        }

        // The view type is derived from the concrete list item class
        override fun getItemViewType(position: Int): Int {
            return viewTypeOf(items[position]::class)
        }

        override fun getItemCount() = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            // The branches compare against the same viewTypeOf mapping used in getItemViewType.
            // Any other item class falls to a blank View and shows nothing.
            return when (viewType) {
                viewTypeOf(ListItem.SubheaderItem::class) -> {
                    ItemHolder.SubheaderHolder(ContentBinding.inflate(parent.inflater, parent, false))
                }
                viewTypeOf(ListItem.SpannableDoubleItem::class) -> {
                    ItemHolder.SpannableHolder(DoubleItemBinding.inflate(parent.inflater, parent, false))
                }
                else -> {
                    ItemHolder.EmptyHolder(View(this@ContactActivity))
                }
            }
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            when (holder) {
                is ItemHolder.EmptyHolder -> {
                }
                is ItemHolder.SubheaderHolder -> {
                    // The cast holds because this holder was created for the view type that
                    // viewTypeOf gave the item at this position.
                    val item = items[position] as ListItem.SubheaderItem
                    holder.binding.setViewModel(item)
                }
                is ItemHolder.SpannableHolder -> {
                    val item = items[position] as ListItem.SpannableDoubleItem
                    holder.binding.setItem(item)
                    // This gives accessibility services a click action that runs the item's own
                    // action.
                    holder.binding.root.addAccessibilityAction(AccessibilityNodeInfo.ACTION_CLICK, item.action)
                }
            }
        }
    }

}

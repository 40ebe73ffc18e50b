/*
 * Shows the transaction history as a list that switches between a loading view and a content view.
 * The view model's history stream is subscribed in onResume, built on io and observed on the main
 * thread. It is disposed in onPause, so states reach renderState only while the screen is visible.
 * renderState either shows the spinner or shows content and hands any error to a dialog that
 * closes the screen. TransactionAdapter maps each ListItem subclass to a view type and then to one
 * of the sealed TransactionViewHolder variants.
 */
package com.telmebex.vaapp.legacy.screens.transactionHistory

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soltefen.mobile.Glassbox
import com.soltefen.mobile.GlassboxDisplayable
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.bindings.createSettingsDialog
import com.raltevo.android.vhbuildertools.bindings.inflater
import com.raltevo.android.vhbuildertools.databinding.ScreenBinding
import com.raltevo.android.vhbuildertools.databinding.TransactionHistoryBinding
import com.raltevo.android.vhbuildertools.databinding.TransactionGuidelinesBinding
import io.reactivex.disposables.Disposable
import com.raltevo.android.vhbuildertools.flightfilter.ListItem
import com.raltevo.android.vhbuildertools.flightfilter.listItemDiffCallback
import com.raltevo.android.vhbuildertools.flightfilter.viewTypeOf
import com.raltevo.android.vhbuildertools.history.DateText
import com.raltevo.android.vhbuildertools.history.Description
import com.raltevo.android.vhbuildertools.history.HistoryUiModel
import com.raltevo.android.vhbuildertools.history.HistoryViewModel
import com.raltevo.android.vhbuildertools.history.TransactionDetails
import com.raltevo.android.vhbuildertools.injection.LayoutIds
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import com.raltevo.android.vhbuildertools.tracking2.TrackingScreen
import java.net.ConnectException

class TransactionHistoryActivity : TransactionHistoryHiltBase(), GlassboxDisplayable {

    private val viewModel by viewModels<HistoryViewModel>()
    /**
     * Set in each onResume and disposed in the next onPause.
     */
    private var stateDisposable: Disposable? = null

    private lateinit var binding: TransactionHistoryBinding
    private lateinit var adapter: TransactionAdapter

    /**
     * Sets up the toolbar with an up arrow and the list with a vertical linear layout. It also
     * marks the screen as sensitive under the name returned by displayName.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.transaction_history_activity)
        binding = DataBindingUtil.setContentView(this, LayoutIds.transaction_history_activity)

        setSupportActionBar(binding.velocityTransToolbar)
        setTitle(getString(ResourceIds.transaction_history_title))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        adapter = TransactionAdapter()
        binding.transactionTable.adapter = adapter
        binding.transactionTable.layoutManager = LinearLayoutManager(this)

        Glassbox.setScreenAsSensitive(displayName())
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow finishes this activity rather than navigating to a parent screen.
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onPause() {
        super.onPause()
        stateDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()

        // A fresh subscription is made on every resume, so returning to the screen reloads the
        // history and tracks the screen state again.
        stateDisposable = viewModel.getHistory()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::renderState)

        TealiumTracker.trackState(analyticsManager, TrackingScreen.VELOCITY_TRANSACTION_HISTORY)
    }

    private fun renderState(state: HistoryUiModel) {
        // Both fields null means the load has not finished. Any other combination shows content.
        // For example, an error with null items shows an empty list plus the error dialog.
        if (state.error == null && state.items == null) {
            binding.historyLoading.visibility = View.VISIBLE
            binding.historyContent.visibility = View.GONE
        } else {
            binding.historyLoading.visibility = View.GONE
            binding.historyContent.visibility = View.VISIBLE

            showError(state.error)
            adapter.submitList(state.items.orEmpty())
        }
    }

    /**
     * Dialogs open only while the activity is resumed. Each path finishes the activity: on
     * dismissal of the settings dialog for a ConnectException, or on the OK button for any other
     * error.
     */
    private fun showError(error: Throwable?) {
        if (error != null && isResumed) {
            if (error is ConnectException) {
                createSettingsDialog(false)
                    .setOnDismissListener { finish() }
                    .show()
            } else {
                AlertDialog.Builder(this)
                    .setMessage(ResourceIds.transaction_history_error_message)
                    .setPositiveButton(android.R.string.ok) { _, _ -> finish() }
                    .show()
            }
        }
    }

    /**
     * Also used in onCreate as the name under which the screen is marked sensitive.
     */
    override fun displayName(): String = "Transaction History Screen"

    /**
     * The diff callback lets submitList update only the rows that changed. The view type is
     * derived from each item's class, so getItemViewType and onCreateViewHolder must use the same
     * viewTypeOf mapping.
     */
    inner class TransactionAdapter : ListAdapter<ListItem, TransactionViewHolder>(listItemDiffCallback()) {

        override fun getItemViewType(position: Int): Int {
            return viewTypeOf(getItem(position)::class)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransactionViewHolder {
            return when (viewType) {
                // A Description row is a plain inflated view with no binding. DateText and
                // TransactionDetails rows get data bindings. Any other type gets a blank View.
                viewTypeOf(Description::class) -> {
                    TransactionViewHolder.HeaderViewHolder(
                        View.inflate(parent.context, LayoutIds.login_text_description, null)
                    )
                }
                viewTypeOf(DateText::class) -> {
                    TransactionViewHolder.DateTextViewHolder(
                        ScreenBinding.inflate(parent.inflater, parent, false)
                    )
                }
                viewTypeOf(TransactionDetails::class) -> {
                    TransactionViewHolder.TransactionDetailsViewHolder(
                        TransactionGuidelinesBinding.inflate(parent.inflater, parent, false)
                    )
                }
                else -> TransactionViewHolder.EmptyViewHolder(View(parent.context))
            }
        }

        /**
         * Only the two binding holders receive data. The casts rely on the holder type having been
         * chosen from the same item's class.
         */
        override fun onBindViewHolder(holder: TransactionViewHolder, position: Int) {
            when (holder) {
                is TransactionViewHolder.DateTextViewHolder -> holder.binding.setViewModel(getItem(position) as DateText)
                is TransactionViewHolder.TransactionDetailsViewHolder -> holder.binding.setViewModel(getItem(position) as TransactionDetails)
                else -> Unit
            }
        }
    }

    /**
     * Sealed, so the when in onBindViewHolder covers every variant; header and empty holders fall
     * to its else branch.
     */
    sealed class TransactionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        class HeaderViewHolder(private val headerView: View) : TransactionViewHolder(headerView)

        class TransactionDetailsViewHolder(val binding: TransactionGuidelinesBinding) : TransactionViewHolder(binding.root)

        class DateTextViewHolder(val binding: ScreenBinding) : TransactionViewHolder(binding.root)

        class EmptyViewHolder(view: View) : TransactionViewHolder(view)
    }
}

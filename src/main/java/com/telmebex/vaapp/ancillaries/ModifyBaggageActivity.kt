/*
 * Baggage version of the ancillary-modification screen, filling in ModifyAncillaryActivity's hooks
 * for the view model, icon, tab items and tab views. Tab items come from merging the selected
 * ancillaries, total price, summary and cart items through the baggage combiner on a computation
 * thread, exposed as LiveData. A tab's card click opens the configured URL in a Custom Tab, and
 * shows a launch error on the pager if that fails. A status of 0 shows an order-failed dialog that
 * closes the screen.
 */
package com.telmebex.vaapp.ancillaries

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.browser.customtabs.CustomTabsIntent
import androidx.lifecycle.LiveData
import androidx.lifecycle.toLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import com.raltevo.android.vhbuildertools.databinding.ModifyAncillaryViewBinding
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ModifyBaggageActivity : ModifyAncillaryActivity() {

    private lateinit var modifyBaggageViewModel: ModifyBaggageViewModel
    @Inject
    lateinit var customTabsIntent: CustomTabsIntent

    /**
     * getAncillaryItems and createTabView both read this lateinit field, so it must be assigned
     * before either runs.
     */
    override fun setupViewModel() {
        modifyBaggageViewModel =
            ViewModelProvider(this, factory).get(ModifyBaggageViewModel::class.java)
    }

    override fun getIconDrawable() = resources.getDrawable(R.drawable.ic_baggage, null)

    override fun getScreenTitle() = ""

    override fun getAncillaryItems(): LiveData<List<TabItem>> {
        val ancillaryViewModel = getAncillaryViewModel()
        val viewCartViewModel = getViewCartViewModel()

        // combineLatest emits nothing until every source has produced a value, then recombines on
        // each new value; distinctUntilChanged drops a result equal to the previous one.
        return (
            Flowable.combineLatest(
                ancillaryViewModel.selectedAncillaries.toFlowable(BackpressureStrategy.BUFFER),
                ancillaryViewModel.totalPrice,
                ancillaryViewModel.summary.toFlowable(BackpressureStrategy.BUFFER),
                viewCartViewModel.cartItems.toFlowable(BackpressureStrategy.BUFFER),
                modifyBaggageViewModel.BaggageCombiner()
            )
                .distinctUntilChanged()
                .subscribeOn(Schedulers.computation())
        ).toLiveData()
    }

    override fun updateSections() {
        setSectionVisibility(true, false)
    }


    override fun createTabView(tabItem: TabItem): View {
        val containerView = ModifyAncillaryContainerView(this)
        val tabTitle = tabItem.title
        val modifyAncillaryViewModel = modifyBaggageViewModel.ancillaryCard
        modifyAncillaryViewModel.onClickListener = View.OnClickListener {
            // findViewById returns null when no pager is in the layout, so the error is shown only
            // if one exists.
            if (!CustomTabsHelper.launch(
                    this,
                    urlConfig.uriLiveData.value,
                    customTabsIntent
                )
            ) {
                val anchorView = findViewById<ViewPager>(R.id.pager)
                anchorView?.showLaunchError()
            }
        }

        containerView.setup(tabTitle, modifyAncillaryViewModel, { parent ->
            ModifyAncillaryViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }, getAncillaryLabel())

        return containerView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).appComponent.inject(this)
        // Injection comes first so injected fields are set before the base onCreate runs.
        super.onCreate(savedInstanceState)
        getAncillaryViewModel().status.observe(this) {
            it?.let {
                // Null statuses are skipped; decapitalize lowercases only the first character of
                // the inserted baggage label.
                if (it == 0) {
                    AlertDialog.Builder(this)
                        .setMessage(
                            String.format(
                                resources.getString(R.string.cmp_order_failed),
                                resources.getString(R.string.baggage).decapitalize()
                            )
                        )
                        .setPositiveButton(R.string.close) { _, _ ->
                            finish()
                        }.show()
                }
            }
        }
    }

}

/*
 * Shows a list of account items in a RecyclerView fed by view-model LiveData streams, and reacts
 * to other streams by opening the login screen, launching another screen, logging analytics or
 * refreshing the list. onCreate injects dependencies, registers every observer, checks the launch
 * intent for a logout link and only then builds the views. The same logout check runs again in
 * onNewIntent. The inner adapter turns each item's runtime class into a view type and builds a
 * matching holder. onResume closes the screen whenever the auth check fails.
 */
package com.telmebex.vaapp.velocityAccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.telmebex.vaapp.BaseActivity
import com.telmebex.vaapp.R
import com.telmebex.vaapp.VirginApp
import kotlinx.android.synthetic.main.activity_velocity.*
import o.BrowserActionsFallbackMenuView
import o.`KeyAttributes$Loader`
import o.`LongSparseArrayKt$valueIterator$1`
import o.`LruCacheKt$lruCache$4`
import o.`MediaSessionCompat$QueueItem`
import o.ViewUtils
import o.`access$1302`
import o.`access$900`
import o.allocArrays
import o.binderDied
import o.calcPathPosition
import o.createCount
import o.`createCount$asBinder`
import o.`createCount$setDefaultImpl`
import o.fillInStackTrace
import o.getFirst
import o.getLayoutInflater
import o.getSize
import o.mayLaunchUrl
import o.nextLong
import o.onTransitionStarted
import o.popFirst
import o.postMessage
import o.setHorizontalAlign
import o.setIndex
import o.setSwitchMinWidth
import o.superGetDrawable
import javax.inject.Inject

class VelocityActivity : BaseActivity() {

    /**
     * Lateinit and filled by the injection call at the top of onCreate, so any read before that
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModel: createCount
    private val adapter = VelocityAdapter()

    /**
     * FLAG_ACTIVITY_CLEAR_TOP means that if LoginActivity is already in the task, the activities
     * above it are closed instead of a second login screen being stacked on top.
     */
    private val sessionObserver = Observer<binderDied> {
        val i = Intent(this, LoginActivity::class.java)
        i.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(i)
    }

    private val openScreenObserver = Observer<`access$900`> {
        startActivity(calcPathPosition.getDefaultImpl.onTransact.asBinder(this, popFirst::class.java, arrayOf<`KeyAttributes$Loader`>()))
    }

    /**
     * Logs the view event with R.string.analytics_velocity_view on every emission, but calls
     * setIndex.asBinder on the recycler only when the MediaSessionCompat check returns false and
     * getDefaultImpl_4 is true.
     */
    private val onAuthObserver = Observer<`access$900`> {
        setSwitchMinWidth.getDefaultImpl(analyticsManager, viewModel.setDefaultImpl_3, R.string.analytics_velocity_view)
        if (!`MediaSessionCompat$QueueItem`.asBinder(this, urlConfig.IconCompatParcelizer.value, null) && getDefaultImpl_4) {
            setIndex.asBinder(velocity_account_recycler)
        }
    }

    /**
     * ListAdapter diffs the new list against the current one with the item callback given to its
     * constructor and updates only changed rows; submitting the same list instance again is
     * ignored.
     */
    private val listObserver = Observer<List<postMessage>> {
        adapter.submitList(it)
    }

    /**
     * Rebinds every visible row with no diffing, which also covers items changed in place inside a
     * list instance that submitList would skip.
     */
    private val refreshObserver = Observer<`access$900`> {
        adapter.notifyDataSetChanged()
    }

    /**
     * The Boolean value is ignored, so true and false both trigger the view-model call.
     */
    private val loginObserver = Observer<Boolean> {
        viewModel.getDefaultImpl()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as VirginApp).getDefaultImpl_4.value.onTransact(this)

        super.onCreate(savedInstanceState)

        // The activity is the LifecycleOwner, so values arrive only while it is started, which is
        // after setContentView below, and observers are removed on destroy.
        with (viewModel) {
            write.observe(this@VelocityActivity, sessionObserver)
            onConnected_2.observe(this@VelocityActivity, openScreenObserver)
            asInterface_3.observe(this@VelocityActivity, onAuthObserver)
            read.observe(this@VelocityActivity, refreshObserver)
            asBinder_4.observe(this@VelocityActivity, listObserver)
            IconCompatParcelizer_2.observe(this@VelocityActivity, loginObserver)
        }

        // Runs before the layout exists; logout uses only the view model, not any view.
        handleIntent(intent)

        setContentView(R.layout.activity_velocity)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = viewModel.setInternalConnectionCallback

        velocity_account_recycler.adapter = adapter
        velocity_account_recycler.layoutManager = LinearLayoutManager(this)

        window.statusBarColor = getSize.onTransact(resources, R.color.white)

        setSwitchMinWidth.asInterface(analyticsManager, viewModel.setDefaultImpl_3)
    }

    /**
     * A running instance gets new intents here instead of in onCreate. setIntent is not called, so
     * getIntent() still returns the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }

    /**
     * Checking to see whether the intent data has a session route, if so, logout.
     */
    private fun handleIntent(intent: Intent?) {
        if (intent == null) return
        val uri = intent.data ?: return
        // Exact string match: a trailing slash, an added query such as "?x=1" or a case change
        // makes the URI miss and no logout happens.
        if (uri.toString() == "com.telmebex.vaapp://session/logout") {
            logout()
        }
    }

    /**
     * Chains the view model's clearing steps and runs them, observing the result on the main thread.
     */
    private fun logout() {
        // Each combine step takes the previous result, so the final chain holds the auth step, the
        // connection step and the account-data step in that order. Each input is checked with its
        // own message before it is used.
        val authCompletable = viewModel.getDefaultImpl_4.setDefaultImpl
        val other = allocArrays.getDefaultImpl(viewModel.onConnectionFailed)
        fillInStackTrace.asBinder(other, "other is null")
        val cleared = `LruCacheKt$lruCache$4`.onTransact(authCompletable, other)
        val accountData = viewModel.RemoteActionCompatParcelizer.onTransact_4
        fillInStackTrace.asBinder(accountData, "other is null")
        val combined = `LruCacheKt$lruCache$4`.onTransact(cleared, accountData)
        val scheduler = `access$1302`.asBinder()
        fillInStackTrace.asBinder(scheduler, "scheduler is null")
        setHorizontalAlign(combined, scheduler).onTransact(`createCount$setDefaultImpl`(viewModel), `createCount$asBinder`.onTransact)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so a failed check closes the screen even after
        // it was shown successfully.
        if (!authManager.asBinder()) {
            finish()
        }
    }

    /**
     * Items are typed Any, so the view type comes from each item's runtime class, and holders are
     * chosen by comparing that number against the same mapping for each known class.
     */
    inner class VelocityAdapter : ListAdapter<Any, BaseHolder>(mayLaunchUrl.getDefaultImpl()) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
            // Branches are checked top to bottom, and the first equal value wins. A class that
            // matches none gets an empty View, which onBindViewHolder leaves unbound.
            return when (viewType) {
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(
                    postMessage.IconCompatParcelizer::class.java)) ->
                    SingleHolder(ViewUtils.asBinder(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(
                    postMessage.onTransact::class.java)) ->
                    DoubleHolder(getLayoutInflater.getDefaultImpl(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(
                    `LongSparseArrayKt$valueIterator$1`.getDefaultImpl::class.java)) ->
                    VipHolder(BrowserActionsFallbackMenuView.asBinder(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(
                    postMessage.setDefaultImpl::class.java)) ->
                    ButtonHolder(superGetDrawable.getDefaultImpl(setIndex.getDefaultImpl(parent), parent))
                mayLaunchUrl.onTransact(onTransitionStarted.onTransact(
                    `LongSparseArrayKt$valueIterator$1`.asBinder::class.java)) ->
                    CardsHolder(nextLong(this@VelocityActivity))
                else -> UnknownHolder(View(this@VelocityActivity))
            }
        }

        /**
         * Each cast relies on the item at this position having the class that produced the
         * holder's view type; any other class throws ClassCastException.
         */
        override fun onBindViewHolder(holder: BaseHolder, position: Int) {
            when (holder) {
                is SingleHolder -> holder.binding.setDefaultImpl(getItem(position) as postMessage.IconCompatParcelizer)
                is DoubleHolder -> {
                    val data = getItem(position) as postMessage.onTransact
                    holder.binding.onTransact(data)
                    // The DoubleHolder row also passes its root view and the item's getDefaultImpl
                    // to getFirst.onTransact.
                    getFirst.onTransact(holder.binding.root, data.getDefaultImpl)
                }
                is VipHolder -> holder.binding.onTransact(getItem(position) as `LongSparseArrayKt$valueIterator$1`.getDefaultImpl)
                is ButtonHolder -> holder.binding.getDefaultImpl(getItem(position) as postMessage.setDefaultImpl)
                is CardsHolder -> holder.view.setup((getItem(position) as `LongSparseArrayKt$valueIterator$1`.asBinder).asBinder)
            }

        }

        override fun getItemViewType(position: Int): Int {
            return mayLaunchUrl.onTransact(onTransitionStarted.onTransact(getItem(position).javaClass))
        }
    }

    /**
     * Sealed, so every holder subclass is declared here. CardsHolder wraps a plain view, while the
     * others wrap a binding and use its root.
     */
    sealed class BaseHolder(view: View) : RecyclerView.ViewHolder(view)
    class SingleHolder(val binding: ViewUtils) : BaseHolder(binding.root)
    class DoubleHolder(val binding: getLayoutInflater) : BaseHolder(binding.root)
    class VipHolder(val binding: BrowserActionsFallbackMenuView) : BaseHolder(binding.root)
    class ButtonHolder(val binding: superGetDrawable) : BaseHolder(binding.root)
    class CardsHolder(val view: nextLong) : BaseHolder(view)
    class UnknownHolder(itemView: View) : BaseHolder(itemView)
}

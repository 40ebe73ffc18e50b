/*
 * Shows a feature promotion as a bottom sheet dialog, with a list of items, a header image, a
 * footer primary button and a close button. The secondary constructor stores the promotion as Gson
 * JSON in the arguments, and the lazy property decodes it on first use in onViewCreated. onCreate
 * sets the theme and creates the list adapter before onCreateView inflates the binding.
 * onViewCreated then fills the list, wires both buttons and the header, and registers a show
 * listener that fully expands the sheet. A dismissal reports an analytics action and runs the
 * optional callback before the superclass finishes it.
 */
package com.raltevo.android.vhbuildertools.promotion2

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.FrameLayout
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.resources.ActionDimens
import com.raltevo.android.vhbuildertools.resources.ActionSheetTheme
import com.raltevo.android.vhbuildertools.airportsearch.DrawableRes2
import com.raltevo.android.vhbuildertools.airportsearch.IdRes
import com.raltevo.android.vhbuildertools.airportsearch.StringRes2
import com.raltevo.android.vhbuildertools.databinding2.PromotionSheetBinding
import com.raltevo.android.vhbuildertools.decoration.ActionItemDecoration
import com.raltevo.android.vhbuildertools.tealium.TealiumTracker
import com.raltevo.android.vhbuildertools.g9.AnalyticsEventListener
import com.raltevo.android.vhbuildertools.loginanalytics.AnalyticsTracker
import com.raltevo.android.vhbuildertools.analyticsevents.AnalyticsDescription
import com.raltevo.android.vhbuildertools.analyticsevents.AnalyticsTitle
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.telmebex.core.data.service.featurepromotion.models.FeaturePromotion

/**
 * The sheet takes its promotion and analytics listener through the constructor. The promotion is
 * kept in the arguments, so the fragment manager can recreate the sheet through the no-argument
 * constructor; a recreated sheet reports to the app's listener.
 */
@StabilityInferred(parameters = 0)
internal class PromotionBottomSheet() : BottomSheetDialogFragment() {

    /**
     * Only the promotion goes into the arguments; the listener lives in a plain field, so it is
     * null on a recreated instance and onDismiss falls back to the tracker.
     */
    constructor(featurePromotion: FeaturePromotion, analyticsService: AnalyticsEventListener) : this() {
        arguments = Bundle().apply { putString(PROMOTION_KEY, Gson().toJson(featurePromotion)) }
        this.analyticsService = analyticsService
    }

    /**
     * requireArguments throws if the sheet was built without arguments; the JSON is decoded once
     * and then reused.
     */
    private val featurePromotion: FeaturePromotion by lazy {
        Gson().fromJson(requireArguments().getString(PROMOTION_KEY), FeaturePromotion::class.java)
    }
    private var analyticsService: AnalyticsEventListener? = null
    private var binding: PromotionSheetBinding? = null
    private var adapter: PromotionListAdapter? = null
    private var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ActionSheetTheme.bottomSheetDialogTheme)
        // The adapter is created here so it already exists when onViewCreated attaches it and
        // submits the items.
        adapter = PromotionListAdapter()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        PromotionSheetBinding.inflate(inflater).also { binding = it }
        // Inflate the layout for this fragment
        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The app registers the same listener that callers inject with AnalyticsTracker at start.
        (analyticsService ?: AnalyticsTracker.getAnalyticManager())?.let { analytics ->
            TealiumTracker.trackAction(
                analytics,
                AnalyticsTitle(
                    resources.getString(
                        StringRes2.dismissEventTitle
                    )
                ),
                AnalyticsDescription(resources.getString(StringRes2.dismissEventDescription))
            )
        }
        // The callback runs after the analytics action and before the superclass closes the
        // dialog.
        onDismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Expansion waits until the dialog is shown and its sheet frame is in place.
        dialog?.setOnShowListener { expandBottomSheet(it) }

        binding?.let { viewBinding ->
            viewBinding.recyclerView.adapter = adapter
            viewBinding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            viewBinding.recyclerView.addItemDecoration(
                ActionItemDecoration(spacing = view.resources.getDimensionPixelSize(ActionDimens.listItemSpacing))
            )
            adapter?.submitList(featurePromotion.body.listItems)
            viewBinding.button.setOnClickListener { onCloseClicked(it) }
            viewBinding.footer.setPrimaryButtonText(featurePromotion.footer)
            // The lookup starts from the footer's root view, the top of its hierarchy; if no
            // button has that id, the safe call leaves the primary action unwired.
            viewBinding.footer.rootView.findViewById<Button>(IdRes.primaryButton)
                ?.setOnClickListener { onPrimaryClicked(it) }

            // The header is bound only for a non-null drawable; that happens only when the named
            // graphic is requested but there is no context or the resource cannot be loaded.
            loadHeaderDrawable(featurePromotion.header.heroImage)?.let {
                viewBinding.header.bindHeader(featurePromotion.header, it)
            }
        }
    }

    private fun loadHeaderDrawable(image: String?): Drawable? {
        // For example, "bottom_sheet_window_graphic" loads the packaged graphic, while null or any
        // other name gives a ColorDrawable with color 0, which is transparent.
        return when (image) {
            "bottom_sheet_window_graphic" -> this.context?.let {
                ContextCompat.getDrawable(it, DrawableRes2.bottomSheetWindowGraphic)
            }

            else -> ColorDrawable()
        }
    }

    /**
     * Expands BottomSheet so that the whole view is visible when launched.
     * The collapsed state is skipped so the content is never shown only partially.
     */
    private fun expandBottomSheet(di: DialogInterface) {
        val bs: BottomSheetDialog = di as BottomSheetDialog
        // The non-null assertion throws if the dialog has no view with the standard sheet id.
        val bottomSheet = bs.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!

        // The height is set to match the parent before the top margin is applied, so the sheet
        // fills the screen below that margin.
        matchSheetHeight(bottomSheet)
        val displayMetrics = requireContext().resources.displayMetrics
        // The gap is 7% of the screen height; for example, 2000 px gives (2000 * 0.07).toInt() =
        // 140 px.
        val topGab = (displayMetrics.heightPixels * 0.07).toInt()
        val params = bottomSheet.layoutParams as ViewGroup.MarginLayoutParams
        params.setMargins(0, topGab, 0, 0)
        bottomSheet.layoutParams = params
        val behavior = BottomSheetBehavior.from(bottomSheet)
        behavior.skipCollapsed = true
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    private fun onCloseClicked(view: View) {
        // This also dismisses after the state has been saved, and it passes through onDismiss, so
        // the analytics action is still sent.
        this.dismissAllowingStateLoss()
    }

    private fun onPrimaryClicked(view: View) {
        handleFooterAction(featurePromotion.footer, dialog)
    }

    /**
     * Primary cta can be a link
     */
    private fun handleFooterAction(
        values: FeaturePromotion.FooterActions,
        view: Dialog?
    ) {
        // For a WEB action with a valid URL, a view intent is started and the sheet stays open; an
        // invalid URL does nothing at all. Any other link type just dismisses the dialog.
        when (values.primary.linkType) {
            FeaturePromotion.Action.LinkType.WEB -> {
                if (URLUtil.isValidUrl(values.primary.link)) {
                    val uri: Uri = Uri.parse(values.primary.link)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                }
            }

            else -> view?.dismiss()
        }
    }

    private fun matchSheetHeight(bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }

    companion object {
        /**
         * This is the argument key under which the promotion JSON is stored and read back.
         */
        private const val PROMOTION_KEY = "featurePromotion"
    }

}

/*
 * View and data-binding helpers for the app's screens: binding adapters push nullable flags,
 * LiveData, HTML strings, URIs and seat/tier values into SwipeRefreshLayout, TextView, ImageView
 * and custom views, while extension functions build styled snackbars, hide the keyboard, measure
 * the navigation bar and adjust TabLayout fonts and mode. The functions are top-level and keep no
 * shared state of their own. Where one call spans time, the state lives on the view: the
 * animated-visibility tag or a one-shot global-layout listener. showSnackbar relies on
 * createSnackbar for construction and on navigationBarHeight for its bottom margin.
 */
@file:JvmName("ViewUtilsKt")

package com.raltevo.android.vhbuildertools.bindings

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.text.Html
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.updateLayoutParams
import androidx.databinding.BindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.zxing.common.BitMatrix
import com.raltevo.android.vhbuildertools.flightfilter.FlightNode
import com.raltevo.android.vhbuildertools.injection.Id
import com.raltevo.android.vhbuildertools.injection.ResourceIds
import com.raltevo.android.vhbuildertools.injection.StyleIds
import com.raltevo.android.vhbuildertools.strings.ColorIds
import com.raltevo.android.vhbuildertools.strings.StringIds
import com.raltevo.android.vhbuildertools.strings.ViewIds
import com.raltevo.android.vhbuildertools.tiers.VelocityTier
import com.google.android.material.R
import com.google.android.material.tabs.TabLayout
import com.telmebex.vaapp.legacy.common.views.BorderedInputText
import com.telmebex.vaapp.legacy.common.views.CardButton
import com.telmebex.vaapp.legacy.common.views.FlightNodesView

@BindingAdapter("isRefreshing")
fun bindRefreshing(refreshLayout: SwipeRefreshLayout, isRefreshing: Boolean?) {
    // A null value from the binding, such as an unset LiveData, counts as not refreshing.
    refreshLayout.isRefreshing = isRefreshing ?: false
}

/**
 * Replaces any existing item decorations with the provided [decoration].
 *
 * @param decoration The [RecyclerView.ItemDecoration] to set.
 */
fun RecyclerView.replaceItemDecoration(decoration: RecyclerView.ItemDecoration) {
    // The count is read before any removal, and each removal shifts the rest down, so removing
    // index 0 that many times clears them all. With 3 decorations, three removals at 0 leave only
    // the new one.
    val existingCount = itemDecorationCount

    if (existingCount > 0) {
        repeat(existingCount) {
            removeItemDecorationAt(0)
        }
    }

    addItemDecoration(decoration)
}

/**
 * With requireAll = true, data binding calls this only when a layout sets both attributes; wiring
 * is left to linkLiveData.
 */
@BindingAdapter("inputEnabled", "inputText", requireAll = true)
fun bindInputState(
    view: BorderedInputText,
    inputEnabled: MutableLiveData<Boolean>,
    inputText: MutableLiveData<String>
) =
    view.linkLiveData(inputEnabled, inputText)

/**
 * Acts only for a non-null tab whose position is in [0, count); with count 3, position 3 gives
 * null and nothing changes. Every TextView yielded by childViews on the tab layout first gets the
 * base font, the font features and the optional styling. Then the tab's own first TextView gets
 * uiEventFont.
 */
fun styleTabText(
    tabLayout: TabLayout,
    tab: TabLayout.Tab?,
    count:Int,
    uiEventFont: Int,
    nonUiEventFont: Int,
    additionalTextStyling: ((TextView)->Unit)?
) {
    tab?.apply {
        val uiEventIndex = position.takeIf { it in 0 until count }
        if (uiEventIndex != null) {
            val tabTextViews = tabLayout.childViews()
                .filter {
                    it is TextView
                }
            AppLogger.d("Util", "===== tab size = ${tabTextViews.count()}")
            tabTextViews.forEachIndexed { index, tabContent ->
                    tabContent as TextView
                    // The lambda ignores uiEventFont, so each of these TextViews is given
                    // nonUiEventFont.
                    tabContent.typeface = uiEventFont.let {
                        ResourcesCompat.getFont(
                            tabLayout.context,
                            nonUiEventFont
                        )
                    }
                    tabContent.fontFeatureSettings =
                        tabContent.resources.getString(StringIds.stringRef29)

                    additionalTextStyling?.invoke(tabContent)

                    AppLogger.d(
                        "Util",
                        "===== tab index = $index uiIndex = $uiEventIndex ${tabContent.text}"
                    )
                }
            // This runs after the loop so the selected tab's text overrides the base font. If the
            // font lookup throws NotFoundException, it is swallowed and that tab keeps
            // nonUiEventFont.
            try {
                val uiFont = uiEventFont.let { ResourcesCompat.getFont(tabLayout.context, it) }
                view.childViews().firstOrNull { it is TextView }?.let {
                    it as TextView
                    it.typeface = uiFont
                    it.fontFeatureSettings =
                        tabLayout.context.resources.getString(StringIds.stringRef29)
                }
            } catch (e: Resources.NotFoundException) { }
        }
    }
}

fun View.showSnackbar(
    @StringRes messageId: Int,
    @ColorRes backgroundColor: Int? = ColorIds.colorRef58
) {
    // createSnackbar gives a short-duration snackbar. The background colour resource, default
    // colorRef58, goes through resolveColor even when null.
    val snackbar = createSnackbar(this, messageId)
    snackbar.view.setBackgroundColor(
        resources.resolveColor(backgroundColor)
    )

    snackbar.view.findViewById<TextView>(R.id.snackbar_text)?.let {
        // Unlimited lines and a full-width layout keep long messages from being truncated.
        it.maxLines = Int.MAX_VALUE

        it.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        val resources = snackbar.view.resources
        // 16dp converted to pixels and truncated; at density 2.75 this is 44 px per side.
        val padding = (16 * resources.displayMetrics.density).toInt()

        it.setPadding(padding, 0, padding, 0)

        it.typeface = ResourcesCompat.getFont(it.context, ViewIds.viewRef3)
        it.fontFeatureSettings = it.resources.getString(StringIds.stringRef29)
    }

    // extra margin for navigation bar
    snackbar.view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
        // Keeps the existing top and bottom margins, zeroes the side margins and adds the
        // navigation bar height to the bottom. It must run before show() to take effect on first
        // display.
        setMargins(0, topMargin, 0, bottomMargin + snackbar.context.navigationBarHeight)
    }

    snackbar.show()
}


fun View.showDefaultSnackbar() {
    showSnackbar(ResourceIds.defaultMessage)
}

fun View.childViews(): Sequence<View> = ChildViewSequence(this)

fun View.descendantViews(): Sequence<View> = ViewDescendantSequence(this)

/**
 * Converts the matrix to a sequence of bits, in row major orientation.
 * Ones represent set points, and zeros represent reset ones.
 */
fun BitMatrix.codeText() = (0 until (width * height))
    .map { (it - (width * (it / width))) to (it / width) }
    .map { (x, y) -> this[x, y] }
    .joinToString("") { if (it) "1" else "0" }

/**
 * Returns "" when the key is absent and also when getStringExtra yields null for it.
 */
fun Intent.getStringExtraOrEmpty(extraKey: String): String {
    return if (hasExtra(extraKey)) {
        getStringExtra(extraKey) ?: ""
    } else {
        ""
    }
}

/**
 * Gets the [LayoutInflater] from [View.getContext]
 */
val View.inflater get() = LayoutInflater.from(this.context)

/**
 * Determines the height of the navigation bar.
 * @return the height of the navigation bar.
 */
@Suppress("DEPRECATION")
val Context.navigationBarHeight: Int
    get() {
        val windowManager = getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // On API 30 and above, only the bottom navigation-bar inset of the current window metrics
        // is used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return windowManager.currentWindowMetrics.windowInsets
                .getInsets(WindowInsets.Type.navigationBars()).bottom
        }

        // The catch covers runtimes without Context.getDisplay and falls back to WindowManager's
        // default display.
        val display = try {
            this.display
        } catch (e: NoSuchMethodError) {
            windowManager.defaultDisplay
        }
        val usableSize = Point()
        val realSize = Point()
        // If no display is found, both points stay at 0,0 and the result is 0.
        display?.apply {
            getSize(usableSize)
            getRealSize(realSize)
        }
        // A width gap means a side navigation bar and is checked first. For example, real
        // 1080x2400 with usable 1080x2274 gives 126 from the height gap.
        if (usableSize.x < realSize.x) {
            return realSize.x - usableSize.x
        }
        return if (usableSize.y < realSize.y) {
            realSize.y - usableSize.y
        } else 0
    }

/**
 * Created once on first use: size 0 in UNSPECIFIED mode, for measuring a view with no constraint.
 */
val unspecifiedMeasureSpec by
    lazy { View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED) }

/**
 * Hides the keyboard
 */
fun View.hideKeyboard() {
    context.getSystemService(Context.INPUT_METHOD_SERVICE)
        .let { it as InputMethodManager }
        .apply {
            // The hide request is sent only while the input method accepts text, but focus is
            // cleared in every case.
            if (isAcceptingText) {
                hideSoftInputFromWindow(
                    windowToken,
                    0
                )
            }
        }
    clearFocus()
}

/**
 * Creates a snackbar with an indefinite duration.
 */
fun makeSnackbar(view: View, @StringRes message: Int)
    = view.showIndefiniteSnackbar(message)

/**
 * Creates a short-duration snackbar
 */
fun createSnackbar(view: View, @StringRes message: Int)
        = view.showShortSnackbar(message)

/**
 * Fades a view in or out when its visibility changes.
 */
@BindingAdapter("animatedVisibility")
fun setAnimatedVisibility(view: View, visibility: Int) {
    // While a fade runs, the tag holds its target visibility, so a repeat request for the same
    // target returns here, even though view.visibility is VISIBLE mid-fade.
    val currentVisibility = view.getTag(Id.animatedVisibilityTag) as Int? ?: view.visibility
    if (currentVisibility == visibility) return

    // The view must be visible for a fade in either direction to be seen.
    view.visibility = View.VISIBLE
    // With a fade in progress, the new one starts from the current alpha to avoid a jump: fading
    // out at 0.4 and then asked for VISIBLE animates 0.4 to 1.
    val fromAlpha = view.getTag(Id.animatedVisibilityTag)?.let { view.alpha }
        ?: if (currentVisibility == View.VISIBLE) 1f else 0f
    val toAlpha = if (visibility == View.VISIBLE) 1f else 0f

    ObjectAnimator.ofFloat(view, View.ALPHA, fromAlpha, toAlpha).apply {
        // Auto-cancel stops an earlier alpha animator on this view. Its cancel flag then keeps it
        // from applying its now stale visibility.
        setAutoCancel(true)
        addListener(object : AnimatorListenerAdapter() {
            private var cancelled = false
            override fun onAnimationCancel(animation: Animator) {
                cancelled = true
            }
            override fun onAnimationEnd(animation: Animator) {
                view.setTag(Id.animatedVisibilityTag, null)
                if (!cancelled) {
                    // After a completed fade, alpha returns to 1 so a later plain visibility
                    // change shows the view opaque.
                    view.alpha = 1f
                    view.visibility = visibility
                }
            }
            override fun onAnimationStart(animation: Animator) {
                view.setTag(Id.animatedVisibilityTag, visibility)
            }
        })
        start()
    }
}

@BindingAdapter("buttonBackgroundAttributes")
fun setButtonBackgroundAttributes(view: CardButton, attributes: Pair<Boolean, Pair<Int?, Boolean>>?) {
    // attributes.first and attributes.second.second go straight to applyStyle, while
    // attributes.second.first is a colour resource resolved first; a null pair leaves the button
    // unchanged.
    attributes?.let {
        view.applyStyle(attributes.first,
            view.resources.resolveColor(attributes.second.first), attributes.second.second)
    }
}

@BindingAdapter("clickableBackground")
fun setClickableBackground(view: View, clickable: Boolean) {
    val resId = if (clickable) {
        val outValue = TypedValue()
        // resolveRefs = true makes resourceId the final drawable of the theme's selectable
        // background; when not clickable, 0 removes the background.
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        outValue.resourceId
    } else 0
    view.setBackgroundResource(resId)
}

/**
 * After global layout is finished, set the tab mode to fixed if the layout is wider than its tab items.
 */
fun TabLayout.setScrollableTabModeOnLayout() {
    this.viewTreeObserver.addOnGlobalLayoutListener(
        object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the check runs on one layout pass only.
                viewTreeObserver.removeOnGlobalLayoutListener(this)
                // Sums the measured widths of the parents of the TextViews yielded by childViews.
                // If the layout is wider, as with 1080 against 300 + 350 = 650, tabs switch to
                // fixed mode; otherwise the mode is left as it was.
                if (measuredWidth > 0 && measuredHeight > 0) {
                    this@setScrollableTabModeOnLayout.childViews()
                        .filter { it is TextView }
                        .sumOf {
                            (it.parent as View).measuredWidth
                        }.let {
                            if (measuredWidth > it) {
                                this@setScrollableTabModeOnLayout.tabMode = TabLayout.MODE_FIXED
                            }
                        }
                }
            }
        })
}

/**
 * Binding adapter for the [flightNodes] and [nodesAllLanded] props of [FlightNodesView].
 */
@BindingAdapter("flightNodes", "nodesAllLanded", requireAll = true)
fun bindFlightNodes(view: FlightNodesView, flightNodes: List<FlightNode>, nodesAllLanded: Boolean) {
    // requireAll = true means both values come from the layout together.
    view.nodesAllLanded = nodesAllLanded
    view.flightNodes = flightNodes
}

@BindingAdapter("htmlText")
fun setHtmlText(view : TextView, text: String?){
    // Null or empty text clears the view. Other text is parsed as HTML with flag 0, the legacy
    // mode.
    view.text = if (text == null || text.isEmpty()) "" else {
        Html.fromHtml(text, 0)
    }
}

@BindingAdapter("htmlUri")
fun setHtmlUri(view : View, uri : Uri) = view.setOnClickListener { openUri(view, uri, it) }

@BindingAdapter("htmlUrl")
fun setHtmlUrl(view : View, url : String) = setHtmlUri(view, UriParser.parse(url))

private fun openUri(view: View, htmlUri: Uri, anchor: View) {
    view.context.openCustomTab(htmlUri)
}

@BindingAdapter("seat_assigned", "velocity_tier", requireAll = true)
fun applySeatAndTierTint(view: ImageView, seatAssigned: Boolean, velocityTier: VelocityTier?) {
    val checkerDrawable = view.drawable

    // mutate() lets the tint and state changes below apply to this drawable without changing
    // others that share its constant state.
    checkerDrawable.mutate()

    // A set keeps the seatAssigned state from being added twice across rebinds.
    val states = checkerDrawable.state.toMutableSet()

    if (seatAssigned) {
        states.add(StyleIds.seatAssigned)
        // The colour comes from the tier's colorRes, with colorRef50 passed as the second argument
        // for a null tier; an unassigned seat clears the tint entirely.
        checkerDrawable.setTint(view.context.resources.resolveColor(velocityTier?.colorRes, ColorIds.colorRef50))
    } else {
        states.remove(StyleIds.seatAssigned)
        checkerDrawable.setTintList(null)
    }
    // The state array is reassigned so the drawable picks up the added or removed seatAssigned
    // state.
    checkerDrawable.state = states.toIntArray()
}

package com.raltevo.android.vhbuildertools.actionsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.raltevo.android.vhbuildertools.databinding2.ActionSheetBinding
import com.raltevo.android.vhbuildertools.decoration.ActionItemDecoration
import com.raltevo.android.vhbuildertools.resources.ActionDimens
import com.raltevo.android.vhbuildertools.resources.ActionSheetTheme
import com.raltevo.android.vhbuildertools.upgrades.BookingUpgradeProvider
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

/**
 * A bottom sheet dialog fragment that displays a list of actions and a title.
 *
 * The title is kept in the arguments, so the fragment manager can recreate the sheet through the
 * no-argument constructor; a recreated sheet takes its actions from the app's upgrade provider,
 * the one that the component hands the sheet it creates.
 *
 * @property title The title displayed at the top of the sheet.
 * @property actionProvider The provider that supplies the list of actions.
 */
class ActionSheetFragment() : BottomSheetDialogFragment() {

    constructor(title: String, actionProvider: ActionProvider) : this() {
        arguments = Bundle().apply { putString(TITLE_KEY, title) }
        this.actionProvider = actionProvider
    }

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ActionSheetEntryPoint {
        fun bookingUpgradeProvider(): BookingUpgradeProvider
    }

    private val title: String by lazy { requireArguments().getString(TITLE_KEY).orEmpty() }
    private var actionProvider: ActionProvider? = null

    /**
     * Invoked on every dismissal, before the superclass handles it; stays null unless assigned.
     */
    private var dismissCallback: (() -> Unit)? = null

    /**
     * Holds the view binding; null before onCreateView and never cleared here.
     */
    private var binding: ActionSheetBinding? = null
    private var adapter: ActionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, ActionSheetTheme.THEME)
        // Created in onCreate so one adapter serves the fragment and survives view recreation.
        adapter = ActionAdapter()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        super.onCreateDialog(savedInstanceState)
        // Only the second dialog is returned and shown; the first call's result is discarded.
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expansion waits until the dialog is shown, when the sheet view exists.
            setOnShowListener {
                expandBottomSheet(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent, so the layout's root layout params are not applied.
        binding = ActionSheetBinding.inflate(inflater)

        return binding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        dismissCallback?.invoke()
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            label.text = title
            recyclerView.adapter = this@ActionSheetFragment.adapter
            recyclerView.layoutManager =
                LinearLayoutManager(requireContext())
            recyclerView.addItemDecoration(
                ActionItemDecoration(
                    view.resources.getDimensionPixelSize(ActionDimens.ITEM_SPACING),
                    view.resources.getDimensionPixelSize(ActionDimens.ITEM_SPACING),
                    view.resources.getDimensionPixelSize(ActionDimens.ITEM_SPACING_LARGE),
                    1
                )
            )

            // Actions are read once per view creation; later provider changes are not reflected
            // until then.
            adapter?.submitList((actionProvider ?: EntryPointAccessors.fromApplication(requireContext(), ActionSheetEntryPoint::class.java).bookingUpgradeProvider()).getActions())
            button.setOnClickListener(::onCloseClick)
        }
    }

    /**
     * Expands the bottom sheet to its fully expanded state.
     *
     * @param dialog The dialog interface of the bottom sheet.
     */
    private fun expandBottomSheet(dialog: DialogInterface) {
        val bottomSheetDialog = dialog as BottomSheetDialog
        // Material's own container id; if it is absent the sheet keeps its default state.
        val bottomSheet =
            bottomSheetDialog.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)
        bottomSheet?.let {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    /**
     * Handles the close button click event.
     *
     * @param v The view that was clicked.
     */
    private fun onCloseClick(v: View) {
        // State-loss variant, so closing still works after the host has saved its state.
        dismissAllowingStateLoss()
    }

    companion object {
        private const val TITLE_KEY = "title"
    }
}

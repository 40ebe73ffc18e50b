package com.raltevo.android.vhbuildertools.actionsheet

import com.raltevo.android.vhbuildertools.action.Action2

/**
 * View contract for one action sheet row; ActionViewHolder implements it and passes itself to
 * onViewDidLoad.
 */
interface ActionItemView {
    /**
     * Shows or hides the loading indicator of the action item.
     *
     * @param isLoading true to show the indicator.
     */
    fun setLoading(isLoading: Boolean)

    /**
     * Sets whether the action item can be focused and clicked.
     *
     * @param isSelectable true to make the item selectable.
     */
    fun setSelectable(isSelectable: Boolean)

    /**
     * Sets the [Action2] for this [ActionItemView]
     *
     * @param action the action.
     */
    fun setAction(action: Action2)

    /**
     * Sets the subtitle of the action item.
     *
     * @param subtitle the subtitle string.
     */
    fun setSubtitle(subtitle: String?)

    /**
     * Sets the title of the action item.
     *
     * @param title the title string.
     */
    fun setTitle(title: String)

    /**
     * Set the enabled state of this action item.
     * @param isEnabled true to enable, false to disable.
     */
    fun setEnabled(isEnabled: Boolean)
}

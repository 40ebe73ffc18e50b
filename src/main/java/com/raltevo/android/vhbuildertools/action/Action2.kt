/*
 * Holds one action entry's display data, its loading, enabled and selectable flags, and two
 * optional callbacks: a click handler that receives the action itself, and a suspend hook that
 * receives the action plus an Optional ActionItemView. Equality is routed entirely through
 * hashCode, which folds in every property, including the private id.
 */
package com.raltevo.android.vhbuildertools.action

import android.graphics.drawable.Drawable
import androidx.compose.runtime.internal.StabilityInferred
import com.raltevo.android.vhbuildertools.actionsheet.ActionItemView
import java.util.Optional

@StabilityInferred(parameters = 0)
class Action2(
    private val id: String,
    val icon: Drawable?,
    val title: String,
    val subtitle: String?,
    val onClickHandler: ((Action2) -> Unit)?,
    val onViewDidLoad: (suspend (Action2, Optional<ActionItemView>) -> Unit)?,
    val isLoading: Boolean,
    val isEnabled: Boolean,
    val isSelectable: Boolean,
) {

    // Two actions count as equal when their hash codes match.
    override fun equals(other: Any?): Boolean =
        this === other || (other is Action2 && hashCode() == other.hashCode())

    /**
     * Folds the properties in declaration order, multiplying by 31 before each add; a null icon,
     * subtitle or callback adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + (subtitle?.hashCode() ?: 0)
        result = 31 * result + (onClickHandler?.hashCode() ?: 0)
        result = 31 * result + (onViewDidLoad?.hashCode() ?: 0)
        result = 31 * result + isLoading.hashCode()
        result = 31 * result + isEnabled.hashCode()
        result = 31 * result + isSelectable.hashCode()
        return result
    }

    /**
     * Prints the private id too, under the label Action rather than the class name.
     */
    override fun toString(): String {
        return "Action(id=$id, icon=$icon, title=$title, subtitle=$subtitle, onClickHandler=$onClickHandler, onViewDidLoad=$onViewDidLoad, isLoading=$isLoading, isEnabled=$isEnabled, isSelectable=$isSelectable)"
    }
}

/*
 * Holds one contextual flight message (a type, a title and link text) and turns a message type
 * into a display color. resolveColor looks up one of three type-specific colors from AppColors
 * through ContextCompat. Any other value, including null, gets the default message color. A
 * data-binding adapter is registered for the "flightContextualMessage" attribute on a TextView.
 */
package com.raltevo.android.vhbuildertools.flightcard3

import android.content.Context
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter

import com.raltevo.android.vhbuildertools.injection.AppColors

import kotlin.jvm.JvmStatic

data class FlightContextualMessage(
    val type: ContextualMessageType,
    val title: String,
    val contextMessageLinkText: MessageLinkText
) {
    companion object {
        @JvmStatic
        fun resolveColor(type: ContextualMessageType?, context: Context): Int? {
            // A null type reaches the else branch, so the method always returns a resolved color
            // and never null, even though its return type allows null.
            return when (type) {
                ContextualMessageType.CANCELLED -> ContextCompat.getColor(context, AppColors.messageCancelled)
                ContextualMessageType.DELAYED -> ContextCompat.getColor(context, AppColors.messageDelayed)
                ContextualMessageType.REACCOMMODATED -> ContextCompat.getColor(context, AppColors.messageReaccommodated)
                else -> ContextCompat.getColor(context, AppColors.messageDefault)
            }
        }

        @JvmStatic
        @BindingAdapter("flightContextualMessage")
        fun bindContextualMessage(textView: TextView, contextMessageLinkText: MessageLinkText?) {
        }
    }

    class MessageLinkText

    enum class ContextualMessageType(private val type: String) {
        CANCELLED("Cancelled"),
        DELAYED("Delayed"),
        REACCOMMODATED("Reaccommodated")
    }
}

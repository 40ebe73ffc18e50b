/*
 * Both entry points build the Intent in intentOf, so a plain start and a start for a result accept
 * the same extras. The Intent names the target class, so it is explicit. @JvmStatic lets Java code
 * call the methods on the object's class.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Starts an activity with the given extras, each a name and a value. Values of the types that an
 * Intent holds go in as they are; anything else is refused.
 */
object ActivityLauncher {

    @JvmStatic
    fun startActivity(context: Context, activity: Class<out Activity>, vararg params: Pair<String, Any?>) {
        context.startActivity(intentOf(context, activity, params))
    }

    @JvmStatic
    fun startActivityForResult(activity: Activity, target: Class<out Activity>, requestCode: Int, vararg params: Pair<String, Any?>) {
        // The result arrives in this activity's onActivityResult with the same requestCode.
        activity.startActivityForResult(intentOf(activity, target, params), requestCode)
    }

    private fun intentOf(context: Context, activity: Class<out Activity>, params: Array<out Pair<String, Any?>>): Intent =
        Intent(context, activity).apply {
            // Branch order matters: a String is also a CharSequence and a Bundle is also
            // Parcelable, so the narrower type is tested first. A type not listed, such as a
            // Short, still passes as Serializable; anything else throws IllegalArgumentException
            // before the activity starts.
            params.forEach { (name, value) ->
                when (value) {
                    // The cast picks one putExtra overload, since a bare null fits several; the
                    // name is still stored, with a null value.
                    null -> putExtra(name, null as Serializable?)
                    is String -> putExtra(name, value)
                    is CharSequence -> putExtra(name, value)
                    is Int -> putExtra(name, value)
                    is Long -> putExtra(name, value)
                    is Boolean -> putExtra(name, value)
                    is Double -> putExtra(name, value)
                    is Float -> putExtra(name, value)
                    is Bundle -> putExtra(name, value)
                    is Parcelable -> putExtra(name, value)
                    is Serializable -> putExtra(name, value)
                    else -> throw IllegalArgumentException("Extra $name has a type an Intent cannot hold: ${value.javaClass.name}")
                }
            }
        }
}

/*
 * Replaces the view's accessibility delegate with one that reports an extra custom action built
 * from the given id and label.
 */
package com.raltevo.android.vhbuildertools.bindings

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

fun View.addAccessibilityAction(action: Int, label: String?) {
    // A null label sets the delegate to null, which drops any earlier action.
    accessibilityDelegate = label?.let {
        object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.addAction(AccessibilityNodeInfo.AccessibilityAction(action, label))
            }
        }
    }
}

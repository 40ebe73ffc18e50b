/*
 * Exposes Compose, activity and navigation types through static methods that differ in parameter
 * count, so ReflectionProbe can pick one by the number of arguments it passes. The int parameters
 * are never read; they only set that count: zero for the activity class, one for Owner, two for
 * the nav host wrapper, and four to seven for the node chain, semantics modifier node, delegating
 * node and semantics receiver classes. The static block calls each method once at class
 * initialization.
 */
package com.raltevo.android.tools.probe;

import android.annotation.SuppressLint;

import androidx.activity.ComponentActivity;
import androidx.compose.ui.node.DelegatingNode;
import androidx.compose.ui.node.NodeChain;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.node.SemanticsModifierNode;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.navigation.NavHostController;

import com.raltevo.android.tools.navhost.NavControllerListener;
import com.raltevo.android.tools.navhost.TextStore;

public class ComposeTypes {

    // Reference every lookup method once.
    static {
        activityClass();
        ownerClass(0);
        wrapNavHost(null, 0);
        nodeChainClass(0, 1, 2, 3);
        semanticsModifierNodeClass(0, 1, 2, 3, 4);
        delegatingNodeClass(0, 1, 2, 3, 4, 5);
        semanticsReceiverClass(0, 1, 2, 3, 4, 5, 6);
    }


    public static Class<?> semanticsReceiverClass(int dummy1, int dummy2, int dummy3, int dummy4, int dummy5, int dummy6, int dummy7) {
        return SemanticsPropertyReceiver.class;
    }

    public static Class<?> semanticsModifierNodeClass(int dummy1, int dummy2, int dummy3, int dummy4, int dummy5) {
        return SemanticsModifierNode.class;
    }

    public static Class<?> delegatingNodeClass(int dummy1, int dummy2, int dummy3, int dummy4,int dummy5,int dummy6) {
        return DelegatingNode.class;
    }

    public static Class<?> nodeChainClass(int dummy1, int dummy2, int dummy3, int dummy4) {
        return NodeChain.class;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static Class<?> ownerClass(int dummy1) {
        return Owner.class;
    }

    public static Class<?> activityClass() {
        return ComponentActivity.class;
    }

    /**
     * Returns a NavControllerListener only when navObj is a NavHostController; any other object,
     * null, or a Throwable while building the listener gives null.
     */
    public static TextStore wrapNavHost(Object navObj, int dummy1) {
        try {
            if (navObj instanceof NavHostController ){
                return new NavControllerListener(navObj);
            }
        } catch (Throwable t) {
        }
        return null;
    }

}

/*
 * Finds the Compose Owner view inside a view and estimates, from window and layout geometry, the
 * area a soft keyboard covers. findOwnerView accepts the view itself or one of its direct
 * children, wrapOwner keeps the result in an OwnerWrapper, and computeKeyboardRect reads that
 * wrapper through a chain of checks that each return null when they fail. Only a Compose root
 * shifted above the window top produces a Rect.
 */
package com.raltevo.android.tools.probe;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.layout.LayoutCoordinatesKt;
import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AbstractComposeView;
import androidx.compose.ui.platform.ViewRootForTest;

import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;
import com.soltefen.mobile.model.factory.DeviceFactory;
import com.soltefen.mobile.view.ViewUtils;

public class ViewProbe {

    public static final Logger LOG = LogFactory.getLogger(ViewProbe.class);

    @SuppressLint("VisibleForTests")
    public static ViewRootForTest asTestRoot(View view) {
        if (view instanceof ViewRootForTest) {
            return (ViewRootForTest) view;
        }
        return null;
    }

    public static boolean isComposeView(View view) {
        return view instanceof AbstractComposeView;
    }

    public static boolean isOwnerView(View view) {
        return view instanceof Owner;
    }

    /**
     * Only the view itself and, for an AbstractComposeView, its direct children are checked; the
     * first Owner child wins and deeper descendants are not searched.
     */
    public static View findOwnerView(View view) {
        if (isOwnerView(view)) {
            return view;
        }
        if (isComposeView(view)) {
            // AbstractComposeView extends ViewGroup, so this cast holds whenever the branch runs.
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                final View child = group.getChildAt(i);
                if (isOwnerView(child)) {
                    return child;
                }
            }
        }

        return null;
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static OwnerWrapper wrapOwner(View view) {
        final View owner = ViewProbe.findOwnerView(view);
        return owner == null ? null : new OwnerWrapper(owner);
    }

    @SuppressLint("UnsafeOptInUsageError")
    public static Rect computeKeyboardRect(OwnerWrapper ownerWrapper) {
        if (ownerWrapper == null) {
            LOG.log('e', "ownerWrapper is NULL!");
            return null;
        }
        // Either weak reference may have been cleared since the wrapper was made.
        if (ownerWrapper.getOwner() == null || ownerWrapper.getView() == null) {
            final boolean isOwner = ownerWrapper.getOwner() == null;
            final boolean isView = ownerWrapper.getView() == null;
            LOG.log('e', "ownerWrapper contains null WR, isOwner: " + isOwner + " isViewNull: " + isView);
            return null;
        }
        View view = ownerWrapper.getView();
        Owner owner = ownerWrapper.getOwner();
        Rect rootRect = ViewUtils.getVisibleBounds(view);
        DisplayMetrics rectab = DeviceFactory.getDisplayMetrics(view.getContext());
        if (rectab != null) {
            // Screen coverage check: visible bounds of 1080x2200 against a 1080x2400 display give
            // about 0.92 and pass; below 0.8 the view is taken as not filling the screen.
            int activityArea = rootRect.width() * rootRect.height();
            int deviceArea = rectab.widthPixels * rectab.heightPixels;
            float percentage = (float) activityArea / deviceArea;
            if (percentage < 0.8) {
                return null;
            }
        }
        Rect fullRect = new Rect();
        View rootView = view.getRootView();
        rootView.getWindowVisibleDisplayFrame(fullRect);

        // Height hidden below the visible window frame: root bottom 2400 and frame bottom 1500
        // give 900, a ratio of 0.375; under 0.2 no keyboard is assumed.
        int systemUIheight = rootView.getBottom() - fullRect.bottom;
        float percentage = (float) systemUIheight / (float) rootView.getBottom();
        if (percentage < 0.2) {
            return null;
        }
        if (rectab != null && view.getHeight() > rectab.heightPixels) {
            return null;
        }
        LayoutNode node = owner.getRoot();

        // A root with zero width and height has no usable bounds, so it is skipped.
        if (node != null && (node.getWidth() != 0 || node.getHeight() != 0)) {
            LayoutCoordinates coordinates = node.getCoordinates();
            androidx.compose.ui.geometry.Rect rect = LayoutCoordinatesKt.boundsInWindow(coordinates);
            int start = Math.round(rect.getLeft());
            int end = Math.round(rect.getTop());
            int endX = Math.round(rect.getRight());
            // A negative window top means the content was pushed up; e.g. top -300 with view top 0
            // and frame top 60 gives |-300 - 60| = 360, so the Rect spans 0 to 360 vertically
            // between the root's left and right edges.
            if (end < 0) {
                LOG.log('d', "Keyboard is up! end is at %s rootRect.top should be: %s", end, Math.abs((end - (view.getTop() + fullRect.top))));
                // end should be negative, abs it so it will be positive.
                return new Rect(start, 0, endX, Math.abs((end - (view.getTop() + fullRect.top))));
            }
        }
        return null;
    }

}

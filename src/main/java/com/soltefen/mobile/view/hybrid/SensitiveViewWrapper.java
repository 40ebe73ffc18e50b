/*
 * FrameLayout that inserts itself between a view and its parent. It skips drawing its children
 * when the canvas is a MaskingCanvas, so the wrapped content is left out of that drawing while
 * ordinary drawing is unchanged. wrapView runs its cheap checks on the calling thread and posts
 * the actual swap to the main looper, so the wrapper appears only after that task runs.
 */
package com.soltefen.mobile.view.hybrid;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.soltefen.mobile.Glassbox;
import com.soltefen.mobile.interceptors.MaskingCanvas;
import com.soltefen.mobile.logging.LogFactory;
import com.soltefen.mobile.logging.Logger;

public class SensitiveViewWrapper extends FrameLayout {

    public static final Logger logger = LogFactory.getLogger(Glassbox.class);

    public static Logger getLogger() {
        return logger;
    }

    public SensitiveViewWrapper(@NonNull Context context) {
        super(context);
    }

    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SensitiveViewWrapper(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public static void wrapView(final View view) {
        try {
            // Null views, wrappers themselves, detached views and views already wrapped are
            // ignored. The posted task rechecks the parent because it may change before the task
            // runs.
            if (view == null || view instanceof SensitiveViewWrapper) // return if null or already wrapped
                return;
            // Return if view doesn't have a parent or its parent is SensitiveViewWrapper instance
            if (view.getParent() == null || view.getParent() instanceof SensitiveViewWrapper)
                return;

            // View hierarchy changes belong on the main thread, so the swap is posted there and
            // wrapView returns before it happens.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        ViewParent parent = view.getParent();
                        if (parent instanceof ViewGroup && !(parent instanceof SensitiveViewWrapper)) {
                            // 1. Remove child view
                            ViewGroup vp = (ViewGroup) parent;
                            // The index is taken before removal so the wrapper takes the view's
                            // slot and sibling order is kept. The view's layout params move to the
                            // wrapper so it occupies the same space in the parent.
                            int index = vp.indexOfChild(view);
                            vp.removeView(view);
                            // 2. Creating a SensitiveViewWrapper container
                            SensitiveViewWrapper wrapper = new SensitiveViewWrapper(view.getContext());
                            // sets the child's layout value to the new container
                            wrapper.setLayoutParams(view.getLayoutParams());
                            // 3. Adding the child to the wrapper container
                            wrapper.addView(view);
                            // 4. Adding the wrapper container to the parent
                            vp.addView(wrapper, index);
                        }
                    } catch (Exception e) {
                        // Failures inside the posted task are logged rather than thrown on the
                        // main looper.
                        getLogger().log('e', "Failed wrapView view doesn't have parent", e);
                    }
                }
            });
        } catch (Exception e) {
            getLogger().log('e', "Failed wrapView view doesn't have parent or SDK not initialized", e);
        }
    }

    @Override
    public boolean drawChild(Canvas canvas, View child, long drawingTime) {
        // Returning true without calling super skips the child entirely on a MaskingCanvas; every
        // other canvas draws normally.
        if (canvas instanceof MaskingCanvas)
            return true;
        
        return super.drawChild(canvas, child, drawingTime);
    }
}

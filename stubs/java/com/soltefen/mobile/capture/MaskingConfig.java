// Stand-in (session-recording SDK core, not served): the recorder's masking settings as its capture code
// asks them: which views and screens are masked, and how.
package com.soltefen.mobile.capture;

import android.util.Pair;
import android.view.View;

import com.soltefen.mobile.VisibilityFlags;
import com.soltefen.mobile.screen.ScreenNameTracker.ScreenNamesState;

import java.lang.ref.WeakReference;

public interface MaskingConfig {
    void hideView(View view, VisibilityFlags flags);

    void unmaskView(View view, VisibilityFlags flags);

    boolean isUnmasked(ScreenNamesState screenNamesState);

    int getMaskingMode(ScreenNamesState screenNamesState);

    ViewDescriptor getRules(ScreenNamesState screenNamesState);

    Pair<WeakReference<View>, VisibilityFlags> resolveMaskedView(View view, ViewDescriptor rules, String screenName);

    void setScreenMaskingMode(String screenName);

    void setScreenMaskingMode(String screenName, Integer mode);

    boolean isIncludeVisibleBoundsFallback();
}

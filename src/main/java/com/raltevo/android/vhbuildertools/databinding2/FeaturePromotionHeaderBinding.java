/*
 * Abstract data-binding base for the promotion header layout, holding its title text, subtitle
 * text and icon views. Subclasses supply these views from the mapped view array and implement the
 * binding cycle. The binding component, root and observed-field count go to ViewDataBinding.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class FeaturePromotionHeaderBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final ImageView icon;

    protected FeaturePromotionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView titleText, AppCompatTextView subtitleText, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.icon = icon;
    }
}

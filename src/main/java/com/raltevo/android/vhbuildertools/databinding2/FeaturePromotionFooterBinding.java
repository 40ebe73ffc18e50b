/*
 * Abstract data-binding base for the promotion footer layout. It holds the single button view and
 * passes the binding component, root and observed-field count to ViewDataBinding, leaving the
 * binding cycle to subclasses.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FeaturePromotionFooterBinding extends ViewDataBinding {
    @NonNull
    public final Button button;

    protected FeaturePromotionFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Button button) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
    }
}

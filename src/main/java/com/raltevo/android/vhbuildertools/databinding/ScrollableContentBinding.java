/*
 * Gives typed access to eight views of a scrolling content screen: a close image button, two
 * buttons for entering another trip and for finishing, and four text views plus an image about a
 * middle seat. It declares no bindable variables and no inflate helper, so subclasses supply the
 * views and any binding logic.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;

abstract public class ScrollableContentBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatButton btnEnterAnotherTrip;
    @NonNull
    public final AppCompatButton btnFinish;
    @NonNull
    public final TextView middleSeatEmailText;
    @NonNull
    public final ImageView middleSeatImage;
    @NonNull
    public final TextView middleSeatPassenger;
    @NonNull
    public final TextView middleSeatText;
    @NonNull
    public final TextView middleSeatTitle;

    /**
     * Each argument is stored as is, so a subclass must pass them in exactly this parameter order
     * or views end up under the wrong names.
     */
    protected ScrollableContentBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageButton btnClose, AppCompatButton btnEnterAnotherTrip, AppCompatButton btnFinish, TextView middleSeatEmailText, ImageView middleSeatImage, TextView middleSeatPassenger, TextView middleSeatText, TextView middleSeatTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.btnEnterAnotherTrip = btnEnterAnotherTrip;
        this.btnFinish = btnFinish;
        this.middleSeatEmailText = middleSeatEmailText;
        this.middleSeatImage = middleSeatImage;
        this.middleSeatPassenger = middleSeatPassenger;
        this.middleSeatText = middleSeatText;
        this.middleSeatTitle = middleSeatTitle;
    }
}

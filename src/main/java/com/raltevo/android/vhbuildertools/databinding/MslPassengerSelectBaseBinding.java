/*
 * Abstract holder for five views, exposed as public final fields: a close button, a luggage icon,
 * a title and text pair, and a recycler view of passengers.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MslPassengerSelectBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton closeButton;
    @NonNull
    public final ImageView passengerLuggageIcon;
    @NonNull
    public final TextView passengerSelectText;
    @NonNull
    public final TextView passengerSelectTitle;
    @NonNull
    public final RecyclerView passengersRecyclerView;

    /**
     * Each argument is stored as given. A subclass must pass them in this order, text before
     * title; both are TextViews, so the compiler cannot catch a swap.
     */
    protected MslPassengerSelectBaseBinding(Object bindingComponent, View view, int localFieldCount, AppCompatImageButton closeButton, ImageView passengerLuggageIcon, TextView passengerSelectText, TextView passengerSelectTitle, RecyclerView passengersRecyclerView) {
        super(bindingComponent, view, localFieldCount);
        this.closeButton = closeButton;
        this.passengerLuggageIcon = passengerLuggageIcon;
        this.passengerSelectText = passengerSelectText;
        this.passengerSelectTitle = passengerSelectTitle;
        this.passengersRecyclerView = passengersRecyclerView;
    }
}

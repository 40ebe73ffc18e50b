/*
 * Finds the action bar's title and close button in an inflated toolbar_menu_pdf root and keeps
 * them with that root. inflate always inflates detached, then adds the root to the parent itself
 * when asked. bind looks up both views by id on the root.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * View binding of toolbar_menu_pdf, the in-flight menu's custom action bar: its title and close
 * button.
 */
public final class ToolbarMenuPdfBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageButton closeButton;

    private ToolbarMenuPdfBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText, @NonNull ImageButton closeButton) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.closeButton = closeButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolbarMenuPdfBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach false still lets LayoutInflater build the root's layout
        // params from parent. parent must be non-null when attachToParent is true, since addView
        // is called on it.
        View root = inflater.inflate(R.layout.toolbar_menu_pdf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolbarMenuPdfBinding bind(@NonNull View rootView) {
        // The root must be a LinearLayout, or this cast throws ClassCastException.
        return new ToolbarMenuPdfBinding((LinearLayout) rootView,
                (TextView) rootView.findViewById(R.id.title_text),
                (ImageButton) rootView.findViewById(R.id.close_button));
    }
}

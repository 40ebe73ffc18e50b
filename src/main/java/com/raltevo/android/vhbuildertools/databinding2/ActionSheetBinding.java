/*
 * Binds the action sheet layout, rooted at a LinearLayoutCompat, to its image button, its
 * RecyclerView list and its title text view. bind resolves the three children by id and, if one is
 * absent, throws a NullPointerException naming the first one missing. Both inflate overloads build
 * the view tree and delegate to bind.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources.R;

public final class ActionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AppCompatTextView label;

    private ActionSheetBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton button, @NonNull RecyclerView recyclerView,
            @NonNull AppCompatTextView label) {
        this.root = rootView;
        this.button = button;
        this.recyclerView = recyclerView;
        this.label = label;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static ActionSheetBinding bind(@NonNull View rootView) {
        // Assigned before each lookup, so after a break it holds the id of the view that was not
        // found.
        int id;
        missingId: {
            id = R.id.action_sheet_button;
            // The lookups run in a fixed order: button, then list, then title. When several views
            // are missing, only the first in this order is reported.
            final AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.action_sheet_list;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.action_sheet_title;
            final AppCompatTextView label = ViewBindings.findChildViewById(rootView, id);
            if (label == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root that is not a
            // LinearLayoutCompat throws ClassCastException here.
            return new ActionSheetBinding((LinearLayoutCompat) rootView, button, recyclerView,
                    label);
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates with no parent, so no parent layout parameters are applied and nothing is attached.
     */
    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind always gets the new root. When attachToParent is
        // true, the root is added to parent by the explicit addView.
        final View root = inflater.inflate(R.layout.action_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActionSheetBinding.bind(root);
    }
}

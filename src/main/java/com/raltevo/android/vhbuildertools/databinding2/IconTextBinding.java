/*
 * Binds the icon-and-text layout, rooted at a LinearLayout, to its image view and its title and
 * subtitle text views. bind finds each child by id, then builds the binding or throws a
 * NullPointerException naming the first missing view. inflate builds the view tree and then hands
 * it to bind.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources.R;

public final class IconTextBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private IconTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView icon,
            @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = rootView;
        this.icon = icon;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static IconTextBinding bind(@NonNull View rootView) {
        // Set before each search, so that on a break it names the view whose lookup returned null.
        int id;
        missingId: {
            id = R.id.icon;
            // The search covers descendants of rootView, so the views may be nested below the root
            // and need not be direct children.
            final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.title;
            final TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.subtitle;
            final TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }

            // Runs only after all three views were found. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new IconTextBinding((LinearLayout) rootView, icon, title, subtitle);
        }
        // For example, if icon and title exist but subtitle does not, id equals R.id.subtitle. The
        // exception message then carries that id's full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static IconTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if given, supplies only layout parameters here. Attaching is done by the
        // explicit addView, so the value passed to bind is always the inflated root.
        final View root = inflater.inflate(R.layout.icon_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return IconTextBinding.bind(root);
    }
}

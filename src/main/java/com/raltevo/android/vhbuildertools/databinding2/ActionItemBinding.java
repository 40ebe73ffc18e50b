/*
 * Wraps an inflated action item layout whose root is a CardView and exposes its content container,
 * icon, progress bar and two text views as final fields. bind looks up each child by id under the
 * given root and builds the binding only when all five are found. inflate creates the view tree
 * and then hands it to bind. The fields never change after construction.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.raltevo.android.vhbuildertools.resources.R;

public final class ActionItemBinding implements ViewBinding {
    /**
     * Holds the same object as cardView, because bind passes the root view for both.
     */
    @NonNull
    private final CardView root;

    /**
     * This is the root view cast to CardView rather than a view found by id, so no lookup can fail
     * for it.
     */
    @NonNull
    public final CardView cardView;

    @NonNull
    public final ConstraintLayout layout;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView subtitle;

    private ActionItemBinding (@NonNull CardView rootView, @NonNull CardView cardView,
            @NonNull ConstraintLayout layout, @NonNull AppCompatImageView icon,
            @NonNull ProgressBar progressBar, @NonNull TextView title, @NonNull TextView subtitle) {
        this.root = rootView;
        this.cardView = cardView;
        this.layout = layout;
        this.icon = icon;
        this.progressBar = progressBar;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return root;
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View rootView) {
        // Each step sets id before it searches. When a lookup fails and control leaves the labeled
        // block, id still names the missing view for the error message.
        int id;
        missingId: {
            // This cast throws ClassCastException before any child lookup if the root is not a
            // CardView.
            final CardView cardView = (CardView) rootView;

            id = R.id.action_item_content;
            final ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.icon;
            final AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            final ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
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

            // Reached only when all five lookups returned views that are not null.
            return new ActionItemBinding((CardView) rootView, cardView, layout, icon, progressBar,
                    title, subtitle);
        }
        // For example, if the icon is absent, id still equals R.id.icon. The message then ends
        // with that id's full resource name, and the later progress bar, title and subtitle checks
        // never run.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot set to false, so the parent only supplies layout parameters.
        // Attaching is done by the explicit addView, so bind always receives the inflated root
        // itself.
        final View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ActionItemBinding.bind(root);
    }
}

/*
 * Binds the promotion sheet layout, rooted at a LinearLayoutCompat, to its image button, custom
 * footer and header views, list, content and bottom containers, and scroll view. bind resolves all
 * seven by id and returns a binding only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first id not found. The inflate overloads create the view tree
 * and delegate to bind.
 */
package com.raltevo.android.vhbuildertools.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telmebex.core.ui.featurepromotion.FeaturePromotionFooter;
import com.telmebex.core.ui.featurepromotion.FeaturePromotionHeader;

import com.raltevo.android.vhbuildertools.resources.R;

public final class PromotionSheetBinding implements ViewBinding {
    @NonNull
    private final LinearLayoutCompat root;

    @NonNull
    public final AppCompatImageButton button;

    @NonNull
    public final FeaturePromotionFooter footer;

    @NonNull
    public final FeaturePromotionHeader header;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final ScrollView scrollView;

    private PromotionSheetBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull AppCompatImageButton button, @NonNull FeaturePromotionFooter footer,
            @NonNull FeaturePromotionHeader header, @NonNull RecyclerView recyclerView,
            @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout bottomLayout,
            @NonNull ScrollView scrollView) {
        this.root = rootView;
        this.button = button;
        this.footer = footer;
        this.header = header;
        this.recyclerView = recyclerView;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return root;
    }

    @NonNull
    public static PromotionSheetBinding bind(@NonNull View rootView) {
        // Tracks the id currently being searched. When a break leaves the labeled block, it
        // identifies the missing view.
        int id;
        missingId: {
            id = R.id.promotion_button;
            // The lookup order is button, footer, header, list, content, bottom, scroll. When
            // several views are missing, the exception reports the earliest one in this order.
            final AppCompatImageButton button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.promotion_footer;
            // The result is cast to the custom footer type at this assignment. A view with this id
            // but of another type throws ClassCastException here instead of reaching the null
            // check.
            final FeaturePromotionFooter footer = ViewBindings.findChildViewById(rootView, id);
            if (footer == null) {
                break missingId;
            }

            id = R.id.promotion_header;
            // As with the footer, a view with this id of a different type fails the cast here, not
            // the null check.
            final FeaturePromotionHeader header = ViewBindings.findChildViewById(rootView, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.promotion_list;
            final RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.promotion_content;
            final ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.promotion_bottom;
            final LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomLayout == null) {
                break missingId;
            }

            id = R.id.promotion_scroll;
            // The last check. Once it passes, all seven fields are known to be non-null, matching
            // their @NonNull annotations.
            final ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The root cast happens only after every child is found and throws ClassCastException
            // if the root is not a LinearLayoutCompat.
            return new PromotionSheetBinding((LinearLayoutCompat) rootView, button, footer, header,
                    recyclerView, contentLayout, bottomLayout, scrollView);
        }
        // getResourceName turns the numeric id into its full resource name, so the message shows a
        // readable name rather than an integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PromotionSheetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent: no parent layout parameters apply and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromotionSheetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches during inflation, so the returned root is always the inflated sheet
        // itself. When attachToParent is true, the explicit addView places it in parent.
        final View root = inflater.inflate(R.layout.promotion_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return PromotionSheetBinding.bind(root);
    }
}

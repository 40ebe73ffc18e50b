/*
 * Holds typed references to the web screen's four views, found once when the binding is created.
 * The public constructor runs mapBindings over the inflated root with five slots: the root goes in
 * slot 0 and the ids in sViewsWithIds go in slots 1 to 4. The private constructor then casts each
 * slot to its field. Nothing is observed or bound, so the rebind cycle has no work: setVariable
 * refuses every id and executeBindings is empty.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.resources.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of activity_web_contents, the web screen's layout: it holds the app bar, its toolbar, the
 * progress bar and the WebView. No variables are bound.
 */
public class ActivityWebContentsBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root; the four views are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.webView, 4);
    }

    @NonNull
    public final AppBarLayout appBar;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final WebView webView;

    public ActivityWebContentsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of five must stay one more than the largest slot in sViewsWithIds; adding
        // a view means adding an id entry and raising this count.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityWebContentsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of zero means this binding registers no observable fields or
        // LiveData, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        this.appBar = (AppBarLayout) bindings[1];
        this.toolbar = (Toolbar) bindings[2];
        this.progressBar = (ProgressBar) bindings[3];
        this.webView = (WebView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }
}

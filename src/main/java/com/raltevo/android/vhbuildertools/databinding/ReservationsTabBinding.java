/*
 * Turns three booleans (refreshing, has items and loading) into the visibility of a loading label
 * and a loading overlay, and into the refreshing state of the swipe-refresh view. Each setter
 * stores its value, ORs its own dirty bit (0x1, 0x2 or 0x4), notifies its property id and requests
 * a rebind; invalidateAll sets 0x8. executeBindings takes and clears those bits under the lock,
 * then works out every view state in one pass, using higher bits only as marks for the branches it
 * took.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.AppResources;

public class ReservationsTabBinding extends ReservationsListBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    // Views with IDs
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 4 to 6 come from view ids; slots 0 to 3 are filled by mapBindings without an entry
        // here, and together they make the seven slots requested in the constructor.
        sViewsWithIds.put(AppResources.Id.reservations_placeholder, 4);
        sViewsWithIds.put(AppResources.Id.reservations_loading_text, 5);
        sViewsWithIds.put(AppResources.Id.reservations_list, 6);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final android.widget.FrameLayout reservationsFrame;
    /**
     * A different view from reservationsLoadingText in slot 5: this one comes from slot 1, and it
     * is the label whose visibility executeBindings animates.
     */
    @NonNull
    private final android.widget.TextView reservationsLoadingLabel;

    public ReservationsTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReservationsTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass gets list, loading overlay, loading text, placeholder and refresh view
        // from slots 6, 2, 5, 4 and 3, in that order.
        super(bindingComponent, root, 0,
                (androidx.recyclerview.widget.RecyclerView) bindings[6],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[2],
                (android.widget.TextView) bindings[5],
                (android.widget.FrameLayout) bindings[4],
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]);
        this.reservationsFrame = (android.widget.FrameLayout) bindings[0];
        this.reservationsFrame.setTag(null);
        this.reservationsLoadingLabel = (android.widget.TextView) bindings[1];
        this.reservationsLoadingLabel.setTag(null);
        this.reservationsLoading.setTag(null);
        this.reservationsRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 44, 31 and 43 select the three setters. The value is cast and unboxed, so a null
        // throws NullPointerException and a non-Boolean throws ClassCastException instead of
        // returning false.
        if (44 == variableId) {
            setIsRefreshing((boolean) variable);
        } else if (31 == variableId) {
            setHasItems((boolean) variable);
        } else if (43 == variableId) {
            setIsLoading((boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setIsRefreshing(boolean IsRefreshing) {
        this.isRefreshing = IsRefreshing;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public void setHasItems(boolean HasItems) {
        this.hasItems = HasItems;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    public void setIsLoading(boolean IsLoading) {
        this.isLoading = IsLoading;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isRefreshing = this.isRefreshing;
        boolean hasItems = this.hasItems;
        boolean isLoading = this.isLoading;
        int labelVisibility = View.VISIBLE;
        int loadingVisibility = View.VISIBLE;
        boolean noItems = false;
        boolean notLoading = false;
        boolean showLoading = false;
        boolean showSpinner = false;
        boolean showLabel = false;

        // Any of the four input bits forces the whole derivation. 0x8200 marks an empty list and
        // 0x4100 a non-empty one; only the 0x200 part is tested further down.
        if ((dirtyFlags & 0xfL) != 0) {
            // read !hasItems
            noItems = !hasItems;
            if (noItems) {
                dirtyFlags |= 0x8200L;
            } else {
                dirtyFlags |= 0x4100L;
            }
        }
        if ((dirtyFlags & 0x8200L) != 0) {
            if ((dirtyFlags & 0x10000L) != 0) {
                dirtyFlags |= isLoading ? 0x20L : 0x10L;
            }
            // For an empty list, 0x20000 marks not loading and 0x10000 marks loading; the latter
            // gates the refresh case below.
            if ((dirtyFlags & 0x200L) != 0) {
                // read !isLoading
                notLoading = !isLoading;
                if (notLoading) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // read !hasItems ? isLoading : false
            showLoading = noItems ? isLoading : false;
            if (showLoading) {
                dirtyFlags |= 0x2000L;
            } else {
                dirtyFlags |= 0x1000L;
            }
        }
        // Reached only when showLoading set 0x2000, so showSpinner becomes !isRefreshing just for
        // an empty list that is loading.
        if ((dirtyFlags & 0x2020L) != 0 && (dirtyFlags & 0x2000L) != 0) {
            // read !isRefreshing
            showSpinner = !isRefreshing;
        }
        // For an empty, loading list, the label follows isRefreshing. For example, hasItems false
        // and isLoading true with isRefreshing true gives spinner GONE and label VISIBLE; with
        // isRefreshing false the two swap.
        if ((dirtyFlags & 0x10000L) != 0 && isLoading) {
            // read isLoading ? isRefreshing : false
            showLabel = isRefreshing;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // the spinner only shows while loading an empty list without a pull-to-refresh
            if (!showLoading) {
                showSpinner = false;
            }
            dirtyFlags |= showSpinner ? 0x80L : 0x40L;
            loadingVisibility = showSpinner ? View.VISIBLE : View.GONE;
        }
        // An empty list that is not loading ends with the label shown; without the 0x200 mark, as
        // for a non-empty list, the label is forced off.
        if ((dirtyFlags & 0x200L) != 0) {
            if (notLoading) {
                showLabel = true;
            }
        } else {
            showLabel = false;
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // the label only shows for an empty list
            if (!noItems) {
                showLabel = false;
            }
            dirtyFlags |= showLabel ? 0x800L : 0x400L;
            labelVisibility = showLabel ? View.VISIBLE : View.GONE;
        }
        // Both visibilities are sent together after any input change, because each depends on all
        // three flags.
        if ((dirtyFlags & 0xfL) != 0) {
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setAnimatedVisibility(this.reservationsLoadingLabel, labelVisibility);
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setAnimatedVisibility(this.reservationsLoading, loadingVisibility);
        }
        // Mask 0x9 limits the refresh-view update to a change of isRefreshing or a full rebind; a
        // change in items or loading alone leaves it untouched.
        if ((dirtyFlags & 0x9L) != 0) {
            com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.bindRefreshing(this.reservationsRefresh, isRefreshing);
        }
    }
}

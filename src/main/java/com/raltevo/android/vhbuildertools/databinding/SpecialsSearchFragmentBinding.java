/*
 * Binds the specials search screen from three variables: a holder of click and refresh listeners,
 * the displayed filter criteria, and the results loading status. Setters store a value, set dirty
 * bit 1, 2 or 4, notify the property and request a rebind, while invalidateAll sets bit 8.
 * executeBindings reads and clears the bits under the lock and derives listeners, texts, icon
 * drawables and visibility from whichever inputs changed. It records each branch taken in extra
 * local flag bits and applies only the view updates whose mask matches.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.injection.IdIds;
import com.raltevo.android.vhbuildertools.flightcard3.Resource;
import com.raltevo.android.vhbuildertools.flightfilter.DisplayedFilterCriteria;
import com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt;
import com.telmebex.vaapp.legacy.screens.specials.SearchFragment;

public class SpecialsSearchFragmentBinding extends SpecialsSearchBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Registers the five views found by id at slots 10 to 14 of the fifteen-slot array built in
     * the public constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final Button findButton;
    private final ImageView leftIcon;
    private final ImageView rightIcon;
    private long dirtyFlags;
    private final LinearLayout errorContainer;
    private final View divider;
    private final CoordinatorLayout rootLayout;
    private final Button retryButton;

    static {
        sViewsWithIds.put(Id.specials_search_app_bar, 10);
        sViewsWithIds.put(Id.specials_search_collapsing_toolbar, 11);
        sViewsWithIds.put(Id.specials_search_toolbar, 12);
        sViewsWithIds.put(Id.specials_search_header, 13);
        sViewsWithIds.put(Id.specials_search_results, 14);
    }

    public SpecialsSearchFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SpecialsSearchFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives slots 10, 13, 5, 4, 14, 9, 12 and 11. The root, slots 1 to 3 and
        // slots 6 to 8 stay in private fields of this class.
        super(bindingComponent, root, 0, (AppBarLayout) bindings[10], (LinearLayout) bindings[13], (TextView) bindings[5], (TextView) bindings[4], (RecyclerView) bindings[14], (SwipeRefreshLayout) bindings[9], (Toolbar) bindings[12], (CollapsingToolbarLayout) bindings[11]);
        this.dirtyFlags = -1;
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.retryButton = (Button) bindings[1];
        this.retryButton.setTag(null);
        this.findButton = (Button) bindings[2];
        this.findButton.setTag(null);
        this.errorContainer = (LinearLayout) bindings[3];
        this.errorContainer.setTag(null);
        this.leftIcon = (ImageView) bindings[6];
        this.leftIcon.setTag(null);
        this.rightIcon = (ImageView) bindings[7];
        this.rightIcon.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.destinationText.setTag(null);
        this.originText.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 is the full-pass bit, and masks 9, 10 and 12 in executeBindings all include
            // it.
            this.dirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ids 50, 14 and 52 route to the three setters. Any other id returns false, and a value of
        // the wrong type throws ClassCastException.
        if (50 == variableId) {
            setSearchFragmentState((SearchFragment.OnViewClickListeners) variable);
            return true;
        } else if (14 == variableId) {
            setSpecialsSearchModel((DisplayedFilterCriteria) variable);
            return true;
        } else if (52 != variableId) {
            return false;
        } else {
            setSearchResultsState((Resource.Status) variable);
            return true;
        }
    }

    @Override
    public void setSearchFragmentState(@Nullable SearchFragment.OnViewClickListeners Listeners) {
        this.searchFragmentState = Listeners;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }

    @Override
    public void setSpecialsSearchModel(@Nullable DisplayedFilterCriteria Criteria) {
        this.specialsSearchModel = Criteria;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setSearchResultsState(@Nullable Resource.Status LoadingStatus) {
        this.searchResultsState = LoadingStatus;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SearchFragment.OnViewClickListeners onViewClickListeners = this.searchFragmentState;
        DisplayedFilterCriteria displayedFilterCriteria = this.specialsSearchModel;
        // Fields are copied to locals once, so the rest of the pass works on one snapshot even if
        // a setter runs meanwhile.
        Resource.Status resourceStatus = this.searchResultsState;
        View.OnClickListener filterClick;
        SwipeRefreshLayout.OnRefreshListener swipeRefresh;
        View.OnClickListener originClick;
        View.OnClickListener destinationClick;
        View.OnClickListener mapClick;
        View.OnClickListener alertsClick;
        View.OnClickListener dateClick;
        // Listeners are read only when the listener holder or everything is dirty. If the holder
        // is null, every listener becomes null, which later clears the handlers on the views.
        if ((flags & 9) != 0 && onViewClickListeners != null) {
            filterClick = onViewClickListeners.getOnFilterClick();
            swipeRefresh = onViewClickListeners.getOnSwipeRefresh();
            originClick = onViewClickListeners.getOnOriginClick();
            destinationClick = onViewClickListeners.getOnDestinationClick();
            mapClick = onViewClickListeners.getOnMapClick();
            dateClick = onViewClickListeners.getOnDateClick();
            alertsClick = onViewClickListeners.getOnAlertsClick();
        } else {
            alertsClick = null;
            dateClick = null;
            filterClick = null;
            swipeRefresh = null;
            originClick = null;
            destinationClick = null;
            mapClick = null;
        }
        // Mask 10 covers the criteria bit 2 and the full-pass bit 8.
        long criteriaFlags = flags & 10;
        boolean dateTextMissing = true;
        boolean filterTextMissing = false;
        String dateText;
        boolean filterTextNull;
        boolean dateTextNull;
        String filterText;
        String origin;
        String destination;
        if (criteriaFlags != 0) {
            if (displayedFilterCriteria != null) {
                filterText = displayedFilterCriteria.getFilterText();
                origin = displayedFilterCriteria.getOrigin();
                destination = displayedFilterCriteria.getDestination();
                dateText = displayedFilterCriteria.getDateText();
            } else {
                dateText = null;
                filterText = null;
                origin = null;
                destination = null;
            }
            filterTextNull = filterText == null;
            dateTextNull = dateText == null;
            // Bits 256/512 and 1024/2048 record which null checks the empty checks below depend on.
            if (criteriaFlags != 0) {
                if (filterTextNull) {
                    flags |= 512;
                } else {
                    flags |= 256;
                }
            }
            if ((flags & 10) != 0) {
                if (dateTextNull) {
                    flags |= 2048;
                } else {
                    flags |= 1024;
                }
            }
        } else {
            filterTextNull = false;
            dateTextNull = false;
            filterText = null;
            dateText = null;
            origin = null;
            destination = null;
        }
        // Mask 12 covers the status bit 4 and bit 8. A null status counts as neither success nor
        // loading.
        long statusFlags = flags & 12;
        int successVisibility;
        boolean isLoading;
        if (statusFlags != 0) {
            boolean isSuccess = resourceStatus == Resource.Status.SUCCESS;
            isLoading = resourceStatus == Resource.Status.LOADING;
            // Success shows the error container and divider (0 is VISIBLE). Any other status,
            // including null, hides them with 8, View.GONE.
            successVisibility = isSuccess ? 0 : 8;
            // Bits 32 and 16 record success or non-success in the local flags only.
            flags = statusFlags != 0 ? flags | (isSuccess ? 32 : 16) : flags;
        } else {
            isLoading = false;
            successVisibility = 0;
        }
        // dateText is checked for emptiness only when bit 1024 recorded it as non-null, so a null
        // date never reaches isEmpty.
        boolean dateTextEmpty = (flags & 1024) != 0 && dateText != null ? dateText.isEmpty() : false;
        if ((flags & 256) != 0 && filterText != null) {
            filterTextMissing = filterText.isEmpty();
        }
        long iconFlags = flags & 10;
        Drawable drawable;
        Drawable drawable2;
        // A text counts as missing when it is null or empty. Example: filterText "" is non-null,
        // so bit 256 is set and isEmpty gives true, and the right icon uses the empty drawable. A
        // null filterText skips isEmpty and is forced to missing just below.
        if (iconFlags != 0) {
            if (filterTextNull) {
                filterTextMissing = true;
            }
            // dateTextMissing starts true to cover the null case and takes the emptiness result
            // only when a date text exists, so a non-empty date selects the filled left icon.
            if (!dateTextNull) {
                dateTextMissing = dateTextEmpty;
            }
            if (iconFlags != 0) {
                flags |= filterTextMissing ? 128 : 64;
            }
            // Bits 128/64 and 8192/4096 likewise record which icon branch was chosen for each
            // text.
            flags = (flags & 10) != 0 ? flags | (dateTextMissing ? 8192 : 4096) : flags;
            // Drawables are loaded with each icon's own context only when the criteria changed.
            // Otherwise both stay null and are not applied.
            drawable2 = AppCompatResources.getDrawable(this.rightIcon.getContext(),
                    filterTextMissing ? IdIds.search_right_icon_empty : IdIds.search_right_icon_filled);
            if (dateTextMissing) {
                drawable = AppCompatResources.getDrawable(this.leftIcon.getContext(), IdIds.search_left_icon_empty);
            } else {
                drawable = AppCompatResources.getDrawable(this.leftIcon.getContext(), IdIds.search_left_icon_filled);
            }
        } else {
            drawable = null;
            drawable2 = null;
        }
        // The map and alerts listeners go to the retry and find buttons, the date and filter
        // listeners to the left and right icons, and the refresh listener to the swipe layout.
        if ((flags & 9) != 0) {
            this.retryButton.setOnClickListener(mapClick);
            this.findButton.setOnClickListener(alertsClick);
            this.leftIcon.setOnClickListener(dateClick);
            this.rightIcon.setOnClickListener(filterClick);
            this.destinationText.setOnClickListener(destinationClick);
            this.originText.setOnClickListener(originClick);
            this.refreshLayout.setOnRefreshListener(swipeRefresh);
        }
        if ((flags & 12) != 0) {
            this.errorContainer.setVisibility(successVisibility);
            this.divider.setVisibility(successVisibility);
            // Passes whether the status is LOADING to bindRefreshing for the swipe layout.
            ViewUtilsKt.bindRefreshing(this.refreshLayout, isLoading);
        }
        if ((flags & 10) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.leftIcon, drawable);
            ImageViewBindingAdapter.setImageDrawable(this.rightIcon, drawable2);
            // Origin and destination are set as plain text. With null criteria both are passed as
            // null.
            TextViewBindingAdapter.setText(this.destinationText, destination);
            TextViewBindingAdapter.setText(this.originText, origin);
            // Content descriptions mirror the raw date and filter texts and are set only when the
            // build SDK level is at least 4.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.leftIcon.setContentDescription(dateText);
                this.rightIcon.setContentDescription(filterText);
            }
        }
    }
}

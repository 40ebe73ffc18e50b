/*
 * Binds a fare specials card to one FareStructure variable and drives two included child bindings,
 * a media holder and a fare card, with that same value. setFares stores the value, sets bit 0x2
 * and requests a rebind; invalidateAll sets bit 0x4 and invalidates both children. executeBindings
 * reads expanded state, color, overview and click listener from the FareStructure and updates the
 * button text, icon, fares panel, title and click handling, then runs the children's pending
 * bindings. onFieldChange treats local field 0 as the included fare card.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.AppResources;
import com.raltevo.android.vhbuildertools.fare.FareOverview;
import com.raltevo.android.vhbuildertools.fare.FareStructure;

public class SpecialsCardBinding extends SpecialsCardBaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine bound views in total; the view at binding index 1 includes two layouts, whose
        // bindings land at indices 7 and 8 of the array that mapBindings fills.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
                new String[]{"specials_card_media_holder", "specials_card_structure"},
                new int[]{7, 8},
                new int[]{AppResources.LayoutIds.specials_card_media_holder, AppResources.LayoutIds.specials_card_structure});
        sViewsWithIds = null;
    }

    @NonNull
    private final FrameLayout rootFrame;

    @NonNull
    private final LinearLayout contentLayout;

    @Nullable
    private final SpecialsCardMediaHolderBinding cardMediaHolder;

    @NonNull
    private final RelativeLayout cardLayout;

    @NonNull
    private final ImageView iconImage;

    @NonNull
    private final TextView titleText;
    /**
     * Bits: 0x1 fare card child changed, 0x2 fares set, 0x4 full refresh; read and written inside
     * synchronized(this).
     */
    private long dirtyFlags;

    public SpecialsCardBinding(@Nullable DataBindingComponent param1DataBindingComponent, @NonNull View param1View) {
        this(param1DataBindingComponent, param1View, mapBindings(param1DataBindingComponent, param1View, 9, sIncludes, sViewsWithIds));
    }

    private SpecialsCardBinding(DataBindingComponent param1DataBindingComponent, View param1View, Object[] param1ArrayOfObject) {
        // Local field count 1 reserves one observer slot; the base class receives the button text
        // (index 4), the fares panel (index 2) and the included fare card (index 8).
        super(param1DataBindingComponent, param1View, 1, (TextView) param1ArrayOfObject[4], (LinearLayout) param1ArrayOfObject[2], (FareCardBinding) param1ArrayOfObject[8]);
        // -1 sets every bit until invalidateAll at the end narrows it to 0x4.
        this.dirtyFlags = -1L;
        this.cardButtonText.setTag(null);
        ((SpecialsCardBaseBinding) this).cardFares.setTag(null);
        // Marks the included binding as contained by this one, so its rebind requests go through
        // this binding instead of being scheduled on their own.
        setContainedBinding((ViewDataBinding) ((SpecialsCardBaseBinding) this).cardStructure);
        this.rootFrame = (FrameLayout) param1ArrayOfObject[0];
        this.rootFrame.setTag(null);
        this.contentLayout = (LinearLayout) param1ArrayOfObject[1];
        this.contentLayout.setTag(null);
        this.cardMediaHolder = (SpecialsCardMediaHolderBinding) param1ArrayOfObject[7];
        setContainedBinding(this.cardMediaHolder);
        this.cardLayout = (RelativeLayout) param1ArrayOfObject[3];
        this.cardLayout.setTag(null);
        this.iconImage = (ImageView) param1ArrayOfObject[5];
        this.iconImage.setTag(null);
        this.titleText = (TextView) param1ArrayOfObject[6];
        this.titleText.setTag(null);
        setRootTag(param1View);
        invalidateAll();
    }

    /**
     * fieldId 0 marks bit 0x1 and returns true so the base class schedules a rebind; other field
     * ids are ignored.
     */
    private boolean onChangeCardStructure(FareCardBinding param1FareCardBinding, int param1Int) {
        if (param1Int == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        View.OnClickListener onClickListener;
        String str1;
        Drawable drawable;
        int i;
        String str2;
        int titleVisibility;
        long l;
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        FareStructure fareStructure = ((SpecialsCardBaseBinding) this).fares;
        String str3 = null;
        int j = 0;
        // 0x6 means fares changed or full refresh. A null FareStructure binds as collapsed, with
        // color 0, no overview and no click listener.
        if ((l & 0x6L) != 0L) {
            boolean bool;
            boolean bool1;
            FareOverview fareOverview;
            if (fareStructure != null) {
                bool = fareStructure.isExpanded();
                j = fareStructure.getColor();
                fareOverview = fareStructure.getOverview();
                onClickListener = fareStructure.getOnClick();
            } else {
                fareOverview = null;
                onClickListener = null;
                bool = false;
                j = 0;
            }
            if ((l & 0x6L) != 0L)
                if (bool) {
                    l |= 0x1450L;
                } else {
                    l |= 0xA28L;
                }
            // 0 and 8 are View.VISIBLE and View.GONE: the fares panel shows only while expanded.
            if (bool) {
                i = 0;
            } else {
                i = 8;
            }
            // The same expanded or collapsed string serves as the button text and, further down,
            // as the card's content description.
            str1 = this.cardButtonText.getResources().getString(bool ? AppResources.ResourceIds.expandedText : AppResources.ResourceIds.collapsedText);
            if (bool) {
                // The icon resource follows the same expanded flag.
                drawable = AppCompatResources.getDrawable(this.iconImage.getContext(), AppResources.IdIds.expandedIcon);
            } else {
                drawable = AppCompatResources.getDrawable(this.iconImage.getContext(), AppResources.IdIds.collapsedIcon);
            }
            str2 = this.cardLayout.getResources().getString(bool ? AppResources.ResourceIds.expandedText : AppResources.ResourceIds.collapsedText);
            if (fareOverview != null) {
                str3 = fareOverview.getSaleType();
            }
            // A null sale type, including one from a null overview, counts as not empty, so the
            // title stays visible with null text; an empty string hides it with 8 (View.GONE).
            if (str3 != null) {
                bool1 = str3.isEmpty();
            } else {
                bool1 = false;
            }
            if ((l & 0x6L) != 0L)
                if (bool1) {
                    l |= 0x100L;
                } else {
                    l |= 0x80L;
                }
            // An empty sale type hides the title
            if (bool1)
                titleVisibility = 8;
            else
                titleVisibility = 0;
        } else {
            // Placeholders; the updates that would use them run only under the same 0x6 mask.
            str1 = null;
            drawable = null;
            str2 = null;
            onClickListener = null;
            titleVisibility = 0;
            i = 0;
        }
        if ((l & 0x6L) != 0L) {
            TextViewBindingAdapter.setText(this.cardButtonText, str1);
            // The background is the fare color turned into a ColorDrawable; color 0 from a null
            // FareStructure gives a transparent drawable.
            ViewBindingAdapter.setBackground((View) this.cardFares, Converters.convertColorToDrawable(j));
            this.cardFares.setVisibility(i);
            // Both child bindings get the same FareStructure; their views are refreshed by
            // executeBindingsOn at the end.
            this.cardStructure.setFareItem(fareStructure);
            this.cardMediaHolder.setViewModel(fareStructure);
            this.cardLayout.setOnClickListener(onClickListener);
            ImageViewBindingAdapter.setImageDrawable(this.iconImage, drawable);
            TextViewBindingAdapter.setText(this.titleText, str3);
            this.titleText.setVisibility(titleVisibility);
            // The content description is set only when the build SDK is at least 4.
            if (getBuildSdkInt() >= 4)
                this.cardLayout.setContentDescription(str2);
        }
        // The children run their own pending bindings on every pass, even when this binding had no
        // dirty bits of its own.
        executeBindingsOn((ViewDataBinding) this.cardMediaHolder);
        executeBindingsOn((ViewDataBinding) this.cardStructure);
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding or either child has dirty state.
        synchronized (this) {
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.cardMediaHolder.hasPendingBindings())
            return true;
        if (this.cardStructure.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A full refresh cascades: both children are invalidated before this binding requests
            // its rebind.
            this.dirtyFlags = 4L;
        }
        this.cardMediaHolder.invalidateAll();
        this.cardStructure.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int param1Int1, Object param1Object, int param1Int2) {
        // Only local field 0 is handled, and its object is passed on as the fare card binding.
        switch (param1Int1) {
            default:
                return false;
            case 0:
                break;
        }
        return onChangeCardStructure((FareCardBinding) param1Object, param1Int2);
    }

    @Override
    public void setFares(@Nullable FareStructure paramFareStructure) {
        ((SpecialsCardBaseBinding) this).fares = paramFareStructure;
        synchronized (this) {
            this.dirtyFlags |= 0x2;
        }
        // Notifies with id 23, the same id that setVariable accepts.
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner paramLifecycleOwner) {
        // Passes the lifecycle owner to both children so any LiveData they bind is observed under
        // the same owner.
        super.setLifecycleOwner(paramLifecycleOwner);
        this.cardMediaHolder.setLifecycleOwner(paramLifecycleOwner);
        this.cardStructure.setLifecycleOwner(paramLifecycleOwner);
    }

    @Override
    public boolean setVariable(int paramInt, @Nullable Object paramObject) {
        // Only id 23 is accepted; any other id returns false.
        if (23 == paramInt) {
            setFares((FareStructure) paramObject);
            return true;
        }
        return false;
    }
}

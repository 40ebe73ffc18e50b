/*
 * Drives the visibility of a tabbed ancillary screen: a loading animation, the tab content, an
 * included message layout and a background on the ancillary-added text. These are chosen from two
 * flags, a message item and a drawable. Each setter stores its value in a parent field, sets a
 * dirty bit and requests a rebind; executeBindings snapshots the bits, derives three visibilities
 * and updates only the parts whose bits are set. The bits are 0x1 loading flag, 0x2 item, 0x8
 * content flag, 0x10 drawable and 0x40 full invalidation. The message layout is visible only when
 * neither flag is true.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.android.vhbuildertools.flightfilter.ListItem.ParentSizeMessageItem;
import com.raltevo.android.vhbuildertools.AppResources;
import com.google.android.material.tabs.TabLayout;

public class ModifyAncillaryBaseActivityBinding extends TabsLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES;
    private static final SparseIntArray VIEW_IDS;

    static {
        // Eleven slots; the root in slot 0 includes list_parentsize_message into slot 5.
        INCLUDES = new ViewDataBinding.IncludedLayouts(11);
        INCLUDES.setIncludes(0,
                new String[]{"list_parentsize_message"},
                new int[]{5},
                new int[]{AppResources.LayoutIds.listParentsizeMessage});
        // These five views are found by id into slots 6 to 10 rather than by tag.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(AppResources.Id.toolbar, 6);
        VIEW_IDS.put(AppResources.Id.tabContainer, 7);
        VIEW_IDS.put(AppResources.Id.ancillaryAddedText, 8);
        VIEW_IDS.put(AppResources.Id.tabTabs, 9);
        VIEW_IDS.put(AppResources.Id.tabPager, 10);
    }

    @NonNull
    private final FrameLayout rootFrame;
    @Nullable
    private final ProgressStepBinding messageBinding;
    @NonNull
    private final FrameLayout contentFrame;
    @NonNull
    private final LottieAnimationView loadingAnimation;
    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x40.
     */
    private long dirtyFlags = -1;

    public ModifyAncillaryBaseActivityBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS));
    }

    private ModifyAncillaryBaseActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing here is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0,
                (TextView) bindings[4],
                (TextView) bindings[8],
                (FrameLayout) bindings[7],
                (LinearLayout) bindings[1],
                (ViewPager) bindings[10],
                (TabLayout) bindings[9],
                (Toolbar) bindings[6]
        );
        this.ancillaryAddedText.setTag(null);
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        this.messageBinding = (ProgressStepBinding) bindings[5];
        // Registered as contained, so the message layout's rebind requests go through this
        // binding.
        setContainedBinding(this.messageBinding);
        this.contentFrame = (FrameLayout) bindings[2];
        this.contentFrame.setTag(null);
        this.loadingAnimation = (LottieAnimationView) bindings[3];
        this.loadingAnimation.setTag(null);
        this.tabContent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // 0x40 is in every mask that executeBindings tests (0x41, 0x42, 0x48, 0x49,
                    // 0x50), so it alone refreshes every view.
                    dirtyFlags = 0x40L;
        }
        messageBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (messageBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (86 == variableId) {
            setShowLoading((java.lang.Boolean) variable);
        }
        else if (45 == variableId) {
            setItem((ParentSizeMessageItem) variable);
        }
        else if (63 == variableId) {
            setOnCartClicked((View.OnClickListener) variable);
        }
        else if (85 == variableId) {
            setShowContent((java.lang.Boolean) variable);
        }
        else if (76 == variableId) {
            setPurchasedDrawable((Drawable) variable);
        }
        else if (96 == variableId) {
            setTotalAmountText((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setShowLoading(boolean ShowLoading) {
        // Kept in the parent's isSelected field, which executeBindings reads as the loading flag.
        this.isSelected = ShowLoading;
        synchronized (this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(86);
        super.requestRebind();
    }
    public void setItem(@Nullable ParentSizeMessageItem Item) {
        this.viewState = Item;
        synchronized (this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    public void setOnCartClicked(@Nullable View.OnClickListener OnCartClicked) {
        // Only stored: it sets no dirty bit and requests no rebind, and executeBindings does not
        // read it; setTotalAmountText behaves the same way.
        this.clickListener = OnCartClicked;
    }
    public void setShowContent(boolean ShowContent) {
        // Kept in the parent's isLoading field, which executeBindings reads as the show-content
        // flag.
        this.isLoading = ShowContent;
        synchronized (this) {
                dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    public void setPurchasedDrawable(@Nullable Drawable PurchasedDrawable) {
        this.icon = PurchasedDrawable;
        synchronized (this) {
                dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    public void setTotalAmountText(@Nullable java.lang.String TotalAmountText) {
        this.title = TotalAmountText;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        messageBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showLoading = this.isSelected;
        int NumberViewVisibility = 0;
        ParentSizeMessageItem Item = this.viewState;
        int NumberViewVisibility1 = 0;
        int NumberViewVisibility2 = 0;
        boolean ShowContent = this.isLoading;
        Drawable PurchasedDrawable = this.icon;
        // Mask 0x41 means the loading flag changed or a full invalidation; the animation is
        // visible (0) while loading and GONE (8) otherwise.
        if ((dirtyFlags & 0x41) != 0) {
            if((dirtyFlags & 0x41) != 0) {
                if(showLoading) {
                    dirtyFlags |= 0x1000;
                }
                else {
                    dirtyFlags |= 0x800;
                }
            }

            NumberViewVisibility1 = (showLoading) ? (0) : (8);
        }
        // Mask 0x49 covers either flag or a full invalidation; the 0x100/0x80 and 0x4000/0x2000
        // bits only mark branches in the local copy.
        if ((dirtyFlags & 0x49) != 0) {

                if((dirtyFlags & 0x48L) != 0) {
                if(ShowContent) {
                    dirtyFlags |= 0x100L;
                }
                else {
                    dirtyFlags |= 0x80L;
               }
            }
            if((dirtyFlags & 0x49) != 0) {
                if(ShowContent) {
                    dirtyFlags |= 0x4000;
                }
                else {
                    dirtyFlags |= 0x2000;
                }
            }

            // Tab content is visible only when the content flag is true.
            if ((dirtyFlags & 0x48) != 0) {
                NumberViewVisibility = (ShowContent) ? (0) : (8);
            }
        }
        // Repeats the loading branch marking on the local copy when the content-false branch was
        // taken and the loading mask is set.
        if (((dirtyFlags & 0x2000L) != 0) && ((dirtyFlags & 0x41L) != 0))
        {
            if(showLoading) {
                dirtyFlags |= 0x1000;
            }
            else {
                dirtyFlags |= 0x800;
            }
        }
        // Worked values: loading false and content false give message visibility 0, while content
        // true forces showLoading to true here and gives 8. The loading animation's visibility was
        // already computed above, so this overwrite does not reach it.
        if ((dirtyFlags & 0x49) != 0) {
            // the message stays hidden while loading or while content is shown
            if(ShowContent) {
                showLoading = true;
            }

                if((dirtyFlags & 0x49 )!= 0) {
                if(showLoading) {
                    dirtyFlags |= 0x400;
                }
                else {
                    dirtyFlags |= 0x200;
                }
            }

            NumberViewVisibility2 = (showLoading) ? (8) : (0);
        }
        // Mask 0x50 means the drawable changed or a full invalidation; a null drawable is passed
        // on to the adapter as is.
        if ((dirtyFlags & 0x50L) != 0) {

            ViewBindingAdapter.setBackground(this.ancillaryAddedText, PurchasedDrawable);
        }
        if ((dirtyFlags & 0x49) != 0) {
            this.messageBinding.getRoot().setVisibility(NumberViewVisibility2);
        }
        // The item is handed to the included layout as its step on an item change or a full
        // invalidation.
        if ((dirtyFlags & 0x42) != 0) {
            this.messageBinding.setStep(Item);
        }
        if ((dirtyFlags & 0x41) != 0) {
            this.loadingAnimation.setVisibility(NumberViewVisibility1);
        }
        if ((dirtyFlags & 0x48) != 0) {
            this.tabContent.setVisibility(NumberViewVisibility);
        }
        // Runs the included layout's pending bindings now, so it reflects the new step in this
        // pass.
        executeBindingsOn(messageBinding);
    }
}

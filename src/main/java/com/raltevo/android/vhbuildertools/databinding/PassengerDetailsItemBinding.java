/*
 * Binds a PassengerDetailsItem to a card holding an expandable header row, four included info rows
 * and a CardButton with an edit listener. setViewModel stores the item and sets bit 0x20, and
 * invalidateAll sets 0x40 and invalidates the five child bindings. A child that reports a change
 * sets its own bit, from 0x1 to 0x10, through onFieldChange. executeBindings takes and clears the
 * bits under the lock, copies the item's values into the children and views, then runs each
 * child's pending bindings in the same pass. Pending state, invalidation and lifecycle owner also
 * reach the children.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PassengerDetailsItemBinding extends PassengerDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final LinearLayout mboundView1;
    /**
     * Bits: 0x1 contactPhone, 0x2 infantName, 0x4 contactEmail, 0x8 passengerDetailsExpandable and
     * 0x10 loyaltyProgram child changes, 0x20 a new view model, 0x40 a full rebind. The -1 start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public PassengerDetailsItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: the root MaterialCardView, two LinearLayouts, a CardButton, five included
        // bindings and three plain spacer views, arranged as sIncludes and sViewsWithIds describe.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private PassengerDetailsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, matching the ids 0 to 4 in onFieldChange's switch.
        super(bindingComponent, root, 5
            , (com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) bindings[7]
            , (android.view.View) bindings[11]
            , (com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) bindings[6]
            , (android.view.View) bindings[10]
            , (com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) bindings[5]
            , (android.view.View) bindings[9]
            , (com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) bindings[8]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (LinearLayout) bindings[2]
            , (com.raltevo.android.vhbuildertools.databinding.IconTitleRowBinding) bindings[4]
            , (com.telmebex.vaapp.legacy.common.views.CardButton) bindings[3]
            );
        // Links each included binding to this one as its containing binding, so the children's
        // rebind requests go through this binding.
        setContainedBinding(this.contactEmail);
        setContainedBinding(this.contactPhone);
        setContainedBinding(this.infantName);
        setContainedBinding(this.loyaltyProgram);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.passengerDetailsContainer.setTag(null);
        this.passengerDetailsData.setTag(null);
        setContainedBinding(this.passengerDetailsExpandable);
        this.passengerDetailsInfoEdit.setTag(null);
        setRootTag(root);
        // Sets bit 0x40 and invalidates every child, so the first pass binds labels, values and
        // children.
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable com.raltevo.android.vhbuildertools.passenger.PassengerDetailsItem Item) {
        this.viewModel = Item;
        synchronized(this) {
            // Uses the same lock as executeBindings, so an update arriving during a pass is kept
            // for the next pass.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset together, so bits set later start a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.raltevo.android.vhbuildertools.passenger.PassengerDetailsItem viewModel = this.viewModel;

        int androidVisibility = 0;
        java.lang.String viewModelLoyaltyHeader = null;
        java.lang.String viewModelLoyaltyHint = null;
        boolean viewModelBodyTextNull = false;
        java.lang.String viewModelBodyText = null;
        java.lang.Integer viewModelBadgeCount = null;
        android.graphics.drawable.Drawable viewModelHeaderIcon = null;
        java.lang.String viewModelLoyaltyBodyText = null;
        java.lang.String viewModelContactEmail = null;
        com.raltevo.android.vhbuildertools.flightfilter.ListItem.ExpandableItem viewModelExpandable = null;
        boolean viewModelContactPhoneNull = false;
        boolean viewModelExpandableIsExpanded = false;
        java.lang.String contactEmailOrEmpty = null;
        android.view.View.OnClickListener viewModelEditListener = null;
        java.lang.String viewModelContactPhone = null;
        java.lang.String contactPhoneOrEmpty = null;
        java.lang.String viewModelInfantNameText = null;

        // Mask 0x60 matches a new view model or a full rebind. Passes started only by child bits
        // 0x1 to 0x10 skip this block and reach only the executeBindingsOn calls at the end.
        if ((dirtyFlags & 0x60L) != 0) {



                // Worked example: with a null view model every value stays null. The loyalty
                // member id, email and phone then fall back to the defaultText string, while the
                // infant name, badge, icon, header and hint are passed as null. A non-null email
                // or phone is shown unchanged.
                if (viewModel != null) {
                    // read viewModel.headerIcon
                    viewModelHeaderIcon = viewModel.getLoyaltyIcon();
                    // read viewModel.badgeCount
                    viewModelBadgeCount = viewModel.getLoyaltyColor();
                    // read viewModel.loyaltyBodyText
                    viewModelLoyaltyBodyText = viewModel.getLoyaltyMemberId();
                    // read viewModel.contactEmail
                    viewModelContactEmail = viewModel.getContactEmail();
                    // read viewModel.contactPhone
                    viewModelContactPhone = viewModel.getContactPhone();
                    // read viewModel.editListener
                    viewModelEditListener = viewModel.getOnClickListener();
                    // read viewModel.expandable
                    viewModelExpandable = viewModel.getExpandable();
                    // read viewModel.infantNameText
                    viewModelInfantNameText = viewModel.getInfantName();
                    // read viewModel.loyaltyHeader
                    viewModelLoyaltyHeader = viewModel.getLoyaltyProgram();
                    // read viewModel.loyaltyHint
                    viewModelLoyaltyHint = viewModel.getLoyaltyTier();
                }


                // read viewModel.loyaltyBodyText == null
                viewModelBodyTextNull = (viewModelLoyaltyBodyText) == (null);
                // read viewModel.contactEmail == null
                boolean viewModelContactEmailNull = (viewModelContactEmail) == (null);
                // read viewModel.contactPhone == null
                viewModelContactPhoneNull = (viewModelContactPhone) == (null);
            if((dirtyFlags & 0x60L) != 0) {
                    if (viewModelBodyTextNull){
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
            }
            if((dirtyFlags & 0x60L) != 0) {
                    if (viewModelContactEmailNull){
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
            }
            if((dirtyFlags & 0x60L) != 0) {
                    if (viewModelContactPhoneNull){
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
            }


            // Expansion is read only when an expandable exists and otherwise counts as collapsed.
            // Expanded gives passengerDetailsData View.VISIBLE, and collapsed gives View.GONE.
            if (viewModelExpandable != null) {
                // read viewModel.expandable.expanded
                viewModelExpandableIsExpanded = viewModelExpandable.isExpanded();
            }
            if((dirtyFlags & 0x60L) != 0) {
                    if (viewModelExpandableIsExpanded){
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
            }


                // read viewModel.loyaltyBodyText, falling back to the empty-value string
                viewModelBodyText = ((viewModelBodyTextNull) ? (getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.defaultText)) : viewModelLoyaltyBodyText);
                // read viewModel.contactEmail, falling back to the empty-value string
                contactEmailOrEmpty = ((viewModelContactEmailNull) ? (getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.defaultText)) : viewModelContactEmail);
            // read viewModel.contactPhone, falling back to the empty-value string
            contactPhoneOrEmpty = ((viewModelContactPhoneNull) ? (getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.defaultText)) : viewModelContactPhone);
                // read viewModel.expandable.expanded ? View.VISIBLE : View.GONE
                androidVisibility = ((viewModelExpandableIsExpanded) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Bit 0x40 alone: labels and the infant icon come from fixed resources, so they are set
        // only on a full rebind, not on each view model change.
        if ((dirtyFlags & 0x40L) != 0) {

            this.contactEmail.setLabel(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.contactEmailLabel));
            this.contactPhone.setLabel(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.contactPhoneLabel));
            this.infantName.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), com.raltevo.android.vhbuildertools.injection.DrawableIds.infantIcon));
            this.infantName.setLabel(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.infantNameLabel));
            this.loyaltyProgram.setLabel(getRoot().getResources().getString(com.raltevo.android.vhbuildertools.AppResources.ResourceIds.loyaltyProgramLabel));
        }
        // Sets the children's variables and this binding's own views. The loyalty row receives
        // body text, badge count, header icon, header text and hint.
        if ((dirtyFlags & 0x60L) != 0) {

            this.contactEmail.setBodyText(contactEmailOrEmpty);
            this.contactPhone.setBodyText(contactPhoneOrEmpty);
            this.infantName.setBodyText(viewModelInfantNameText);
            this.loyaltyProgram.setBodyText(viewModelBodyText);
            this.loyaltyProgram.setBadgeCount(viewModelBadgeCount);
            this.loyaltyProgram.setHeaderIcon(viewModelHeaderIcon);
            this.loyaltyProgram.setHeaderText(viewModelLoyaltyHeader);
            this.loyaltyProgram.setHint(viewModelLoyaltyHint);
            this.passengerDetailsData.setVisibility(androidVisibility);
            this.passengerDetailsExpandable.setItem(viewModelExpandable);
            this.passengerDetailsInfoEdit.setOnClickListener(viewModelEditListener);
        }

        // Runs after the children's variables were set above, so each child shows this pass's
        // values. It runs on every pass, including passes started only by a child's change bit.
        com.raltevo.android.vhbuildertools.databinding.IconTitleRowBinding.executeBindingsOn(this.passengerDetailsExpandable);
        com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding.executeBindingsOn(this.infantName);
        com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding.executeBindingsOn(this.contactPhone);
        com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding.executeBindingsOn(this.contactEmail);
        com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding.executeBindingsOn(this.loyaltyProgram);
    }
    /**
     * Pending if this binding has unapplied bits or any child still has pending bindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (passengerDetailsExpandable.hasPendingBindings()) {
            return true;
        }
        if (infantName.hasPendingBindings()) {
            return true;
        }
        if (contactPhone.hasPendingBindings()) {
            return true;
        }
        if (contactEmail.hasPendingBindings()) {
            return true;
        }
        if (loyaltyProgram.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x40, replacing any pending bits. That is enough because 0x60 also
                // matches 0x40 and rereads the whole view model.
                mDirtyFlags = 0x40L;
        }
        // Children are invalidated before requestRebind, so the next pass finds all of them
        // pending.
        passengerDetailsExpandable.invalidateAll();
        infantName.invalidateAll();
        contactPhone.invalidateAll();
        contactEmail.invalidateAll();
        loyaltyProgram.invalidateAll();
        requestRebind();
    }
    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 45 is the view model, and any other id returns false. A value of the wrong type
        // throws ClassCastException.
        if (45 == variableId) {
            setViewModel((com.raltevo.android.vhbuildertools.passenger.PassengerDetailsItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids 0 to 4 identify the five included bindings; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeContactPhone((com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) object, fieldId);
            case 1 :
                return onChangeInfantName((com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) object, fieldId);
            case 2 :
                return onChangeContactEmail((com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) object, fieldId);
            case 3 :
                return onChangePassengerDetails((com.raltevo.android.vhbuildertools.databinding.IconTitleRowBinding) object, fieldId);
            case 4 :
                return onChangeLoyaltyProgram((com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeContactPhone(com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding ContactPhone, int fieldId) {
        // Only fieldId 0 counts. It sets this child's bit and returns true so the change is
        // treated as handled; other field ids of the child are ignored. The four handlers below
        // follow the same pattern with bits 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInfantName(com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding InfantName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeContactEmail(com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding ContactEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePassengerDetails(com.raltevo.android.vhbuildertools.databinding.IconTitleRowBinding PassengerDetailsExpandable, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoyaltyProgram(com.raltevo.android.vhbuildertools.databinding.PassengerDetailsInfoBinding LoyaltyProgram, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the owner to every included binding, so all of them observe under the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        passengerDetailsExpandable.setLifecycleOwner(lifecycleOwner);
        infantName.setLifecycleOwner(lifecycleOwner);
        contactPhone.setLifecycleOwner(lifecycleOwner);
        contactEmail.setLifecycleOwner(lifecycleOwner);
        loyaltyProgram.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // Twelve slots, matching the count given to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at index 1 contains the list_expandable layout, bound into slot 4.
        sIncludes.setIncludes(1
            , new String[] {"list_expandable"}
            , new int[] {4}
            , new int[] {com.raltevo.android.vhbuildertools.injection.LayoutIds.list_expandable});
        // The view at index 2 contains four passenger_details_info layouts, bound into slots 5 to
        // 8 in that order.
        sIncludes.setIncludes(2
            , new String[] {"passenger_details_info", "passenger_details_info", "passenger_details_info", "passenger_details_info"}
            , new int[] {5, 6, 7, 8}
            , new int[] {com.raltevo.android.vhbuildertools.injection.LayoutIds.passenger_details_info, com.raltevo.android.vhbuildertools.injection.LayoutIds.passenger_details_info, com.raltevo.android.vhbuildertools.injection.LayoutIds.passenger_details_info, com.raltevo.android.vhbuildertools.injection.LayoutIds.passenger_details_info});
        // These views have no binding expression, so they are found by id; the three spacers land
        // in slots 9 to 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.Id.infantNameSpace, 9);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.Id.contactPhoneSpace, 10);
        sViewsWithIds.put(com.raltevo.android.vhbuildertools.Id.contactEmailSpace, 11);
    }
}

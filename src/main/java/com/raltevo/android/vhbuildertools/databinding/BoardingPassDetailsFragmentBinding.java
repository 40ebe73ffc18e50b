/*
 * Binds a BoardingPass onto a boarding pass details layout. setBoardingPass stores the pass, sets
 * bit 1 of mDirtyFlags and requests a rebind, and invalidateAll sets bit 2. executeBindings then
 * copies and clears those flags under a lock and reads each needed value from the pass, using
 * defaults when the pass is null. It derives visibilities and spoken content descriptions from
 * those values and writes them to the views held here and in the BoardingPassBinding parent. Extra
 * bits set in the local copy of the flags choose between velocity and program membership wording,
 * and between assigned and unassigned gate wording.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.raltevo.android.vhbuildertools.boardingpass.BoardingPass;
import com.raltevo.android.vhbuildertools.Id;
import com.raltevo.android.vhbuildertools.injection.ResourceIds;
import com.telmebex.vaapp.legacy.screens.boardingPass.BarcodeView;

import java.util.List;

public class BoardingPassDetailsFragmentBinding extends BoardingPassBinding {
    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps the ids of the content and divider views to slots 23 and 24 of the array that
     * mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the boarding pass changed and bit 2 means a full rebind is due; outside the
     * constructor it is read and written only inside synchronized (this) blocks.
     */
    private long mDirtyFlags;
    /**
     * Views that only this class holds, each taken from the bindings array by slot number:
     * mboundViewN comes from slot N.
     */
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final LinearLayout mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final LinearLayout mboundView15;
    @NonNull
    private final TextView mboundView16;
    @NonNull
    private final TextView mboundView17;
    @NonNull
    private final LinearLayout mboundView20;
    @NonNull
    private final TextView mboundView21;
    @NonNull
    private final ConstraintLayout mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final LinearLayout mboundView9;

    /**
     * The parent constructor is given a local field count of 0, so there are no observed fields
     * and no field change asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * mapBindings walks the inflated root and returns an array of 25 views, slots 0 to 24, which
     * the private constructor unpacks.
     */
    public BoardingPassDetailsFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includedLayouts, sViewsWithIds));
    }

    private BoardingPassDetailsFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 6, 18, 19, 22, 23 and 24 go to the parent with a local field count of 0; the
        // remaining slots 0, 7 to 17, 20 and 21 become the mboundView fields below.
        super(bindingComponent, root, 0, (TextView) bindings[1], (ConstraintLayout) bindings[5], (BarcodeView) bindings[6], (TextView) bindings[19], (TextView) bindings[2], (TextView) bindings[18], (TextView) bindings[22], (TextView) bindings[3], (View) bindings[24], (TextView) bindings[4], (ConstraintLayout) bindings[23]);
        // Starts with every bit set; invalidateAll at the end narrows this to bit 2 and requests
        // the first bind.
        this.mDirtyFlags = -1;
        // Clears the tag of each mapped view, first the parent's views and then each local view as
        // it is stored.
        this.nameView.setTag(null);
        this.barcodeContainer.setTag(null);
        this.barcodeView.setTag(null);
        this.boardingPassCount.setTag(null);
        this.boardingPassFullName.setTag(null);
        this.boardingPassPnr.setTag(null);
        this.boardingPassVelocityNumber.setTag(null);
        this.childSeatTag.setTag(null);
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.mboundView0 = linearLayout;
        linearLayout.setTag(null);
        TextView textView = (TextView) bindings[10];
        this.mboundView10 = textView;
        textView.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) bindings[11];
        this.mboundView11 = linearLayout2;
        linearLayout2.setTag(null);
        TextView textView2 = (TextView) bindings[12];
        this.mboundView12 = textView2;
        textView2.setTag(null);
        LinearLayout linearLayout3 = (LinearLayout) bindings[13];
        this.mboundView13 = linearLayout3;
        linearLayout3.setTag(null);
        TextView textView3 = (TextView) bindings[14];
        this.mboundView14 = textView3;
        textView3.setTag(null);
        LinearLayout linearLayout4 = (LinearLayout) bindings[15];
        this.mboundView15 = linearLayout4;
        linearLayout4.setTag(null);
        TextView textView4 = (TextView) bindings[16];
        this.mboundView16 = textView4;
        textView4.setTag(null);
        TextView textView5 = (TextView) bindings[17];
        this.mboundView17 = textView5;
        textView5.setTag(null);
        LinearLayout linearLayout5 = (LinearLayout) bindings[20];
        this.mboundView20 = linearLayout5;
        linearLayout5.setTag(null);
        TextView textView6 = (TextView) bindings[21];
        this.mboundView21 = textView6;
        textView6.setTag(null);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[7];
        this.mboundView7 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView7 = (TextView) bindings[8];
        this.mboundView8 = textView7;
        textView7.setTag(null);
        LinearLayout linearLayout6 = (LinearLayout) bindings[9];
        this.mboundView9 = linearLayout6;
        linearLayout6.setTag(null);
        this.seatNumber.setTag(null);
        // Tags the root with this binding; invalidateAll comes last so the first bind sees every
        // field already assigned.
        setRootTag(root);
        invalidateAll();
    }

    static {
        includedLayouts = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(Id.boardingPassContent, 23);
        sViewsWithIds.put(Id.boardingPassDivider, 24);
    }

    @Override
    public void invalidateAll() {
        // Replaces the flags with bit 2 alone, which makes executeBindings apply the pass values
        // and also the fixed barcode descriptions, then schedules a rebind.
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, that is, between a change and the next executeBindings.
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet;
        // Accepts only variable id 45 and routes it to setBoardingPass; any other id returns false
        // and changes nothing.
        if (45 != variableId) {
            variableSet = false;
        } else {
            variableSet = true;
            setBoardingPass((BoardingPass) variable);
        }
        return variableSet;
    }

    @Override // com.raltevo.android.vhbuildertools.databinding.BoardingPassBinding
    public void setBoardingPass(@Nullable BoardingPass item) {
        // The field is written before the flag is set, so a bind started by this flag reads the
        // new pass; a null pass is allowed and makes the root invisible.
        this.boardingPass = item;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies listeners of property 45, then schedules executeBindings.
        notifyPropertyChanged(45);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so a setBoardingPass call made during the bind sets
        // its bit again and is handled by the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works on one object even if setBoardingPass
        // runs meanwhile.
        BoardingPass boardingPass = this.boardingPass;
        // Nonzero when the pass changed (bit 1) or after invalidateAll (bit 2); each pass-derived
        // view update is gated on this.
        long boardingPassFlags = dirtyFlags & 3;
        String membership;
        String terminal;
        String boardingPassLabel;
        String boardingTime;
        String nameContentDescription;
        String seat;
        String seatContentDescription;
        int rootVisibility;
        int barcodeVisibility;
        boolean gateAssigned;
        String barcodeText;
        boolean velocity;
        int childSeatTagVisibility;
        int barcodeUnavailableVisibility;
        String cabin;
        String pnr;
        int membershipVisibility;
        int barcodeContainerVisibility;
        String fullName;
        String cabinContentDescription;
        String terminalContentDescription;
        String boardingTimeContentDescription;
        String pnrCharsContentDescription;
        int countVisibility;
        int barcodeRowCount;
        int barcodeColumnCount;
        String boardingGate;
        if (boardingPassFlags != 0) {
            boolean gateUnassigned;
            List pnrChars;
            int count;
            boolean forInfant;
            // With a null pass the strings stay null, the counts stay 0 and the flags stay false,
            // so the barcode shows as unavailable, the count is hidden and the gate counts as
            // assigned.
            if (boardingPass != null) {
                forInfant = boardingPass.getForInfant();
                barcodeColumnCount = boardingPass.getBarcodeColumnCount();
                barcodeText = boardingPass.getBarcodeText();
                terminal = boardingPass.getTerminal();
                boardingTime = boardingPass.getBoardingTime();
                seat = boardingPass.getSeat();
                fullName = boardingPass.getFullName();
                velocity = boardingPass.isVelocity();
                pnrChars = boardingPass.getPnrChars();
                barcodeRowCount = boardingPass.getBarcodeRowCount();
                pnr = boardingPass.getPnr();
                membership = boardingPass.getMembership();
                boardingGate = boardingPass.getBoardingGate();
                count = boardingPass.getCount();
                boardingPassLabel = boardingPass.getBoardingPassLabel();
                gateUnassigned = boardingPass.isGateUnassigned();
                cabin = boardingPass.getCabin();
                nameContentDescription = boardingPass.getNameContentDescription();
                seatContentDescription = boardingPass.getSeatContentDescription();
            } else {
                forInfant = false;
                barcodeColumnCount = 0;
                terminal = null;
                boardingTime = null;
                pnrChars = null;
                barcodeRowCount = 0;
                membership = null;
                boardingGate = null;
                count = 0;
                cabin = null;
                barcodeText = null;
                seat = null;
                fullName = null;
                velocity = false;
                pnr = null;
                boardingPassLabel = null;
                gateUnassigned = false;
                nameContentDescription = null;
                seatContentDescription = null;
            }
            if (boardingPassFlags != 0) {
                // Picks the membership wording: 0x2000 later builds the velocity description,
                // while 0x1000 together with 0x40 builds the program description; exactly one
                // group is set.
                if (velocity) {
                    dirtyFlags |= 0x2080L;
                } else {
                    dirtyFlags |= 0x1040L;
                }
            }
            boolean hasBoardingPass = boardingPass != null;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasBoardingPass ? 2097152L : 1048576L;
            }
            boolean hasBarcodeColumns = barcodeColumnCount > 0;
            boolean noBarcodeColumns = barcodeColumnCount <= 0;
            // Each description is a label resource followed directly by the value with no
            // separator added, e.g. terminal "2" gives the terminal label immediately followed by
            // "2".
            terminalContentDescription = this.mboundView15.getResources().getString(ResourceIds.terminalLabel) + terminal;
            boardingTimeContentDescription = this.mboundView11.getResources().getString(ResourceIds.boardingTimeLabel) + boardingTime;
            // The PNR characters are a List, so its toString() is appended; for an ArrayList
            // holding A and B this adds "[A, B]".
            pnrCharsContentDescription = this.mboundView17.getResources().getString(ResourceIds.pnrLabel) + pnrChars;
            // Compares string contents, not references
            boolean showMembership = !this.mboundView20.getResources().getString(ResourceIds.noMembership).equals(membership);
            // A count of 2 or more shows the count view, and a count of 1 or 0 hides it.
            boolean hasMultiple = count > 1;
            gateAssigned = !gateUnassigned;
            cabinContentDescription = this.mboundView13.getResources().getString(ResourceIds.cabinLabel) + cabin;
            // A null pass gives 4, which makes the root invisible while keeping its space; any
            // non-null pass gives 0, which shows it.
            rootVisibility = hasBoardingPass ? 0 : 4;
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= forInfant ? 133120L : 66560L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasBarcodeColumns ? 512L : 256L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= noBarcodeColumns ? 32768L : 16384L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= showMembership ? 8L : 4L;
            }
            if ((dirtyFlags & 3) != 0) {
                dirtyFlags |= hasMultiple ? 32L : 16L;
            }
            if ((dirtyFlags & 3) != 0) {
                if (!gateUnassigned) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            // Visibility 0 shows a view and 8 removes it from layout; an infant pass shows the
            // child seat tag and removes the barcode container, and any other pass does the
            // reverse.
            childSeatTagVisibility = forInfant ? 0 : 8;
            barcodeContainerVisibility = forInfant ? 8 : 0;
            // Exactly one of the barcode and the unavailable view (mboundView7) is shown: a column
            // count of 3 shows the barcode, while 0 or a negative count shows the unavailable
            // view.
            barcodeVisibility = hasBarcodeColumns ? 0 : 8;
            barcodeUnavailableVisibility = noBarcodeColumns ? 0 : 8;
            // The membership row is shown unless the membership text equals the noMembership
            // resource string.
            membershipVisibility = showMembership ? 0 : 8;
            countVisibility = hasMultiple ? 0 : 8;
        } else {
            // Reached only when neither bit 1 nor bit 2 is set; these defaults only give each
            // local a value, and no view is written because every later write is gated on bits
            // that are then all clear.
            pnrCharsContentDescription = null;
            boardingTimeContentDescription = null;
            terminalContentDescription = null;
            cabinContentDescription = null;
            barcodeVisibility = 0;
            boardingPassLabel = null;
            nameContentDescription = null;
            seatContentDescription = null;
            barcodeText = null;
            barcodeColumnCount = 0;
            membership = null;
            boardingGate = null;
            countVisibility = 0;
            barcodeRowCount = 0;
            barcodeContainerVisibility = 0;
            velocity = false;
            barcodeUnavailableVisibility = 0;
            membershipVisibility = 0;
            terminal = null;
            cabin = null;
            gateAssigned = false;
            boardingTime = null;
            rootVisibility = 0;
            childSeatTagVisibility = 0;
            pnr = null;
            fullName = null;
            seat = null;
        }
        String gateContentDescription;
        // Built only when the gate is assigned, e.g. gate "12" gives the gate label followed by
        // "12".
        if ((dirtyFlags & 0x80000L) != 0) {
            gateContentDescription = this.mboundView9.getResources().getString(ResourceIds.gateLabel) + boardingGate;
        } else {
            gateContentDescription = null;
        }
        String tierName;
        String velocityMembershipDescription;
        // True on each binding pass, because one of 0x2000 or 0x1000 was set above, so the tier
        // name is read for either wording.
        if ((dirtyFlags & 0x3000L) != 0) {
            if (boardingPass != null) {
                tierName = boardingPass.getTierName();
            } else {
                tierName = null;
            }
            if ((dirtyFlags & 0x2000L) != 0) {
                // Velocity wording: the velocity label, the tier name and the membership number
                // joined with no separators.
                String velocityPrefix = this.mboundView20.getResources().getString(ResourceIds.velocityLabel) + tierName;
                velocityMembershipDescription = velocityPrefix + membership;
            } else {
                velocityMembershipDescription = null;
            }
        } else {
            velocityMembershipDescription = null;
            tierName = null;
        }
        String membershipDescription;
        String programName;
        // Only the non-velocity branch sets these bits, so the pass's own program name is read
        // only in that case.
        if ((dirtyFlags & 0x1040L) != 0) {
            if (boardingPass != null) {
                programName = boardingPass.getProgramName();
            } else {
                programName = null;
            }
            if ((dirtyFlags & 0x1000L) != 0) {
                // Program wording: the program name, the tier name and the membership number
                // joined directly.
                String programPrefix = programName + tierName;
                membershipDescription = programPrefix + membership;
            } else {
                membershipDescription = null;
            }
        } else {
            programName = null;
            membershipDescription = null;
        }
        long bindingFlags = dirtyFlags & 3;
        String membershipContentDescription;
        String gateRowContentDescription;
        if (bindingFlags != 0) {
            if (velocity) {
                // A velocity pass shows the fixed velocity program name resource instead of any
                // program name from the pass.
                programName = this.mboundView21.getResources().getString(ResourceIds.velocityProgramName);
            }
            // Chooses between the descriptions built above; an unassigned gate uses the fixed
            // unassigned-gate text in place of a gate number.
            membershipContentDescription = !velocity ? membershipDescription : velocityMembershipDescription;
            gateRowContentDescription = !gateAssigned ? this.mboundView9.getResources().getString(ResourceIds.gateUnassignedDescription) : gateContentDescription;
        } else {
            membershipContentDescription = null;
            gateRowContentDescription = null;
            programName = null;
        }
        if (bindingFlags != 0) {
            // Content descriptions are set only when getBuildSdkInt() reports 4 or higher.
            if (ViewDataBinding.getBuildSdkInt() >= 4) {
                this.nameView.setContentDescription(nameContentDescription);
                this.boardingPassCount.setContentDescription(boardingPassLabel);
                this.mboundView11.setContentDescription(boardingTimeContentDescription);
                this.mboundView13.setContentDescription(cabinContentDescription);
                this.mboundView15.setContentDescription(terminalContentDescription);
                this.mboundView17.setContentDescription(pnrCharsContentDescription);
                this.mboundView20.setContentDescription(membershipContentDescription);
                this.mboundView9.setContentDescription(gateRowContentDescription);
                this.seatNumber.setContentDescription(seatContentDescription);
            }
            // On each bind with bit 1 or 2 set, every pass-derived text, visibility and barcode
            // setting is written again; the barcode gets its text, column count and row count from
            // the same pass.
            this.barcodeContainer.setVisibility(barcodeContainerVisibility);
            this.barcodeView.setVisibility(barcodeVisibility);
            this.barcodeView.setCodeText(barcodeText);
            this.barcodeView.setColumnCount(barcodeColumnCount);
            this.barcodeView.setRowCount(barcodeRowCount);
            TextViewBindingAdapter.setText(this.boardingPassCount, boardingPassLabel);
            this.boardingPassCount.setVisibility(countVisibility);
            TextViewBindingAdapter.setText(this.boardingPassFullName, fullName);
            TextViewBindingAdapter.setText(this.boardingPassPnr, pnr);
            TextViewBindingAdapter.setText(this.boardingPassVelocityNumber, membership);
            this.childSeatTag.setVisibility(childSeatTagVisibility);
            this.mboundView0.setVisibility(rootVisibility);
            TextViewBindingAdapter.setText(this.mboundView10, boardingGate);
            TextViewBindingAdapter.setText(this.mboundView12, boardingTime);
            TextViewBindingAdapter.setText(this.mboundView14, cabin);
            TextViewBindingAdapter.setText(this.mboundView16, terminal);
            this.mboundView20.setVisibility(membershipVisibility);
            TextViewBindingAdapter.setText(this.mboundView21, programName);
            this.mboundView7.setVisibility(barcodeUnavailableVisibility);
            TextViewBindingAdapter.setText(this.seatNumber, seat);
        }
        // The two barcode descriptions do not depend on the pass, so they are set only on a full
        // invalidation (bit 2) and not on each setBoardingPass.
        if ((dirtyFlags & 2) != 0 && ViewDataBinding.getBuildSdkInt() >= 4) {
            this.barcodeView.setContentDescription(this.barcodeView.getResources().getString(ResourceIds.barcodeDescription));
            this.mboundView8.setContentDescription(this.mboundView8.getResources().getString(ResourceIds.barcodeUnavailableDescription));
        }
    }
}

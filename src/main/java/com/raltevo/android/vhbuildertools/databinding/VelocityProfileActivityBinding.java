/*
 * Binds an Item to a card screen showing a barcode, dates, name and member id, a tier label and
 * logo, a status icon and a background colour. The constructor maps fourteen slots, passes twelve
 * views to the superclass, keeps the root and status icon itself and calls invalidateAll.
 * setBoardingPass stores the item and sets bit 0x1. executeBindings takes and clears the bits
 * under the lock and, when bit 0x1 or 0x2 is set, derives every visibility, padding and
 * description from the item and writes them all.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.telmebex.vaapp.legacy.common.views.PlaneView;
import com.telmebex.vaapp.legacy.screens.boardingPass.BarcodeView;

public class VelocityProfileActivityBinding extends BoardingPassBinding2 {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewIdToIndex;

	static {
		includedLayouts = null;
		viewIdToIndex = new android.util.SparseIntArray();
		// Five views are found by id and placed in slots 9 to 13; mapBindings fills slots 0 to 8
		// without an entry here.
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.toolbar, 9);
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.plane_view, 10);
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.frame_container, 11);
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.linear_container, 12);
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.action_button, 13);
	}

	@NonNull
	private final ImageView statusIcon;
	@NonNull
	private final androidx.coordinatorlayout.widget.CoordinatorLayout rootLayout;
	/**
	 * Bit 0x1 marks a new item and bit 0x2 a full refresh. The value -1 keeps every bit set until
	 * invalidateAll replaces it with 0x2.
	 */
	private long dirtyFlags = -1;

	public VelocityProfileActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
										  @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 14, includedLayouts, viewIdToIndex));

	}

	private VelocityProfileActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
										   Object[] bindings) {
		// The superclass takes every view except slots 0 and 1, so fields used below, such as
		// barcode, dates and tier, are declared there.
		super(bindingComponent, root, 0
				, (BarcodeView) bindings[7]
				, (android.widget.LinearLayout) bindings[12]
				, (android.widget.TextView) bindings[5]
				, (android.widget.Button) bindings[13]
				, (androidx.appcompat.widget.Toolbar) bindings[9]
				, (android.widget.LinearLayout) bindings[2]
				, (PlaneView) bindings[10]
				, (android.widget.TextView) bindings[6]
				, (android.widget.FrameLayout) bindings[11]
				, (android.widget.TextView) bindings[3]
				, (android.widget.TextView) bindings[4]
				, (android.widget.ImageView) bindings[8]
		);
		// Tags are cleared on exactly the views that executeBindings writes to; the toolbar, plane
		// view, frame, linear container and button keep theirs.
		this.barcode.setTag(null);
		this.dates.setTag(null);
		this.rootLayout = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.statusIcon = (android.widget.ImageView) bindings[1];
		this.statusIcon.setTag(null);
		this.nameContainer.setTag(null);
		this.tier.setTag(null);
		this.velocityCardFullName.setTag(null);
		this.velocityCardMembershipId.setTag(null);
		this.velocityLoyalty.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// Id 45 is routed to setBoardingPass and any other id returns false. A value of another
		// type throws ClassCastException.
		if (45 == variableId) {
			setBoardingPass((com.raltevo.android.vhbuildertools.id.Item) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBoardingPass(@Nullable com.raltevo.android.vhbuildertools.id.Item BoardingPass) {
		this.boardingPass = BoardingPass;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(45);
		super.requestRebind();
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		// The flags are copied and cleared under the lock, so a setBoardingPass during binding
		// raises a fresh flag and gets its own pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.raltevo.android.vhbuildertools.id.Item BoardingPass = this.boardingPass;
		long boardingPassChanged = dirtyFlags & 0x3L;
		String tierTitle = null;
		String codeText = null;
		String memberId;
		String datesText;
		int columnCount;
		String fullName;
		float nameContainerPaddingTop;
		float membershipIdPaddingTop;
		int backgroundColour;
		String nameContainerDescription;
		int statusIconVisibility;
		int barcodeVisibility;
		int rowCount;
		int tierVisibility;
		int tierLogo;
		String tierDescription;

		// Any set bit of 0x3 recomputes every value. Otherwise the else branch only gives the
		// locals defaults, and the guarded block at the end is skipped too.
		if (boardingPassChanged != 0) {
			boolean statusIconVisible;
			if (BoardingPass != null) {
				datesText = BoardingPass.getCardDates();
				columnCount = BoardingPass.getBarcodeColumnCount();
				codeText = BoardingPass.getBarcodeText();
				memberId = BoardingPass.getMemberId();
				tierTitle = BoardingPass.getTierTitle();
				statusIconVisible = BoardingPass.getShowBackgroundImage();
				backgroundColour = BoardingPass.getTierColor();
				fullName = BoardingPass.getGivenName();
				tierLogo = BoardingPass.getTierLogos();
				rowCount = BoardingPass.getBarcodeRowCount();
			} else {
				fullName = null;
				datesText = null;
				memberId = null;
				rowCount = 0;
				columnCount = 0;
				statusIconVisible = false;
				backgroundColour = 0;
				tierLogo = 0;
			}
			// mark the expressions depending on the status icon flag as dirty
			if (boardingPassChanged != 0) {
				dirtyFlags |= statusIconVisible ? 2184L : 1092L;
			}
			// The barcode shows only when the column count is positive: 3 gives VISIBLE and 0
			// gives GONE, and the row count plays no part.
			boolean hasColumns = columnCount > 0;
			// The tier_content_description string is used as a format pattern, read through the
			// tier view's resources, with the tier title as its argument.
			tierDescription = java.lang.String.format(this.tier.getResources()
					.getString(com.raltevo.android.vhbuildertools.injection.StringIds.tier_content_description), tierTitle);
			statusIconVisibility = statusIconVisible ? android.view.View.VISIBLE : android.view.View.GONE;
			Resources resources;
			int paddingTopRes;
			// The status flag picks the top padding: status_padding_top when the icon shows,
			// default_padding_top otherwise. The member id row uses the same choice.
			if (statusIconVisible) {
				resources = this.nameContainer.getResources();
				paddingTopRes = com.raltevo.android.vhbuildertools.injection.DimenIds.status_padding_top;
			} else {
				resources = this.nameContainer.getResources();
				paddingTopRes = com.raltevo.android.vhbuildertools.injection.DimenIds.default_padding_top;
			}
			nameContainerPaddingTop = resources.getDimension(paddingTopRes);
			membershipIdPaddingTop = this.velocityCardMembershipId.getResources()
					.getDimension(statusIconVisible ? com.raltevo.android.vhbuildertools.injection.DimenIds.status_padding_top
							: com.raltevo.android.vhbuildertools.injection.DimenIds.default_padding_top);
			// The description joins name and member id with one space, so a name "N" and id "123"
			// give "N 123".
			String fullNameWithSpace = fullName + " ";
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= hasColumns ? 32L : 16L;
			}
			boolean tierEmpty;
			// An empty title hides the tier view: "Gold" gives VISIBLE and "" gives GONE.
			if (tierTitle != null) {
				tierEmpty = tierTitle.isEmpty();
			} else {
				tierEmpty = false;
			}
			barcodeVisibility = hasColumns ? android.view.View.VISIBLE : android.view.View.GONE;
			nameContainerDescription = fullNameWithSpace + memberId;
			tierVisibility = !tierEmpty ? android.view.View.VISIBLE : android.view.View.GONE;
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= !tierEmpty ? 512L : 256L;
			}
		} else {
			nameContainerPaddingTop = 0f;
			membershipIdPaddingTop = 0f;
			nameContainerDescription = null;
			tierDescription = null;
			fullName = null;
			datesText = null;
			memberId = null;
			tierVisibility = 0;
			tierLogo = 0;
			rowCount = 0;
			barcodeVisibility = 0;
			statusIconVisibility = 0;
			columnCount = 0;
			backgroundColour = 0;
		}
		if ((dirtyFlags & 0x3L) != 0) {
			this.barcode.setVisibility(barcodeVisibility);
			this.barcode.setCodeText(codeText);
			this.barcode.setColumnCount(columnCount);
			this.barcode.setRowCount(rowCount);
			com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setHtmlText(this.dates
					, datesText);
			// The tier colour is wrapped in a ColorDrawable and set as the root's background.
			ViewBindingAdapter.setBackground(this.rootLayout
					, Converters.convertColorToDrawable(backgroundColour));
			this.statusIcon.setVisibility(statusIconVisibility);
			ViewBindingAdapter.setPaddingTop(this.nameContainer
					, nameContainerPaddingTop);
			TextViewBindingAdapter.setText(this.tier, tierTitle);
			this.tier.setVisibility(tierVisibility);
			TextViewBindingAdapter.setText(this.velocityCardFullName, fullName);
			ViewBindingAdapter.setPaddingTop(this.velocityCardMembershipId
					, membershipIdPaddingTop);
			TextViewBindingAdapter.setText(this.velocityCardMembershipId, memberId);
			com.raltevo.android.vhbuildertools.bindings.MediaBindingsKt.setMediaResource(this.velocityLoyalty
					, tierLogo);
			// setContentDescription exists from SDK 4, so any build at SDK 4 or later writes both
			// descriptions.
			if (ViewDataBinding.getBuildSdkInt() >= 4) {
				this.nameContainer.setContentDescription(nameContainerDescription);
				this.tier.setContentDescription(tierDescription);
			}
		}
	}

}

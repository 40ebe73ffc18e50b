/*
 * The constructor maps a root LinearLayout and two text views, clears their tags and calls
 * invalidateAll, which sets bit 0x2 and requests a rebind. setItem stores the item as mViewModel
 * and sets bit 0x1. executeBindings takes and clears those bits under the lock and, when either
 * was set, pushes the item's values into the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binds a TextMessageItem. The title is set as plain text, the text goes through
 * ViewUtilsKt.setHtmlText, and both views get the item's single click listener.
 */
public class ModifyAncillaryCenteredTextBinding extends ViewModelBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewIdToIndex;

	static {
		includedLayouts = null;
		// No view is looked up by id, so all three slots of the array are filled by mapBindings
		// without an entry here.
		viewIdToIndex = null;
	}

	@NonNull
	private final android.widget.TextView subtitleView;
	@NonNull
	private final android.widget.TextView titleView;
	@NonNull
	private final android.widget.LinearLayout rootLayout;
	/**
	 * Starts at -1 so every bit stays set until the constructor's invalidateAll replaces it with
	 * 0x2.
	 */
	private long dirtyFlags = -1;

	public ModifyAncillaryCenteredTextBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
											  @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewIdToIndex));

	}

	private ModifyAncillaryCenteredTextBinding(androidx.databinding.DataBindingComponent bindingComponent,
											   View root,
											   Object[] bindings) {
		super(bindingComponent, root, 0);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.titleView = (android.widget.TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (android.widget.TextView) bindings[2];
		this.subtitleView.setTag(null);
		setRootTag(root);
		// This is the last step, so the first pending rebind finds all three fields assigned.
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
		// Only variable id 45 is handled and any other id returns false. A value of another type
		// throws ClassCastException at the cast.
		if (45 == variableId) {
			setItem((com.raltevo.android.vhbuildertools.flightfilter.ListItem.TextMessageItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.TextMessageItem Item) {
		this.mViewModel = Item;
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
		long dirtyFlags;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Because the flags are cleared inside the lock, a setItem during binding leaves a new
			// flag and triggers another pass.
			this.dirtyFlags = 0;
		}
		com.raltevo.android.vhbuildertools.flightfilter.ListItem.TextMessageItem Item = this.mViewModel;
		java.lang.String ItemTitle = null;
		android.view.View.OnClickListener ItemOnClick = null;
		java.lang.String ItemText = null;

		// With a null item all three locals stay null: the title gets null text, both click
		// listeners are cleared and setHtmlText receives null.
		if ((dirtyFlags & 0x3L) != 0) {
			if (Item != null) {
				ItemTitle = Item.getTitle();
				ItemOnClick = Item.getOnClick();
				ItemText = Item.getText();

			}
		}
		// This block is skipped when no bit is set, which leaves the last bound values on screen.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleView, ItemTitle);
			this.titleView.setOnClickListener(ItemOnClick);
			com.raltevo.android.vhbuildertools.bindings.ViewUtilsKt.setHtmlText(this.subtitleView
					, ItemText);
			this.subtitleView.setOnClickListener(ItemOnClick);
		}
	}

}

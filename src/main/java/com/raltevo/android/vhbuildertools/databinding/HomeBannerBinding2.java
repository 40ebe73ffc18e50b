/*
 * Binds a BannerItem to a banner row made of a clickable frame, a title, a subtitle and a terms
 * line, plus an image that goes to the superclass. The constructor maps the views and calls
 * invalidateAll, which sets bit 0x2; setItem stores the item and sets bit 0x1. Each call requests
 * a rebind. executeBindings then takes and clears the bits under the lock and, when either bit was
 * set, writes the item's texts, listeners and visibilities into the views.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class HomeBannerBinding2 extends HomeBannerBinding {

	@Nullable
	private static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts;
	@Nullable
	private static final android.util.SparseIntArray viewIdToIndex;

	static {
		includedLayouts = null;
		// Only the banner image is listed by id, and it lands in slot 4 of the five-slot array;
		// mapBindings fills slots 0 to 3 without an entry here.
		viewIdToIndex = new android.util.SparseIntArray();
		viewIdToIndex.put(com.raltevo.android.vhbuildertools.injection.Ids.banner_image, 4);
	}

	@NonNull
	private final android.widget.TextView actionView;
	@NonNull
	private final android.widget.TextView subtitleView;
	@NonNull
	private final android.widget.TextView titleView;
	@NonNull
	private final android.widget.FrameLayout actionRow;
	/**
	 * Bit 0x1 means a new item and bit 0x2 means a full refresh. The starting value of -1 keeps
	 * every bit set until the constructor's invalidateAll replaces it with 0x2.
	 */
	private long dirtyFlags = -1;

	public HomeBannerBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
							  @NonNull View root) {
		this(bindingComponent, root,
				ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdToIndex));

	}

	private HomeBannerBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root,
							   Object[] bindings) {
		// The image in slot 4 is handed to the superclass constructor, and the other four views
		// stay private to this class.
		super(bindingComponent, root, 0
				, (android.widget.ImageView) bindings[4]
		);
		this.actionRow = (android.widget.FrameLayout) bindings[0];
		this.actionRow.setTag(null);
		this.titleView = (android.widget.TextView) bindings[1];
		this.titleView.setTag(null);
		this.subtitleView = (android.widget.TextView) bindings[2];
		this.subtitleView.setTag(null);
		this.actionView = (android.widget.TextView) bindings[3];
		this.actionView.setTag(null);
		setRootTag(root);
		// This runs last, so the first rebind sees every view field already assigned.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// This assignment overwrites any pending 0x1 instead of adding to it, which loses
			// nothing because 0x2 alone makes executeBindings redo every view.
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
		// Only id 45 is accepted, and any other id returns false. A value of the wrong type fails
		// the cast with ClassCastException.
		if (45 == variableId) {
			setItem((com.raltevo.android.vhbuildertools.flightfilter.ListItem.BannerItem) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	public void setItem(@Nullable com.raltevo.android.vhbuildertools.flightfilter.ListItem.BannerItem Item) {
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
		// The flags are copied and cleared under the lock, so a setItem that arrives during
		// binding raises a fresh flag and gets its own pass.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		com.raltevo.android.vhbuildertools.flightfilter.ListItem.BannerItem Item = this.mViewModel;
		long itemChanged = dirtyFlags & 0x3L;
		CharSequence title = null;
		View.OnClickListener bannerOnClickListener = null;
		int titleVisibility = 0;
		CharSequence termsText;
		View.OnClickListener termsOnClickListener;
		int termsVisibility;
		CharSequence text;
		int textVisibility;

		if (itemChanged != 0) {
			if (Item != null) {
				bannerOnClickListener = Item.getBannerOnClickListener();
				title = Item.getTitle();
				termsText = Item.getTermsText();
				termsOnClickListener = Item.getTermsOnClickListener();
				text = Item.getText();
			} else {
				text = null;
				bannerOnClickListener = null;
				termsText = null;
				termsOnClickListener = null;
			}
			// Visibility follows text length: a title of "Sale" has length 4 and shows, while null
			// or "" gives length 0 and hides the view with GONE.
			int titleLength = title != null ? title.length() : 0;
			int termsLength = termsText != null ? termsText.length() : 0;
			int textLength = text != null ? text.length() : 0;
			boolean titleEmpty = titleLength == 0;
			boolean termsEmpty = termsLength == 0;
			boolean textEmpty = textLength == 0;
			// mark the visibility expressions as dirty
			if (itemChanged != 0) {
				dirtyFlags |= titleEmpty ? 128L : 64L;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= termsEmpty ? 32L : 16L;
			}
			if ((dirtyFlags & 0x3L) != 0) {
				dirtyFlags |= textEmpty ? 8L : 4L;
			}
			titleVisibility = titleEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
			termsVisibility = termsEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
			textVisibility = textEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
		} else {
			title = null;
			text = null;
			termsText = null;
			termsOnClickListener = null;
			textVisibility = 0;
			termsVisibility = 0;
		}
		// The same mask guards the writes, so a pass with no dirty bits leaves every view as it
		// was.
		if ((dirtyFlags & 0x3L) != 0) {
			this.actionRow.setOnClickListener(bannerOnClickListener);
			TextViewBindingAdapter.setText(this.titleView, title);
			this.titleView.setVisibility(titleVisibility);
			TextViewBindingAdapter.setText(this.subtitleView, text);
			this.subtitleView.setVisibility(textVisibility);
			this.actionView.setOnClickListener(termsOnClickListener);
			TextViewBindingAdapter.setText(this.actionView, termsText);
			this.actionView.setVisibility(termsVisibility);
		}
	}

}

/*
 * Shows an AncillaryItem's origin name and description in two text views and gives three included
 * column bindings fixed titles and icons from resources. setItem or setVariable(45) stores the
 * item, marks bit 0x1 and requests a rebind. executeBindings then takes and clears the flags under
 * the lock, updates this row's views and runs each column's pass last. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also forward to all three columns.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.raltevo.android.vhbuildertools.ancillary.AncillaryItem;
import com.raltevo.android.vhbuildertools.model.CodeNamePair;
import com.raltevo.android.vhbuildertools.resources.DrawableRefs;
import com.raltevo.android.vhbuildertools.resources.IdRefs;
import com.raltevo.android.vhbuildertools.resources.LayoutRefs;
import com.raltevo.android.vhbuildertools.resources.StringRefs;

/**
 * Binds an AncillaryItem to a row that contains three included column layouts. Bit 0x1 tracks
 * the item and bit 0x2 tracks the one-time static column content.
 */
public class ModifyCarbonOffsetBinding extends ModifyCarbonOffsetBinding2 {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Eight slots, matching the count passed to mapBindings: 0 and 1 are the two layouts, 2 and 3
    // the texts, 4 to 6 the columns and 7 the check box.
    sIncludes = new ViewDataBinding.IncludedLayouts(8);
    // The three column includes sit inside the view at slot 1, stored as rightLayout, and fill
    // slots 4, 5 and 6 in that order, all from the same column layout.
    sIncludes.setIncludes(1, 
        new String[] {"modify_carbon_offset_column", "modify_carbon_offset_column", "modify_carbon_offset_column"},
        new int[] {4, 5, 6},
        new int[] {LayoutRefs.modifyCarbonOffsetColumn,LayoutRefs.modifyCarbonOffsetColumn,LayoutRefs.modifyCarbonOffsetColumn});
    // The check box is found by IdRefs.modifyCarbonOffsetCheck and placed in slot 7, which the
    // constructor hands to the superclass.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(IdRefs.modifyCarbonOffsetCheck, 7);
  }
  @NonNull
  private final android.widget.LinearLayout leftLayout;
  @Nullable
  private final ModifyCarbonOffsetColumnBinding columnOne;
  @Nullable
  private final ModifyCarbonOffsetColumnBinding columnTwo;
  @Nullable
  private final ModifyCarbonOffsetColumnBinding columnThree;
  @NonNull
  private final android.widget.LinearLayout rightLayout;
  @NonNull
  private final android.widget.TextView carbonOffsetText;

  public ModifyCarbonOffsetBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ModifyCarbonOffsetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the check box from slot 7 and the price text from slot 3, in that
    // order.
    super(bindingComponent, root, 0
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[7]
        , (android.widget.TextView) bindings[3]
        );
    this.leftLayout = (android.widget.LinearLayout) bindings[0];
    this.leftLayout.setTag(null);
    this.rightLayout = (android.widget.LinearLayout) bindings[1];
    this.rightLayout.setTag(null);
    this.columnOne = (ModifyCarbonOffsetColumnBinding) bindings[4];
    // setContainedBinding registers each column as a child of this binding, so a column's rebind
    // requests go through this row.
    setContainedBinding(this.columnOne);
    this.columnTwo = (ModifyCarbonOffsetColumnBinding) bindings[5];
    setContainedBinding(this.columnTwo);
    this.columnThree = (ModifyCarbonOffsetColumnBinding) bindings[6];
    setContainedBinding(this.columnThree);
    this.carbonOffsetText = (android.widget.TextView) bindings[2];
    this.carbonOffsetText.setTag(null);
    // modifyCarbonOffsetPrice is bindings[3], which the super constructor stores.
    this.modifyCarbonOffsetPrice.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 2 replaces a pending 0x1, yet the item texts still refresh because
        // executeBindings tests 0x3. For example, setItem then invalidateAll leaves 0x2, and 0x2 &
        // 0x3 is non-zero.
        mDirtyFlags = 2;
    }
    // Each column is invalidated too, so it rebinds after this pass gives it its titles and icons.
    columnOne.invalidateAll();
    columnTwo.invalidateAll();
    columnThree.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // The row counts as pending while any column is, even when its own flags are zero.
    if (columnOne.hasPendingBindings()) {
        return true;
    }
    if (columnTwo.hasPendingBindings()) {
        return true;
    }
    if (columnThree.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 45 is the same id this class passes to notifyPropertyChanged; any other id is rejected with
    // false.
    if (45 == variableId) {
      setItem((AncillaryItem) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setItem(@Nullable AncillaryItem Item) {
    // model is declared in ModifyCarbonOffsetBinding2; executeBindings copies it into a local once
    // per pass.
    this.model = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(45);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // Columns get the same owner as the row, so any lifecycle-aware observation in them follows
    // this binding's owner.
    super.setLifecycleOwner(lifecycleOwner);
    columnOne.setLifecycleOwner(lifecycleOwner);
    columnTwo.setLifecycleOwner(lifecycleOwner);
    columnThree.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    AncillaryItem item = model;
    java.lang.String stringValue = null;
    CodeNamePair itemCodeNamePair = null;
    java.lang.String itemDescription = null;

    // A null item or a null origin leaves both texts null, which clears the views.
    if ((dirtyFlags & 0x3L) != 0) {
      // read item
      if (item != null) {
        // read item.origin
        itemCodeNamePair = item.origin();
        // read item.description
        itemDescription = item.description();
      }
      // Only the origin text depends on this check. itemDescription is already set whenever item
      // is non-null, so an item without an origin still shows its description.
      if (itemCodeNamePair != null) {
        // read item.origin.name
        stringValue = itemCodeNamePair.getName();
      }
    }
    // Only bit 0x2 reloads the column strings and drawables, so setItem alone never touches the
    // columns' titles or icons.
    if ((dirtyFlags & 0x2L) != 0) {
      this.columnOne.setTitle(this.getRoot().getResources().getString(StringRefs.carbonOffsetColumnOne));
      this.columnOne.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableRefs.carbonOffsetColumnOne));
      this.columnTwo.setTitle(this.getRoot().getResources().getString(StringRefs.carbonOffsetColumnTwo));
      this.columnTwo.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableRefs.carbonOffsetColumnTwo));
      this.columnThree.setTitle(this.getRoot().getResources().getString(StringRefs.carbonOffsetColumnThree));
      this.columnThree.setIcon(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.getRoot().getContext(), DrawableRefs.carbonOffsetColumnThree));
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.carbonOffsetText, stringValue);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.modifyCarbonOffsetPrice, itemDescription);
    }
    // Children are executed last so that they apply the setTitle and setIcon calls made above.
    executeBindingsOn(columnOne);
    executeBindingsOn(columnTwo);
    executeBindingsOn(columnThree);
  }
  /**
   * All bits start set, but the constructor's invalidateAll replaces them with 2 before any pass
   * runs.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}

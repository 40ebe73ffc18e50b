/*
 * Two-way binds a MutableLiveData<String> to an EditText and builds the EditText's hint from a
 * query string. The LiveData is observed in local slot 0, and its changes reach onInputChange,
 * which sets bit 1. setLocationQuery sets bit 2 and invalidateAll sets bit 4. executeBindings
 * writes the text for bits 1 or 4 and the hint for bits 2 or 4. On a full rebind it attaches a
 * text watcher whose listener writes edits back into the LiveData.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.resources.R;

public class SpecialsLocationInputFragmentBinding extends SpecialsLocationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewsWithIds;
    private InverseBindingListener inverseBindingListener;
    private long dirtyFlags;
    @NonNull
    private final LinearLayout rootLayout;

    static {
        includedLayouts = null;
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewsWithIds = sparseIntArray;
        // Only the results list is found by id, into slot 2; the root and the EditText come from
        // binding tags.
        sparseIntArray.put(R.id.specials_location_results, 2);
    }

    public SpecialsLocationInputFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private SpecialsLocationInputFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for observing the LiveData.
        super(bindingComponent, root, 1, (EditText) bindings[1], (RecyclerView) bindings[2]);
        // When the user edits the field, the watcher calls onChange, which copies the text into
        // whichever LiveData is current; if none is set, the edit is not stored.
        this.inverseBindingListener = new InverseBindingListener() {
            @Override
            public void onChange() {
                String textString = TextViewBindingAdapter.getTextString(SpecialsLocationInputFragmentBinding.this.specialsLocationInput);
                MutableLiveData<String> mutableLiveData = SpecialsLocationInputFragmentBinding.this.locationLiveData;
                if (mutableLiveData != null) {
                    mutableLiveData.setValue(textString);
                }
            }
        };
        // Bits are all set only until invalidateAll narrows them to bit 4, the full-rebind bit
        // that also attaches the watcher.
        this.dirtyFlags = -1;
        LinearLayout linearLayout = (LinearLayout) bindings[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        this.specialsLocationInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    private boolean onInputChange(MutableLiveData<String> value, int fieldId) {
        // Only a whole-value change (fieldId 0) marks the text dirty; returning true lets the base
        // class request the rebind.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public void setLocationLiveData(@Nullable MutableLiveData<String> locationLiveData) {
        // Moves observation from any previous LiveData to the new one; LiveData changes are
        // delivered only while the binding has a lifecycle owner.
        updateLiveDataRegistration(0, locationLiveData);
        this.locationLiveData = locationLiveData;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        String hint;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        MutableLiveData<String> mutableLiveData = this.locationLiveData;
        String locationQuery = this.locationQuery;
        // Bit 1 or bit 4 rewrites the text; a null LiveData gives null text.
        long inputFlags = flags & 5;
        String text = null;
        if (inputFlags != 0) {
            if (mutableLiveData != null) {
                text = mutableLiveData.getValue();
            }
        }
        // Bit 2 or bit 4 formats the query into the specials_location_hint string.
        long queryFlags = flags & 6;
        if (queryFlags != 0) {
            hint = this.specialsLocationInput.getResources().getString(R.string.specials_location_hint, locationQuery);
        } else {
            hint = null;
        }
        if (queryFlags != 0) {
            this.specialsLocationInput.setHint(hint);
        }
        if (inputFlags != 0) {
            TextViewBindingAdapter.setText(this.specialsLocationInput, text);
        }
        // Attached only on a full rebind, so text changes do not add watchers again.
        if ((flags & 4) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.specialsLocationInput, null, null, null, this.inverseBindingListener);
        }
    }

    @Override
    public void setLocationQuery(@Nullable String locationQuery) {
        this.locationQuery = locationQuery;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(53);
        super.requestRebind();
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
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 passes all three masks (5, 6 and 4), so it alone rebinds everything.
            this.dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId != 0) {
            return false;
        }
        return onInputChange((MutableLiveData<String>) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Id 37 sets the LiveData and 53 the query; other ids return false.
        if (37 == variableId) {
            setLocationLiveData((MutableLiveData<String>) variable);
        } else if (53 != variableId) {
            return false;
        } else {
            setLocationQuery((String) variable);
        }
        return true;
    }
}

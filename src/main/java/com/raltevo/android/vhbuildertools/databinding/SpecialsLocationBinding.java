/*
 * Declares the base binding for a location search view: a text input, a results RecyclerView and
 * two bindable variables, a LiveData holding a string and a plain query string, whose setters a
 * concrete binding must implement. The static inflate methods create an instance from the specials
 * location layout.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.raltevo.android.vhbuildertools.injection.LayoutIds;

public abstract class SpecialsLocationBinding extends ViewDataBinding {
  @NonNull
  public final EditText specialsLocationInput;

  @NonNull
  public final RecyclerView specialsLocationList;

  @Bindable
  protected MutableLiveData<String> locationLiveData;

  @Bindable
  protected String locationQuery;

  protected SpecialsLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText specialsLocationInput, RecyclerView specialsLocationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.specialsLocationInput = specialsLocationInput;
    this.specialsLocationList = specialsLocationList;
  }

  public abstract void setLocationLiveData(@Nullable MutableLiveData<String> locationLiveData);

  public abstract void setLocationQuery(@Nullable String locationQuery);

  @NonNull
  public static SpecialsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SpecialsLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding; when attachToRoot is true the
    // new view is added to root, just as LayoutInflater does.
    return ViewDataBinding.<SpecialsLocationBinding>inflateInternal(inflater, LayoutIds.specials_location, root, attachToRoot, component);
  }
}

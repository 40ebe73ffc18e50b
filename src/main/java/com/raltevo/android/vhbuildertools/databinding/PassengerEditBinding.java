/*
 * Abstract binding for a passenger editing form that stores six views in public final fields and a
 * PassengerEditViewModel in mViewModel. getViewModel returns that model, and only a subclass's
 * abstract setViewModel writes it. Both inflate methods inflate LayoutRefs.passengerEdit with no
 * parent and without attaching, so the caller must add the returned root to a container itself.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.BorderedDropDownInputText;
import com.telmebex.vaapp.legacy.common.views.BorderedInputText;
import com.telmebex.vaapp.legacy.screens.passenger.PassengerEditViewModel;
import com.raltevo.android.vhbuildertools.resources.LayoutRefs;

public abstract class PassengerEditBinding extends ViewDataBinding {

  @NonNull
  public final BorderedDropDownInputText passengerEditCountry;

  @NonNull
  public final BorderedInputText passengerEditEmail;

  @NonNull
  public final BorderedDropDownInputText passengerEditFfp;

  @NonNull
  public final BorderedInputText passengerEditFfpNumber;

  @NonNull
  public final BorderedInputText passengerEditPhone;

  @NonNull
  public final TextView passengerName;

  @Bindable
  protected PassengerEditViewModel mViewModel;

  protected PassengerEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BorderedDropDownInputText passengerEditCountry, BorderedInputText passengerEditEmail,
      BorderedDropDownInputText passengerEditFfp, BorderedInputText passengerEditFfpNumber,
      BorderedInputText passengerEditPhone, TextView passengerName) {
    super(_bindingComponent, _root, _localFieldCount );
    // Views are assigned by position: the two BorderedDropDownInputText arguments, or any two of
    // the three BorderedInputText ones, could be swapped without a compile error.
    this.passengerEditCountry = passengerEditCountry;
    this.passengerEditEmail = passengerEditEmail;
    this.passengerEditFfp = passengerEditFfp;
    this.passengerEditFfpNumber = passengerEditFfpNumber;
    this.passengerEditPhone = passengerEditPhone;
    this.passengerName = passengerName;
  }

  public abstract void setViewModel(@Nullable PassengerEditViewModel viewModel);

  @Nullable
  public PassengerEditViewModel getViewModel() {
    // Null until a subclass's setViewModel has stored a model.
    return mViewModel;
  }

  @NonNull
  public static PassengerEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PassengerEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater builds no layout parameters from the root's layout
    // attributes; the container the caller adds it to supplies them.
    return (PassengerEditBinding)inflateInternal(inflater, LayoutRefs.passengerEdit, null, false,
      component);
  }
}

/*
 * Abstract binding for a reservation lookup form. It holds the fetch and close buttons, a
 * reservation-number input and a surname input, each paired with an error TextView, and a title,
 * all passed in by a subclass constructor. Bindable fields carry a view model, a progress flag, a
 * surname error flag, and pnr-error and loading-message strings. Subclasses must implement their
 * setters, and only inProgress has a getter here.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.telmebex.vaapp.legacy.common.views.BorderedInputTextNoError;
import com.telmebex.vaapp.legacy.common.views.CardButton;
import com.telmebex.vaapp.legacy.screens.fetchreservation.FetchReservationViewModel2;

public abstract class FetchReservationFormBinding extends ViewDataBinding {

	@NonNull
	public final CardButton fetchTripButton;
	@NonNull
	public final ImageView closeButton;
	@NonNull
	public final BorderedInputTextNoError reservationNumberInput;
	@NonNull
	public final TextView reservationNumberError;
	@NonNull
	public final BorderedInputTextNoError reservationSurnameInput;
	@NonNull
	public final TextView reservationSurnameError;
	@NonNull
	public final TextView reservationTitle;
	@Bindable
	protected boolean inProgress;
	@Bindable
	protected FetchReservationViewModel2 viewModel;

	/**
	 * The surname error is only a flag, while the pnr error carries a message string.
	 */
	@Bindable
	protected boolean surnameError;

	@Bindable
	protected String pnrError;

	@Bindable
	protected String loadingMessage;

	/**
	 * Parameter names differ from the fields: fetchreservationClosebtn becomes closeButton,
	 * reservationNumber becomes reservationNumberInput and reservationSurname becomes
	 * reservationSurnameInput. Subclasses must pass the views in this order.
	 */
	protected FetchReservationFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
			CardButton fetchTripButton, ImageView fetchreservationClosebtn,
			BorderedInputTextNoError reservationNumber, TextView reservationNumberError,
			BorderedInputTextNoError reservationSurname, TextView reservationSurnameError,
			TextView reservationTitle) {
		super(_bindingComponent, _root, _localFieldCount);
		this.fetchTripButton = fetchTripButton;
		this.closeButton = fetchreservationClosebtn;
		this.reservationNumberInput = reservationNumber;
		this.reservationNumberError = reservationNumberError;
		this.reservationSurnameInput = reservationSurname;
		this.reservationSurnameError = reservationSurnameError;
		this.reservationTitle = reservationTitle;
	}

	public abstract void setViewModel(@Nullable FetchReservationViewModel2 viewModel);

	/**
	 * Returns the field as last written, and nothing in this class writes it, so it stays false
	 * until a subclass assigns it.
	 */
	public boolean getInProgress() {
		return inProgress;
	}

	public abstract void setInProgress(boolean inProgress);

	public abstract void setSurnameError(boolean surnameError);

	public abstract void setPnrError(@Nullable String pnrError);

	public abstract void setLoadingMessage(@Nullable String loadingMessage);
}

/*
 * Implements the parcel layout shared by the location callbacks' proxies and stubs. A nullable
 * parcelable is an int flag followed by its body, and an interface travels as its binder.
 * enforceNoDataAvail lets a reader confirm that it consumed everything that was sent.
 */
package com.raltevo.android.vhbuildertools.locationinternal;

import android.os.BadParcelableException;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Writes and reads the arguments of the location callbacks' binder transactions (the proxies and the
 * stubs' dispatchRequest).
 */
public final class ParcelHelper {
	private ParcelHelper() {
	}

	/**
	 * A parcelable written after a presence flag: 0 means null.
	 */
	public static Parcelable readParcelable(Parcel parcel, Parcelable.Creator<? extends Parcelable> creator) {
		// The creator reads from just after the flag, so the writer and reader must keep the same
		// field order.
		return parcel.readInt() == 0 ? null : creator.createFromParcel(parcel);
	}

	/**
	 * Writes the presence flag, then the parcelable.
	 */
	public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
		if (parcelable == null) {
			parcel.writeInt(0);
		} else {
			parcel.writeInt(1);
			// This 0 is writeToParcel's flags argument, not the presence flag written above.
			parcelable.writeToParcel(parcel, 0);
		}
	}

	/**
	 * Fails when the transaction carries more data than was read.
	 */
	public static void enforceNoDataAvail(Parcel parcel) {
		int remaining = parcel.dataAvail();
		// Any leftover data fails the read; for example, one extra int left behind reports an
		// unread size of 4.
		if (remaining > 0) {
			throw new BadParcelableException("Parcel data not fully consumed, unread size: " + remaining);
		}
	}

	/**
	 * Writes an interface as its binder (null stays null).
	 */
	public static void writeInterface(Parcel parcel, IInterface value) {
		parcel.writeStrongBinder(value == null ? null : value.asBinder());
	}
}

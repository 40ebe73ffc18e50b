/*
 * Abstract binding for the calendar_picker layout that exposes its CalendarPickerView. bind wraps
 * an already inflated view using the default component. bindWithComponent does the same lookup
 * with a given component.
 */
package com.raltevo.android.vhbuildertools.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.raltevo.android.vhbuildertools.LayoutIds;
import com.squareup.timessquare.CalendarPickerView;

public abstract class BaseInclusionBinding extends ViewDataBinding {

    public static BaseInclusionBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BaseInclusionBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view was inflated from calendar_picker, because
        // ViewDataBinding.bind picks the binding class from that layout id.
        return (BaseInclusionBinding) ViewDataBinding.bind(component, view, LayoutIds.calendar_picker);
    }

    @NonNull
    public final CalendarPickerView calendarView;

    protected BaseInclusionBinding(Object _bindingComponent, View _root, int _localFieldCount, CalendarPickerView calendarView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.calendarView = calendarView;
    }
}

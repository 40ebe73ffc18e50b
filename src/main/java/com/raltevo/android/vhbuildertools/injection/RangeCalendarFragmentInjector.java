/*
 * One method through which an implementation fills the range calendar fragment's injected members;
 * the parameter is named calendarViewFragment, though its type is RangeCalendarFragment.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.Rc.RangeCalendarFragment;

/**
 * Injection contract for RangeCalendarFragment, which the fragment component implements: it sets the analytics
 * listener that the fragment's BaseRangeFragment declares.
 */
public interface RangeCalendarFragmentInjector {
    void inject(RangeCalendarFragment calendarViewFragment);
}

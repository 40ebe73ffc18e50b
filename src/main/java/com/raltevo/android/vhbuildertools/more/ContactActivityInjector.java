/*
 * A single member-injection method; whichever component implements it writes ContactActivity's
 * injected members during that call.
 */
package com.raltevo.android.vhbuildertools.more;

import com.telmebex.vaapp.legacy.screens.more.ContactActivity;

/**
 * Injection contract for ContactActivity, which its base asks the activity component for.
 */
public interface ContactActivityInjector {
    void inject(ContactActivity contactActivity);
}

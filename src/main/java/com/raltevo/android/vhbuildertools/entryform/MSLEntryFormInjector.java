/*
 * One-method contract that receives the MSLEntryFormActivity to inject.
 */
package com.raltevo.android.vhbuildertools.entryform;

import com.telmebex.vaapp.legacy.screens.msl.entryForm.MSLEntryFormActivity;

public interface MSLEntryFormInjector {
    void inject(MSLEntryFormActivity activity);
}

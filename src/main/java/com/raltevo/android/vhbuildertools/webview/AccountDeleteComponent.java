/*
 * Member-injection contract: the implementation fills the injected fields of the
 * AccountDeleteActivity passed in.
 */
package com.raltevo.android.vhbuildertools.webview;

import com.telmebex.vaapp.legacy.screens.webContent.AccountDeleteActivity;

/**
 * Injection contract for AccountDeleteActivity, which its Hilt base asks the activity component for.
 */
public interface AccountDeleteComponent {
    void inject(AccountDeleteActivity accountDeleteActivity);
}

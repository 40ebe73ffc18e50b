/*
 * Member-injection contract: the implementation fills the injected fields of the
 * WebContentsActivity passed in.
 */
package com.raltevo.android.vhbuildertools.webview;

import com.telmebex.vaapp.legacy.screens.webContent.WebContentsActivity;

/**
 * Injection contract for WebContentsActivity, which its Hilt base asks the activity component for.
 */
public interface WebContentsComponent {
    void inject(WebContentsActivity webContentsActivity);
}

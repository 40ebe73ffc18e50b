/*
 * One-method contract; an implementation fills the PDF menu activity's injected members when it is
 * passed the instance.
 */
package com.raltevo.android.vhbuildertools.inflightmenu;

import com.telmebex.vaapp.legacy.screens.inflightmenu.MenuPdfActivity;

/**
 * Injection contract for MenuPdfActivity, which its base asks the activity component for.
 */
public interface MenuPdfActivityInjector {
    void inject(MenuPdfActivity menuPdfActivity);
}

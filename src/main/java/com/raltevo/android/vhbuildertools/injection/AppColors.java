/*
 * Copies four colour resource ids into static int fields at class load; they hold ids, not
 * resolved colours, so callers must still resolve them through a context or resources.
 */
package com.raltevo.android.vhbuildertools.injection;

import com.raltevo.android.vhbuildertools.resources.R;

/**
 * Colour ids under the names that the code reads (the colours are in src/main/res/values/colors_core.xml).
 */
public final class AppColors {
    private AppColors() {}

    public static int messageCancelled = R.color.messageCancelled;
    public static int messageDelayed = R.color.messageDelayed;
    public static int messageReaccommodated = R.color.messageReaccommodated;
    public static int messageDefault = R.color.messageDefault;
}

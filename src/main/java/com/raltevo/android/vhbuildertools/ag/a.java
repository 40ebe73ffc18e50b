package com.raltevo.android.vhbuildertools.ag;

import android.app.Activity;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;

/**
 * Builder of an activity component: Hilt's activity builder, whose activity setter the component also offers
 * under the names a and setActivity.
 */
public interface a extends ActivityComponentBuilder {
    a a(Activity activity);

    a setActivity(Activity activity);
}

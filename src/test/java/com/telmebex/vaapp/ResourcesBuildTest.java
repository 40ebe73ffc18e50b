package com.telmebex.vaapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.res.ResourcesCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The resource step of the build: aapt's table and R classes for the app and the libraries, as the app reads them. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesBuildTest {

    @Test
    public void appAndLibraryResourcesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Sample Air", context.getString(R.string.app_name));
        // androidx.core inflates a library's colour selector itself and reads ColorStateListItem_android_lStar
        ColorStateList list = ResourcesCompat.getColorStateList(context.getResources(),
                androidx.appcompat.R.color.abc_primary_text_material_light, null);
        int enabled = list.getColorForState(new int[] {android.R.attr.state_enabled}, 0);
        int disabled = list.getColorForState(new int[] {-android.R.attr.state_enabled}, 0);
        assertNotEquals(enabled, disabled);
    }
}

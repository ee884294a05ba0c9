/*
 * Opens ActivityAppInfo, checks the version summary, then clicks the list row at position 1 twice,
 * reading field c of the object ak.a returns for the activity after each step.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.preference.PreferenceManager;
import android.widget.ListView;

import com.google.a.a.a.ak;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The tracking opt-out, set on the app info screen, reaches the analytics stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityAppInfoTest {

    @Test
    public void trackingSetting_optsOutOfAnalytics() {
        ActivityAppInfo activity = Robolectric.buildActivity(ActivityAppInfo.class).setup().get();
        ak analytics = ak.a(activity);
        ListView list = activity.getListView();
        // 1.0 is the versionName reported for the app's package here, placed in the summary by
        // onCreate.
        assertEquals("1.0", activity.findPreference("version").getSummary());

        shadowOf(list).performItemClick(1);
        assertTrue(analytics.c);

        // Writing an unrelated key must leave c as the first click set it, so only that row's
        // preference changes it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("other", false).commit();
        assertTrue(analytics.c);

        shadowOf(list).performItemClick(1);
        assertFalse(analytics.c);
    }
}

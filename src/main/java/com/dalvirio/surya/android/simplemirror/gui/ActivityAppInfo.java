/*
 * Shows the app info preference screen from pref_appinfo and fills the version row's summary with
 * the installed package's versionName.
 */
package com.dalvirio.surya.android.simplemirror.gui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.dalvirio.surya.android.simplemirror.R;

/**
 * App name, version and the usage tracking setting
 */
public final class ActivityAppInfo extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.pref_appinfo);
        try {
            // findPreference only finds "version" after addPreferencesFromResource has inflated
            // the XML; flags 0 ask for no extra package data, and versionName is returned anyway.
            findPreference("version").setSummary(
                    getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            // own package is always installed
        }
    }
}

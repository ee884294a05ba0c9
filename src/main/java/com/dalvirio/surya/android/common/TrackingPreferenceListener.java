/*
 * Reacts only to changes of the "trackingPreference" key. It reads that key's boolean (false when
 * unset), passes aj.SET_APP_OPT_OUT to ai.a().a, and stores the value in field c of the ak
 * instance for the application context. When the value is true it also calls b.b() on that
 * instance.
 */
package com.dalvirio.surya.android.common;

import android.content.SharedPreferences;

import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;

/**
 * アプリのオプトアウト設定をマネージャーに連動します。
 */
public final class TrackingPreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final AnalyticsApplication analyticsApplication;

    /**
     * コンストラクタ
     *
     * @param application Application
     */
    public TrackingPreferenceListener(AnalyticsApplication application) {
        this.analyticsApplication = application;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("trackingPreference")) {
            ak analytics = ak.a(analyticsApplication.getApplicationContext());
            boolean optOut = sharedPreferences.getBoolean(key, false);
            ai.a().a(aj.SET_APP_OPT_OUT);
            analytics.c = optOut;
            if (analytics.c) {
                analytics.b.b();
            }
        }
    }
}

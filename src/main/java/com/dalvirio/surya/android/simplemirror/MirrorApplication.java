/*
 * Starts the analytics application and keeps one TrackingPreferenceListener registered on the
 * default shared preferences for the life of the process, so setting changes reach tracking.
 */
package com.dalvirio.surya.android.simplemirror;

import android.preference.PreferenceManager;

import com.dalvirio.surya.android.common.AnalyticsApplication;
import com.dalvirio.surya.android.common.TrackingPreferenceListener;

/**
 * Simplemirror application
 */
public final class MirrorApplication extends AnalyticsApplication {

    /**
     * Held here, since SharedPreferences keeps its listeners only weakly
     */
    private TrackingPreferenceListener trackingPreferenceListener;

    @Override
    public void onCreate() {
        // super.onCreate runs first, so whatever the base class sets up already exists before the
        // listener is built with this application.
        super.onCreate();
        // オプトアウト設定をトラッキングに連動させる
        trackingPreferenceListener = new TrackingPreferenceListener(this);
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(trackingPreferenceListener);
    }
}

/*
 * Application base that holds tracking settings and trackers in public static fields, shared
 * across the whole process, and leaves startup to the base onCreate.
 */
package com.dalvirio.surya.android.common;

import android.app.Application;

import com.google.a.a.a.ak;
import com.google.a.a.a.ap;
import com.google.a.a.a.ba;

/**
 * Android Analyticsトラッキング
 */
public abstract class AnalyticsApplication extends Application {

    public static String trackingId = null;

    public static boolean debugMode = false;

    public static ak tracker;
    /**
     * ログレベル
     */
    public static final ap logLevel = ap.INFO;

    public static ba defaultTracker;

    /**
     * トラッカーインスタンス
     *
     * @return the default tracker instance
     */
    public static ba getTracker() {
        // Returns whatever was last stored in defaultTracker, which is null until some code
        // assigns it.
        return defaultTracker;
    }

    /**
     * アプリ初期化
     */
    @Override
    public void onCreate() {
        super.onCreate();
    }

}

package com.dalvirio.surya.android.common;

import android.util.Log;

public final class Logger {
    private static String tag = "logger";
    /**
     * Off by default; nothing is logged until configure enables it.
     */
    private static boolean enabled = false;

    public static void log(String msg) {
        if (Logger.enabled) {
            StringBuilder sb = new StringBuilder();
            // Frame 0 is log and frame 1 its direct caller, whose location is printed.
            // With a shallower stack, the location is left out.
            StackTraceElement[] ste = new Exception().getStackTrace();
            if (ste.length > 1) {
                sb.append("(" + ste[1].getFileName())//
                    .append(":" + ste[1].getLineNumber())//
                    .append(")");
            }
            sb.append(" : ").append(msg);
            Log.e(Logger.tag, sb.toString());
        }
    }

    public static void configure(String tagValue, boolean isEnabled) {
        Logger.tag = tagValue;
        Logger.enabled = isEnabled;
    }
}

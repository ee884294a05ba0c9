/*
 * Reads Android's own status bar and navigation bar heights by resource name, and converts dp
 * lengths to whole pixels using the display density. Both bar getters go through
 * getSystemDimension, so a device that lacks either resource gets 0 instead of an error.
 */
package com.dalvirio.surya.android.common;

import android.content.Context;

/**
 * Screen sizes
 */
public final class ScreenUtils {

    /**
     * Status bar height
     *
     * @param context Context
     * @return Height in pixels, 0 if the system has none
     */
    public static int getStatusBarHeight(Context context) {
        return getSystemDimension(context, "status_bar_height");
    }

    /**
     * Navigation bar height
     *
     * @param context Context
     * @return Height in pixels, 0 if the system has none
     */
    public static int getNavBarHeight(Context context) {
        return getSystemDimension(context, "navigation_bar_height");
    }

    /**
     * Convert dp to pixels
     *
     * @param context Context
     * @param dp Length in dp
     * @return Length in pixels
     */
    public static int dpToPx(Context context, float dp) {
        // Math.round is used instead of truncation: at density 1.5, 15 dp is 22.5 and becomes 23
        // pixels; at density 2.0, 28 dp gives 56.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Android's dimension resource
     *
     * @param context Context
     * @param name Name of the dimension
     * @return Size in pixels, 0 if the resource is absent
     */
    private static int getSystemDimension(Context context, String name) {
        int resourceId = context.getResources().getIdentifier(name, "dimen", "android");
        // getIdentifier returns 0 for a name the framework lacks, and real ids are positive, so
        // the check avoids a lookup of id 0, which would throw.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }
}

package com.google.a.a.a;

import android.content.Context;

/**
 * Stand-in for the analytics service: holds the app's opt-out and sends nothing anywhere.
 */
public final class ak {

    private static final ak instance = new ak();

    /**
     * True when the user opted out of usage tracking.
     */
    public boolean c;

    /**
     * Hits waiting to be sent.
     */
    public final Hits b = new Hits();

    public static ak a(Context context) {
        return instance;
    }

    /**
     * Stand-in's queue of hits: it keeps none.
     */
    public static final class Hits {

        /**
         * Clears the hits waiting to be sent.
         */
        public void b() {
        }
    }
}

package com.google.android.gms.internal;

import android.util.Log;

/**
 * Written from ll, its caller: logs warnings.
 */
final class me {

    static void c(String message, Throwable throwable) {
        Log.w("gms", message, throwable);
    }
}

package com.google.android.gms.internal;

/**
 * Stand-in for Play Services' marker annotation on its internal classes.
 */
public @interface ic {
}

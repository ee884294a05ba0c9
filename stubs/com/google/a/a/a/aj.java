package com.google.a.a.a;

/**
 * Stand-in for the analytics service's feature names.
 */
public enum aj {
    SET_APP_OPT_OUT
}

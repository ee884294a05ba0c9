package com.google.a.a.a;

/**
 * Stand-in for the analytics service's tracker type.
 */
public final class ba {
}

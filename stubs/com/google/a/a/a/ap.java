package com.google.a.a.a;

/**
 * Stand-in for the analytics service's log levels.
 */
public enum ap {
    INFO
}

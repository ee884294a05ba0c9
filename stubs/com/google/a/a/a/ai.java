package com.google.a.a.a;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the analytics service's record of used features; it sends nothing anywhere.
 */
public final class ai {

    private static final ai instance = new ai();

    private final Set<aj> used = EnumSet.noneOf(aj.class);

    public static ai a() {
        return instance;
    }

    /**
     * Notes a used feature.
     */
    public synchronized void a(aj feature) {
        used.add(feature);
    }
}

/*
 * Runs tasks on one shared pool of ten threads built by lo. Runnables are wrapped in lm and go
 * through the Callable overload, which submits ln-wrapped tasks. A rejected submission is logged
 * via me.c and answered with an lt rather than thrown.
 */
package com.google.android.gms.internal;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadFactory;

@ic
public final class ll {
    private static final ThreadFactory a = new lo();
    private static final ExecutorService b = Executors.newFixedThreadPool(10, a);

    public static Future<Void> a(Runnable task) {
        return a(new lm(task));
    }

    public static <T> Future<T> a(Callable<T> task) {
        try {
            return b.submit(new ln(task));
        } catch (RejectedExecutionException e) {
            me.c("Thread execution is rejected.", e);
            return new lt<>();
        }
    }
}

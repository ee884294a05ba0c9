package com.google.android.gms.internal;

import java.util.concurrent.Callable;

/**
 * Written from ll, its caller: a Callable that runs the Runnable.
 */
final class lm implements Callable<Void> {

    private final Runnable task;

    lm(Runnable task) {
        this.task = task;
    }

    @Override
    public Void call() {
        task.run();
        return null;
    }
}

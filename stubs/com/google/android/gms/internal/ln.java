package com.google.android.gms.internal;

import java.util.concurrent.Callable;

/**
 * Written from ll, its caller: the Callable that ll's pool runs, which calls the task.
 */
final class ln<T> implements Callable<T> {

    private final Callable<T> task;

    ln(Callable<T> task) {
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        return task.call();
    }
}

/*
 * Checks that ll.a runs a Runnable or a Callable on a thread other than the caller's, and that the
 * returned Future gives null, the Callable's value, or an ExecutionException whose cause is the
 * thrown exception.
 */
package com.google.android.gms.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public class llTest {

    @Test
    public void runsTasksOnThePool() throws Exception {
        AtomicReference<Thread> ran = new AtomicReference<>();
        assertNull(ll.a(() -> ran.set(Thread.currentThread())).get(5, TimeUnit.SECONDS));
        // A different thread shows the task did not run inline on the caller.
        assertNotSame(Thread.currentThread(), ran.get());

        assertEquals("done", ll.a(() -> "done").get(5, TimeUnit.SECONDS));
        ExecutionException e = assertThrows(ExecutionException.class, () -> ll.a(() -> {
            throw new IllegalStateException("failed");
        }).get(5, TimeUnit.SECONDS));
        assertEquals("failed", e.getCause().getMessage());
    }
}

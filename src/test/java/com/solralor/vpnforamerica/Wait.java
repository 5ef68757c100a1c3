/*
 * Polls a probe from the test thread, moving the paused main looper's clock between tries, until
 * the probe yields a value or real time runs out.
 */
package com.solralor.vpnforamerica;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Robolectric runs the main looper only when told (PAUSED mode); background threads are real. Each
 * round lets 20 ms of the main looper's clock pass too, so delayed posts come due.
 */
public final class Wait {
    private Wait() {}

    public static <T> T until(String what, long timeoutMs, Callable<T> probe) throws Exception {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            T value = probe.call();
            // Null and Boolean.FALSE both mean not yet, so a Boolean probe waits for true and any
            // other probe for a non-null result, which is returned.
            if (value != null && !Boolean.FALSE.equals(value)) return value;
            // The deadline counts real time, not looper time.
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            Thread.sleep(20);
        }
    }
}

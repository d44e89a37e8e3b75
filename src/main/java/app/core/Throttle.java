package app.core;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Process-wide rate gate whose single timestamp is shared by every caller, whatever interval each
 * one passes.
 */
public final class Throttle {
    public static final Throttle INSTANCE = new Throttle();
    /**
     * Starts at zero, so the first call succeeds for any interval below the current epoch time.
     */
    private static final AtomicLong lastTimestamp = new AtomicLong(0);
    public static final int $stable = 8;

    private Throttle() {}

    // Falls back to an interval of 500 ms when bit 0 of the mask is set.
    public static boolean tryAcquire$default(Throttle instance, long interval, int i, Object obj) {
        if ((i & 1) != 0) {
            interval = 500;
        }
        return instance.tryAcquire(interval);
    }

    /**
     * True when no click was let through in the last 500 ms.
     */
    public static boolean isClickAllowed() {
        return tryAcquire$default(INSTANCE, 0L, 1, null);
    }

    public final boolean tryAcquire(long interval) {
        long now = System.currentTimeMillis();
        // The test is strict: a call exactly one interval after the last success is refused. The
        // read and the set are separate steps, so two threads can both pass.
        if (now - lastTimestamp.get() > interval) {
            lastTimestamp.set(now);
            return true;
        }
        return false;
    }
}

/*
 * Holds frame state: a lock object, a running flag, the current frame, a count and a deque of
 * pending frames.
 */
package unnamed;

import java.util.ArrayDeque;

/** Receives camera frames. */
public final class FrameSink {
    public final Object lock = new Object();
    /**
     * Volatile, so the flag can be read from another thread without taking the lock.
     */
    public volatile boolean running;
    public Object current;
    public int count;
    public final ArrayDeque<Object> pending = new ArrayDeque<>();
}

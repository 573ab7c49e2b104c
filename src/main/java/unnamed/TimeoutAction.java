/*
 * For kind 7, runs the DelayedTask's task only if its fired flag is true, and resets the flag to
 * false in the same atomic step, so racing calls get at most one run per raise.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 7: a fired armed timeout runs the DelayedTask's task. */
public final class TimeoutAction implements Runnable {
    public final int kind;
    public final Object first;

    public TimeoutAction(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 7: {
                DelayedTask delayed = (DelayedTask) this.first;
                if (((AtomicBoolean) delayed.fired).compareAndSet(true, false)) {
                    ((Runnable) delayed.task).run();
                }
            }
            break;
        }
    }
}

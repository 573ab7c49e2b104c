/*
 * For kind 13, expires a timeout entry. While holding the plugin's store lock it removes the entry
 * keyed by second, but only if that entry still maps to this task. Outside the lock, it then
 * reports second to the ResultCallback held in the plugin's helper field.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Kind 13: a token's time is up; its entry is dropped and its work stopped. */
public final class TimeoutTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public TimeoutTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 13: {
                NotificationPlugin timer = (NotificationPlugin) this.first;
                boolean current;
                // A replaced timeout finds its entry gone and stops nothing.
                synchronized (timer.store) {
                    current = ((LinkedHashMap) timer.config).remove(this.second, this);
                }
                // The callback runs after the lock is released, so it never runs while store is
                // held.
                if (current) {
                    ((ResultCallback) timer.helper).onResult(this.second);
                }
            }
            break;
        }
    }
}

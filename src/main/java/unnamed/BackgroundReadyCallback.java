/*
 * Reacts to a reply by kind. Kind 0 treats first as a DelayedTask timeout and disarms it; any
 * other kind ignores the value.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

/** Kind 0: Dart's ready reply cancels the worker's armed start timeout. */
public final class BackgroundReadyCallback implements ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public BackgroundReadyCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object value) {
        switch (this.kind) {
            case 0: {
                DelayedTask delayed = (DelayedTask) this.first;
                // compareAndSet lets only one caller turn the flag from true to false, so the
                // timeout is removed from the handler at most once. If the flag is already false,
                // the reply has no effect.
                if (((AtomicBoolean) delayed.fired).compareAndSet(true, false)) {
                    ((Handler) delayed.handler).removeCallbacks((Runnable) delayed.timeout);
                }
            }
            break;
        }
    }
}

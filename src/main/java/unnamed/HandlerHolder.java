/*
 * Holds the handler that timeouts are posted on, fixed at construction.
 */
package unnamed;

import android.os.Handler;

/** Holds the handler that work timeouts run on. */
public final class HandlerHolder {
    public final Object handler;

    public HandlerHolder(Handler handler) {
        this.handler = handler;
    }
}

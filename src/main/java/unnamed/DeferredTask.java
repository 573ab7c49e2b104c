/*
 * Runs a deferred step chosen by kind. Kind 21 releases the ToneGenerator held in first; other
 * kinds do nothing.
 */
package unnamed;

import android.media.ToneGenerator;

/** Kind 21 releases a tone generator. */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final Object first;

    public DeferredTask(int kind, Object first) {
        this.kind = kind;
        this.first = first;
    }

    @Override
    public void run() {
        switch (this.kind) {
            case 21:
                ((ToneGenerator) this.first).release();
                break;
        }
    }
}

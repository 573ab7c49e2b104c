/*
 * Runs a step chosen by kind; other kinds do nothing.
 */
package unnamed;

/** Kind 0 hands second to first. */
public final class ExecutableTask implements Runnable {
    public final Object first;
    public final Object second;
    public final int kind;

    public ExecutableTask(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                ((ResultCallback) first).onResult(second);
                break;
        }
    }
}

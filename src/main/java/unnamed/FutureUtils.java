/*
 * Future helpers that pass results through while shielding the source.
 */
package unnamed;

/** Future helpers. */
public final class FutureUtils {
    // Ignores cancel, so source and listeners are left alone.
    static ListenableResult nonCancellable(ListenableResult source) {
        ListenableResult wrapper = new ListenableResult() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }
        };
        // Copies the source's value or error into the wrapper, so callers see the same outcome
        // even though cancel on the wrapper always returns false.
        source.whenComplete((value, error) -> {
            if (error == null) wrapper.complete(value); else wrapper.completeExceptionally(error);
        });
        return wrapper;
    }
}

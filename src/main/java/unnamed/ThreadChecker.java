/*
 * Delegates straight to ThreadChecks.checkMainThread and adds no checks of its own.
 */
package unnamed;

/** Throws off the main thread. */
public final class ThreadChecker {
    static void checkCurrentThread() {
        ThreadChecks.checkMainThread();
    }
}

/*
 * Carries only the kind number given at construction and has no methods.
 */
package unnamed;

/** Loads native libraries through the system (kind 29). */
public final class SystemLoader {
    public final int kind;

    public SystemLoader(int kind) {
        this.kind = kind;
    }
}

/*
 * Holds only a fixed kind number given at construction; it has no behavior.
 */
package unnamed;

/** Unpacks native libraries from the APK (kind 10). */
public final class ApkInstaller {
    public final int kind;

    public ApkInstaller(int kind) {
        this.kind = kind;
    }
}

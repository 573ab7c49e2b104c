/*
 * Wraps the given bundle path in a Config built at construction, so engineConfig is never null
 * even when bundlePath is.
 */
package unnamed;

/** The engine loader's settings a background worker starts Dart with. */
public final class TaskArguments {
    public final Config engineConfig;

    public TaskArguments(Object bundlePath) {
        this.engineConfig = new Config(bundlePath);
    }

    /** The app's engine configuration. */
    public static final class Config {
        public final Object bundlePath;

        Config(Object bundlePath) {
            this.bundlePath = bundlePath;
        }
    }
}

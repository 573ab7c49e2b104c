// Stand-in for the Flutter engine's callback cache; the engine can't be had here. Whoever registers a callback puts it in cache.
package io.flutter.view;

import java.util.HashMap;

public final class FlutterCallbackInformation {
    public static final HashMap<Long, FlutterCallbackInformation> cache = new HashMap<>();
    public final String callbackName;
    public final String callbackLibraryPath;

    public FlutterCallbackInformation(String callbackName, String callbackLibraryPath) {
        this.callbackName = callbackName;
        this.callbackLibraryPath = callbackLibraryPath;
    }

    /**
     * Reads a static map here; Flutter's version asks the engine's native code.
     */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        synchronized (cache) {
            return cache.get(handle);
        }
    }
}

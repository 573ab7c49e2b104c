// Stand-in for the Flutter engine's native bridge; the engine can't be had here. It records what it is asked to run and log.
package io.flutter.embedding.engine;

import android.content.res.AssetManager;

import java.util.ArrayList;
import java.util.List;

public class FlutterJNI {
    public static final ArrayList<String> log = new ArrayList<>();
    public String bundlePath;
    public String entrypoint;
    public String libraryPath;
    public int runs;
    public boolean surfaceControl;

    public static void logMessage(String message) {
        log.add(message);
    }

    public boolean IsSurfaceControlEnabled() {
        return surfaceControl;
    }

    /**
     * Only records its arguments; Flutter's version starts Dart and throws when not attached to
     * native code.
     */
    public void runBundleAndSnapshotFromLibrary(String bundlePath, String entrypoint, String libraryPath, AssetManager assets, List<String> entrypointArgs, List<String> dartArgs) {
        this.bundlePath = bundlePath;
        this.entrypoint = entrypoint;
        this.libraryPath = libraryPath;
        this.runs++;
    }
}

/*
 * Groups the asset manager, bundle path and callback information needed to run a Dart callback.
 * Those three are fixed at construction; eventSink starts null and is set later.
 */
package unnamed;

import android.content.res.AssetManager;

import io.flutter.view.FlutterCallbackInformation;

/** A Dart callback to run, and the event sink its results go to. */
public final class DartCallbackArgs {
    public final AssetManager assets;
    public final String bundlePath;
    public final FlutterCallbackInformation information;
    public Object eventSink;

    public DartCallbackArgs(AssetManager assets, String bundlePath, FlutterCallbackInformation information) {
        this.assets = assets;
        this.bundlePath = bundlePath;
        this.information = information;
    }
}

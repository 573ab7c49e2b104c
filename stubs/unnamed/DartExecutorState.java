// Stand-in for the Flutter engine's Dart executor; the engine can't be had here.
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.ArrayList;
import java.util.List;

public final class DartExecutorState {
    public final FlutterApiBinding apiBinding = new FlutterApiBinding();
    public final FlutterJNI flutterJni = new FlutterJNI();
    public final List<String> dartArgs = new ArrayList<>();
    public boolean executing;
}

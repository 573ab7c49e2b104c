// Stand-in for the Flutter engine; the engine can't be had here. It holds the Dart executor and the registered plugins.
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class FlutterEngineHost {
    // The engine is its own plugin registry.
    public final FlutterEngineHost registry = this;
    public final HashMap plugins = new HashMap();
    public final DartExecutorState executorState = new DartExecutorState();

    public FlutterEngineHost(Context context, Object dartVmArgs, EngineSettings settings, boolean automaticallyRegisterPlugins, boolean waitForRestorationData) {
        if (automaticallyRegisterPlugins) {
            this.plugins.put(WorkManagerPlugin.class, new WorkManagerPlugin());
        }
    }
}

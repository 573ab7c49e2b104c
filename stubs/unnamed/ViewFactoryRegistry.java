// Stand-in for the Flutter engine's platform-view factory registry; the engine can't be had here.
package unnamed;

import java.util.HashMap;

public final class ViewFactoryRegistry {
    public final HashMap<String, Object> factories = new HashMap<>();
}

// Stand-in for the Flutter engine's hybrid-composition platform-view controller; the engine can't be had here.
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

import java.util.HashMap;
import java.util.HashSet;

public final class HybridViewController {
    public final LegacyViewController.AccessibilityDelegate accessibilityDelegate = new LegacyViewController.AccessibilityDelegate();
    public final HashSet<Integer> usedViews = new HashSet<>();
    public final ViewFactoryRegistry registry;
    public FlutterJNI flutterJNI;
    public final HashMap<Integer, String> views = new HashMap<>();

    public HybridViewController(ViewFactoryRegistry registry) {
        this.registry = registry;
    }

    /**
     * This stub records the type without looking up a factory, while the engine throws for an
     * unregistered view type.
     */
    public void createView(ViewCreationRequest request) {
        views.put(request.viewId, request.viewType);
    }

    public void onViewUsed(int viewId) {
        usedViews.add(viewId);
    }

    public void detachAccessibility() {
        accessibilityDelegate.bridge = null;
    }
}

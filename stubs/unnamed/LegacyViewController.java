// Stand-in for the Flutter engine's virtual-display platform-view controller; the engine can't be had here.
package unnamed;

import io.flutter.view.AccessibilityBridge;

import java.util.HashSet;

public final class LegacyViewController {
    public final AccessibilityDelegate accessibilityDelegate = new AccessibilityDelegate();
    public final HashSet<Integer> virtualDisplays = new HashSet<>();
    public boolean synchronizeToNative;

    // Holds the attached accessibility bridge.
    public static final class AccessibilityDelegate {
        public AccessibilityBridge bridge;
    }

    public boolean isVirtualDisplay(int viewId) {
        return virtualDisplays.contains(viewId);
    }

    public void releaseView(int viewId) {
        virtualDisplays.remove(viewId);
    }

    public void detachBridge() {
        accessibilityDelegate.bridge = null;
    }
}

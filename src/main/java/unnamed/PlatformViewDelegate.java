/*
 * A contract with no state of its own: attach receives the bridge, detach takes no argument, and
 * usesVirtualDisplay answers for each view id.
 */
package unnamed;

import io.flutter.view.AccessibilityBridge;

/** What the engine asks of the platform views: accessibility, display mode and surface control. */
public interface PlatformViewDelegate {
    void attachAccessibilityBridge(AccessibilityBridge bridge);

    void detachAccessibilityBridge();

    boolean usesVirtualDisplay(int viewId);

    boolean isSurfaceControlEnabled();
}

package unnamed;

/** What the engine asks of the platform views: accessibility, display mode and surface control. */
public interface PlatformViewDelegate {
    void attachAccessibilityBridge(io.flutter.view.e bridge);

    void detachAccessibilityBridge();

    boolean usesVirtualDisplay(int viewId);

    boolean isSurfaceControlEnabled();
}

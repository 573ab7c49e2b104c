/*
 * Every call names its view by an int id, either directly or inside a ViewCreationRequest,
 * TouchEvent or ResizeRequest. Only createForTexture returns a value, a long of the kind
 * bindTexture takes as textureId. resize answers later through an Outcome.
 */
package unnamed;

/** Platform-view calls that arrive from Dart. */
public interface PlatformViewHandler {
    void createPlatformView(ViewCreationRequest request);

    void createHybridView(ViewCreationRequest request);

    long createForTexture(ViewCreationRequest request);

    void dispose(int viewId);

    void release(int viewId);

    void offset(int viewId, double top, double left);

    void setDirection(int viewId, int direction);

    void bindTexture(long textureId, int viewId);

    void clearFocus(int viewId);

    void onTouch(TouchEvent event);

    void resize(ResizeRequest request, Outcome callback);

    void setSynchronizedToNative(boolean enabled);
}

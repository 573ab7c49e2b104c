// Stand-in for the Flutter engine's platform-view router; the engine can't be had here.
package unnamed;

import java.util.HashMap;
import java.util.HashSet;

public final class ViewRouter {
    public final ViewFactoryRegistry registry;
    public Object legacyController;
    public final HashMap<Integer, String> views = new HashMap<>();
    public final HashSet<Integer> disposed = new HashSet<>();
    public int viewId, direction;
    public double top, left;
    public long textureId, texturesCreated;
    public boolean focusCleared;
    public TouchEvent touch;
    public ResizeRequest resize;
    public Outcome resizeCallback;

    public ViewRouter(ViewFactoryRegistry registry, LegacyViewController legacyController) {
        this.registry = registry;
        this.legacyController = legacyController;
    }

    private void add(ViewCreationRequest request) {
        if (registry.factories.get(request.viewType) == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + request.viewType);
        }
        views.put(request.viewId, request.viewType);
    }

    public void createView(ViewCreationRequest request) {
        add(request);
    }

    // A texture-backed view is drawn through a virtual display of the legacy controller; its
    // texture id is the next one created.
    public long createTextureView(ViewCreationRequest request) {
        add(request);
        ((LegacyViewController) legacyController).virtualDisplays.add(request.viewId);
        return ++texturesCreated;
    }

    /**
     * These calls only record their last arguments in this stub; the engine applies them to the
     * platform view.
     */
    public void offsetView(int viewId, double top, double left) {
        this.viewId = viewId;
        this.top = top;
        this.left = left;
    }

    public void setViewDirection(int viewId, int direction) {
        this.viewId = viewId;
        this.direction = direction;
    }

    public void bindViewTexture(long textureId, int viewId) {
        this.viewId = viewId;
        this.textureId = textureId;
    }

    public void clearViewFocus(int viewId) {
        this.viewId = viewId;
        focusCleared = true;
    }

    public void dispatchTouch(TouchEvent event) {
        viewId = event.viewId;
        touch = event;
    }

    /**
     * The callback is only stored and never called here, unlike the engine, which reports the
     * resize through it.
     */
    public void resizeView(ResizeRequest request, Outcome callback) {
        viewId = request.viewId;
        resize = request;
        resizeCallback = callback;
    }

    public void disposeView(int viewId) {
        views.remove(viewId);
        disposed.add(viewId);
    }
}

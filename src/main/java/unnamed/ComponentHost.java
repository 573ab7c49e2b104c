/*
 * Keeps registered observers in an ArrayList, so registering one twice adds it twice. unregister
 * removes only the first equal entry.
 */
package unnamed;

import java.util.ArrayList;

/** Hosts components and keeps their registered observers. */
public class ComponentHost {
    public final ArrayList<ObserverRegistration> observers = new ArrayList<>();

    /**
     * Returns the host itself; callers reach register and unregister through it.
     */
    public ComponentHost getObservers() {
        return this;
    }

    public void register(ComponentObserver observer) {
        observers.add(observer);
    }

    public void unregister(ObserverRegistration registration) {
        observers.remove(registration);
    }
}

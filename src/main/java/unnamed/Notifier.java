/*
 * Holds an event sink and a list of listeners, calling each listener in the order it was added.
 */
package unnamed;

import java.util.ArrayList;

/** Notifies its listeners; sink is the event sink for results. */
public final class Notifier {
    public Object sink;
    public final ArrayList<Consumer> listeners = new ArrayList<>();

    public Notifier() {
    }

    public void notifyListeners(Object value) {
        // A listener that adds or removes listeners during this loop makes the ArrayList iterator
        // throw ConcurrentModificationException.
        for (Consumer listener : listeners) {
            listener.accept(value);
        }
    }
}

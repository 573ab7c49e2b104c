/*
 * Takes a snapshot of the four maps held in a DelayedTask's handler, task, fired and timeout
 * fields by copying each into a new HashMap. Each source field must hold a HashMap, or the
 * constructor fails with ClassCastException.
 */
package unnamed;

import java.util.HashMap;

public final class HandlerRegistry {
    public final HashMap typeHandlers;
    public final HashMap itemHandlers;
    public final HashMap sessionHandlers;
    public final HashMap errorHandlers;

    public HandlerRegistry(DelayedTask source) {
        this.typeHandlers = new HashMap<>((HashMap) source.handler);
        this.itemHandlers = new HashMap<>((HashMap) source.task);
        this.sessionHandlers = new HashMap<>((HashMap) source.fired);
        this.errorHandlers = new HashMap<>((HashMap) source.timeout);
    }
}

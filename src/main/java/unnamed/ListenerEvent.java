package unnamed;

/** An event for a ListenerSource. */
public interface ListenerEvent {
}

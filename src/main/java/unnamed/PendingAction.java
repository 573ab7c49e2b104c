package unnamed;

/** An action waiting to be dispatched. */
public interface PendingAction {
}

package unnamed;

/** An action that failed, dispatched as such. */
public interface FailedAction {
}

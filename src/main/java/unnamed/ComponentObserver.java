package unnamed;

/** Observes a ComponentHost. */
public interface ComponentObserver extends ObserverRegistration {
}

package unnamed;

/** An observer as registered with a ComponentHost. */
public interface ObserverRegistration {
}

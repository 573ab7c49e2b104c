package unnamed;

/** Delivers calls. */
public interface Delivery {
}

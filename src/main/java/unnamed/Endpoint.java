package unnamed;

/** A remote endpoint. */
public interface Endpoint {
}

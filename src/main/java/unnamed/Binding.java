package unnamed;

/** A binding to an endpoint. */
public interface Binding {
}

/*
 * An immutable name and value pair; ResultMapper copies both into a map for the Dart side.
 */
package unnamed;

/** A named value to send as an event. */
public final class ResultValue {
    public final String name;
    public final Object value;

    public ResultValue(String name, Object value) {
        this.name = name;
        this.value = value;
    }
}

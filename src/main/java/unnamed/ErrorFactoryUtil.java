/*
 * Turns any value into a RuntimeException suitable for throwing.
 */
package unnamed;

/** Turns a value into an unchecked exception to throw. */
public final class ErrorFactoryUtil {
    public static RuntimeException create(Object value) {
        if (value instanceof RuntimeException) {
            return (RuntimeException) value;
        }
        // Example: an IOException becomes a RuntimeException with its text and the IOException as
        // cause; a plain string gets no cause; null gives the message "null".
        return new RuntimeException(String.valueOf(value), value instanceof Throwable ? (Throwable) value : null);
    }
}

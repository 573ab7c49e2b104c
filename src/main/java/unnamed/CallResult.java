/*
 * Takes a method call's answer: a success value, an error triple, or not-implemented.
 */
package unnamed;

/** Answers one method call. */
public interface CallResult {
    void success(Object result);

    void error(String code, String message, Object details);

    void notImplemented();
}

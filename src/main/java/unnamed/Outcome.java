/*
 * Ends a failed build by throwing GeneralSecurityException; neither method returns normally.
 */
package unnamed;

import java.security.GeneralSecurityException;

/** Ends a failed build with a GeneralSecurityException. */
public class Outcome {
    public static void fail(String message) throws GeneralSecurityException {
        throw new GeneralSecurityException(message);
    }

    public static void failWith(Object value, String message) throws GeneralSecurityException {
        // The value is appended by string concatenation: failWith(12, "bad size: ") throws "bad
        // size: 12".
        throw new GeneralSecurityException(message + value);
    }
}

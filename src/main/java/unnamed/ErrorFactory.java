/*
 * Encodes an error code, message and details into one buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Makes an encoded error envelope. */
public interface ErrorFactory {
    ByteBuffer create(String code, String message, Object details);
}

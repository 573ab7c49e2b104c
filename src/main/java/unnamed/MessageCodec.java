/*
 * Turns a single message into a byte buffer and back.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Encodes and decodes single messages. */
public interface MessageCodec {
    ByteBuffer encodeMessage(Object message);

    Object decodeMessage(ByteBuffer message);
}

/*
 * Sends a buffer on a named channel with no reply expected.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Sends a message that wants no reply. */
public interface EventChannelSink {
    void send(String channel, ByteBuffer message);
}

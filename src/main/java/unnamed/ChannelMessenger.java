/*
 * Sends raw buffers to Dart on named channels with an optional reply. Registers a ChannelCall as a
 * channel's handler, either directly or on a given HandlerQueue.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Sends binary messages to Dart and keeps the handlers of incoming ones. */
public interface ChannelMessenger {
    void send(String channel, ByteBuffer message, ResultCallback reply);

    void setHandler(String channel, ChannelCall handler);

    void setHandlerOnQueue(String channel, ChannelCall handler, HandlerQueue queue);
}

/*
 * Sends one message over a named binary channel. send encodes the message with the MessageCodec
 * held in errorFactory and passes the bytes through the ChannelMessenger in sink, under the name
 * in channelName. When a reply callback is given, the reply bytes are decoded with the same codec
 * before the callback gets them.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Kind 11 is a basic message channel (sink messenger, channelName, errorFactory codec). Kind 0 is an
 * event channel: channelName holds the active EventSink, errorFactory the kind 11 channel it sends on.
 */
public final class PigeonChannel {
    public Object sink;
    public Object channelName;
    public Object errorFactory;
    public final int kind;

    public PigeonChannel(Object sink, Object channelName, Object errorFactory, int kind) {
        this.sink = sink;
        this.channelName = channelName;
        this.errorFactory = errorFactory;
        this.kind = kind;
    }

    /** Kind 11: the reply gets the decoded answer, or null when Dart sends none. */
    public void send(Object message, ResultCallback reply) {
        // This cast holds only for kind 11, where errorFactory is a MessageCodec; a kind 0 object
        // keeps a channel in that field instead.
        MessageCodec codec = (MessageCodec) this.errorFactory;
        ((ChannelMessenger) this.sink).send((String) this.channelName, codec.encodeMessage(message), reply == null ? null : bytes -> reply.onResult(codec.decodeMessage((ByteBuffer) bytes)));
    }
}

/*
 * Serves two roles, picked by which constructor ran: a decoded call whose Map arguments are read
 * by key, or the object registered as a channel's message handler. In the handler role, each
 * incoming buffer is decoded with the codec kept in the channel plugin's store. The handler then
 * answers through a MethodResultWrapper bound to that codec and the reply.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Kind 0 is a method call (method, arguments); kind 1 is a channel's handler of incoming messages
 * (channel, handler).
 */
public final class ChannelCall {
    public final int kind;
    public Object method;
    public Object arguments;
    public Object channel;
    public Object handler;

    public ChannelCall(int kind, Object method, Object arguments) {
        this.kind = kind;
        this.method = method;
        this.arguments = arguments;
    }

    /**
     * The boolean only tells this overload apart from the method-call one; method and arguments
     * stay null here.
     */
    public ChannelCall(Object channel, Object handler, int kind, boolean unused) {
        this.kind = kind;
        this.channel = channel;
        this.handler = handler;
    }

    /** Reads a Map argument; null when there are no arguments. */
    public Object argument(String key) {
        // When present, arguments must be a Map or the cast throws ClassCastException; a missing
        // key also yields null.
        return this.arguments == null ? null : ((Map) this.arguments).get(key);
    }

    /** Kind 1: decodes the call, hands it to the handler, and its answer goes back encoded. */
    public void onMessage(ByteBuffer message, ResultCallback reply) {
        // The codec is fetched on every message, so decoding and answer encoding always use the
        // same codec.
        CallCodec codec = (CallCodec) ((NotificationPlugin) this.channel).store;
        ((ChannelCallHandler) this.handler).onMethodCall(codec.decodeCall(message), new MethodResultWrapper(codec, reply));
    }
}

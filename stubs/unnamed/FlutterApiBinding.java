// Stand-in for the Flutter engine's binary messenger; the engine can't be had here. What goes to Dart is kept in sent.
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;

public final class FlutterApiBinding implements ChannelMessenger, EventChannelSink {
    public final HashMap<String, ChannelCall> handlers = new HashMap<>();
    public final HashMap<String, HandlerQueue> queues = new HashMap<>();
    // Each entry is {channel, message, reply or null}; Dart answers through the reply.
    public final ArrayList<Object[]> sent = new ArrayList<>();

    @Override
    public void send(String channel, ByteBuffer message, ResultCallback reply) {
        this.sent.add(new Object[]{channel, message, reply});
    }

    @Override
    public void send(String channel, ByteBuffer message) {
        send(channel, message, null);
    }

    @Override
    public void setHandler(String channel, ChannelCall handler) {
        setHandlerOnQueue(channel, handler, null);
    }

    @Override
    public void setHandlerOnQueue(String channel, ChannelCall handler, HandlerQueue queue) {
        if (handler == null) {
            this.handlers.remove(channel);
        } else {
            this.handlers.put(channel, handler);
        }
        this.queues.put(channel, queue);
    }

    /** A message from Dart goes to the channel's handler, on its queue when it has one; no handler answers null. */
    public void dispatch(String channel, ByteBuffer message, ResultCallback reply) {
        ChannelCall handler = this.handlers.get(channel);
        HandlerQueue queue = this.queues.get(channel);
        if (handler == null) {
            reply.onResult(null);
        } else if (queue == null) {
            handler.onMessage(message, reply);
        } else {
            queue.execute(() -> handler.onMessage(message, reply));
        }
    }
}

/*
 * Sends events to one listener. A sink stays live only while it is the one stored in the channel's
 * AtomicReference and it has not been cancelled.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/** One listener's sink on an event channel; it sends only while not cancelled and still active. */
public final class EventSink {
    public final PigeonChannel channel;
    public final AtomicBoolean cancelled = new AtomicBoolean();

    public EventSink(PigeonChannel channel) {
        this.channel = channel;
    }

    public void success(Object event) {
        // When another sink has replaced this one, or this one was cancelled, events are dropped
        // silently.
        if (this.cancelled.get() || ((AtomicReference) this.channel.channelName).get() != this) {
            return;
        }
        // The inner channel provides the messenger in sink, the name in channelName and the codec
        // in errorFactory; each event goes out as an encoded success envelope.
        PigeonChannel inner = (PigeonChannel) this.channel.errorFactory;
        ((EventChannelSink) inner.sink).send((String) inner.channelName, ((CallCodec) inner.errorFactory).encodeSuccess(event));
    }
}

/*
 * Turns method calls and their success or error answers into byte buffers and back. Encoding
 * errors comes from the inherited ErrorFactory.create.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Encodes method calls and their answers. */
public interface CallCodec extends ErrorFactory {
    ByteBuffer encode(ChannelCall call);

    ChannelCall decodeCall(ByteBuffer message);

    ByteBuffer encodeSuccess(Object result);

    /** Returns {result} for a success envelope, {code, message, details} for an error one. */
    Object[] decodeEnvelope(ByteBuffer envelope);
}

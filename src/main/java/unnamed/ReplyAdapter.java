/*
 * Completes a CallResult from the raw reply to an outgoing call. The NotificationPlugin in first
 * supplies the CallCodec through its store field, and second holds the CallResult to complete.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Kind 1: decodes the reply to a sent call into success, error or not implemented. */
public final class ReplyAdapter implements ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ReplyAdapter(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object reply) {
        CallResult callback = (CallResult) this.second;
        // No reply means no handler on the Dart side.
        if (reply == null) {
            callback.notImplemented();
            return;
        }
        // A one-element envelope is a success value; any other length is read as code, message and
        // details, the three values that StandardCallCodec.decodeEnvelope returns for an error.
        Object[] envelope = ((CallCodec) ((NotificationPlugin) this.first).store).decodeEnvelope((ByteBuffer) reply);
        if (envelope.length == 1) {
            callback.success(envelope[0]);
        } else {
            callback.error((String) envelope[0], (String) envelope[1], envelope[2]);
        }
    }
}

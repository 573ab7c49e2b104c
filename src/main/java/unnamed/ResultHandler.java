/*
 * Dispatches one result by kind. For kind 2 the value is a SurfaceCallback, which receives the
 * PreviewController and SurfaceOutput stored at construction. For kind 8 a pigeon reply becomes
 * null or an exception for the ResultCallback in first, and second supplies the channel name for
 * the connection error.
 */
package unnamed;

/**
 * Handles a result by kind: 2 for a preview output, 8 for a pigeon reply.
 */
public final class ResultHandler implements ResultCallback {
    public final int kind;
    public final Object first;
    public final Object second;

    public ResultHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onResult(Object value) {
        switch (this.kind) {
            case 2:
                ((SurfaceCallback) value).onSurfaceReady((PreviewController) this.first, (SurfaceOutput) this.second);
                break;
            // Example: the reply list ["bad", "no view", null] yields an IllegalStateException
            // with the message "bad: no view", and the details element is dropped; the list ["ok"]
            // yields null.
            case 8: {
                // A pigeon reply: a one-value list is success, a longer one {code, message, details} an
                // error, no list a lost connection; the callback gets null or the failure.
                java.util.List reply = value instanceof java.util.List ? (java.util.List) value : null;
                ((ResultCallback) this.first).onResult(reply == null ? new IllegalStateException("Unable to establish connection on channel: '" + this.second + "'.") : reply.size() > 1 ? new IllegalStateException(reply.get(0) + ": " + reply.get(1)) : null);
            }
            break;
        }
    }
}

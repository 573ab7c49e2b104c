/*
 * Answers one method call in one of two modes, set by the constructor. In encode mode delegate
 * stays null, and each answer is encoded with the codec and given to the reply on the calling
 * thread. In forward mode each answer is posted to the main thread for the wrapped CallResult.
 */
package unnamed;

/**
 * With a codec, encodes each answer into the reply (null for not implemented). Around a delegate,
 * hands each answer to the delegate on the main thread.
 */
public final class MethodResultWrapper implements CallResult {
    public Object delegate;
    public Object codec;
    public Object reply;

    public MethodResultWrapper(CallCodec codec, ResultCallback reply) {
        this.codec = codec;
        this.reply = reply;
    }

    public MethodResultWrapper(CallResult delegate) {
        this.delegate = delegate;
    }

    @Override
    public void success(Object result) {
        if (this.delegate != null) {
            // Posted even from the main thread, so the delegate hears the answer after the current
            // task ends, not during this call.
            post(new TaskRunner(25, this, result));
        } else {
            ((ResultCallback) this.reply).onResult(((CallCodec) this.codec).encodeSuccess(result));
        }
    }

    @Override
    public void error(String code, String message, Object details) {
        if (this.delegate != null) {
            post(() -> ((CallResult) this.delegate).error(code, message, details));
        } else {
            ((ResultCallback) this.reply).onResult(((CallCodec) this.codec).create(code, message, details));
        }
    }

    @Override
    public void notImplemented() {
        // In encode mode the reply gets null rather than a buffer, which is how not-implemented is
        // signalled.
        if (this.delegate != null) {
            post(() -> ((CallResult) this.delegate).notImplemented());
        } else {
            ((ResultCallback) this.reply).onResult(null);
        }
    }

    /**
     * Every post goes through the main looper's queue, so answers reach delegates in the order
     * they were posted.
     */
    private static void post(Runnable task) {
        MainExecutors.mainThread().execute(task);
    }
}

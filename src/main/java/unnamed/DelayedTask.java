/*
 * Holds four untyped fields whose meaning depends on the user. BackgroundReadyCallback reads them
 * as a timeout; sendMessage treats them as a method channel.
 */
package unnamed;

/**
 * A timeout (handler, task, fired flag, timeout runnable) or a method channel (messenger, name, codec,
 * queue), depending on its user.
 */
public final class DelayedTask {
    public Object handler;
    public Object task;
    public Object fired;
    public Object timeout;

    /** As a method channel: sends like NotificationPlugin.sendMessage. */
    public void sendMessage(String method, Object arguments, CallResult callback) {
        // A new NotificationPlugin is built from the current fields on every send, so changes to
        // them take effect on the next call.
        new NotificationPlugin(this.task, this.handler, this.fired, this.timeout).sendMessage(method, arguments, callback);
    }
}

/*
 * Receives each decoded call together with the CallResult it must answer through.
 */
package unnamed;

/** Handles the method calls that arrive on a channel. */
public interface ChannelCallHandler {
    void onMethodCall(ChannelCall call, CallResult result);
}

/*
 * Makes a Notification.Builder bound to a channel id; that two-argument constructor exists only
 * from API 26 on.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;

/** Notification builders on a channel (API 26 and later). */
public final class ChannelBuilders {
    public static Notification.Builder create(Context context, String channelId) {
        return new Notification.Builder(context, channelId);
    }
}

/*
 * Sets up notifications when the app starts. It registers two high-importance channels, starts the
 * engine, and binds a NotificationPlugin handler to the engine's "notifications" channel. A later
 * permission result is sent back to whichever call is waiting in that handler's config field.
 */
package pk.sellify.sellify_pos;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Bundle;

import unnamed.CallResult;
import unnamed.EngineSettings;
import unnamed.FlutterEngineHost;
import unnamed.NotificationPlugin;

/** The app's start: the notification channels, the engine and the notifications channel handler. */
public class MainActivity extends Activity {
    public FlutterEngineHost engine;
    public NotificationPlugin notifications;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NotificationManager manager = getSystemService(NotificationManager.class);
        // High importance, so alerts and plate notices sound and peek.
        manager.createNotificationChannel(new NotificationChannel("sellify.orders.v2", "Orders", NotificationManager.IMPORTANCE_HIGH));
        manager.createNotificationChannel(new NotificationChannel("sellify.pass.v1", "Pass", NotificationManager.IMPORTANCE_HIGH));
        engine = new FlutterEngineHost(this, null, new EngineSettings(), true, false);
        notifications = new NotificationPlugin(this, null, manager, null);
        // The plugin built here on the engine binding gets the first plugin as its listener. The
        // first one is also kept in the notifications field, so onRequestPermissionsResult can
        // read its config.
        new NotificationPlugin(engine.executorState.apiBinding, "notifications").setListener(notifications);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CallResult pending = (CallResult) notifications.config;
        if (requestCode != 6116 || pending == null) {
            return;
        }
        // Cleared before answering, so a repeated result with this code finds nothing pending and
        // no call is answered twice.
        notifications.config = null;
        // An empty grantResults, as when the request is interrupted, answers false; otherwise only
        // the first permission's outcome counts.
        pending.success(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED);
    }
}

/*
 * Robolectric tests that drive the app's notification channel the way Dart would. Each test builds
 * MainActivity and takes the engine's FlutterApiBinding and the NotificationManager. Calls are
 * encoded with StandardCallCodec, dispatched through the binding, and their reply envelopes
 * decoded. The call helper fails unless exactly one reply arrives synchronously, so tests that
 * need deferred replies dispatch directly and inspect their own list. Posted notifications are
 * read back through the Robolectric NotificationManager shadow.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.os.Looper;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.time.Duration;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import pk.sellify.sellify_pos.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    static final StandardCallCodec CODEC = StandardCallCodec.INSTANCE;
    /**
     * The decoded envelope of a successful call that returned null: a one-element array holding
     * null.
     */
    static final Object[] OK = {null};
    MainActivity activity;
    FlutterApiBinding binding;
    NotificationManager manager;

    @Before
    public void start() {
        // setup drives the activity through its lifecycle, after which the tests expect the
        // channel handler and the notification channels to exist.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        binding = activity.engine.executorState.apiBinding;
        manager = activity.getSystemService(NotificationManager.class);
    }

    // Calls the app's channel as Dart would: the decoded envelope, or null for not implemented.
    Object[] call(String method, Object... keyValues) {
        Map arguments = new HashMap();
        // Arguments come as alternating keys and values; an odd count throws
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < keyValues.length; i += 2) {
            arguments.put(keyValues[i], keyValues[i + 1]);
        }
        ArrayList<Object> replies = new ArrayList<>();
        binding.dispatch("notifications", CODEC.encode(new ChannelCall(0, method, arguments)), replies::add);
        // Exactly one synchronous reply is required, so a handler that answers later or twice
        // fails here.
        assertEquals(1, replies.size());
        // A null reply is the channel's not-implemented answer; otherwise element 0 holds the
        // value or the error code.
        return replies.get(0) == null ? null : envelope(replies.get(0));
    }

    static Object[] envelope(Object reply) {
        return CODEC.decodeEnvelope((ByteBuffer) reply);
    }

    @Test
    public void startCreatesChannelsAndRegistersHandler() {
        assertNotNull(binding.handlers.get("notifications"));
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("sellify.orders.v2").getImportance());
        assertEquals(NotificationManager.IMPORTANCE_HIGH, manager.getNotificationChannel("sellify.pass.v1").getImportance());
    }

    @Test
    public void alertPostsOngoingCallOnOrdersChannel() {
        // The alert is expected to be ongoing and not auto-cancelling, to show the body as big
        // text, and to open MainActivity when tapped.
        assertArrayEquals(OK, call("alert", "id", 7, "title", "New order", "body", "2 items"));
        Notification notification = shadowOf(manager).getNotification(7);
        assertEquals("sellify.orders.v2", notification.getChannelId());
        assertEquals("call", notification.category);
        assertTrue((notification.flags & Notification.FLAG_ONGOING_EVENT) != 0);
        assertEquals(0, notification.flags & Notification.FLAG_AUTO_CANCEL);
        assertEquals("2 items", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString());
        assertEquals(MainActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        // A long id is accepted as well, and a missing title is posted as an empty string.
        call("alert", "id", 8L);
        assertEquals("", shadowOf(manager).getNotification(8).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void plateClearsOnTapOnPassChannel() {
        call("plate", "id", 3, "title", "Table 3", "body", "ready");
        Notification notification = shadowOf(manager).getNotification(3);
        assertEquals("sellify.pass.v1", notification.getChannelId());
        assertEquals("event", notification.category);
        // Unlike an alert, a plate is not ongoing and clears itself when tapped.
        assertEquals(0, notification.flags & Notification.FLAG_ONGOING_EVENT);
        assertTrue((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0);
    }

    @Test
    public void missingIdIsRefusedAndNothingPosted() {
        // Without an id, each call returns an error envelope with the code no_id, and nothing is
        // posted.
        assertEquals("no_id", call("alert", "title", "t")[0]);
        assertEquals("no_id", call("plate", "body", "b")[0]);
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void cancelAndCancelAll() {
        call("alert", "id", 1);
        call("plate", "id", 2);
        call("plate", "id", 3);
        // cancel without an id still succeeds but removes nothing, so all three notifications
        // remain.
        assertArrayEquals(OK, call("cancel"));
        assertEquals(3, shadowOf(manager).size());
        call("cancel", "id", 1);
        assertNull(shadowOf(manager).getNotification(1));
        assertArrayEquals(OK, call("cancelAll"));
        assertEquals(0, shadowOf(manager).size());
    }

    @Test
    public void statusAndRequestFollowPermission() {
        // A fresh activity does not hold the notification permission, so status answers false.
        assertEquals(Boolean.FALSE, call("status")[0]);
        ArrayList<Object> replies = new ArrayList<>();
        binding.dispatch("notifications", CODEC.encode(new ChannelCall(0, "request", null)), replies::add);
        assertEquals(6116, shadowOf(activity).getLastRequestedPermission().requestCode);
        // request is left unanswered until the permission result arrives, so nothing has replied
        // yet.
        assertTrue(replies.isEmpty());
        // Delivering a grant under the same request code completes the pending reply with true.
        activity.onRequestPermissionsResult(6116, new String[]{Manifest.permission.POST_NOTIFICATIONS}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(Boolean.TRUE, envelope(replies.get(0))[0]);
        shadowOf(activity).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        assertEquals(Boolean.TRUE, call("status")[0]);
        // Once the permission is held, request answers at once with true, and status then follows
        // whether the manager has notifications enabled.
        assertEquals(Boolean.TRUE, call("request")[0]);
        shadowOf(manager).setNotificationsEnabled(false);
        assertEquals(Boolean.FALSE, call("status")[0]);
    }

    @Test
    public void secondRequestAnswersFirstWithFalse() {
        ArrayList<Object> first = new ArrayList<>();
        binding.dispatch("notifications", CODEC.encode(new ChannelCall(0, "request", null)), first::add);
        call("request");
        // The first pending request is answered with false as soon as a second one arrives.
        assertEquals(Boolean.FALSE, envelope(first.get(0))[0]);
    }

    @Test
    public void openSettingsStartsAppNotificationSettings() {
        assertArrayEquals(OK, call("openSettings"));
        android.content.Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", started.getAction());
        assertEquals(activity.getPackageName(), started.getStringExtra("android.provider.extra.APP_PACKAGE"));
    }

    @Test
    public void chirpReleasesGeneratorLater() {
        assertArrayEquals(OK, call("chirp"));
        // After 899 ms a task is still pending, and one more millisecond empties the queue, so the
        // release lands exactly 900 ms after the call.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(899));
        assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    }

    @Test
    public void unknownMethodIsNotImplemented() {
        // An unknown method gets a null reply, which call passes on as null.
        assertNull(call("vibrate"));
    }

    @Test
    public void setListenerOnQueueAndClearing() {
        // A second channel on the same binding whose config is a HandlerQueue that only collects
        // runnables, so a call is handled only when a queued task is run by hand.
        NotificationPlugin channel = new NotificationPlugin(binding, "queued", CODEC, null);
        ArrayList<Runnable> queued = new ArrayList<>();
        channel.config = (HandlerQueue) queued::add;
        channel.setListener(activity.notifications);
        ArrayList<Object> replies = new ArrayList<>();
        binding.dispatch("queued", CODEC.encode(new ChannelCall(0, "cancelAll", null)), replies::add);
        assertTrue(replies.isEmpty());
        queued.get(0).run();
        assertArrayEquals(OK, envelope(replies.get(0)));
        // With the listener cleared, the channel answers with a null reply, meaning not
        // implemented.
        channel.setListener(null);
        binding.dispatch("queued", CODEC.encode(new ChannelCall(0, "cancelAll", null)), replies::add);
        assertNull(replies.get(1));
    }

    @Test
    public void sendMessageRepliesReachCallback() {
        // Outgoing sends are recorded in binding.sent as arrays whose element 1 is the encoded
        // call and element 2 the reply callback.
        NotificationPlugin channel = new NotificationPlugin(binding, "out");
        ArrayList<Object> answers = new ArrayList<>();
        CallResult callback = new MethodResultWrapper(CODEC, answers::add);
        channel.sendMessage("render", 5, callback);
        channel.sendMessage("render", 6, callback);
        channel.sendMessage("render", 7, callback);
        // A send with no callback registers a null reply handler, which the last assertion checks.
        channel.sendMessage("render", 8, null);
        ChannelCall sent = CODEC.decodeCall((ByteBuffer) binding.sent.get(0)[1]);
        assertEquals("render", sent.method);
        assertEquals(5, sent.arguments);
        ((ResultCallback) binding.sent.get(0)[2]).onResult(CODEC.encodeSuccess("ok"));
        ((ResultCallback) binding.sent.get(1)[2]).onResult(CODEC.create("bad", "no view", null));
        ((ResultCallback) binding.sent.get(2)[2]).onResult(null);
        // The wrapper re-encodes success and error with the codec and records a missing reply as
        // null, so each answer decodes back to what was sent.
        assertArrayEquals(new Object[]{"ok"}, envelope(answers.get(0)));
        assertArrayEquals(new Object[]{"bad", "no view", null}, envelope(answers.get(1)));
        assertNull(answers.get(2));
        assertNull(binding.sent.get(3)[2]);
    }
}

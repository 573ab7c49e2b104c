/*
 * Exercises the background worker, work cancellation, work timeouts, a render call and a handler
 * registry under Robolectric, with TaskRunner (built from a numeric kind plus arguments) as the
 * entry point in most tests. The start helper stores a dispatcher handle in shared preferences,
 * caches callback information for handle 7 only, and starts a worker whose results all land in the
 * shared results list. Timing is checked by advancing the main looper with idle, so every delay
 * below counts main-looper milliseconds, not wall time.
 */
package unnamed;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import androidx.work.*;
import androidx.work.impl.WorkDatabase;
import dev.fluttercommunity.workmanager.BackgroundWorker;
import io.flutter.view.FlutterCallbackInformation;
import java.time.Duration;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {
    /**
     * Collects results from every worker started in one test, so the counts include starts that
     * were refused.
     */
    final List<Object> results = new ArrayList<>();

    /**
     * A null handle leaves the preference unset, and only handle 7 resolves to cached callback
     * information, so any other handle has nothing to run; task false gives input data without
     * DART_TASK.
     */
    BackgroundWorker start(Long handle, boolean task) {
        var prefix = "dev.fluttercommunity.workmanager.";
        var context = RuntimeEnvironment.getApplication();
        if (handle != null) {
            context.getSharedPreferences("flutter_workmanager_plugin", 0).edit().putLong(prefix + "CALLBACK_DISPATCHER_HANDLE_KEY", handle).commit();
        }
        FlutterCallbackInformation.cache.put(7L, new FlutterCallbackInformation("dispatcher", "main.dart"));
        var worker = new BackgroundWorker(context, new WorkerParameters(new Data(task ? Map.of(prefix + "DART_TASK", "sync") : Map.of())));
        worker.resultCallback = results::add;
        new TaskRunner(1, worker, new TaskArguments("assets")).run();
        return worker;
    }

    static void idle(long milliseconds) {
        Shadows.shadowOf(getMainLooper()).idleFor(Duration.ofMillis(milliseconds));
    }

    @Test
    public void startRunsDartAndArmsTimeout() {
        var worker = start(7L, true);
        // The second start builds a separate worker; the assertions below only inspect the first.
        start(7L, true);
        assertSame(worker.workManagerPlugin, worker.engine.registry.plugins.get(WorkManagerPlugin.class));
        assertSame(worker, worker.workManagerPlugin.worker);
        var jni = worker.engine.executorState.flutterJni;
        // The Dart entry point runs once, from the asset bundle path passed to TaskRunner and the
        // cached dispatcher name and library.
        assertEquals(asList("assets", "dispatcher", "main.dart", 1), asList(jni.bundlePath, jni.entrypoint, jni.libraryPath, jni.runs));
        var sent = worker.engine.executorState.apiBinding.sent.get(0);
        // The first outgoing message is the channel-initialized call; index 2 holds its reply
        // callback, which is answered on the next line with an encoded list holding one null.
        assertEquals("dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.backgroundChannelInitialized", sent[0]);
        ((ResultCallback) sent[2]).onResult(StandardCallCodec.INSTANCE.encodeMessage(asList((Object) null)));
        assertFalse(worker.handler.hasCallbacks((Runnable) worker.startTimeout.timeout));
        // Nothing is reported at 29999 ms; the EmptyResult appears at exactly 30000 ms of looper
        // time.
        idle(29999);
        assertTrue(results.isEmpty());
        idle(1);
        assertTrue(results.size() == 1 && results.get(0) instanceof EmptyResult);
    }

    @Test
    public void failuresEndEmpty() {
        // Covers three refused starts: no stored handle, a handle with no cached callback
        // information, and input without a task name; none runs Dart, and each still ends with one
        // EmptyResult.
        for (var worker : asList(start(null, true), start(8L, true), start(7L, false))) {
            assertEquals(0, worker.engine.executorState.flutterJni.runs);
        }
        assertEquals(3, results.stream().filter(r -> r instanceof EmptyResult).count());
    }

    /**
     * Takes id and state in pairs; for example ("b", "RUNNING") tags work b with itself and stores
     * its state, and an odd-length array fails with an index error on its last id.
     */
    static WorkDatabase database(String... idState) {
        var database = new WorkDatabase();
        for (int i = 0; i < idState.length; i += 2) {
            database.tags.put(idState[i], Set.of(idState[i]));
            database.states.put(idState[i], idState[i + 1]);
        }
        return database;
    }

    @Test
    public void cancelByIdAndAll() {
        UUID id = UUID.randomUUID();
        var database = database("" + id, "ENQUEUED", "b", "RUNNING", "c", "FAILED");
        // Cancelling by id touches only that entry: ENQUEUED becomes CANCELLED while b and c keep
        // their states.
        new TaskRunner(13, new WorkSpecRef(database), id).run();
        assertEquals(Map.of("" + id, "CANCELLED", "b", "RUNNING", "c", "FAILED"), database.states);
        long before = System.currentTimeMillis();
        // Cancel-all moves the RUNNING entry to CANCELLED and stamps the preference with the
        // current time, hence the lower bound taken just before.
        new TaskRunner(14, database, new WorkSpecRef(database)).run();
        assertEquals("CANCELLED", database.states.get("b"));
        assertTrue(database.preferences.get("last_cancel_all_time_ms") >= before);
        // With no config, cancel-all throws NullPointerException and leaves no timestamp behind.
        database.config = null;
        database.preferences.clear();
        assertThrows(NullPointerException.class, () -> new TaskRunner(14, database, new WorkSpecRef(database)).run());
        assertTrue(database.preferences.isEmpty());
    }

    @Test
    public void workTimeouts() {
        var stopped = new ArrayList<>();
        var tracked = new LinkedHashMap();
        // The timer posts on the main looper, hands expired tokens to the stopped callback, and
        // keeps its pending tokens in tracked.
        var timer = new NotificationPlugin(new HandlerHolder(new android.os.Handler(getMainLooper())), (ResultCallback) stopped::add, new Object(), tracked);
        WorkToken token = new WorkToken(), cancelled = new WorkToken();
        timer.scheduleTimeout(token);
        timer.scheduleTimeout(cancelled);
        // Rescheduling after 3600000 ms replaces the first timer: the token fires only after a
        // further 5400000 ms (5399999 plus 1), at 9000000 ms in total; the cancelled token never
        // fires, and cancelling an unknown token does nothing.
        idle(3600000);
        timer.scheduleTimeout(token);
        timer.cancelTimeout(cancelled);
        timer.cancelTimeout(new WorkToken());
        idle(5399999);
        assertTrue(stopped.isEmpty());
        idle(1);
        assertEquals(List.of(token), stopped);
        // A fired token is removed from tracked, so nothing is left pending.
        assertTrue(tracked.isEmpty());
        assertThrows(NullPointerException.class, () -> timer.scheduleTimeout(null));
        assertThrows(NullPointerException.class, () -> timer.cancelTimeout(null));
    }

    @Test
    public void render() {
        var binding = new FlutterApiBinding();
        var host = new ControllerHost();
        // Without a pending timeout on the host nothing is sent; only the second run sends a
        // message.
        new TaskRunner(18, host, "frame").run();
        // The DelayedTask fields serve as channel parts: handler as the binding, task as the
        // channel name, fired as the codec.
        DelayedTask channel = host.pendingTimeout = new DelayedTask();
        channel.handler = binding;
        channel.task = "view";
        channel.fired = StandardCallCodec.INSTANCE;
        new TaskRunner(18, host, "frame").run();
        var sent = binding.sent.get(0);
        var call = StandardCallCodec.INSTANCE.decodeCall((java.nio.ByteBuffer) sent[1]);
        // Exactly one message goes to channel view, as a method call render whose arguments are
        // the frame string.
        assertEquals(asList(1, "view", "render", "frame"), asList(binding.sent.size(), sent[0], call.method, call.arguments));
    }

    @Test
    public void handlerRegistryCopies() {
        var source = new DelayedTask();
        source.handler = source.task = source.fired = source.timeout = new HashMap<>(Map.of("a", 1));
        // All four source fields share one map, yet clearing it after construction leaves each
        // registry map at {a=1}, so the registry holds its own copies.
        var registry = new HandlerRegistry(source);
        ((HashMap) source.task).clear();
        assertEquals(Collections.nCopies(4, Map.of("a", 1)), asList(registry.typeHandlers, registry.itemHandlers, registry.sessionHandlers, registry.errorHandlers));
    }
}

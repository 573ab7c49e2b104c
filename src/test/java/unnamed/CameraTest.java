/*
 * Drives camera helpers under Robolectric, through TaskRunner kinds and direct calls: capture
 * callbacks, a capture set, pipe session teardown, ordered execution, surface provision and
 * surface termination. The preview controller's executor only queues tasks into queued, so work it
 * posts runs when the test removes and runs it; the image controller runs such work at once.
 * Several paths must run on the main thread, and assertThrowsOffMain checks this by running them
 * on a common-pool thread.
 */
package unnamed;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.*;
import android.util.Size;
import android.view.Surface;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.IntStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {
  List<Runnable> queued = new ArrayList<>();
  PreviewController preview = new PreviewController(new PreviewConfig(null, null, 5), queued::add, null);
  ImageCaptureController image = new ImageCaptureController(new ImageConfig(null, null, 6, 7), Runnable::run, null);

  /**
   * The failure arrives wrapped by the future, so its cause is what gets checked for
   * IllegalStateException.
   */
  static void assertThrowsOffMain(Runnable task) throws Exception {
    assertTrue(CompletableFuture.runAsync(task).handle((value, error) -> error.getCause()).get() instanceof IllegalStateException);
  }

  @Test
  public void pipeAndOrder() throws Exception {
    int[] counts = new int[4];
    CaptureSequenceListener listener = new CaptureSequenceListener();
    listener.callback = new CameraCaptureSession.CaptureCallback() {
      public void onCaptureSequenceAborted(CameraCaptureSession session, int id) {
        counts[3] = id;
      }
    };
    // With a null argument the listener reports an aborted sequence with id -1 to its callback,
    // recorded in counts[3].
    new TaskRunner(6, listener, null).run();
    CaptureSetUpdater updater = new CaptureSetUpdater();
    for (String id : List.of("a", "a", "b")) updater.registry.captures.put(new CaptureKey(id), id);
    // Removing the set holding key a must clear every a entry and leave only b; off the main
    // thread the same update throws instead.
    TaskRunner task = new TaskRunner(7, updater, Set.of(new CaptureKey("a")));
    assertThrowsOffMain(task);
    task.run();
    assertEquals(List.of("b"), List.copyOf(updater.registry.captures.values()));
    SurfaceHolderRelease release = new SurfaceHolderRelease();
    release.owner.releaserRef.set(() -> counts[1]++);
    CameraPipeSession session = new CameraPipeSession();
    CameraPipeController controller = session.controller = new CameraPipeController();
    controller.holderRef.value = release;
    FrameSink sink = controller.frameSink;
    sink.running = true;
    sink.count = 3;
    sink.pending.add(1);
    CameraIdFlow flow = controller.cameraIdFlow;
    flow.started.set(true);
    flow.job = cause -> counts[0]++;
    session.thread = new HandlerThread("p");
    session.thread.start();
    ExecutorService service = Executors.newSingleThreadExecutor();
    session.executor = new ManagedExecutor(service);
    // Stop runs twice: the camera id job and the surface releaser fire once each, while the result
    // callback runs on both calls (counts 1, 1, 2, -1); stop also empties the frame sink, shuts
    // the executor down and ends the handler thread.
    TaskRunner stop = new TaskRunner(12, session, (ResultCallback) value -> counts[2]++);
    stop.run();
    stop.run();
    assertEquals("false 0 [] null", sink.running + " " + sink.count + " " + sink.pending + " " + flow.job);
    assertArrayEquals(new int[] {1, 1, 2, -1}, counts);
    session.thread.join(5000);
    assertTrue(service.isShutdown() && !session.thread.isAlive());
    // Once the controller is marked not started, stop fails its state check with
    // IllegalStateException.
    controller.started.set(false);
    assertEquals("Check failed.", assertThrows(IllegalStateException.class, stop::run).getMessage());
    ExecutorService pool = Executors.newFixedThreadPool(4);
    NotificationPlugin plugin = new NotificationPlugin(new OrderedExecutor(pool), null, null, null);
    List<Integer> ran = new CopyOnWriteArrayList<>(), expected = IntStream.range(0, 300).boxed().toList();
    // Three hundred tasks on a four-thread pool still run in submission order; shutdown is queued
    // last, so awaitTermination returns only after all of them have run.
    for (int index : expected) plugin.runOnExecutor(() -> ran.add(index));
    plugin.runOnExecutor(pool::shutdown);
    assertTrue(pool.awaitTermination(10, TimeUnit.SECONDS));
    assertEquals(expected, ran);
  }

  @Test
  public void surfacesProvided() {
    Surface surface = new Surface(new SurfaceTexture(0));
    SurfaceRequest request = new SurfaceRequest(surface);
    // Providing the preview surface stores it both as the output surface and under the request.
    new TaskRunner(19, preview, request).run();
    assertTrue(preview.config.outputSurface == surface && preview.surfaces.get(request) == surface);
    // Release only queues the preview's cleanup, so its map empties once the queued task runs; the
    // image controller's direct executor clears its entry during release itself.
    request.release();
    queued.remove(0).run();
    new TaskRunner(24, image, request).run();
    assertTrue(preview.surfaces.isEmpty() && image.surfaces.get(request) == surface);
    request.release();
    assertTrue(image.surfaces.isEmpty());
    SurfaceOutput output = new SurfaceOutput(new Size(4, 3), false);
    List<Object> ready = new ArrayList<>();
    output.callback = (controller, target) -> ready.add(List.of(controller, target));
    // The preview output counts a frame at once but hands the ready callback to the preview
    // executor, which is also set as the output's result executor.
    new TaskRunner(20, preview, output).run();
    assertTrue(preview.frameCount == 1 && ready.isEmpty() && output.resultExecutor == preview.executor);
    queued.remove(0).run();
    assertEquals(List.of(List.of(preview, output)), ready);
    SurfaceOutput oes = new SurfaceOutput(output.size, true);
    // An output flagged true fills oesTexture and leaves texture null; the plain output fills
    // texture with a frame-available handler set, and count reaches 2 over both calls.
    new TaskRunner(23, image, oes).run();
    assertTrue(image.oesTexture == shadowOf(oes.surface).getSurfaceTexture() && image.texture == null);
    new TaskRunner(23, image, output).run();
    assertTrue(image.texture == shadowOf(output.surface).getSurfaceTexture() && ReflectionHelpers.getField(image.texture, "mOnFrameAvailableHandler") != null && image.count == 2);
  }

  @Test
  public void terminationClosesOutputs() throws Exception {
    DeferrableSurface surface = new DeferrableSurface();
    // total is the id counter minus one, taken at creation, and the termination log reports it as
    // total_surfaces.
    int total = DeferrableSurface.idSource.get() - 1;
    surface.close();
    // Terminating a closed surface with a null argument passes without error.
    new TaskRunner(21, surface, null).run();
    surface = new DeferrableSurface();
    surface.terminationFuture.cancel(true);
    // An open surface with a cancelled termination future fails with its closed flag and use count
    // in the message and logs two lines, the second ending with the passed trace text.
    assertTrue(assertThrows(IllegalArgumentException.class, new TaskRunner(21, surface, "at x")::run).getMessage().contains("[closed: false, use_count: 0]"));
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("DeferrableSurface");
    assertTrue(logs.get(0).msg.startsWith("Surface terminated[total_surfaces=" + total + ", used_surfaces=0]") && logs.get(1).msg.endsWith("\nat x"));
    List<String> closed = new ArrayList<>();
    SurfaceSet set = new SurfaceSet();
    set.primary = new SurfaceLink();
    set.primary.useCount = 1;
    set.preview = new SurfaceLink();
    set.secondary = new SurfaceLink();
    set.outputs = List.of(1);
    OutputGroup group = new OutputGroup();
    group.surfaces = set;
    // Each output records its close; the primary also records whether it closed on the main
    // looper.
    group.primaryOutput = (OutputSink) () -> closed.add("primary" + Looper.getMainLooper().isCurrentThread());
    group.secondaryOutput = (OutputSink) () -> closed.add("secondary");
    NotificationPlugin plugin = new NotificationPlugin(null, group, new ProcessorConfig(), null);
    // subscribeAll must run on the main thread; it marks primary and preview closed but not
    // secondary, and outputs close only after the primary's termination future completes.
    assertThrowsOffMain(plugin::subscribeAll);
    plugin.subscribeAll();
    assertTrue(set.primary.closed && set.preview.closed && !set.secondary.closed);
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(closed.isEmpty());
    set.primary.terminationFuture.complete(null);
    // With two outputs, a second subscribe followed by an idle closes the primary output twice on
    // the main looper and the secondary once.
    set.outputs = List.of(1, 2);
    plugin.subscribeAll();
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals(List.of("primarytrue", "primarytrue", "secondary"), closed);
    ListenableResult source = new ListenableResult(), wrapper = FutureUtils.nonCancellable(source);
    // Cancelling the non-cancellable wrapper reaches neither the source nor the wrapper's own done
    // state.
    wrapper.cancel(true);
    assertFalse(source.isCancelled() || wrapper.isDone());
  }
}

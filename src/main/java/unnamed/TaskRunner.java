/*
 * A Runnable that stores an int kind and two untyped objects, and whose run() casts both objects
 * to the types that kind needs and performs one action. The actions include dispatching pending or
 * failed actions and starting a background Flutter engine for a WorkManager worker, with a timeout
 * and a channel handshake. Others forward values or errors to event sinks and method results, set
 * up and tear down camera surfaces, prune capture entries, change lifecycle observers and cancel
 * work by tag. Kind 12 goes through stopCameraPipe, and any kind not listed takes the default
 * FailedAction path. Objects of the wrong type for a kind fail with ClassCastException only when
 * run() is called.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.os.Handler;
import android.os.Trace;
import android.util.Log;
import android.util.Size;
import android.view.Surface;

import androidx.work.impl.WorkDatabase;

import dev.fluttercommunity.workmanager.BackgroundWorker;

import io.flutter.view.FlutterCallbackInformation;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs one of several deferred tasks, selected by {@code kind}, on the two captured values.
 */
public final class TaskRunner implements Runnable {

    /**
     * Selects the branch in run(); cases 0 to 28 are listed, and every other value falls to the
     * default branch.
     */
    public final int kind;

    /**
     * Receiver or main subject of the action; its type depends on kind.
     */
    public final Object first;

    /**
     * Argument or companion object for the action, cast per kind; some branches accept null here
     * (27, 25).
     */
    public final Object second;

    public TaskRunner(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Teardown for kind 12. Only the first call for a controller stops the frame sink, the camera
     * ID flow and the surface holder. Every call that gets past that block shuts down the session
     * thread and then reports null to the callback.
     */
    private final void stopCameraPipe() {
        CameraPipeSession session = (CameraPipeSession) this.first;
        ResultCallback callback = (ResultCallback) this.second;
        CameraPipeController controller = session.controller;
        // getAndSet returns the previous value, so only the call that finds false runs the
        // one-time cleanup; later calls skip straight to the thread shutdown.
        if (!controller.started.getAndSet(true)) {
            FrameSink sink = controller.frameSink;
            sink.running = false;
            // The current frame, count and pending queue are reset together under sink.lock, so
            // code holding the same lock never sees them partly cleared.
            synchronized (sink.lock) {
                sink.current = null;
                sink.count = 0;
                sink.pending.clear();
            }

            CameraIdFlow idFlow = controller.cameraIdFlow;
            Log.i("PipePresenceSrc", "Stopping camera ID flow collection.");
            // compareAndSet(true, false) stops collection only if it is running and only once; the
            // job may be null, so cancel is guarded and the field is cleared either way.
            if (idFlow.started.compareAndSet(true, false)) {
                CancellableJob job = idFlow.job;
                if (job != null) {
                    job.cancel(null);
                }
                idFlow.job = null;
            }

            // The holder is released only if it was already created; getValue is not reached
            // otherwise.
            if (controller.holderRef.isInitialized()) {
                SurfaceHolderRelease release = (SurfaceHolderRelease) controller.holderRef.getValue();
                synchronized (release.lock) {
                    // A second release for the same holder throws IllegalStateException; the flag
                    // is set after the release, inside the same lock.
                    if (release.released) {
                        throw new IllegalStateException("Check failed.");
                    }

                    release.owner.releaserRef.get().release();
                    release.released = true;
                }
            }

        }

        // With no session thread there is nothing to stop. Only a ManagedExecutor is shut down,
        // under its lock and only if it is not already shut down; other executors are left
        // running.
        if (session.thread != null) {
            Executor executor = session.executor;
            if (executor instanceof ManagedExecutor) {
                ManagedExecutor managed = (ManagedExecutor) executor;
                synchronized (managed.lock) {
                    if (!managed.executor.isShutdown()) {
                        managed.executor.shutdown();
                    }
                }
            }

            session.thread.quit();
        }

        // Reached whether or not the one-time cleanup ran, unless an earlier step threw.
        callback.onResult(null);
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                // Hands the PendingAction in first to the ActionDispatcher in second.
                PendingAction action = (PendingAction) this.first;
                ((ActionDispatcher) this.second).dispatch(action);
                break;
            }
            case 1: {
                BackgroundWorker worker = (BackgroundWorker) this.first;
                TaskArguments arguments = (TaskArguments) this.second;
                // A new engine host replaces any earlier worker.engine and is then read back from
                // the field.
                worker.engine = new FlutterEngineHost(worker.applicationContext, null, new EngineSettings(), true, false);
                FlutterEngineHost engineHost = worker.engine;
                if (engineHost != null) {
                    // The WorkManagerPlugin found on the new engine is linked both ways with the
                    // worker. If it is missing or of another type, worker.workManagerPlugin is left
                    // unchanged.
                    EnginePlugin plugin = (EnginePlugin) engineHost.registry.plugins.get(WorkManagerPlugin.class);
                    WorkManagerPlugin workManager;
                    if (plugin instanceof WorkManagerPlugin) {
                        workManager = (WorkManagerPlugin) plugin;
                    } else {
                        workManager = null;
                    }

                    if (workManager != null) {
                        worker.workManagerPlugin = workManager;
                        workManager.worker = worker;
                    }
                }

                Context context = worker.applicationContext;
                // getClass() throws NullPointerException when worker.applicationContext is null,
                // before any preferences are read.
                context.getClass();
                // Reads the callback handle from private preferences; -1 is used when no handle is
                // stored.
                long handle = context.getSharedPreferences("flutter_workmanager_plugin", Context.MODE_PRIVATE)
                        .getLong("dev.fluttercommunity.workmanager.CALLBACK_DISPATCHER_HANDLE_KEY", -1L);
                FlutterCallbackInformation information = FlutterCallbackInformation.lookupCallbackInformation(handle);
                // Both failure branches end with an EmptyResult through worker.resultCallback, if it
                // is set, and never start Dart.
                if (information == null) {
                    String message = "Failed to resolve Dart callback for handle " + handle;
                    new IllegalStateException(message);
                    worker.applicationContext.getClass();
                    ResultCallback callback = worker.resultCallback;
                    if (callback != null) {
                        callback.onResult(new EmptyResult());
                    }
                } else if (worker.workerParams.inputData.getString("dev.fluttercommunity.workmanager.DART_TASK") == null) {
                    new IllegalStateException("Dart task is null");
                    worker.applicationContext.getClass();
                    ResultCallback callback = worker.resultCallback;
                    if (callback != null) {
                        callback.onResult(new EmptyResult());
                    }
                } else {
                    // Success path: both the callback information and the DART_TASK input are
                    // present.
                    String bundlePath = (String) arguments.engineConfig.bundlePath;
                    Map map = Collections.unmodifiableMap(worker.workerParams.inputData.values);
                    MapFreezer.freeze(map);
                    WorkerState state;
                    if (worker.runAttemptCount > 0) {
                        state = WorkerState.RETRYING;
                    } else {
                        state = WorkerState.STARTED;
                    }

                    worker.applicationContext.getClass();
                    // When the engine is null, nothing more happens on this path and no result is
                    // reported.
                    FlutterEngineHost engine = worker.engine;
                    if (engine != null) {
                        FlutterApiBinding binding = engine.executorState.apiBinding;
                        // requireNonNull throws NullPointerException if the executor state has no
                        // API binding.
                        worker.flutterApi = new WorkmanagerFlutterApi(Objects.requireNonNull(binding));
                        DartExecutorState executorState = engine.executorState;
                        AssetManager assets = worker.applicationContext.getAssets();
                        DartCallbackArgs args = new DartCallbackArgs(assets, bundlePath, information);
                        // A running executor is not started again; the warning is logged, and the
                        // timeout and handshake below are still set up.
                        if (executorState.executing) {
                            Log.w("DartExecutor", "Attempted to run a DartExecutor that is already running.");
                        } else {
                            // The trace section begun here is ended on both paths. On failure, any
                            // error from endSection is attached as suppressed so the original
                            // error is the one rethrown.
                            TraceSection.begin("DartExecutor#executeDartCallback");

                            try {
                                Objects.toString(args);
                                executorState.flutterJni.runBundleAndSnapshotFromLibrary(bundlePath, information.callbackName, information.callbackLibraryPath, assets, null, executorState.dartArgs);
                                // Set only after the bundle call returns normally, so a failed run
                                // leaves executing false.
                                executorState.executing = true;
                            } catch (Throwable error) {
                                try {
                                    Trace.endSection();
                                } catch (Throwable suppressed) {
                                    error.addSuppressed(suppressed);
                                }
                                throw error;
                            }
                            Trace.endSection();

                        }

                        // The TimeoutAction is posted on worker.handler 30000 ms (30 s) later. The
                        // fired flag keeps it from being posted twice.
                        Handler handler = worker.handler;
                        // The HandlerTask is kept in delayed.task for later use; it is not posted
                        // here.
                        HandlerTask task = new HandlerTask(1, worker);
                        DelayedTask delayed = new DelayedTask();
                        delayed.handler = handler;
                        delayed.task = task;
                        delayed.fired = new AtomicBoolean(false);
                        delayed.timeout = new TimeoutAction(7, delayed);
                        // The worker keeps the DelayedTask so that other code can reach its fired
                        // flag and timeout.
                        worker.startTimeout = delayed;
                        if (((AtomicBoolean) delayed.fired).compareAndSet(false, true)) {
                            handler.postDelayed((TimeoutAction) delayed.timeout, 30000L);
                        }

                        WorkmanagerFlutterApi api = worker.flutterApi;
                        if (api == null) {
                            Preconditions.fail("flutterApi");
                            throw null;
                        }

                        // The callback that handles the reply gets the DelayedTask and the worker.
                        BackgroundReadyCallback readyCallback = new BackgroundReadyCallback(0, delayed, worker);
                        String suffix = api.suffix;
                        // With an empty suffix the base channel name is used as is; a suffix "a"
                        // gives the base name plus ".a".
                        String channelName = "dev.flutter.pigeon.workmanager_platform_interface.WorkmanagerFlutterApi.backgroundChannelInitialized".concat(suffix.length() > 0 ? ".".concat(suffix) : "");
                        // Sends a null message on that channel with the API codec; the reply goes
                        // to a ResultHandler holding the ready callback and the channel name.
                        new PigeonChannel(api.messenger, channelName, WorkmanagerFlutterApi.CODEC.getValue(), 11).send(null, new ResultHandler(8, readyCallback, channelName));
                    }
                }
                break;
            }
            case 2: {
                // Forwards the value map to the holder's event sink; with no sink the map is
                // dropped.
                DartCallbackArgs holder = (DartCallbackArgs) this.first;
                Map values = (Map) this.second;
                EventSink sink = (EventSink) holder.eventSink;
                if (sink != null) {
                    sink.success(values);
                }
            }
            break;
            case 3: {
                DartCallbackArgs holder = (DartCallbackArgs) this.first;
                String message = (String) this.second;
                EventSink sink = (EventSink) holder.eventSink;
                if (sink != null) {
                    PigeonChannel channel = sink.channel;
                    // The error goes out only if this sink is not cancelled and is still the one
                    // held in the channel's AtomicReference, so a replaced or cancelled sink sends
                    // nothing.
                    if (!sink.cancelled.get() && ((AtomicReference) channel.channelName).get() == sink) {
                        // The inner channel's sink gets an error built by its errorFactory with
                        // code MOBILE_SCANNER_BARCODE_ERROR and the message, sent under the inner
                        // channel name.
                        PigeonChannel inner = (PigeonChannel) channel.errorFactory;
                        ((EventChannelSink) inner.sink).send((String) inner.channelName, ((ErrorFactory) inner.errorFactory).create("MOBILE_SCANNER_BARCODE_ERROR", message, null));
                    }
                }
            }
            break;
            case 4: {
                MethodResultWrapper result = (MethodResultWrapper) this.first;
                SecurityException exception = (SecurityException) this.second;
                String message = exception.getMessage();
                // A SecurityException with no message still gets readable text under the
                // not_permitted code.
                if (message == null) {
                    message = "Bluetooth is not allowed.";
                }

                result.error("not_permitted", message, null);
            }
            break;
            case 5: {
                MethodResultWrapper result = (MethodResultWrapper) this.first;
                IOException exception = (IOException) this.second;
                String message = exception.getMessage();
                // A message-less IOException is reported as "The printer did not answer." under
                // the unreachable code.
                if (message == null) {
                    message = "The printer did not answer.";
                }

                result.error("unreachable", message, null);
            }
            break;
            case 6: {
                CaptureSequenceListener listener = (CaptureSequenceListener) this.first;
                CameraCaptureSession session = (CameraCaptureSession) this.second;
                // Reports the session's capture sequence as aborted, passing -1 as the sequence
                // id.
                listener.callback.onCaptureSequenceAborted(session, -1);
            }
            break;
            case 7: {
                CaptureSetUpdater updater = (CaptureSetUpdater) this.first;
                Set keys = (Set) this.second;
                // Removes every registry entry whose key id equals the id of any key in the set,
                // so several entries sharing one id are all removed.
                CaptureRegistry registry = updater.registry;
                ThreadChecker.checkCurrentThread();
                synchronized (registry.lock) {
                    for (CaptureKey key : (Set<CaptureKey>) keys) {
                        Iterable existing = registry.captures.keySet();
                        // Matches are collected first and removed after, so the key set is not
                        // changed while it is being iterated.
                        ArrayList matches = new ArrayList();
                        for (Object element : existing) {
                            CaptureKey candidate = (CaptureKey) element;
                            if (candidate.id.equals(key.id)) {
                                matches.add(element);
                            }
                        }

                        for (Object match : matches) {
                            CaptureKey matchedKey = (CaptureKey) match;
                            registry.captures.remove(matchedKey);
                        }
                    }
                }
            }
            break;
            case 8: {
                LifecycleOwner owner = (LifecycleOwner) this.first;
                ObserverRegistration registration = (ObserverRegistration) this.second;
                // Unregisters the observer registration from the owner's host.
                owner.getHost().getObservers().unregister(registration);
            }
            break;
            case 9: {
                ComponentHost host = (ComponentHost) this.first;
                ComponentObserver observer = (ComponentObserver) this.second;
                // Registers the observer with the host.
                host.getObservers().register(observer);
            }
            break;
            case 10: {
                LifecycleTracker tracker = (LifecycleTracker) this.first;
                LifecycleOwner owner = (LifecycleOwner) this.second;
                // Removes the owner under the tracker's lock. When the set becomes empty,
                // listeners are notified with null and the notifier and subscription are cleared.
                // getClass() throws NullPointerException if notifier is already null.
                synchronized (tracker.lock) {
                    tracker.owners.remove(owner);
                    if (tracker.owners.isEmpty()) {
                        tracker.notifier.getClass();
                        tracker.notifier.notifyListeners(null);
                        tracker.notifier = null;
                        tracker.subscription = null;
                    }
                }
            }
            break;
            case 11:
                ((Consumer) this.first).accept((ResultEvent) this.second);
                break;
            case 12:
                this.stopCameraPipe();
                break;
            case 13: {
                WorkSpecRef ref = (WorkSpecRef) this.first;
                // The UUID's string form is used as the tag to cancel; getClass() throws
                // NullPointerException if toString gave null.
                String id = ((UUID) this.second).toString();
                id.getClass();
                WorkTagHelper.cancelByTag(ref, id);
            }
            break;
            case 14: {
                WorkDatabase database = (WorkDatabase) this.first;
                WorkSpecRef ref = (WorkSpecRef) this.second;
                // Cancels every tag returned by the query.
                for (String tag : (List<String>) DbQuery.query(database.workSpecDao().database, true, false, new TagMapper(17))) {
                    WorkTagHelper.cancelByTag(ref, tag);
                }

                ref.workSpec.config.getClass();
                // After cancelling, the current wall-clock time is stored under
                // last_cancel_all_time_ms.
                Long now = System.currentTimeMillis();
                LastCancelPreference preference = new LastCancelPreference("last_cancel_all_time_ms", now);
                database.preferenceDao().insertPreference(preference);
            }
            break;
            case 15:
                ((ListenerSource) this.first).dispatch((ListenerEvent) this.second);
                break;
            case 16: {
                ListCollector collector = (ListCollector) this.first;
                ArrayList list = (ArrayList) this.second;
                // Passes the list to the collector's target as is.
                collector.target.collect(list);
            }
            break;
            case 17: {
                Iterable items = (List) this.first;
                SequenceProcessor processor = (SequenceProcessor) this.second;
                for (SequenceItem item : (Iterable<SequenceItem>) items) {
                    // Each item's rule is tested against the processor's value, which is read
                    // again for every item. A match gives a SizeResultSuccess with the rule's
                    // size, and a miss gives the shared SizeResultNone.
                    Object value = processor.value;
                    SizeRule rule = item.rule;
                    SizeResult result;
                    if (rule.matches(value)) {
                        int size = rule.getSize();
                        result = new SizeResultSuccess(size);
                    } else {
                        result = SizeResultNone.INSTANCE;
                    }

                    ResultObserver observer = item.observer;
                    // A null observer throws NullPointerException before accept.
                    observer.getClass();
                    observer.accept(result);
                }
            }
            break;
            case 18: {
                ControllerHost host = (ControllerHost) this.first;
                String payload = (String) this.second;
                DelayedTask pending = host.pendingTimeout;
                // Sends a "render" message with the payload only while the host has a pending
                // DelayedTask; otherwise the payload is dropped.
                if (pending != null) {
                    pending.sendMessage("render", payload, null);
                }
            }
            break;
            case 19: {
                PreviewController controller = (PreviewController) this.first;
                SurfaceRequest request = (SurfaceRequest) this.second;
                // Provides a surface for the request on the controller's executor with a provider
                // task of kind 1. The surface becomes the config's output and is recorded in
                // surfaces, keyed by request.
                Surface surface = request.provideSurface(controller.executor, new SurfaceProviderTask(1, controller, request));
                controller.config.setOutputSurface(surface);
                controller.surfaces.put(request, surface);
            }
            break;
            case 20: {
                PreviewController controller = (PreviewController) this.first;
                SurfaceOutput output = (SurfaceOutput) this.second;
                // Makes the GL state current and checks for a GL error before wrapping textureId
                // in a SurfaceTexture sized to the output.
                controller.frameCount++;
                PreviewConfig config = controller.config;
                GlTextureHelper.makeCurrent(config.glState, true);
                GlTextureHelper.checkGlError(config.texture);
                int textureId = config.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                texture.setDefaultBufferSize(output.size.getWidth(), output.size.getHeight());
                Surface surface = new Surface(texture);
                TaskExecutor executor = controller.executor;
                ResultHandler resultHandler = new ResultHandler(2, controller, output);
                SurfaceCallback surfaceCallback;
                // The handler and executor are stored, and the existing callback is read, under
                // one lock, so a callback set earlier is run right away on the executor.
                synchronized (output.lock) {
                    output.resultHandler = resultHandler;
                    output.resultExecutor = executor;
                    surfaceCallback = output.callback;
                }

                if (surfaceCallback != null) {
                    executor.execute(new ExecutableTask(resultHandler, surfaceCallback, 0));
                }

                // The release task receives the texture and surface so that both can be freed when
                // the output lets go; frames are then delivered to the controller on its handler.
                output.provide(surface, controller.executor, new SurfaceReleaseTask(controller, output, texture, surface));
                texture.setOnFrameAvailableListener(controller, controller.handler);
            }
            break;
            case 21: {
                DeferrableSurface deferrable = (DeferrableSurface) this.first;
                String stackTrace = (String) this.second;

                try {
                    // Blocks until the termination future completes. On success, finish gets
                    // idSource decremented by one and activeCount's current value.
                    deferrable.terminationFuture.get();
                    deferrable.finish(DeferrableSurface.idSource.decrementAndGet(), DeferrableSurface.activeCount.get(), "Surface terminated");
                } catch (Exception e) {
                    // Any failure of the future is logged with the creation stack trace and
                    // rethrown as IllegalArgumentException, giving closed and use_count as read
                    // under the lock.
                    Logger.warn("DeferrableSurface", "Unexpected surface termination for " + deferrable + "\nStack Trace:\n" + stackTrace);
                    synchronized (deferrable.lock) {
                        Boolean closed = deferrable.closed;
                        int useCount = deferrable.useCount;
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.", deferrable, closed, useCount);
                        throw new IllegalArgumentException(message, e);
                    }
                }
            }
            break;
            case 22: {
                Notifier notifier = (Notifier) this.first;
                ResultValue value = (ResultValue) this.second;
                EventSink sink = (EventSink) notifier.sink;
                if (sink != null) {
                    // The result is converted with ResultMapper.toMap before being sent; with no
                    // sink it is dropped.
                    sink.success(ResultMapper.toMap(value));
                }
            }
            break;
            case 23: {
                ImageCaptureController controller = (ImageCaptureController) this.first;
                SurfaceOutput output = (SurfaceOutput) this.second;
                controller.count++;
                ImageConfig config = controller.config;
                boolean oesTarget = output.oesTarget;
                Size size = output.size;
                GlTextureHelper.makeCurrent(config.glState, true);
                GlTextureHelper.checkGlError(config.texture);
                // OES outputs use oesTextureId and the others use textureId. Only the non-OES
                // texture gets a frame listener; the OES texture is just stored in oesTexture.
                int textureId = oesTarget ? config.oesTextureId : config.textureId;
                SurfaceTexture texture = new SurfaceTexture(textureId);
                texture.setDefaultBufferSize(size.getWidth(), size.getHeight());
                Surface surface = new Surface(texture);
                output.provide(surface, controller.executor, new ImageSurfaceRelease(controller, texture, surface));
                if (oesTarget) {
                    controller.oesTexture = texture;
                } else {
                    controller.texture = texture;
                    texture.setOnFrameAvailableListener(controller, controller.handler);
                }
            }
            break;
            case 24: {
                ImageCaptureController controller = (ImageCaptureController) this.first;
                SurfaceRequest request = (SurfaceRequest) this.second;
                // Same as kind 19 but for the image-capture controller, with a provider task of
                // kind 2.
                Surface surface = request.provideSurface(controller.executor, new SurfaceProviderTask(2, controller, request));
                controller.config.setOutputSurface(surface);
                controller.surfaces.put(request, surface);
            }
            break;
            case 25: {
                MethodResultWrapper wrapper = (MethodResultWrapper) this.first;
                Object value = this.second;
                ((MethodResultWrapper) wrapper.delegate).success(value);
            }
            break;
            case 26:
                ((Presenter) this.first).present((CallbackListener) this.second);
                break;
            case 27: {
                Closeable primary = (Closeable) this.first;
                Closeable secondary = (Closeable) this.second;
                // The primary is always closed and the secondary only when present; if the
                // primary's close throws, the secondary stays open.
                primary.close();
                if (secondary != null) {
                    secondary.close();
                }
            }
            break;
            case 28: {
                SetHolder holder = (SetHolder) this.first;
                SetOwner owner = (SetOwner) this.second;
                // A null holder binds an empty set. Otherwise the binder gets a copy of holder.set
                // in a HashSet, so later changes to holder.set do not reach it and insertion order
                // is not kept.
                Set values = new HashSet();
                if (holder != null) {
                    values.addAll((LinkedHashSet) holder.set);
                }

                SetBinder binder = (SetBinder) owner.binder;
                binder.bind(values);
                break;
            }
            default: {
                // Any kind outside 0 to 28 dispatches the FailedAction in first through the
                // dispatcher in second.
                FailedAction action = (FailedAction) this.first;
                ActionDispatcher dispatcher = (ActionDispatcher) this.second;
                dispatcher.dispatch(action);
            }
        }

    }
}

/*
 * Bundles several unrelated roles behind four untyped fields, context, helper, store and config,
 * whose meaning depends on which constructor built the instance. Each method casts those fields to
 * the types its role needs, so calling a method on an instance built for another role can fail
 * with ClassCastException. The roles include answering notification method-channel calls, wrapping
 * a messenger channel, timing out work on a Handler, routing platform-view requests, checking key
 * and MAC parameters, building spannable text and indexing glyph metadata into a trie. Shared
 * state lives in the fields: the timeout map is guarded by a lock on store, and config holds one
 * pending permission result.
 */
package unnamed;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.text.SpannableString;
import android.text.style.LocaleSpan;
import android.text.style.TtsSpan;
import android.text.style.URLSpan;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;

import java.io.File;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;

import pk.sellify.sellify_pos.MainActivity;

public final class NotificationPlugin implements ChannelCallHandler, PlatformViewHandler, PlatformViewDelegate, InstanceProvider {
    /**
     * The four fields have no fixed type. For the notification role, context is the Activity,
     * store the NotificationManager and config the pending permission result. For the channel
     * role, helper is the messenger, context the channel name, store the codec and config the
     * optional queue. Other roles reuse the same slots differently.
     */
    public Object context;
    public Object config;
    public Object helper;
    public Object store;

    public NotificationPlugin(Typeface typeface, GlyphTable glyphTable) {
        this.config = typeface;
        this.context = glyphTable;
        this.store = new GlyphTrie(1024);
        // Field slot 6 of the table holds a vector. A nonzero vtable offset plus the table
        // position locates a relative offset to the vector, and the vector's first int is its
        // element count. A zero offset means the field is absent, so the count is 0.
        int offset = glyphTable.fieldOffset(6);
        int glyphCount;
        if (offset != 0) {
            int vectorField = offset + glyphTable.position;
            int vectorStart = ((ByteBuffer) glyphTable.buffer).getInt(vectorField) + vectorField;
            glyphCount = ((ByteBuffer) glyphTable.buffer).getInt(vectorStart);
        } else {
            glyphCount = 0;
        }
        // Each entry gets two chars because Character.toChars writes a surrogate pair for code
        // points above 0xFFFF. For example, 0x1F600 fills slots index*2 and index*2+1, while 0x41
        // fills only the first slot and leaves the second as '\0'.
        this.helper = new char[glyphCount * 2];
        // This re-reads the same slot-6 vector length, so entryCount equals glyphCount and the
        // loop stays inside the char array.
        int countOffset = glyphTable.fieldOffset(6);
        int entryCount;
        if (countOffset != 0) {
            int vectorField = countOffset + glyphTable.position;
            int vectorStart = ((ByteBuffer) glyphTable.buffer).getInt(vectorField) + vectorField;
            entryCount = ((ByteBuffer) glyphTable.buffer).getInt(vectorStart);
        } else {
            entryCount = 0;
        }
        // Store each glyph's id in the char table and index the glyph in the trie.
        for (int index = 0; index < entryCount; index++) {
            GlyphEntry entry = new GlyphEntry(this, index);
            GlyphItem item = entry.getItem();
            int idOffset = item.fieldOffset(4);
            // Field slot 4 of each item is its id. An absent field stores code point 0 in this
            // entry's slot pair.
            Character.toChars(idOffset != 0 ? ((ByteBuffer) item.buffer).getInt(idOffset + item.position) : 0, (char[]) this.helper, index * 2);
            GlyphItem lengthItem = entry.getItem();
            int codepointsOffset = lengthItem.fieldOffset(16);
            int codepointLength;
            if (codepointsOffset != 0) {
                int vectorField = codepointsOffset + lengthItem.position;
                int vectorStart = ((ByteBuffer) lengthItem.buffer).getInt(vectorField) + vectorField;
                codepointLength = ((ByteBuffer) lengthItem.buffer).getInt(vectorStart);
            } else {
                codepointLength = 0;
            }
            // The codepoint vector in slot 16 must be non-empty. Otherwise the trie insert below
            // would get an end index of -1.
            Checks.check("invalid metadata codepoint length", codepointLength > 0);
            GlyphTrie trie = (GlyphTrie) this.store;
            GlyphItem rangeItem = entry.getItem();
            int rangeOffset = rangeItem.fieldOffset(16);
            int rangeLength;
            if (rangeOffset != 0) {
                int vectorField = rangeOffset + rangeItem.position;
                int vectorStart = ((ByteBuffer) rangeItem.buffer).getInt(vectorField) + vectorField;
                rangeLength = ((ByteBuffer) rangeItem.buffer).getInt(vectorStart);
            } else {
                rangeLength = 0;
            }
            // The entry is inserted across codepoint indices 0 through length minus 1. For
            // example, a three-codepoint sequence is inserted with range 0..2.
            trie.insert(entry, 0, rangeLength - 1);
        }
    }

    /**
     * Posts one notification whose id is also its PendingIntent request code, so posting again
     * with the same id replaces both the notification and its intent. An ongoing notification
     * cannot be swiped away and is not auto-cancelled on tap. Its category becomes "call" rather
     * than "event".
     */
    public void showNotification(int id, String title, String body, String channelId, boolean ongoing) {
        Activity activity = (Activity) this.context;
        // The request code is the notification id, so each notification keeps its own
        // PendingIntent. FLAG_IMMUTABLE is needed on API 31 and later.
        PendingIntent contentIntent = PendingIntent.getActivity(activity, id, new Intent(activity, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // On API 26 and later the channel sets importance and sound. Below that, high priority
        // and the default sound and vibration go on the builder directly.
        Notification.Builder builder = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? ChannelBuilders.create(activity, channelId) : new Notification.Builder(activity).setPriority(Notification.PRIORITY_HIGH).setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE)).setSmallIcon(android.R.drawable.stat_notify_chat);
        // BigTextStyle lets the full body expand beyond the single line that setContentText shows
        // when collapsed.
        Notification.BigTextStyle bigTextStyle = new Notification.BigTextStyle();
        bigTextStyle.bigText(body);
        Notification notification = builder.setContentTitle(title).setContentText(body).setStyle(bigTextStyle).setContentIntent(contentIntent).setAutoCancel(!ongoing).setOngoing(ongoing).setCategory(ongoing ? "call" : "event").build();
        // This only forces a NullPointerException if build returned null, before notify is
        // reached.
        notification.getClass();
        // Any failure from notify, including a missing permission, is caught and dropped, so the
        // caller is told nothing.
        try {
            ((NotificationManager) this.store).notify(id, notification);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Installs or clears the handler for the channel named in context. A null handler passes a
     * null wrapper, which removes the current handler. When config holds a queue, the handler is
     * registered to run on that queue; otherwise the messenger's default registration is used.
     */
    public void setListener(ChannelCallHandler handler) {
        String channelName = (String) this.context;
        HandlerQueue queue = (HandlerQueue) this.config;
        ChannelMessenger messenger = (ChannelMessenger) this.helper;
        ChannelCall wrapper = null;
        if (queue != null) {
            if (handler != null) {
                wrapper = new ChannelCall(this, handler, 1, false);
            }
            messenger.setHandlerOnQueue(channelName, wrapper, queue);
            return;
        }
        if (handler != null) {
            wrapper = new ChannelCall(this, handler, 1, false);
        }
        messenger.setHandler(channelName, wrapper);
    }

    /**
     * Records the timeout task for the token in the config map under the store lock, then posts it
     * to the held Handler. Because the map is keyed by token, putting again for the same token
     * replaces the stored task. cancelTimeout can then only remove the newer task.
     */
    public void scheduleTimeout(WorkToken token) {
        token.getClass();
        TimeoutTask task = new TimeoutTask(13, this, token);
        synchronized (this.store) {
            ((LinkedHashMap) this.config).put(token, task);
        }
        // Times the work out after 90 minutes.
        ((Handler) ((HandlerHolder) this.context).handler).postDelayed(task, 5400000);
    }

    /**
     * Most of the platform-view methods below first report the view id to the hybrid controller in
     * helper through onViewUsed, then forward to the router in store or the legacy controller in
     * context. Creation calls skip the report because no id exists yet.
     */
    @Override
    public void createPlatformView(ViewCreationRequest request) {
        ((ViewRouter) this.store).createView(request);
    }

    @Override
    public void setSynchronizedToNative(boolean enabled) {
        ((LegacyViewController) ((ViewRouter) this.store).legacyController).synchronizeToNative = enabled;
    }

    /**
     * The same bridge is shared by both controllers' accessibility delegates, so each view kind
     * reports through one bridge.
     */
    @Override
    public void attachAccessibilityBridge(AccessibilityBridge bridge) {
        ((LegacyViewController) this.context).accessibilityDelegate.bridge = bridge;
        ((HybridViewController) this.helper).accessibilityDelegate.bridge = bridge;
    }

    @Override
    public boolean usesVirtualDisplay(int viewId) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        // The answer comes only from the legacy controller in context. The hybrid controller is
        // just notified of the use.
        return ((LegacyViewController) this.context).isVirtualDisplay(viewId);
    }

    @Override
    public void offset(int viewId, double top, double left) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((ViewRouter) this.store).offsetView(viewId, top, left);
    }

    @Override
    public void setDirection(int viewId, int direction) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((ViewRouter) this.store).setViewDirection(viewId, direction);
    }

    @Override
    public void bindTexture(long textureId, int viewId) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((ViewRouter) this.store).bindViewTexture(textureId, viewId);
    }

    @Override
    public Object get() {
        // Builds a fresh instance from the current values of four providers, passed in the order
        // context, helper, store, config. Each call to get yields a new object.
        return new NotificationPlugin((Executor) ((InstanceSource) this.context).get(), (OutputTarget) ((InstanceSource) this.helper).get(), (OutputGroup) ((ObjectSource) this.store).get(), (OutputTarget) ((InstanceSource) this.config).get());
    }

    @Override
    public void createHybridView(ViewCreationRequest request) {
        // The hybrid controller sits inside a Holder in config here, not directly in helper as in
        // the other view methods.
        ViewFactoryRegistry registry = ((HybridViewController) ((Holder) this.config).value).registry;
        String viewType = request.viewType;
        // An unregistered view type is rejected before the controller is asked to create it, and
        // the message names the offending type.
        if (registry.factories.get(viewType) == null) {
            throw new IllegalStateException("Trying to create a platform view of unregistered type: " + viewType);
        }
        ((HybridViewController) ((Holder) this.config).value).createView(request);
    }

    @Override
    public void release(int viewId) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((LegacyViewController) this.context).releaseView(viewId);
    }

    @Override
    public void detachAccessibilityBridge() {
        ((LegacyViewController) this.context).detachBridge();
        ((HybridViewController) this.helper).detachAccessibility();
    }

    @Override
    public void clearFocus(int viewId) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((ViewRouter) this.store).clearViewFocus(viewId);
    }

    @Override
    public CtrHmacKey buildKey() throws GeneralSecurityException {
        // Needs parameters in context, an AES key holder in helper, an HMAC key holder in store
        // and an optional Integer id in config. Each key's byte length must match the size in the
        // parameters, checked AES first.
        CtrHmacSettings parameters = (CtrHmacSettings) this.context;
        if (parameters == null) {
            Outcome.fail("Cannot build without parameters");
            return null;
        }
        Holder aesKey = (Holder) this.helper;
        if (aesKey == null) {
            Outcome.fail("Cannot build without key material");
            return null;
        }
        Holder hmacKey = (Holder) this.store;
        if (hmacKey == null) {
            Outcome.fail("Cannot build without key material");
            return null;
        }
        if (parameters.aesKeySize != ((ByteSequence) aesKey.value).bytes.length) {
            Outcome.fail("AES key size mismatch");
            return null;
        } else if (parameters.hmacKeySize != ((ByteSequence) hmacKey.value).bytes.length) {
            Outcome.fail("HMAC key size mismatch");
            return null;
        } else {
            PrefixVariant variant = parameters.variant;
            // The id is required exactly when the variant adds a prefix. A prefixed variant with
            // no id, or NO_PREFIX with an id, is rejected.
            if (variant != PrefixVariant.NO_PREFIX && ((Integer) this.config) == null) {
                Outcome.fail("Cannot create key without ID requirement with parameters with ID requirement");
                return null;
            } else if (variant == PrefixVariant.NO_PREFIX && ((Integer) this.config) != null) {
                Outcome.fail("Cannot create key with ID requirement with parameters without ID requirement");
                return null;
            } else if (variant == PrefixVariant.NO_PREFIX) {
                // With no prefix, the output prefix is empty.
                ByteSequence.copyOf(new byte[0]);
                return new CtrHmacKey();
            } else if (variant == PrefixVariant.WITH_ZERO_PREFIX) {
                // The prefix is five bytes: a 0 marker and then the id as a big-endian int, since
                // ByteBuffer defaults to big-endian. For example, id 258 gives 00 00 00 01 02.
                ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 0).putInt(((Integer) this.config).intValue()).array());
                return new CtrHmacKey();
            } else if (variant == PrefixVariant.WITH_PREFIX) {
                // The same layout, but with marker byte 1. For example, id 258 gives 01 00 00 01
                // 02.
                ByteSequence.copyOf(ByteBuffer.allocate(5).put((byte) 1).putInt(((Integer) this.config).intValue()).array());
                return new CtrHmacKey();
            } else {
                Outcome.failWith(((CtrHmacSettings) this.context).variant, "Unknown AesCtrHmacAeadParameters.Variant: ");
                return null;
            }
        }
    }

    @Override
    public void onTouch(TouchEvent event) {
        ((HybridViewController) this.helper).onViewUsed(event.viewId);
        ((ViewRouter) this.store).dispatchTouch(event);
    }

    @Override
    public void resize(ResizeRequest request, Outcome callback) {
        ((HybridViewController) this.helper).onViewUsed(request.viewId);
        ((ViewRouter) this.store).resizeView(request, callback);
    }

    @Override
    public long createForTexture(ViewCreationRequest request) {
        return ((ViewRouter) this.store).createTextureView(request);
    }

    @Override
    public void dispose(int viewId) {
        ((HybridViewController) this.helper).onViewUsed(viewId);
        ((ViewRouter) this.store).disposeView(viewId);
    }

    /**
     * Key size comes from context, tag size from helper, hash from store and variant from config.
     * Each must be set, and they are checked in that order.
     */
    public HmacSettings buildParameters() throws GeneralSecurityException {
        if (((Integer) this.context) == null) {
            Outcome.fail("key size is not set");
            return null;
        } else if (((Integer) this.helper) == null) {
            Outcome.fail("tag size is not set");
            return null;
        } else if (((MacHash) this.store) == null) {
            Outcome.fail("hash type is not set");
            return null;
        } else if (((PrefixVariant) this.config) == null) {
            Outcome.fail("variant is not set");
            return null;
        } else if (((Integer) this.context).intValue() < 16) {
            throw new InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes", (Integer) this.context));
        } else {
            Integer tagSize = (Integer) this.helper;
            MacHash hashType = (MacHash) this.store;
            // The tag must be at least 10 bytes and at most the digest length of the hash: 20 for
            // SHA1, 28 for SHA224, 32 for SHA256, 48 for SHA384 and 64 for SHA512. For example,
            // SHA256 with tag 33 throws, and SHA256 with tag 32 passes.
            if (tagSize.intValue() < 10) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize));
            } else if (hashType == MacHash.SHA1) {
                if (tagSize.intValue() > 20) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize));
                }
            } else if (hashType == MacHash.SHA224) {
                if (tagSize.intValue() > 28) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize));
                }
            } else if (hashType == MacHash.SHA256) {
                if (tagSize.intValue() > 32) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize));
                }
            } else if (hashType == MacHash.SHA384) {
                if (tagSize.intValue() > 48) {
                    throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize));
                }
            } else if (hashType != MacHash.SHA512) {
                Outcome.fail("unknown hash type; must be SHA256, SHA384 or SHA512");
                return null;
            } else if (tagSize.intValue() > 64) {
                throw new GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize));
            }
            // The constructor takes the key size, tag size, variant and hash, in that order, which
            // is not the order the fields were checked.
            return new HmacSettings((Integer) this.context, (Integer) this.helper, (PrefixVariant) this.config, (MacHash) this.store);
        }
    }

    /**
     * Uses the text in context, the attribute list in config, the URL in store and the locale tag
     * in helper. A null text yields null before anything else is read.
     */
    public SpannableString buildSpannable() {
        if (((String) this.context) == null) {
            return null;
        }
        SpannableString spannableString = new SpannableString((String) this.context);
        List list = (List) this.config;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                TextAttribute attribute = (TextAttribute) it.next();
                int start = attribute.start;
                int end = attribute.end;
                // The attribute kind is matched by enum ordinal, so reordering that enum changes
                // which span is applied. Ordinal 0 becomes a verbatim TtsSpan, ordinal 1 a
                // LocaleSpan, and any other kind is skipped.
                int ordinal = attribute.kind.ordinal();
                if (ordinal != 0) {
                    if (ordinal == 1) {
                        // An ordinal-1 attribute must be a LocaleAttribute, or this cast fails.
                        spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag(((LocaleAttribute) attribute).languageTag)), start, end, 0);
                    }
                } else {
                    spannableString.setSpan(new TtsSpan.Builder("android.type.verbatim").build(), start, end, 0);
                }
            }
        }
        // A non-empty URL, and below a non-empty locale tag, each span the whole text from 0 to
        // its length. They sit on top of any per-range spans added above.
        if (((String) this.store) != null && !((String) this.store).isEmpty()) {
            spannableString.setSpan(new URLSpan((String) this.store), 0, ((String) this.context).length(), 0);
        }
        if (((String) this.helper) != null && !((String) this.helper).isEmpty()) {
            spannableString.setSpan(new LocaleSpan(Locale.forLanguageTag((String) this.helper)), 0, ((String) this.context).length(), 0);
        }
        return spannableString;
    }

    @Override
    public boolean isSurfaceControlEnabled() {
        // No attached FlutterJNI counts as surface control being off.
        FlutterJNI flutterJNI = ((HybridViewController) this.helper).flutterJNI;
        if (flutterJNI == null) {
            return false;
        }
        return flutterJNI.IsSurfaceControlEnabled();
    }

    /**
     * Takes the task out of the map under the same store lock used by scheduleTimeout, then
     * unposts it. A token never scheduled, or already cancelled, finds no task and does nothing.
     */
    public void cancelTimeout(WorkToken token) {
        Runnable runnable;
        token.getClass();
        synchronized (this.store) {
            runnable = (Runnable) ((LinkedHashMap) this.config).remove(token);
        }
        if (runnable != null) {
            ((Handler) ((HandlerHolder) this.context).handler).removeCallbacks(runnable);
        }
    }

    /**
     * Must run on the main thread. Surfaces and the primary output must be present, while the
     * secondary output may be null.
     */
    public void subscribeAll() {
        ThreadChecks.checkMainThread();
        OutputGroup group = (OutputGroup) this.helper;
        group.getClass();
        ThreadChecks.checkMainThread();
        SurfaceSet surfaces = (SurfaceSet) group.surfaces;
        Objects.requireNonNull(surfaces);
        OutputSink primaryOutput = (OutputSink) group.primaryOutput;
        Objects.requireNonNull(primaryOutput);
        OutputSink secondaryOutput = (OutputSink) group.secondaryOutput;
        SurfaceLink primary = surfaces.primary;
        Objects.requireNonNull(primary);
        // Each surface link is closed first. A listener is then attached to its termination
        // future, run on the main thread, that hands the matching output to an OutputCloser. The
        // future is wrapped as non-cancellable so cancelling the returned view cannot cancel the
        // termination itself.
        primary.close();
        ListenableResult primaryResult = FutureUtils.nonCancellable(surfaces.primary.terminationFuture);
        OutputCloser primaryCloser = new OutputCloser(primaryOutput, 0);
        primaryResult.addListener(MainExecutors.mainThread(), primaryCloser);
        SurfaceLink preview = surfaces.preview;
        if (preview != null) {
            preview.close();
            ListenableResult previewResult = FutureUtils.nonCancellable(surfaces.preview.terminationFuture);
            // The preview closer gets no output, only its code 1.
            OutputCloser previewCloser = new OutputCloser(null, 1);
            previewResult.addListener(MainExecutors.mainThread(), previewCloser);
        }
        // The secondary link is handled only when there is more than one output, and only if it
        // exists.
        if (surfaces.outputs.size() > 1) {
            SurfaceLink secondary = surfaces.secondary;
            if (secondary != null) {
                secondary.close();
                ListenableResult secondaryResult = FutureUtils.nonCancellable(surfaces.secondary.terminationFuture);
                OutputCloser secondaryCloser = new OutputCloser(secondaryOutput, 2);
                secondaryResult.addListener(MainExecutors.mainThread(), secondaryCloser);
            }
        }
        ((ProcessorConfig) this.store).getClass();
    }

    public void runOnExecutor(Runnable runnable) {
        ((OrderedExecutor) this.context).execute(runnable);
    }

    public File getLibraryFile(Context appContext) {
        ((SystemLoader) this.helper).getClass();
        // The path is the app-private "lib" directory plus the platform library name, which is
        // "libflutter.so" on Android.
        return new File(appContext.getDir("lib", Context.MODE_PRIVATE), System.mapLibraryName("flutter"));
    }

    /**
     * The method and arguments are wrapped in a call and encoded with the codec in store, then
     * sent on the channel named in context. A null callback sends with no reply handler; otherwise
     * the reply goes through a ReplyAdapter bound to this instance.
     */
    public void sendMessage(String method, Object arguments, CallResult callback) {
        ((ChannelMessenger) this.helper).send((String) this.context, ((CallCodec) this.store).encode(new ChannelCall(0, method, arguments)), callback == null ? null : new ReplyAdapter(1, this, callback));
    }

    public void logDebug(String format, Object... args) {
        // Locale.US keeps number formatting stable whatever the device locale is. The message is
        // forwarded only when config holds a log sink.
        String message = String.format(Locale.US, format, args);
        if (((LogSink) this.config) != null) {
            FlutterJNI.logMessage(message);
        }
    }

    @Override
    public void onMethodCall(ChannelCall call, CallResult result) {
        // Dispatches on the method name. Every branch either completes result once or, for
        // "request" on API 33 and later, stores it in config for later completion.
        NotificationManager notificationManager = (NotificationManager) this.store;
        Activity activity = (Activity) this.context;
        call.getClass();
        String method = (String) call.method;
        String plateBody = "";
        switch (method) {
            case "cancel":
                // Number.intValue narrows the id. For example, a long 4294967297 becomes 1, so
                // large ids can collide. A missing id is ignored, but success is still returned.
                Number cancelId = (Number) call.argument("id");
                if (cancelId != null) {
                    notificationManager.cancel(cancelId.intValue());
                }
                result.success(null);
                return;
            case "status":
                // Needs both the app-level switch and, on API 33 and later, the POST_NOTIFICATIONS
                // grant.
                result.success(Boolean.valueOf(notificationManager.areNotificationsEnabled() && (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED)));
                return;
            case "request":
                // Already allowed answers true at once. Below API 33 there is no runtime
                // permission to ask for, so a disabled state answers false.
                if (notificationManager.areNotificationsEnabled()) {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        result.success(Boolean.TRUE);
                        return;
                    }
                    if (activity.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED) {
                        result.success(Boolean.TRUE);
                        return;
                    }
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    result.success(Boolean.FALSE);
                    return;
                }
                // Only one request can be pending. An earlier unanswered result is completed with
                // false before being replaced, so its caller is not left waiting.
                CallResult pendingResult = (CallResult) this.config;
                if (pendingResult != null) {
                    pendingResult.success(Boolean.FALSE);
                }
                this.config = result;
                activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 6116);
                return;
            case "openSettings":
                Intent intent;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // API 26 and later open this app's notification settings screen directly.
                    // Older versions fall back to the app details screen, chosen by a package URI.
                    intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS").putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                } else {
                    intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").setData(Uri.fromParts("package", activity.getPackageName(), null));
                }
                intent.getClass();
                // A missing settings activity is caught and ignored, and the call still reports
                // success.
                try {
                    activity.startActivity(intent);
                } catch (Throwable ignored) {
                }
                result.success(null);
                return;
            case "alert":
                Number alertNumber = (Number) call.argument("id");
                Integer alertId = alertNumber != null ? alertNumber.intValue() : null;
                String alertTitle = (String) call.argument("title");
                if (alertTitle == null) {
                    alertTitle = "";
                }
                String alertBody = (String) call.argument("body");
                if (alertBody == null) {
                    alertBody = "";
                }
                // The id is required and title and body default to empty strings. The notification
                // is posted as ongoing on the order channel.
                if (alertId == null) {
                    result.error("no_id", "An alert needs an order id.", null);
                    return;
                } else {
                    showNotification(alertId.intValue(), alertTitle, alertBody, "sellify.orders.v2", true);
                    result.success(null);
                    return;
                }
            // This is the same shape as "alert", but the notification is posted as dismissible on
            // a different channel. The body falls back to the empty string set before the switch.
            case "plate":
                Number plateNumber = (Number) call.argument("id");
                Integer plateId = plateNumber != null ? plateNumber.intValue() : null;
                String plateTitle = (String) call.argument("title");
                if (plateTitle == null) {
                    plateTitle = "";
                }
                String bodyArgument = (String) call.argument("body");
                if (bodyArgument != null) {
                    plateBody = bodyArgument;
                }
                if (plateId == null) {
                    result.error("no_id", "A plate notice needs a plate id.", null);
                    return;
                } else {
                    showNotification(plateId.intValue(), plateTitle, plateBody, "sellify.pass.v1", false);
                    result.success(null);
                    return;
                }
            case "chirp":
                try {
                    // The alarm stream at full volume.
                    ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_ALARM, ToneGenerator.MAX_VOLUME);
                    // The tone plays for 600 ms, and the generator is handed to a task posted 900
                    // ms later on the main looper, after the tone has ended. Any failure creating
                    // or starting it is dropped, and the call still succeeds.
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP2, 600);
                    new Handler(activity.getMainLooper()).postDelayed(new DeferredTask(21, toneGenerator), 900);
                } catch (Throwable ignored) {
                }
                result.success(null);
                return;
            case "cancelAll":
                notificationManager.cancelAll();
                result.success(null);
                return;
            default:
                // Any other method name is reported back as not implemented.
                result.notImplemented();
                return;
        }
    }

    public NotificationPlugin() {
    }

    /**
     * Kind 14 starts with four empty maps. Any other kind sets up a set in context, a system
     * loader in helper and an installer in store, and leaves config null.
     */
    public NotificationPlugin(int kind) {
        switch (kind) {
            case 14:
                this.context = new HashMap();
                this.helper = new HashMap();
                this.store = new HashMap();
                this.config = new HashMap();
                return;
            default:
                SystemLoader loader = new SystemLoader(29);
                ApkInstaller installer = new ApkInstaller(10);
                this.context = new HashSet();
                this.helper = loader;
                this.store = installer;
                return;
        }
    }

    public NotificationPlugin(ChannelMessenger messenger, String channelName) {
        // This uses the standard codec and no queue, so setListener takes the plain setHandler
        // path.
        this(messenger, channelName, StandardCallCodec.INSTANCE, (HandlerQueue) null);
    }

    public NotificationPlugin(MapSnapshot snapshot) {
        // Each map is copied into a new HashMap. Later changes made through this instance do not
        // change the snapshot's maps, though the keys and values themselves are shared.
        this.context = new HashMap(snapshot.firstMap);
        this.helper = new HashMap(snapshot.secondMap);
        this.store = new HashMap(snapshot.thirdMap);
        this.config = new HashMap(snapshot.fourthMap);
    }

    public NotificationPlugin(Endpoint endpoint, Binding binding, Delivery delivery, ChannelCall call) {
        // Each getClass call throws NullPointerException on a null argument before any field is
        // assigned in its place.
        endpoint.getClass();
        this.context = endpoint;
        binding.getClass();
        this.helper = binding;
        delivery.getClass();
        this.store = delivery;
        call.getClass();
        this.config = call;
    }

    /**
     * Fields are assigned in the order context, helper, store, config, so argument positions must
     * match the role's casts.
     */
    public NotificationPlugin(Object first, Object second, Object third, Object fourth) {
        this.context = first;
        this.helper = second;
        this.store = third;
        this.config = fourth;
    }

    /**
     * The messenger goes in helper and the channel name in context, so the argument order differs
     * from the field order.
     */
    public NotificationPlugin(ChannelMessenger messenger, String channelName, CallCodec codec, HandlerQueue queue) {
        this.helper = messenger;
        this.context = channelName;
        this.store = codec;
        this.config = queue;
    }
}

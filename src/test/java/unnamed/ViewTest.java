/*
 * Tests a platform view plugin that splits calls between a legacy controller, a hybrid controller
 * and a router sharing the hybrid factory registry, together with text span building, library
 * lookup, debug logging, and event and result channels. Outgoing channel traffic is captured by
 * the FlutterApiBinding as name and payload pairs and decoded with the standard codec for
 * comparison. Results from MethodResultWrapper are decoded and appended to replies, so the last
 * assertion reads them in call order.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.text.style.LocaleSpan;
import org.robolectric.RuntimeEnvironment;
import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.view.AccessibilityBridge;
import java.io.*;
import java.nio.ByteBuffer;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewTest {
    LegacyViewController legacy = new LegacyViewController();
    HybridViewController hybrid = new HybridViewController(new ViewFactoryRegistry());
    ViewRouter router = new ViewRouter(hybrid.registry, legacy);
    NotificationPlugin plugin = new NotificationPlugin(legacy, hybrid, router, new Holder(hybrid));
    FlutterApiBinding binding = new FlutterApiBinding();
    AtomicReference<EventSink> active = new AtomicReference<>();
    /**
     * Events reach channel e only while this sink is the one held in active and is not cancelled.
     */
    EventSink sink = new EventSink(new PigeonChannel(null, active, new PigeonChannel(binding, "e", StandardCallCodec.INSTANCE, 11), 0));
    String replies = "";
    MethodResultWrapper result = new MethodResultWrapper(StandardCallCodec.INSTANCE, reply -> replies += decode(reply));

    static List<Object> decode(Object envelope) {
        return asList(StandardCallCodec.INSTANCE.decodeEnvelope((ByteBuffer) envelope));
    }

    @Test
    public void viewCalls() {
        var request = new ViewCreationRequest("m", 8);
        for (Runnable create : List.<Runnable>of(() -> plugin.createHybridView(request), () -> plugin.createPlatformView(request), () -> plugin.createForTexture(request))) {
            // With no factory for type m, all three creation paths fail with the type at the end
            // of the message.
            assertTrue(assertThrows(IllegalStateException.class, create::run).getMessage().endsWith("type: m"));
        }
        hybrid.registry.factories.put("m", "f");
        // Once m has a factory, texture creation returns id 1.
        assertEquals(1L, plugin.createForTexture(request));
        plugin.createHybridView(request);
        plugin.createPlatformView(new ViewCreationRequest("m", 9));
        // The router shares the hybrid registry, so it records both views, 8 and 9, while the
        // hybrid map holds only 8.
        assertEquals(asList(Map.of(8, "m"), Map.of(8, "m", 9, "m")), asList(hybrid.views, router.views));
        plugin.offset(1, 2.5, 3.5);
        plugin.setDirection(2, 1);
        plugin.bindTexture(40L, 3);
        plugin.clearFocus(4);
        plugin.onTouch(new TouchEvent(5));
        plugin.resize(new ResizeRequest(6), null);
        plugin.dispose(7);
        plugin.setSynchronizedToNative(true);
        // Each call lands on the router with its view id, and every id used, 1 through 8, is also
        // recorded in hybrid.usedViews.
        assertEquals(asList(2.5, 3.5, 1, 40L, true, 5, 6, Set.of(7), true, true), asList(router.top, router.left, router.direction, router.textureId, router.focusCleared,
                router.touch.viewId, router.resize.viewId, router.disposed, legacy.synchronizeToNative, plugin.usesVirtualDisplay(8)));
        // Releasing view 8 ends its virtual display use.
        plugin.release(8);
        assertFalse(plugin.usesVirtualDisplay(8));
        assertEquals(Set.of(1, 2, 3, 4, 5, 6, 7, 8), hybrid.usedViews);
        var bridge = new AccessibilityBridge();
        // Attach sets the bridge on both controllers' delegates, and detach clears both.
        plugin.attachAccessibilityBridge(bridge);
        assertEquals(asList(bridge, bridge), asList(legacy.accessibilityDelegate.bridge, hybrid.accessibilityDelegate.bridge));
        plugin.detachAccessibilityBridge();
        assertEquals(asList(null, null), asList(legacy.accessibilityDelegate.bridge, hybrid.accessibilityDelegate.bridge));
        // Surface control follows the hybrid controller's FlutterJNI flag and is false while there
        // is no FlutterJNI.
        assertFalse(plugin.isSurfaceControlEnabled());
        (hybrid.flutterJNI = new FlutterJNI()).surfaceControl = true;
        assertTrue(plugin.isSurfaceControlEnabled());
    }

    @Test
    public void textAndLibrary() {
        // No text gives no spannable, and an empty locale and url add no spans.
        assertNull(new NotificationPlugin(null, "fr", "u", null).buildSpannable());
        assertEquals(0, new NotificationPlugin("hey", "", "", null).buildSpannable().getSpans(0, 3, Object.class).length);
        var text = new NotificationPlugin("hey", "fr", "u", List.of(new TextAttribute(0, 1, TextAttribute.Kind.VERBATIM), new LocaleAttribute(2, 3, "de"))).buildSpannable();
        String spans = "";
        for (Object span : text.getSpans(0, 3, Object.class)) {
            spans += span.getClass().getSimpleName() + (span instanceof LocaleSpan ? ((LocaleSpan) span).getLocale() : "") + text.getSpanStart(span) + text.getSpanEnd(span) + " ";
        }
        // Spans read back as the verbatim TtsSpan on 0..1, the de locale on 2..3, then the url and
        // the fr locale over all 3 chars.
        assertEquals("TtsSpan01 LocaleSpande23 URLSpan03 LocaleSpanfr03 ", spans);
        var context = RuntimeEnvironment.getApplication();
        var loader = new NotificationPlugin(1);
        // The library is looked up as libflutter.so in the app's lib directory.
        assertEquals(new File(context.getDir("lib", 0), "libflutter.so"), loader.getLibraryFile(context));
        FlutterJNI.log.clear();
        loader.logDebug("%.1f", 1.5);
        // Without a log sink, debug messages are dropped.
        assertTrue(FlutterJNI.log.isEmpty());
        loader.config = new LogSink();
        Locale.setDefault(Locale.GERMANY);
        loader.logDebug("%.1f", 1.5);
        // Under the German default locale the number still prints as 1.5, so formatting does not
        // use that locale's decimal comma.
        assertEquals(List.of("1.5"), FlutterJNI.log);
    }

    @Test
    public void eventsAndResults() {
        var holder = new DartCallbackArgs(null, null, null);
        // Without an event sink, the map is not sent.
        new TaskRunner(2, holder, Map.of("a", 0)).run();
        holder.eventSink = sink;
        active.set(sink);
        new TaskRunner(2, holder, Map.of("a", 1)).run();
        new TaskRunner(3, holder, "b").run();
        var notifier = new Notifier();
        notifier.sink = sink;
        new TaskRunner(22, notifier, new ResultValue("z", 2.0)).run();
        active.set(null);
        // Nothing is sent while active is empty or once the sink is cancelled, so only three
        // messages reach channel e.
        new TaskRunner(3, holder, "x").run();
        active.set(sink);
        sink.cancelled.set(true);
        new TaskRunner(3, holder, "x").run();
        String sent = "";
        for (Object[] message : binding.sent) {
            sent += message[0] + " " + decode(message[1]);
        }
        assertEquals("e [{a=1}]e [MOBILE_SCANNER_BARCODE_ERROR, b, null]e [{name=z, value=2.0}]", sent);
        // Security errors map to not_permitted and I/O errors to unreachable, each with the
        // exception message, or a default text when there is none.
        new TaskRunner(4, result, new SecurityException("no")).run();
        new TaskRunner(4, result, new SecurityException()).run();
        new TaskRunner(5, result, new IOException("off")).run();
        new TaskRunner(5, result, new IOException()).run();
        // The wrapping result passes a success straight through.
        new TaskRunner(25, new MethodResultWrapper(result), "ok").run();
        assertEquals("[not_permitted, no, null][not_permitted, Bluetooth is not allowed., null][unreachable, off, null]"
                + "[unreachable, The printer did not answer., null][ok]", replies);
    }
}

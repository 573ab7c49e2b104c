/*
 * Checks parsing and building code: a FlatBuffers glyph table built by hand in a byte buffer, key
 * and parameter builders with their error messages, provider and map copies, an error handler, and
 * many TaskRunner kinds that forward or clean up callbacks. The test class also serves as size
 * rule, output target and component observer: matches accepts only null, and getSize always
 * returns 7, which the sequence test sees in its result. The buffer helpers put and table advance
 * one shared top offset, so tables must be built in argument order, and every offset is taken
 * relative to top before the write.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import android.graphics.Typeface;
import java.nio.*;
import java.security.*;
import java.util.*;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest implements SizeRule, OutputTarget, ComponentObserver {
    /**
     * Little-endian as FlatBuffers requires; 256 bytes is all the space there is, and a write past
     * it throws IndexOutOfBoundsException.
     */
    ByteBuffer buffer = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);
    /**
     * First free byte, just past the second vtable at 20..25.
     */
    int top = 28;

    { // FlatBuffers vtables: at 0 id (vtable offset 4) and vector (6 and 16), at 20 id only.
        buffer.putShort(0, (short) 18).putShort(4, (short) 4).putShort(6, (short) 8).putShort(16, (short) 8).putShort(20, (short) 6).putShort(24, (short) 4);
    }

    // Appends ints; returns where they start.
    int put(int... values) {
        // top moves before each write: with top at 28, two values are written at 28 and 32, top
        // ends at 36, and 28 is returned.
        for (int value : values) buffer.putInt((top += 4) - 4, value);
        return top - 4 * values.length;
    }

    // A table with an id and a vector.
    int table(int vtable, int id, int vector) {
        // The arguments are read before put moves top, so top is the table start; the first int is
        // the distance back to the vtable, and the last is the vector offset from its own field at
        // top + 8, e.g. a table at 36 with its vector at 28 stores -16.
        return put(top - vtable, id, vector - top - 8);
    }

    /**
     * root is the offset of the root table, read with the default typeface.
     */
    NotificationPlugin glyphs(int root) {
        return new NotificationPlugin(Typeface.DEFAULT, new GlyphTable(buffer, root));
    }

    /**
     * Reads only the first four values, so a case row can carry its expected message fifth.
     */
    static NotificationPlugin plugin(Object... fields) {
        return new NotificationPlugin(fields[0], fields[1], fields[2], fields[3]);
    }

    static void fails(Class<? extends Throwable> type, String message, ThrowingRunnable run) {
        assertEquals(message, assertThrows(type, run).getMessage());
    }

    public boolean matches(Object value) {
        return value == null;
    }

    public int getSize() {
        return 7;
    }

    @Test
    public void glyphTable() {
        // Each item table holds its codepoints as a vector after the length; bare uses the second
        // vtable, so it has an id but no vector.
        int smile = table(0, 0x1F600, put(1, 0x1F600)), heart = table(0, 0x2764, put(2, 0x2764, 0xFE0F)), bare = table(20, 0x41, 0);
        // The root vector's entries sit at top + 4 and top + 8, after its length, and each is
        // stored relative to its own position.
        var plugin = glyphs(table(0, 0, put(2, smile - top - 4, heart - top - 8)));
        var trie = (GlyphTrie) plugin.store;
        // Four chars for two entries: the codepoint above 0xFFFF becomes a surrogate pair, and the
        // other is one char followed by 0.
        assertArrayEquals(new char[] {'\uD83D', '\uDE00', '\u2764', 0}, (char[]) plugin.helper);
        // A trie lookup needs the full sequence: 0x2764 with 0xFE0F finds index 1, while 0x2764
        // alone finds no index; a root without a vector yields an empty char array.
        assertEquals(asList(0, 1, null, 0), asList(trie.find(0x1F600).index, trie.find(0x2764, 0xFE0F).index, trie.find(0x2764), ((char[]) glyphs(table(20, 0, 0)).helper).length));
        // An item with no codepoints is rejected.
        fails(IllegalArgumentException.class, "invalid metadata codepoint length", () -> glyphs(table(0, 0, put(1, bare - top - 4))));
    }

    @Test
    public void buildKey() throws Exception {
        var prefix = PrefixVariant.WITH_PREFIX;
        var settings = new CtrHmacSettings(1, 2, prefix);
        var aes = new Holder(ByteSequence.copyOf(new byte[1]));
        var hmac = new Holder(ByteSequence.copyOf(new byte[2]));
        // Rows are settings, AES key, HMAC key, id and expected message; the key lengths 1 and 2
        // match settings (1, 2), so each row breaks exactly one check.
        Object[][] cases = {{null, aes, hmac, 7, "Cannot build without parameters"},
            {settings, null, hmac, 7, "Cannot build without key material"}, {settings, aes, null, 7, "Cannot build without key material"},
            {new CtrHmacSettings(2, 2, prefix), aes, hmac, 7, "AES key size mismatch"}, {new CtrHmacSettings(1, 1, prefix), aes, hmac, 7, "HMAC key size mismatch"},
            {settings, aes, hmac, null, "Cannot create key without ID requirement with parameters with ID requirement"},
            {new CtrHmacSettings(1, 2, PrefixVariant.NO_PREFIX), aes, hmac, 7, "Cannot create key with ID requirement with parameters without ID requirement"},
            {new CtrHmacSettings(1, 2, PrefixVariant.LEGACY_PREFIX), aes, hmac, 7, "Unknown AesCtrHmacAeadParameters.Variant: LEGACY_PREFIX"}};
        for (var c : cases) fails(GeneralSecurityException.class, (String) c[4], () -> plugin(c).buildKey());
        // With every part matching, and an id for the prefixed variant, a key is built.
        assertNotNull(plugin(settings, aes, hmac, 7).buildKey());
    }

    @Test
    public void buildParameters() throws Exception {
        var sha = MacHash.SHA1;
        var none = PrefixVariant.NO_PREFIX;
        // Rows give key size, tag size, hash, variant and message; for SHA1 the tag size must lie
        // in 10..20 bytes, so 9 and 21 fail.
        Object[][] cases = {{null, 16, sha, none, "key size is not set"}, {16, null, sha, none, "tag size is not set"}, {16, 16, null, none, "hash type is not set"},
            {16, 16, sha, null, "variant is not set"}, {16, 9, sha, none, "Invalid tag size in bytes 9; must be at least 10 bytes"},
            {16, 21, sha, none, "Invalid tag size in bytes 21; can be at most 20 bytes for SHA1"}};
        for (var c : cases) fails(GeneralSecurityException.class, (String) c[4], () -> plugin(c).buildParameters());
        // A key size under 16 throws the more specific InvalidAlgorithmParameterException, a
        // subclass of GeneralSecurityException.
        fails(InvalidAlgorithmParameterException.class, "Invalid key size in bytes 15; must be at least 16 bytes", () -> plugin(15, 16, sha, none).buildParameters());
        var made = plugin(17, 20, sha, none).buildParameters();
        assertEquals(asList(17, 20, sha, none), asList(made.keySize, made.tagSize, made.hash, made.variant));
    }

    @Test
    public void providersAndMaps() {
        var group = new OutputGroup();
        // get builds a plugin whose four fields come from the four suppliers in order.
        var made = (NotificationPlugin) plugin((InstanceSource) () -> null, (InstanceSource) () -> this, (ObjectSource) () -> group, (InstanceSource) () -> null).get();
        var empty = new NotificationPlugin(14);
        var snapshot = new MapSnapshot();
        snapshot.firstMap.put(1, 1);
        // Built from a snapshot, the plugin keeps its own maps: clearing the snapshot leaves
        // copy.context at {1=1}, and writing into copy.config leaves the snapshot's fourth map
        // empty.
        var copy = new NotificationPlugin(snapshot);
        snapshot.firstMap.clear();
        ((HashMap) copy.config).put(2, 2);
        assertEquals(asList(null, this, group, null, Map.of(), Map.of(1, 1), Map.of(2, 2), Map.of()), asList(made.context, made.helper, made.store, made.config, empty.config, copy.context, copy.config, snapshot.fourthMap));
        var call = new ChannelCall(0, "m", null);
        assertSame(call, new NotificationPlugin(new Endpoint() {}, new Binding() {}, new Delivery() {}, call).config);
        // A null binding fails with NullPointerException.
        assertThrows(NullPointerException.class, () -> new NotificationPlugin(new Endpoint() {}, null, null, call));
    }

    @Test
    public void errorThrowingHandler() {
        var error = new IllegalStateException();
        // The handler rethrows the very instance it was given.
        assertSame(error, assertThrows(IllegalStateException.class, () -> ErrorThrowingHandler.INSTANCE.handle(error, null)));
        var marks = new ArrayList<>();
        // Two ThrowableMarker entries are expected, numbered 1 and 2, both with the DEFAULT
        // policy.
        for (var entry : RegistryHelper.entries) if (entry.type == ThrowableMarker.class) marks.add(entry.args.number + " " + entry.args.policy);
        assertEquals(asList("1 DEFAULT", "2 DEFAULT"), marks);
    }

    @Test
    public void callbackTasks() {
        var seen = new ArrayList<>();
        var host = new ComponentHost();
        // The observer added here is gone from the host by the end of the test.
        new TaskRunner(9, host, this).run();
        assertEquals(asList(this), host.observers);
        LifecycleOwner owner = () -> host, other = () -> host;
        new TaskRunner(8, owner, this).run();
        var tracker = new LifecycleTracker();
        (tracker.notifier = new Notifier()).listeners.add(seen::add);
        tracker.owners.addAll(asList(owner, other));
        tracker.subscription = this;
        // Dropping one of two owners keeps the subscription; dropping the last one sends null to
        // the notifier's listeners and clears both notifier and subscription.
        new TaskRunner(10, tracker, owner).run();
        assertSame(this, tracker.subscription);
        new TaskRunner(10, tracker, other).run();
        assertEquals(asList(List.of(), asList((Object) null), null, null), asList(host.observers, seen, tracker.notifier, tracker.subscription));
        var processor = new SequenceProcessor();
        seen.clear();
        // The first item gets a success carrying size 7 and stores it in the processor; the second
        // then gets SizeResultNone.
        new TaskRunner(17, asList(new SequenceItem(this, result -> seen.add(processor.value = result)), new SequenceItem(this, seen::add)), processor).run();
        assertEquals(asList(7, SizeResultNone.INSTANCE), asList(((SizeResultSuccess) seen.get(0)).size, seen.get(1)));
        seen.clear();
        // Kind 27 closes the first closeable, then the second, and skips a null second.
        new TaskRunner(27, (Closeable) () -> seen.add(1), (Closeable) () -> seen.add(2)).run();
        new TaskRunner(27, (Closeable) () -> seen.add(3), null).run();
        assertEquals(asList(1, 2, 3), seen);
    }

    @Test
    public void handedOnCallbacks() {
        var seen = new ArrayList<>();
        Object pending = new PendingAction() {}, failed = new FailedAction() {}, event = new ResultEvent() {}, listenerEvent = new ListenerEvent() {}, listener = new CallbackListener() {};
        var list = new ArrayList<>(asList(5));
        // Each of these kinds hands its object to the given callback unchanged, so seen lists them
        // in call order.
        new TaskRunner(0, pending, (ActionDispatcher) seen::add).run();
        new TaskRunner(99, failed, (ActionDispatcher) seen::add).run();
        new TaskRunner(11, (Consumer) seen::add, event).run();
        new TaskRunner(15, (ListenerSource) seen::add, listenerEvent).run();
        new TaskRunner(16, new ListCollector(seen::add), list).run();
        new TaskRunner(26, (Presenter) seen::add, listener).run();
        assertEquals(asList(pending, failed, event, listenerEvent, list, listener), seen);
        // 28: the binder gets a copy of the holder's set, or an empty set without a holder.
        var holder = new SetHolder();
        holder.set = new LinkedHashSet<>(asList(1));
        var owner = new SetOwner();
        var bound = new ArrayList<Object>();
        owner.binder = (SetBinder) bound::add;
        new TaskRunner(28, holder, owner).run();
        new TaskRunner(28, null, owner).run();
        assertEquals(asList(Set.of(1), Set.of()), bound);
        // A SetOwner without a binder fails with NullPointerException.
        assertThrows(NullPointerException.class, new TaskRunner(28, holder, new SetOwner())::run);
    }
}

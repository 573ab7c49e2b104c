/*
 * Points at one glyph in the plugin's glyph table by index and reads that glyph's table and code
 * points in place from the buffer.
 */
package unnamed;

import java.nio.ByteBuffer;

/** Glyph index of field 6 of the plugin's glyph table. */
public final class GlyphEntry {
    public final NotificationPlugin plugin;
    public final int index;

    public GlyphEntry(NotificationPlugin plugin, int index) {
        this.plugin = plugin;
        this.index = index;
    }

    public GlyphItem getItem() {
        GlyphTable table = (GlyphTable) plugin.context;
        ByteBuffer bytes = (ByteBuffer) table.buffer;
        // Position of the index-th offset slot in the vector of field 6.
        int element = table.element(6, index);
        // The slot holds a relative offset, so the glyph's table starts at the slot position plus
        // the stored value.
        return new GlyphItem(bytes, element + bytes.getInt(element));
    }

    public int codePointAt(int codePointIndex) {
        GlyphItem item = getItem();
        // Each call re-reads the glyph table; code points are 4-byte ints in the vector of field
        // 16.
        return ((ByteBuffer) item.buffer).getInt(item.element(16, codePointIndex));
    }
}

/*
 * Reads one glyph's table with the inherited vtable lookups.
 */
package unnamed;

import java.nio.ByteBuffer;

/** One glyph's FlatBuffers table: id in field 4, code points in field 16. */
public final class GlyphItem extends GlyphTable {
    public GlyphItem(ByteBuffer buffer, int position) {
        super(buffer, position);
    }
}

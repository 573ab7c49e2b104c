/*
 * Reads FlatBuffers tables in place, without copying.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/** A FlatBuffers table read in place from a little-endian buffer. */
public class GlyphTable {
    public final Object buffer;
    public final int position;

    public GlyphTable(ByteBuffer buffer, int position) {
        // order changes the byte order of the passed buffer itself, so every other reader of that
        // buffer sees little-endian from then on.
        this.buffer = buffer.order(ByteOrder.LITTLE_ENDIAN);
        this.position = position;
    }

    /** The field's offset from position, read through the vtable; 0 when the field is absent. */
    public int fieldOffset(int vtableOffset) {
        ByteBuffer bytes = (ByteBuffer) buffer;
        // The table starts with a signed offset back to its vtable, which is subtracted from
        // position.
        int vtable = position - bytes.getInt(position);
        // The vtable's first short is its size in bytes; an offset at or past it belongs to a
        // field written by a later schema, so it counts as absent.
        return vtableOffset < bytes.getShort(vtable) ? bytes.getShort(vtable + vtableOffset) : 0;
    }

    /** Position of element index of the vector field at vtableOffset. */
    public int element(int vtableOffset, int index) {
        ByteBuffer bytes = (ByteBuffer) buffer;
        int field = position + fieldOffset(vtableOffset);
        // The field holds an offset to the vector; the vector begins with a 4-byte length and then
        // 4-byte elements. Example: a field at 100 storing 20 puts the vector at 120, so element 2
        // is at 132. index must be below the vector length, which this method does not read.
        return field + bytes.getInt(field) + 4 + index * 4;
    }
}

/*
 * Converts values, method calls and reply envelopes to and from ByteBuffers in Flutter's standard
 * binary form, serving as both CallCodec and MessageCodec through one stateless shared INSTANCE.
 * Every public method funnels into the private write and read pair, which recurse through lists
 * and maps. Writers collect bytes in a ByteArrayOutputStream and wrap the result. Readers first
 * take a little-endian duplicate, so the caller's buffer keeps its position and byte order.
 * Lengths use the variable-size scheme shared by writeSize and readSize.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Flutter's standard method codec: values as a type byte then little-endian data; a call is the
 * method then the arguments; an envelope is 0 then the result, or 1 then code, message, details.
 */
public final class StandardCallCodec implements CallCodec, MessageCodec {
    public static final StandardCallCodec INSTANCE = new StandardCallCodec();

    @Override
    public ByteBuffer encodeMessage(Object message) {
        // A null message encodes to a null buffer rather than to the single null type byte, and
        // decodeMessage maps null back, so null survives a round trip.
        if (message == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, message);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object decodeMessage(ByteBuffer message) {
        return message == null ? null : read(order(message));
    }

    @Override
    public ByteBuffer encode(ChannelCall call) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The method name and then the arguments, each written as a full typed value, so
        // decodeCall reads them back in the same order; the arguments may be null or any supported
        // type.
        write(out, call.method);
        write(out, call.arguments);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public ChannelCall decodeCall(ByteBuffer message) {
        ByteBuffer in = order(message);
        // The two reads run left to right, method first and then arguments; the leading 0 passed
        // to ChannelCall is a constant and is not taken from the bytes.
        return new ChannelCall(0, read(in), read(in));
    }

    @Override
    public ByteBuffer encodeSuccess(Object result) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A leading 0 marks success; decodeEnvelope branches on this byte.
        out.write(0);
        write(out, result);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public ByteBuffer create(String code, String message, Object details) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // A leading 1 marks an error, followed by three typed values, any of which may be null.
        out.write(1);
        write(out, code);
        write(out, message);
        write(out, details);
        return ByteBuffer.wrap(out.toByteArray());
    }

    @Override
    public Object[] decodeEnvelope(ByteBuffer envelope) {
        ByteBuffer in = order(envelope);
        // Any first byte other than 0 is read as an error. Example: create("bad", "no view", null)
        // writes 1, then 7, 3 and the bytes of bad, then 7, 7 and the bytes of no view, then 0,
        // which decodes to {"bad", "no view", null}.
        if (in.get() == 0) {
            return new Object[]{read(in)};
        }
        return new Object[]{read(in), read(in), read(in)};
    }

    private static ByteBuffer order(ByteBuffer buffer) {
        // The duplicate shares content with the original but has its own position and order, so
        // reading never moves the caller's buffer.
        return buffer.duplicate().order(ByteOrder.LITTLE_ENDIAN);
    }

    private static void write(ByteArrayOutputStream out, Object value) {
        if (value == null) {
            out.write(0);
        } else if (value instanceof Boolean) {
            // Booleans carry no payload: the type byte itself is 1 for true and 2 for false.
            out.write((Boolean) value ? 1 : 2);
        } else if (value instanceof Integer) {
            out.write(3);
            // Example: 258 is written as 3, then 02 01 00 00, low byte first.
            writeLittleEndian(out, (Integer) value, 4);
        } else if (value instanceof Long) {
            out.write(4);
            writeLittleEndian(out, (Long) value, 8);
        } else if (value instanceof Double) {
            out.write(6);
            // Doubles are aligned to 8 bytes from the start of the message.
            while (out.size() % 8 != 0) {
                // Example: a double at the start of a message puts its type byte at offset 0 and
                // padding at 1 to 7, and the value starts at 8; read rounds the position up to the
                // same boundary.
                out.write(0);
            }
            writeLittleEndian(out, Double.doubleToLongBits((Double) value), 8);
        } else if (value instanceof String) {
            out.write(7);
            writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
        } else if (value instanceof byte[]) {
            out.write(8);
            writeBytes(out, (byte[]) value);
        } else if (value instanceof List) {
            out.write(12);
            writeSize(out, ((List) value).size());
            for (Object item : (List) value) {
                write(out, item);
            }
        } else if (value instanceof Map) {
            out.write(13);
            writeSize(out, ((Map) value).size());
            for (Map.Entry entry : ((Map<?, ?>) value).entrySet()) {
                write(out, entry.getKey());
                write(out, entry.getValue());
            }
        } else {
            // Anything else, such as a Float, Short or Set, throws, and a list or map that holds
            // such a value throws partway through.
            throw new IllegalArgumentException("Unsupported value: " + value);
        }
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
        for (int i = 0; i < bytes; i++) {
            // Writing an int keeps only its low 8 bits, so each shift emits the next byte, least
            // significant first.
            out.write((int) (value >> (8 * i)));
        }
    }

    // A size under 254 takes one byte; 254 marks a 2-byte size and 255 a 4-byte one.
    private static void writeSize(ByteArrayOutputStream out, int size) {
        // Example: a size of 5 is the single byte 5; 300 becomes 254 followed by 2C 01; 70000
        // becomes 255 followed by four bytes.
        if (size < 254) {
            out.write(size);
        } else if (size <= 0xffff) {
            out.write(254);
            writeLittleEndian(out, size, 2);
        } else {
            out.write(255);
            writeLittleEndian(out, size, 4);
        }
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeSize(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static int readSize(ByteBuffer in) {
        int size = in.get() & 0xff;
        // getChar reads the 2-byte form unsigned, matching the range up to 0xffff that writeSize
        // uses for it; the 4-byte form is read as a signed int.
        return size < 254 ? size : size == 254 ? in.getChar() : in.getInt();
    }

    private static byte[] readBytes(ByteBuffer in) {
        // The length comes from the bytes themselves; if fewer bytes remain than it claims, get
        // throws BufferUnderflowException.
        byte[] bytes = new byte[readSize(in)];
        in.get(bytes);
        return bytes;
    }

    private static Object read(ByteBuffer in) {
        byte type = in.get();
        switch (type) {
            case 0:
                return null;
            case 1:
                return Boolean.TRUE;
            case 2:
                return Boolean.FALSE;
            case 3:
                return in.getInt();
            case 4:
                return in.getLong();
            case 6:
                // Rounds the position up to a multiple of 8 to skip the writer's padding: from 1
                // it moves to 8, and at 8 it stays.
                in.position((in.position() + 7) & ~7);
                return in.getDouble();
            case 7:
                return new String(readBytes(in), StandardCharsets.UTF_8);
            case 8:
                return readBytes(in);
            case 12: {
                int size = readSize(in);
                // Lists always decode as ArrayList and maps as HashMap, whatever type was encoded,
                // so the map's original key order is not kept.
                ArrayList list = new ArrayList(size);
                for (int i = 0; i < size; i++) {
                    list.add(read(in));
                }
                return list;
            }
            case 13: {
                int size = readSize(in);
                HashMap map = new HashMap();
                for (int i = 0; i < size; i++) {
                    // The key is read before the value, mirroring write; if a key repeats, the
                    // later value wins.
                    map.put(read(in), read(in));
                }
                return map;
            }
            default:
                // Any type byte that write does not produce stops decoding with
                // IllegalArgumentException.
                throw new IllegalArgumentException("Message corrupted, type " + type);
        }
    }
}

/*
 * Stand-in for the protocol-buffer runtime (Wire 1.x) bundled in the mPulse SDK under com.dalnonex.thirdparty (not served by any registry; the served Wire 3+ has another API): the base of generated messages, with their helpers and the protocol-buffer encoding of the
 * @ProtoField fields (toByteArray).
 */
package com.dalnonex.thirdparty.wire;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okio.ByteString;

public abstract class Message {

    public enum Datatype {
        INT32(0), INT64(0), UINT32(0), UINT64(0), SINT32(0), SINT64(0), BOOL(0), ENUM(0),
        STRING(2), BYTES(2), MESSAGE(2), FIXED32(5), SFIXED32(5), FIXED64(1), SFIXED64(1), FLOAT(5), DOUBLE(1);

        final int wireType;

        Datatype(int wireType) {
            this.wireType = wireType;
        }
    }

    public enum Label { REQUIRED, OPTIONAL, REPEATED, PACKED }

    /** Cached hash code of the message; 0 means not computed yet. */
    protected transient int hashCode = 0;

    protected Message(Builder<?> builder) {
    }

    protected static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    protected static <T> List<T> immutableCopyOf(List<T> source) {
        if (source == null) return Collections.emptyList();
        return Collections.unmodifiableList(new ArrayList<>(source));
    }

    public abstract static class Builder<T extends Message> {
        public Builder() {
        }

        public Builder(Message message) {
        }

        /** The list, after checking that it holds no null element. */
        protected static <T> List<T> checkForNulls(List<T> list) {
            if (list != null) {
                for (T item : list) {
                    if (item == null) throw new NullPointerException("Element is null");
                }
            }
            return list;
        }

        protected static <T> List<T> copyOf(List<T> source) {
            return source == null ? null : new ArrayList<>(source);
        }

        public abstract T build();
    }

    /** The message in protocol-buffer wire format. */
    public byte[] toByteArray() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            writeTo(out);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private void writeTo(ByteArrayOutputStream out) throws IllegalAccessException {
        List<Field> fields = new ArrayList<>();
        for (Field f : getClass().getDeclaredFields()) {
            if (f.isAnnotationPresent(ProtoField.class)) fields.add(f);
        }
        fields.sort(Comparator.comparingInt(f -> f.getAnnotation(ProtoField.class).tag()));
        for (Field f : fields) {
            f.setAccessible(true);
            Object value = f.get(this);
            if (value == null) continue;
            ProtoField p = f.getAnnotation(ProtoField.class);
            // The field's label is ignored, so a PACKED list is written as one tagged record per
            // element, whereas Wire writes a packed field as a single length-delimited record
            // holding all its elements.
            if (value instanceof List) {
                for (Object item : (List<?>) value) if (item != null) writeValue(out, p.tag(), p.type(), item);
            } else {
                writeValue(out, p.tag(), p.type(), value);
            }
        }
    }

    private static void writeValue(ByteArrayOutputStream out, int tag, Datatype type, Object value) throws IllegalAccessException {
        if (value instanceof Message) type = Datatype.MESSAGE;
        writeVarint(out, ((long) tag << 3) | type.wireType);
        switch (type) {
            case INT32: case INT64: case UINT32: case UINT64:
                writeVarint(out, ((Number) value).longValue());
                break;
            case SINT32: case SINT64: {
                long v = ((Number) value).longValue();
                writeVarint(out, (v << 1) ^ (v >> 63));
                break;
            }
            case BOOL:
                writeVarint(out, (Boolean) value ? 1 : 0);
                break;
            case ENUM:
                writeVarint(out, ((ProtoEnum) value).getValue());
                break;
            case STRING:
                writeBytes(out, ((String) value).getBytes(StandardCharsets.UTF_8));
                break;
            case BYTES:
                writeBytes(out, ((ByteString) value).toByteArray());
                break;
            case MESSAGE: {
                ByteArrayOutputStream inner = new ByteArrayOutputStream();
                ((Message) value).writeTo(inner);
                writeBytes(out, inner.toByteArray());
                break;
            }
            case FIXED32: case SFIXED32:
                writeLittleEndian(out, ((Number) value).intValue() & 0xFFFFFFFFL, 4);
                break;
            case FLOAT:
                writeLittleEndian(out, Float.floatToIntBits((Float) value) & 0xFFFFFFFFL, 4);
                break;
            case FIXED64: case SFIXED64:
                writeLittleEndian(out, ((Number) value).longValue(), 8);
                break;
            case DOUBLE:
                writeLittleEndian(out, Double.doubleToLongBits((Double) value), 8);
                break;
        }
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }

    private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeLittleEndian(ByteArrayOutputStream out, long value, int size) {
        for (int i = 0; i < size; i++) out.write((int) (value >>> (8 * i)) & 0xFF);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(getClass().getSimpleName()).append('{');
        for (Field f : getClass().getDeclaredFields()) {
            if (!f.isAnnotationPresent(ProtoField.class)) continue;
            try {
                f.setAccessible(true);
                Object v = f.get(this);
                if (v != null) sb.append(f.getName()).append('=').append(v instanceof byte[] ? Arrays.toString((byte[]) v) : v).append(", ");
            } catch (IllegalAccessException ignored) {
            }
        }
        return sb.append('}').toString();
    }
}

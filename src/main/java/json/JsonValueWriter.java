/*
 * Writes Java values as JSON through android.util.JsonWriter and acts as the context that object
 * and value encoders call back into. encodeValue picks a representation by runtime type and
 * recurses into arrays, collections and maps. encodeField writes the name first and applies the
 * ignoreNulls rule. The lookup tables and the fallback encoder come from the caller, in the shape
 * JsonEncoderConfig holds them.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;

public final class JsonValueWriter implements ObjectEncoderContext, ValueEncoderContext {

    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;
    public final boolean ignoreNulls;
    public final boolean open;

    public JsonValueWriter(
            BufferedWriter out,
            HashMap objectEncoders,
            HashMap valueEncoders,
            MapEntryEncoder fallbackEncoder,
            boolean ignoreNulls) {
        this.open = true;
        this.writer = new JsonWriter(out);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.ignoreNulls = ignoreNulls;
    }

    @Override
    public final ValueEncoderContext add(String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ValueEncoderContext add(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    /**
     * Inside an object, JsonWriter requires each name to be written before its value.
     */
    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        String name = field.name;
        checkOpen();
        writer.name(name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public final ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        encodeField(field.name, value);
        return this;
    }

    /**
     * Order matters: null, Number, arrays, Collection and Map are handled before any table lookup,
     * so encoders registered for those types are never consulted.
     */
    public final void encodeValue(Object object) throws IOException {
        if (object == null) {
            writer.nullValue();
        } else if (object instanceof Number) {
            writer.value((Number) object);
        } else if (object.getClass().isArray()) {
            // A byte array becomes one Base64 string without line breaks, not a JSON array of
            // numbers.
            if (object instanceof byte[]) {
                checkOpen();
                writer.value(Base64.encodeToString((byte[]) object, Base64.NO_WRAP));
            } else {
                writer.beginArray();
                if (object instanceof int[]) {
                    for (int element : (int[]) object) {
                        writer.value(element);
                    }
                } else if (object instanceof long[]) {
                    for (long element : (long[]) object) {
                        checkOpen();
                        writer.value(element);
                    }
                } else if (object instanceof double[]) {
                    for (double element : (double[]) object) {
                        writer.value(element);
                    }
                } else if (object instanceof boolean[]) {
                    for (boolean element : (boolean[]) object) {
                        writer.value(element);
                    }
                } else if (object instanceof Number[]) {
                    for (Number element : (Number[]) object) {
                        encodeValue(element);
                    }
                } else {
                    for (Object element : (Object[]) object) {
                        encodeValue(element);
                    }
                }
                writer.endArray();
            }
        } else if (object instanceof Collection) {
            Collection collection = (Collection) object;
            writer.beginArray();
            Iterator iterator = collection.iterator();
            while (iterator.hasNext()) {
                encodeValue(iterator.next());
            }
            writer.endArray();
        } else if (object instanceof Map) {
            Map map = (Map) object;
            writer.beginObject();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                Object key = entry.getKey();
                try {
                    encodeField((String) key, entry.getValue());
                } catch (ClassCastException e) {
                    throw new EncodingException(
                            String.format(
                                    "Only String keys are currently supported in maps, got %s of"
                                            + " type %s instead.",
                                    key, key.getClass()),
                            e);
                }
            }
            writer.endObject();
        } else {
            // The lookup uses the exact runtime class, so a subclass of a registered type does not
            // match and falls through to the later branches. An object encoder's output is wrapped
            // in braces, while a value encoder writes its single value itself.
            ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(object.getClass());
            if (objectEncoder != null) {
                writer.beginObject();
                objectEncoder.encode(object, this);
                writer.endObject();
            } else {
                ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(object.getClass());
                if (valueEncoder != null) {
                    valueEncoder.encode(object, this);
                } else if (object instanceof Enum) {
                    add(((Enum) object).name());
                } else {
                    // With JsonEncoderConfig's fallback (MapEntryEncoder kind 0), this throws an
                    // EncodingException naming the type after the opening brace has already been
                    // written.
                    writer.beginObject();
                    this.fallbackEncoder.encode(object, this);
                    writer.endObject();
                }
            }
        }
    }

    /**
     * With ignoreNulls, a null value leaves out the whole field, name included. Without it, the
     * name is written followed by JSON null.
     */
    public final void encodeField(String name, Object value) throws IOException {
        if (ignoreNulls) {
            if (value != null) {
                checkOpen();
                writer.name(name);
                encodeValue(value);
            }
            return;
        }
        checkOpen();
        writer.name(name);
        if (value == null) {
            writer.nullValue();
            return;
        }
        encodeValue(value);
    }

    /**
     * Throws IllegalStateException when open is false. The add overloads and several writes call
     * it before touching the writer.
     */
    public final void checkOpen() {
        if (!open) {
            throw new IllegalStateException(
                    "Parent context used since this context was created. Cannot use this context"
                            + " anymore.");
        }
    }

}

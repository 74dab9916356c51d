/*
 * Runs JsonValueWriter with a config's encoders and compares the JSON text it produces. A
 * registered object encoder adds named fields one by one, and the output keeps that order.
 * Built-in value encoders format the numbers, dates, enums, byte arrays, int arrays and lists.
 * Further cases cover ignoreNulls and the messages for an unregistered type and a non-String map
 * key.
 */
package json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import encoders.EncodingException;
import encoders.FieldDescriptor;
import encoders.ObjectEncoderContext;

import java.io.BufferedWriter;
import java.io.StringWriter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JsonValueWriterTest {

    enum Level { LOW, HIGH }

    static final class Person {
        Object nick;
        /**
         * With these defaults a new Person has one null field and one empty list, covering both
         * null handling and an empty array.
         */
        Object extra = Collections.emptyList();
    }

    static FieldDescriptor field(String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    static String encode(JsonEncoderConfig config, Object value) throws Exception {
        StringWriter text = new StringWriter();
        JsonValueWriter writer = new JsonValueWriter(new BufferedWriter(text),
                config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNulls);
        writer.encodeValue(value);
        // The BufferedWriter holds characters back, so without this flush the StringWriter would
        // come back short.
        writer.writer.flush();
        return text.toString();
    }

    static JsonEncoderConfig personConfig() {
        JsonEncoderConfig config = new JsonEncoderConfig();
        config.register(Person.class, (obj, context) -> {
            Person person = (Person) obj;
            ((ObjectEncoderContext) context)
                    .add(field("name"), "Ann")
                    .add(field("age"), 7)
                    .add(field("id"), 1L << 40)
                    .add(field("active"), Boolean.TRUE)
                    .add(field("born"), new Date(86_400_000L + 1))
                    .add(field("level"), Level.HIGH)
                    .add(field("photo"), new byte[] {1, 2, 3})
                    .add(field("scores"), new int[] {1, 2})
                    .add(field("tags"), Arrays.asList("a", null))
                    .add(field("nick"), person.nick)
                    .add(field("extra"), person.extra);
        });
        return config;
    }

    @Test
    public void encodesRegisteredObjectWithBuiltInValueEncoders() throws Exception {
        // Worked values: 1L << 40 is 1099511627776, and the Date one day plus 1 ms after the epoch
        // prints in UTC as 1970-01-02T00:00:00.001Z. Bytes 1, 2, 3 become Base64 AQID, and the
        // enum writes its name.
        assertEquals("{\"name\":\"Ann\",\"age\":7,\"id\":1099511627776,\"active\":true,"
                        + "\"born\":\"1970-01-02T00:00:00.001Z\",\"level\":\"HIGH\",\"photo\":\"AQID\","
                        + "\"scores\":[1,2],\"tags\":[\"a\",null],\"nick\":null,\"extra\":[]}",
                encode(personConfig(), new Person()));
    }

    @Test
    public void ignoresNullsAndRefusesUnknownTypesAndNonStringKeys() throws Exception {
        JsonEncoderConfig config = personConfig();
        config.ignoreNulls = true;
        String json = encode(config, new Person());
        // Only the null field nick is dropped; the null inside the tags list is still written.
        assertTrue(json, json.endsWith("\"tags\":[\"a\",null],\"extra\":[]}"));

        Person unknown = new Person();
        unknown.extra = new Object();
        assertEquals("Couldn't find encoder for type java.lang.Object",
                assertThrows(EncodingException.class, () -> encode(personConfig(), unknown))
                        .getMessage());

        // Map keys must be Strings; the message names the rejected key and its class.
        assertEquals("Only String keys are currently supported in maps, got 1 of type class"
                        + " java.lang.Integer instead.",
                assertThrows(EncodingException.class,
                        () -> encode(new JsonEncoderConfig(), Collections.singletonMap(1, "x")))
                        .getMessage());
    }
}

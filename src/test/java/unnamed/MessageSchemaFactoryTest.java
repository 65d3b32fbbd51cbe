/*
 * Plain JUnit test of MessageSchemaFactory and FieldSetIterator. Three zzbbo subclasses answer
 * buildMessageInfo with a MessageInfo whose first argument is zzbbo.zze.h or zzbbo.zze.i and whose
 * boolean is true only for SetMessage; the test checks the factory's schema choice for each. A
 * class that is not a zzbbo is rejected. An iterator over a SortedEntryMap returns its keys in
 * descending order.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.google.android.gms.internal.ads.zzbbo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class MessageSchemaFactoryTest {

    public static class Proto2Message extends zzbbo {
        @Override
        public Object buildMessageInfo() {
            // The message passes itself as the third argument; the set test shows that its class
            // becomes the schema's defaultInstance.
            return new MessageInfo(zzbbo.zze.h, false, this);
        }
    }

    public static class Proto3Message extends zzbbo {
        @Override
        public Object buildMessageInfo() {
            return new MessageInfo(zzbbo.zze.i, false, this);
        }
    }

    public static class SetMessage extends zzbbo {
        @Override
        public Object buildMessageInfo() {
            // The true flag makes the factory build a MessageSetSchema instead of a MessageSchema.
            return new MessageInfo(zzbbo.zze.h, true, this);
        }
    }

    /**
     * One factory serves every test, and createSchema is given classes, not instances.
     */
    private final SchemaFactory factory = new MessageSchemaFactory();

    @Test
    public void onlyProto2MessagesGetExtensions() {
        MessageSchema<Proto2Message> proto2 = (MessageSchema<Proto2Message>) factory.createSchema(Proto2Message.class);
        assertSame(ExtensionSchemas.LITE, proto2.extensionSchema);
        assertSame(UnknownFieldSchema.LITE, proto2.unknownFieldSchema);
        assertSame(MapFieldSchemas.LITE, proto2.mapFieldSchema);
        // The zze.i message gets no extension schema.
        assertNull(((MessageSchema<Proto3Message>) factory.createSchema(Proto3Message.class)).extensionSchema);

        MessageSetSchema<SetMessage> set = (MessageSetSchema<SetMessage>) factory.createSchema(SetMessage.class);
        assertSame(ExtensionSchemas.LITE, set.extensionSchema);
        // The default instance is of the message's own class.
        assertEquals(SetMessage.class, set.defaultInstance.getClass());
    }

    @Test(expected = IllegalArgumentException.class)
    public void rejectsAClassThatIsNoMessage() {
        // String does not extend zzbbo, so createSchema throws IllegalArgumentException.
        factory.createSchema(String.class);
    }

    @Test
    public void fieldSetIteratorWalksFromTheLargestKeyDown() {
        SortedEntryMap<Integer, String> fields = new SortedEntryMap<>(2);
        for (int key : new int[] {5, 1, 9, 3}) {
            // Keys go in out of order: 5, 1, 9, 3.
            fields.put(key, "f" + key);
        }
        List<Object> keys = new ArrayList<>();
        for (Iterator<?> it = new FieldSetIterator(fields); it.hasNext(); ) {
            // Each element is a Map.Entry, and only its key is kept.
            keys.add(((Map.Entry<?, ?>) it.next()).getKey());
        }
        // The keys come back in descending order whatever order they were put in.
        assertEquals(List.of(9, 5, 3, 1), keys);
    }
}

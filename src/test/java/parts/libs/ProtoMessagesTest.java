package parts.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.MessageNano;

import org.junit.Test;

import vision.internal.proto.ConvertClickListener;
import vision.internal.proto.EnumLongMessage;

/** The text recognizer's nano messages. */
public class ProtoMessagesTest {

    @Test
    public void enumAndLongFieldsRoundTrip() throws Exception {
        EnumLongMessage message = new EnumLongMessage();
        message.type = ConvertClickListener.forNumber(2);
        message.firstValue = 1700000000000L;
        message.fourthValue = -5L;

        EnumLongMessage read = MessageNano.mergeFrom(new EnumLongMessage(), MessageNano.toByteArray(message));
        assertEquals(2, read.type.getNumber());
        assertEquals(Long.valueOf(1700000000000L), read.firstValue);
        assertEquals(Long.valueOf(-5L), read.fourthValue);
        assertNull(read.secondValue);
    }

    @Test
    public void unknownTypeNumberIsKeptAndWrittenBack() throws Exception {
        byte[] bytes = new byte[CodedOutputByteBufferNano.computeInt32Size(1, 9)];
        CodedOutputByteBufferNano.newInstance(bytes).writeInt32(1, 9);

        EnumLongMessage read = MessageNano.mergeFrom(new EnumLongMessage(), bytes);
        assertNull(read.type);
        assertEquals(bytes.length, MessageNano.toByteArray(read).length);
    }
}

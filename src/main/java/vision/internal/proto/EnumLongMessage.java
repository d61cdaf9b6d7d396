/*
 * A nano-protobuf message with an enum field 1 and int64 fields 2 to 5, each null until read or
 * set. mergeFrom reads tags until the end of input. computeSerializedSize and writeTo walk the
 * fields in number order with matching null checks, and the superclass handles unknown fields and
 * extensions after them.
 */
package vision.internal.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class EnumLongMessage extends ExtendableMessageNano<EnumLongMessage> {
    /**
     * Field 1. A number outside 0 to 3 read from the stream leaves it unchanged.
     */
    public ConvertClickListener type;
    public Long firstValue = null;
    public Long secondValue = null;
    public Long fourthValue = null;
    public Long thirdValue = null;

    public EnumLongMessage() {
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag != 0) {
                // Tags decode as field number times 8 plus wire type 0: 8 is field 1, 16 is field
                // 2 into firstValue, 24 is field 3 into secondValue, 32 is field 4 into
                // thirdValue, and 40 is field 5 into fourthValue.
                if (tag != 8) {
                    if (tag != 16) {
                        if (tag != 24) {
                            if (tag != 32) {
                                if (tag != 40) {
                                    if (!storeUnknownField(input, tag)) {
                                        return this;
                                    }
                                } else {
                                    this.fourthValue = Long.valueOf(input.readInt64());
                                }
                            } else {
                                this.thirdValue = Long.valueOf(input.readInt64());
                            }
                        } else {
                            this.secondValue = Long.valueOf(input.readInt64());
                        }
                    } else {
                        this.firstValue = Long.valueOf(input.readInt64());
                    }
                } else {
                    // The position before the varint is saved so that a rejected value can be
                    // rewound and re-read by storeUnknownField under tag 8. For example, a value
                    // of 7 leaves type unchanged and travels on as unknown data.
                    int original = input.getPosition();
                    int value = input.readInt32();
                    switch (value) {
                        case 0:
                        case 1:
                        case 2:
                        case 3:
                            // Only the numbers 0 to 3 reach forNumber here.
                            this.type = ConvertClickListener.forNumber(value);
                            break;
                        default:
                            // Values outside the enum are kept as an unknown field.
                            input.rewindToPosition(original);
                            storeUnknownField(input, tag);
                            break;
                    }
                }
            } else {
                return this;
            }
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        // The enum is written under field 1 as its numeric value.
        if (this.type != null && this.type != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.type.getNumber());
        }
        if (this.firstValue != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(2, this.firstValue.longValue());
        }
        if (this.secondValue != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(3, this.secondValue.longValue());
        }
        if (this.thirdValue != null) {
            size += CodedOutputByteBufferNano.computeInt64Size(4, this.thirdValue.longValue());
        }
        if (this.fourthValue != null) {
            return size + CodedOutputByteBufferNano.computeInt64Size(5, this.fourthValue.longValue());
        }
        return size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.type != null && this.type != null) {
            output.writeInt32(1, this.type.getNumber());
        }
        if (this.firstValue != null) {
            output.writeInt64(2, this.firstValue.longValue());
        }
        if (this.secondValue != null) {
            output.writeInt64(3, this.secondValue.longValue());
        }
        if (this.thirdValue != null) {
            output.writeInt64(4, this.thirdValue.longValue());
        }
        if (this.fourthValue != null) {
            output.writeInt64(5, this.fourthValue.longValue());
        }
        // Unknown fields, including enum values rejected in mergeFrom, are written after the known
        // fields.
        super.writeTo(output);
    }
}

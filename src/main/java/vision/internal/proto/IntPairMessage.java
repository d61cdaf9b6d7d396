/*
 * A nano-protobuf message with two optional int32 fields, field 1 in index and field 2 in count,
 * each null when absent. mergeFrom, computeSerializedSize and writeTo handle them in that order
 * and leave anything else to the superclass.
 */
package vision.internal.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class IntPairMessage extends ExtendableMessageNano<IntPairMessage> {
    public static volatile IntPairMessage[] emptyArray;
    public Integer index = null;
    public Integer count = null;

    public IntPairMessage() {
        // -1 marks the size cache as unset, so the size is computed on first request.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Tag 8 is field 1 and tag 16 is field 2, both varints (field × 8 + 0). Tag 0 ends the
            // input, and a tag that storeUnknownField refuses also ends parsing.
            switch (tag) {
                case 0:
                    return this;
                case 8:
                    this.index = Integer.valueOf(input.readInt32());
                    break;
                case 16:
                    this.count = Integer.valueOf(input.readInt32());
                    break;
                default:
                    if (storeUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final int computeSerializedSize() {
        int size = super.computeSerializedSize();
        if (this.index != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(1, this.index.intValue());
        }
        return this.count != null ? size + CodedOutputByteBufferNano.computeInt32Size(2, this.count.intValue()) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.index != null) {
            output.writeInt32(1, this.index.intValue());
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        // Unknown fields kept by mergeFrom are written after index and count.
        super.writeTo(output);
    }
}

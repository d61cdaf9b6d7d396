/*
 * A nano-protobuf message with nested-message fields 1, 16 and 17 and an int32 field 2, each null
 * when absent. mergeFrom fills the fields from a stream. computeSerializedSize and writeTo both
 * skip null fields and visit the rest in the same field order. The superclass adds stored unknown
 * fields and extensions after the known ones.
 */
package vision.internal.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;

public final class DetailedTextMessage extends ExtendableMessageNano<DetailedTextMessage> {
    public static volatile DetailedTextMessage[] emptyArray;
    public FeedUpdateCallback firstMessage = null;
    public Integer count = null;
    public EodSearchFragment detailMessage = null;
    public DropdownView extraMessage = null;

    public DetailedTextMessage() {
        // -1 marks the cached size as not yet computed, so the library's size getter calls
        // computeSerializedSize on first use.
        this.cachedSize = -1;
    }

    @Override
    public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            // Each tag is field number times 8 plus wire type: 10 is field 1 length-delimited, 16
            // is field 2 varint, 130 is 16 × 8 + 2 and 138 is 17 × 8 + 2. Tag 0 means the end of
            // input.
            switch (tag) {
                case 0:
                    return this;
                case 10:
                    // A nested message is created only the first time its field is seen, so a
                    // repeated occurrence merges into the same instance instead of replacing it.
                    if (this.firstMessage == null) {
                        this.firstMessage = new FeedUpdateCallback(1);
                    }
                    input.readMessage(this.firstMessage);
                    break;
                case 16:
                    this.count = Integer.valueOf(input.readInt32());
                    break;
                case 130:
                    if (this.detailMessage == null) {
                        this.detailMessage = new EodSearchFragment();
                    }
                    input.readMessage(this.detailMessage);
                    break;
                case 138:
                    if (this.extraMessage == null) {
                        this.extraMessage = new DropdownView(0);
                    }
                    input.readMessage(this.extraMessage);
                    break;
                default:
                    // Unrecognized tags are kept so writeTo can emit them again; a false return
                    // ends parsing with what has been read so far.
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
        if (this.firstMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(1, this.firstMessage);
        }
        if (this.count != null) {
            size += CodedOutputByteBufferNano.computeInt32Size(2, this.count.intValue());
        }
        if (this.detailMessage != null) {
            size += CodedOutputByteBufferNano.computeMessageSize(16, this.detailMessage);
        }
        return this.extraMessage != null ? size + CodedOutputByteBufferNano.computeMessageSize(17, this.extraMessage) : size;
    }

    @Override
    public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
        if (this.firstMessage != null) {
            output.writeMessage(1, this.firstMessage);
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        if (this.detailMessage != null) {
            output.writeMessage(16, this.detailMessage);
        }
        if (this.extraMessage != null) {
            output.writeMessage(17, this.extraMessage);
        }
        super.writeTo(output);
    }
}

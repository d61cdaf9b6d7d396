package vision.internal.proto;

import java.io.IOException;

public final class IntPairMessage extends ExtendableMessage<IntPairMessage> {
    public static volatile IntPairMessage[] emptyArray;
    public Integer index = null;
    public Integer count = null;

    public IntPairMessage() {
        this.cachedSize = -1;
    }

    @Override
    public final MessageBuilder mergeFrom(BaseEmfHoldingBinding input) throws IOException {
        while (true) {
            int tag = input.readTag();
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
                    if (parseUnknownField(input, tag)) {
                        break;
                    } else {
                        return this;
                    }
            }
        }
    }

    @Override
    public final int computeSize() {
        int size = super.computeSize();
        if (this.index != null) {
            size += CodedOutput.computeInt32Size(1, this.index.intValue());
        }
        return this.count != null ? size + CodedOutput.computeInt32Size(2, this.count.intValue()) : size;
    }

    @Override
    public final void writeTo(CodedOutput output) throws IOException {
        if (this.index != null) {
            output.writeInt32(1, this.index.intValue());
        }
        if (this.count != null) {
            output.writeInt32(2, this.count.intValue());
        }
        super.writeTo(output);
    }
}

package vision.internal.proto;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;

import java.io.IOException;

/**
 * A message nested in DetailedTextMessage whose fields nothing here reads; they are kept as
 * unknown fields and written back as read.
 */
public final class FeedUpdateCallback extends ExtendableMessageNano<FeedUpdateCallback> {
    public final int variant;

    public FeedUpdateCallback(int variant) {
        this.variant = variant;
        this.cachedSize = -1;
    }

    @Override
    public final FeedUpdateCallback mergeFrom(CodedInputByteBufferNano input) throws IOException {
        while (true) {
            int tag = input.readTag();
            if (tag == 0 || !storeUnknownField(input, tag)) {
                return this;
            }
        }
    }
}

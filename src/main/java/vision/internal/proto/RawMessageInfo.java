/*
 * Pairs a message instance with an object array and an int of flags decoded in the constructor;
 * getSyntax and isMessageSet each read a single bit of those flags.
 */
package vision.internal.proto;

import com.google.protobuf.MessageLite;

public final class RawMessageInfo implements MessageInfo {
    public final MessageLite info;
    public final String strings;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(MessageLite info, Object[] objects) {
        this.info = info;
        this.strings = "";
        this.objects = objects;
        // Flags are stored 13 bits per char; a char from 0xD800 up means more chars follow.
        char c = "".charAt(0);
        if (c < 55296) {
            this.flags = c;
            return;
        }
        int i = c & 8191;
        int index = 1;
        int j = 13;
        char charAt;
        while (true) {
            charAt = "".charAt(index++);
            if (charAt < 55296) {
                break;
            }
            // Each further high char adds its low 13 bits 13 places above the previous ones. The
            // first char below 0xD800 ends the run and is shifted in whole.
            i |= (charAt & 8191) << j;
            j += 13;
        }
        this.flags = i | (charAt << j);
    }

    @Override // vision.internal.proto.MessageInfo
    public final MessageLite getInfo() {
        return this.info;
    }

    @Override // vision.internal.proto.MessageInfo
    public final int getSyntax() {
        // Bit 0 picks the syntax: set gives 1 and clear gives 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override // vision.internal.proto.MessageInfo
    public final boolean isMessageSet() {
        // Bit 1 marks a message set.
        return (this.flags & 2) == 2;
    }

    public final String getStrings() {
        return this.strings;
    }

    public final Object[] getObjects() {
        return this.objects;
    }
}

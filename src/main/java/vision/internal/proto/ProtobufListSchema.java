/*
 * Handles list fields stored as protobuf ProtobufList objects at a field offset. It copies a
 * frozen list before writes, appends one message's list onto another's, and freezes lists in
 * place.
 */
package vision.internal.proto;

import com.google.protobuf.Internal;

import java.util.List;

public final class ProtobufListSchema extends ListSchema {
    @Override // vision.internal.proto.ListSchema
    public final <L> List<L> getMutableList(Object object, long offset) {
        Internal.ProtobufList protobufList = (Internal.ProtobufList) UnsafeUtil.getObject(object, offset);
        if (!protobufList.isModifiable()) {
            int size = protobufList.size();
            // A frozen list is copied with room for 10 when it is empty, or twice its size
            // otherwise (for example, 4 items get capacity 8), and the copy is stored back.
            protobufList = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            UnsafeUtil.putObject(offset, object, protobufList);
        }
        return protobufList;
    }

    @Override // vision.internal.proto.ListSchema
    public final void mergeList(long offset, Object msg, Object otherMsg) {
        Internal.ProtobufList protobufList = (Internal.ProtobufList) UnsafeUtil.getObject(msg, offset);
        Internal.ProtobufList otherList = (Internal.ProtobufList) UnsafeUtil.getObject(otherMsg, offset);
        int size = protobufList.size();
        int size2 = otherList.size();
        if (size > 0 && size2 > 0) {
            if (!protobufList.isModifiable()) {
                protobufList = protobufList.mutableCopyWithCapacity(size2 + size);
            }
            protobufList.addAll(otherList);
        }
        // If msg's list was empty, msg takes otherList's object itself, so both messages then hold
        // the same list.
        if (size > 0) {
            otherList = protobufList;
        }
        UnsafeUtil.putObject(offset, msg, otherList);
    }

    @Override // vision.internal.proto.ListSchema
    public final void makeImmutable(Object message, long offset) {
        ((Internal.ProtobufList) UnsafeUtil.getObject(message, offset)).makeImmutable();
    }
}

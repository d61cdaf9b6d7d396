package vision.internal.proto;

import java.util.List;

public final class ProtobufListSchema extends ListSchema {
    @Override // vision.internal.proto.ListSchema
    public final <L> List<L> getMutableList(Object object, long offset) {
        ToolbarModel protobufList = (ToolbarModel) UnsafeUtil.getObject(object, offset);
        if (!protobufList.isModifiable()) {
            int size = protobufList.size();
            protobufList = protobufList.mutableCopyWithCapacity(size == 0 ? 10 : size << 1);
            UnsafeUtil.putObject(offset, object, protobufList);
        }
        return protobufList;
    }

    @Override // vision.internal.proto.ListSchema
    public final void mergeList(long offset, Object msg, Object otherMsg) {
        ToolbarModel protobufList = (ToolbarModel) UnsafeUtil.getObject(msg, offset);
        ToolbarModel otherList = (ToolbarModel) UnsafeUtil.getObject(otherMsg, offset);
        int size = protobufList.size();
        int size2 = otherList.size();
        if (size > 0 && size2 > 0) {
            if (!protobufList.isModifiable()) {
                protobufList = protobufList.mutableCopyWithCapacity(size2 + size);
            }
            protobufList.addAll(otherList);
        }
        if (size > 0) {
            otherList = protobufList;
        }
        UnsafeUtil.putObject(offset, msg, otherList);
    }

    @Override // vision.internal.proto.ListSchema
    public final void makeImmutable(Object message, long offset) {
        ((ToolbarModel) UnsafeUtil.getObject(message, offset)).makeImmutable();
    }
}

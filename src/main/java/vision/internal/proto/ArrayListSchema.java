/*
 * Gives list fields, read and written through UnsafeUtil at a field offset, a writable form before
 * changes and a frozen form afterwards. mutableListAt does the shared step: it swaps the stored
 * list for a writable one of a matching kind when needed and stores the swap back, so later reads
 * through the offset see it. getMutableList and mergeList both go through it, and makeImmutable
 * wraps or freezes whatever list is stored.
 */
package vision.internal.proto;

import com.google.protobuf.Internal;
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.UnmodifiableLazyStringList;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ArrayListSchema extends ListSchema {
    /**
     * The JDK wrapper class that Collections.unmodifiableList returns for a random-access list
     * such as the empty list; isAssignableFrom then matches that class and any subclass.
     */
    public static final Class<?> unmodifiableListClass = Collections.unmodifiableList(Collections.emptyList()).getClass();

    /**
     * additionalCapacity is room beyond the current size. An empty stored list is always replaced,
     * even if it was already writable. A non-empty one is copied only when it is one of the three
     * read-only kinds below; for example, an unmodifiable wrapper of 3 items with
     * additionalCapacity 10 becomes an ArrayList of capacity 13.
     */
    public static List mutableListAt(int additionalCapacity, long offset, Object message) {
        List arrayList;
        List list = (List) UnsafeUtil.getObject(message, offset);
        if (list.isEmpty()) {
            if (list instanceof LazyStringList) {
                arrayList = new LazyStringArrayList(additionalCapacity);
            } else if ((list instanceof RandomAccessList) && (list instanceof Internal.ProtobufList)) {
                arrayList = ((Internal.ProtobufList) list).mutableCopyWithCapacity(additionalCapacity);
            } else {
                arrayList = new ArrayList<>(additionalCapacity);
            }
            UnsafeUtil.putObject(offset, message, arrayList);
            return arrayList;
        }
        AbstractList abstractList;
        if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            ArrayList arrayList2 = new ArrayList(list.size() + additionalCapacity);
            arrayList2.addAll(list);
            abstractList = arrayList2;
        } else if (list instanceof UnmodifiableLazyStringList) {
            LazyStringArrayList arrayList3 = new LazyStringArrayList(list.size() + additionalCapacity);
            arrayList3.addAll((UnmodifiableLazyStringList) list);
            abstractList = arrayList3;
        } else {
            if ((list instanceof RandomAccessList) && (list instanceof Internal.ProtobufList)) {
                Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                if (!protobufList.isModifiable()) {
                    List copy = protobufList.mutableCopyWithCapacity(list.size() + additionalCapacity);
                    UnsafeUtil.putObject(offset, message, copy);
                    return copy;
                }
            }
            return list;
        }
        UnsafeUtil.putObject(offset, message, abstractList);
        return abstractList;
    }

    @Override // vision.internal.proto.ListSchema
    public final <L> List<L> getMutableList(Object message, long offset) {
        return mutableListAt(10, offset, message);
    }

    @Override // vision.internal.proto.ListSchema
    public final void mergeList(long offset, Object childObj, Object myObj) {
        List msgList = (List) UnsafeUtil.getObject(myObj, offset);
        // childObj is the message written to and myObj only supplies items; the other list's size
        // is the capacity hint, so a new list can take the whole merge.
        List mergedList = mutableListAt(msgList.size(), offset, childObj);
        int mergedSize = mergedList.size();
        int msgSize = msgList.size();
        if (mergedSize > 0 && msgSize > 0) {
            mergedList.addAll(msgList);
        }
        // If the target list was empty, the target field is set to the other message's list object
        // itself, so both messages then hold the same list; with 2 and 3 items, the target instead
        // ends up with 5.
        if (mergedSize > 0) {
            msgList = mergedList;
        }
        UnsafeUtil.putObject(offset, childObj, msgList);
    }

    @Override // vision.internal.proto.ListSchema
    public final void makeImmutable(Object message, long offset) {
        List immutableList;
        List list = (List) UnsafeUtil.getObject(message, offset);
        // Lazy string lists are checked first and replaced by their unmodifiable view; an existing
        // unmodifiable wrapper is left alone, and a ProtobufList is frozen in place with nothing
        // stored back.
        if (list instanceof LazyStringList) {
            immutableList = ((LazyStringList) list).getUnmodifiableView();
        } else if (unmodifiableListClass.isAssignableFrom(list.getClass())) {
            return;
        } else {
            if ((list instanceof RandomAccessList) && (list instanceof Internal.ProtobufList)) {
                Internal.ProtobufList protobufList = (Internal.ProtobufList) list;
                if (protobufList.isModifiable()) {
                    protobufList.makeImmutable();
                    return;
                }
                return;
            }
            immutableList = Collections.unmodifiableList(list);
        }
        UnsafeUtil.putObject(offset, message, immutableList);
    }
}

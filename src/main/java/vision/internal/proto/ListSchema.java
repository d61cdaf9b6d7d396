package vision.internal.proto;

import java.util.List;

/**
 * How the repeated fields of a message, found by their field offset, are made writable, merged
 * and frozen.
 */
public abstract class ListSchema {

    public abstract <L> List<L> getMutableList(Object message, long offset);

    public abstract void mergeList(long offset, Object msg, Object otherMsg);

    public abstract void makeImmutable(Object message, long offset);
}

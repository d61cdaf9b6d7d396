package vision.internal.proto;

import com.google.protobuf.MessageLite;

/**
 * What a message schema is built from: the default instance, the syntax and whether the message
 * is a message set.
 */
public interface MessageInfo {
    MessageLite getInfo();

    int getSyntax();

    boolean isMessageSet();
}

package vision.internal.proto;

/**
 * The extension handling of lite messages, the one ExtensionSchemaLoader always has.
 */
public final class FeedConstants extends CallbackContract<Object> {
}

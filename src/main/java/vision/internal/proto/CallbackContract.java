package vision.internal.proto;

/**
 * Handles the extensions of messages of one kind; ExtensionSchemaLoader holds the lite one and,
 * when the full protobuf runtime is present, the full one.
 */
public abstract class CallbackContract<T> {
}

package vision.internal.proto;

public final class ExtensionSchemaLoader {
    public static final FeedConstants liteSchema = new FeedConstants();
    public static final CallbackContract<?> fullSchema;

    static {
        CallbackContract<?> createNoopImpl = null;
        try {
            Class<?> clazz = Class.forName("com.google.protobuf.ExtensionSchemaFull");
            createNoopImpl = (CallbackContract) clazz.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception e) {
            // The full schema is optional; it stays null when it cannot be created.
        }
        fullSchema = createNoopImpl;
    }
}

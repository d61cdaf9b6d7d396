package co.belrabex.hypersnapsdk.face;

/**
 * The face-capture SDK's shared state, one instance for the whole process.
 */
public final class AppContext {

    private static AppContext instance;

    public static synchronized AppContext getInstance() {
        if (instance == null) {
            instance = new AppContext();
        }
        return instance;
    }
}

/*
 * Keeps transcoder entries and answers which result classes a decoded class can be turned into.
 */
package app.transcode;

import java.util.ArrayList;

public final class TranscoderRegistry {

    public final ArrayList<TranscoderEntry<?, ?>> transcoders = new ArrayList<>();

    public static final class TranscoderEntry<Z, R> {
        public final Class<Z> sourceClass;
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public TranscoderEntry(
                Class<Z> sourceClass,
                Class<R> resourceClass,
                ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }
    }

    public synchronized <Z, R> ArrayList<Class<?>> getTranscodeClasses(
            Class<Z> decodedClass, Class<R> resourceClass) {
        ArrayList<Class<?>> result = new ArrayList<>();
        // A decoded class already assignable to the requested one needs no transcoder and yields a
        // single entry; calls are synchronized on the registry.
        if (resourceClass.isAssignableFrom(decodedClass)) {
            result.add(resourceClass);
            return result;
        }
        // resourceClass is added once per matching entry: two matching entries give a two-item
        // list, and none gives an empty one.
        for (TranscoderEntry<?, ?> entry : transcoders) {
            if (entry.sourceClass.isAssignableFrom(decodedClass) &&
                    resourceClass.isAssignableFrom(entry.resourceClass)) {
                result.add(resourceClass);
            }
        }
        return result;
    }
}

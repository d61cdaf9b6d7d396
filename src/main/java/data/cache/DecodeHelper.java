package data.cache;

import com.bumptech.glide.GlideContext;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.model.ModelLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * What one decode looks up data with: Glide's context, the model, the sizes, options and
 * transformations asked for, and the disk cache.
 */
public final class DecodeHelper<Transcode> {
    public final GlideContext glideContext;
    public final Object model;
    public final Class<?> resourceClass;
    public final Class<Transcode> transcodeClass;
    public final int width;
    public final int height;
    public final Options options;
    public final Priority priority;
    public final Key signature;
    public final Map<Class<?>, Transformation<?>> transformations;
    public final AppContext.DiskCacheProvider diskCacheProvider;

    public DecodeHelper(GlideContext glideContext, Object model, Class<?> resourceClass,
            Class<Transcode> transcodeClass, int width, int height, Options options,
            Priority priority, Key signature, Map<Class<?>, Transformation<?>> transformations,
            AppContext.DiskCacheProvider diskCacheProvider) {
        this.glideContext = glideContext;
        this.model = model;
        this.resourceClass = resourceClass;
        this.transcodeClass = transcodeClass;
        this.width = width;
        this.height = height;
        this.options = options;
        this.priority = priority;
        this.signature = signature;
        this.transformations = transformations;
        this.diskCacheProvider = diskCacheProvider;
    }

    /** The source keys of every loader that takes the model, each key once, in loader order. */
    public ArrayList<Key> getCacheKeys() {
        ArrayList<Key> keys = new ArrayList<>();
        List<ModelLoader<Object, ?>> loaders = glideContext.getRegistry().getModelLoaders(model);
        for (ModelLoader<Object, ?> loader : loaders) {
            ModelLoader.LoadData<?> data = loader.buildLoadData(model, width, height, options);
            if (data == null) {
                continue;
            }
            if (!keys.contains(data.sourceKey)) {
                keys.add(data.sourceKey);
            }
            for (Key key : data.alternateKeys) {
                if (!keys.contains(key)) {
                    keys.add(key);
                }
            }
        }
        return keys;
    }

    /** The path from this data class to the resource and transcode classes, or null. */
    public <Data> LoadPath<Data, ?, Transcode> getLoadPath(Class<Data> dataClass) {
        return glideContext.getRegistry().getLoadPath(dataClass, resourceClass, transcodeClass);
    }

    /**
     * The transformation asked for this resource class or a superclass of it; without one the
     * resource stays as it is.
     */
    @SuppressWarnings("unchecked")
    public <Z> Transformation<Z> getTransformation(Class<Z> resourceClass) {
        Transformation<Z> result = (Transformation<Z>) transformations.get(resourceClass);
        if (result == null) {
            for (Map.Entry<Class<?>, Transformation<?>> entry : transformations.entrySet()) {
                if (entry.getKey().isAssignableFrom(resourceClass)) {
                    result = (Transformation<Z>) entry.getValue();
                    break;
                }
            }
        }
        return result != null ? result : (Transformation<Z>) k4.a_2.b;
    }
}

/*
 * Holds Glide load settings in a builder where each setter stores a value and marks a bit in
 * flags. apply merges another instance by copying only the fields whose bit is set in the other's
 * flags, then ORs those bits in, so options the other never set do not overwrite anything. While
 * isAutoCloneEnabled is true, every mutator redirects to a fresh clone and leaves the receiver
 * unchanged. Each mutator reaches checkLocked, which throws IllegalStateException once isLocked is
 * true.
 */
package app.request;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import keys.EmptySignature;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.load.resource.bitmap.DrawableTransformation;

import network.NetworkUtils;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableTransformation;

import com.bumptech.glide.Priority;

import util.DimensionUtils;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.util.Map;

/**
 * A class for creating and managing a set of options for loading resources.
 *
 * <p>Each option that has been set is recorded as a bit in {@link #flags}.
 */
public abstract class RequestOptions<T extends RequestOptions<T>> implements Cloneable {
    /**
     * Named bits for three options; the others appear as literal shifts, such as 1 << 4 for the
     * placeholder drawable and 1 << 5 for the placeholder resource id.
     */
    private static final int IS_CACHEABLE = 1 << 8;
    private static final int OVERRIDE = 1 << 9;
    private static final int SIGNATURE = 1 << 10;

    /**
     * Maps a resource class to the transformation used for it; one transform call fills four
     * entries.
     */
    public Map<Class<?>, Transformation<?>> transformations = new CachedHashCodeArrayMap<>();
    public Class<?> resourceClass = Object.class;

    public Drawable placeholder;
    public int fallbackId;
    public Drawable fallbackDrawable;
    public float sizeMultiplier = 1.0f;
    public DiskCacheStrategy diskCacheStrategy = DiskCacheStrategy.AUTOMATIC;
    public Priority priority = Priority.NORMAL;
    public int errorId;
    public int placeholderId;
    public boolean isScaleOnly;
    public int overrideHeight = -1;
    public int overrideWidth = -1;
    public Key signature = EmptySignature.INSTANCE;
    public boolean isTransformationAllowed = true;
    public Options options = new Options();
    public Drawable errorPlaceholder;
    public boolean onlyRetrieveFromCache;
    public boolean isLocked;
    public int flags;
    public boolean isMemoryCacheable = true;
    public boolean isAutoCloneEnabled;
    public Resources.Theme theme;
    public boolean isTransformationRequired;
    public boolean useUnlimitedSourcePool;
    /**
     * Starts true, is cleared by addTransformation, and is set back to true when apply finds
     * transformations disallowed.
     */
    public boolean isDefaultTransformation =  true;

    /**
     * For example, isSet(48, 1 << 4) is true because 48 has bits 4 and 5 set, while isSet(48, 1 <<
     * 3) is false.
     */
    public static boolean isSet(int value, int flag) {
        return (value & flag) != 0;
    }

    public T apply(RequestOptions<?> other) {
        if (isAutoCloneEnabled) {
            // The merge lands on the clone, so this instance stays as it was.
            return clone().apply(other);
        }

        if (isSet(other.flags, 1 << 1)) {
            sizeMultiplier = other.sizeMultiplier;
        }
        if (isSet(other.flags, 1 << 18)) {
            isScaleOnly = other.isScaleOnly;
        }

        if (isSet(other.flags, 1 << 20)) {
            useUnlimitedSourcePool = other.useUnlimitedSourcePool;
        }

        if (isSet(other.flags, 1 << 2)) {
            diskCacheStrategy = other.diskCacheStrategy;
        }

        if (isSet(other.flags, 1 << 3)) {
            priority = other.priority;
        }

        // The drawable and resource-id forms of placeholder, fallback and error exclude each
        // other: taking one clears the other field and its bit here. If other carries both bits,
        // the id form wins because it is copied second.
        if (isSet(other.flags, 1 << 4)) {
            placeholder = other.placeholder;
            placeholderId = 0;
            flags &= ~(1 << 5);
        }

        if (isSet(other.flags, 1 << 5)) {
            placeholderId = other.placeholderId;
            placeholder = null;
            flags &= ~(1 << 4);
        }

        if (isSet(other.flags, 1 << 6)) {
            fallbackDrawable = other.fallbackDrawable;
            fallbackId = 0;
            flags &= ~(1 << 7);
        }

        if (isSet(other.flags, 1 << 7)) {
            fallbackId = other.fallbackId;
            fallbackDrawable = null;
            flags &= ~(1 << 6);
        }

        if (isSet(other.flags, 1 << 8)) {
            isMemoryCacheable = other.isMemoryCacheable;
        }

        if (isSet(other.flags, 1 << 9)) {
            overrideHeight = other.overrideHeight;
            overrideWidth = other.overrideWidth;
        }

        if (isSet(other.flags, 1 << 10)) {
            signature = other.signature;
        }

        if (isSet(other.flags, 1 << 12)) {
            resourceClass = other.resourceClass;
        }

        if (isSet(other.flags, 1 << 13)) {
            errorPlaceholder = other.errorPlaceholder;
            errorId = 0;
            flags &= ~(1 << 14);
        }

        if (isSet(other.flags, 1 << 14)) {
            errorId = other.errorId;
            errorPlaceholder = null;
            flags &= ~(1 << 13);
        }

        if (isSet(other.flags, 1 << 15)) {
            theme = other.theme;
        }

        if (isSet(other.flags, 1 << 16)) {
            isTransformationAllowed = other.isTransformationAllowed;
        }

        if (isSet(other.flags, 1 << 17)) {
            isTransformationRequired = other.isTransformationRequired;
        }

        // Entries are added to the existing map, so transformations for classes that other lacks
        // survive the merge.
        if (isSet(other.flags, 1 << 11)) {
            transformations.putAll(other.transformations);
            isDefaultTransformation = other.isDefaultTransformation;
        }

        if (isSet(other.flags, 1 << 19)) {
            onlyRetrieveFromCache = other.onlyRetrieveFromCache;
        }


        // Runs after all copying, so it catches a disallow taken from other as well as one already
        // set here, and drops every transformation and the required mark.
        if (!isTransformationAllowed) {
            transformations.clear();
            flags &= ~(1 << 11);
            isTransformationRequired = false;
            flags &= ~(1 << 17);
            isDefaultTransformation = true;
        }

        // The union keeps an option marked as set if either instance had set it.
        flags |= other.flags;
        // options is merged whatever the flags hold, so no bit guards it.
        options.putAll(other.options);

        checkLocked();
        return (T) this;
    }

    /**
     * Creates an unlocked copy of these options with its own copies of the options and
     * transformation maps.
     */
    @Override
    public T clone() {
        try {
            @SuppressWarnings("unchecked")
            T newOptions = (T) super.clone();
            (newOptions.options = new Options()).putAll(this.options);
            newOptions.transformations = new CachedHashCodeArrayMap();
            newOptions.transformations.putAll(transformations);
            // Clearing isAutoCloneEnabled lets the copy accept the setter call that requested it.
            // If it stayed true, clone().setX would clone again and recurse without end.
            newOptions.isLocked = false;
            newOptions.isAutoCloneEnabled = false;
            return newOptions;
        } catch (CloneNotSupportedException e) {
            // Cannot occur while the class implements Cloneable; wrapping it spares callers a
            // checked exception.
            throw new RuntimeException(e);
        }
    }

    public final T setResourceClass(Class<?> resourceClass) {
        if(isAutoCloneEnabled) {
            return clone().setResourceClass(resourceClass);
        }
        this.resourceClass = resourceClass;
        flags |= 1 << 12;
        checkLocked();
        return (T) this;
    }

    public final T diskCacheStrategy(DiskCacheStrategy strategy) {
        if (isAutoCloneEnabled) {
            return clone().diskCacheStrategy(strategy);
        }

        NetworkUtils.checkNotNull(strategy);
        this.diskCacheStrategy = strategy;
        flags |= 1 << 2;
        checkLocked();
        return (T) this;
    }

    @Override
    public final boolean equals(Object obj) {
        // Accepts any RequestOptions subclass and compares values only; flags, isLocked,
        // isAutoCloneEnabled, useUnlimitedSourcePool and isDefaultTransformation are not compared.
        if (obj instanceof RequestOptions) {
            RequestOptions<?> other =  (RequestOptions<?>) obj;
            return Float.compare(other.sizeMultiplier, sizeMultiplier) == 0
                    && placeholderId == other.placeholderId
                    && DimensionUtils.bothNullOrEqual( placeholder, other.placeholder)
                    && fallbackId == other.fallbackId
                    && DimensionUtils.bothNullOrEqual(fallbackDrawable, other.fallbackDrawable)
                    && errorId == other.errorId
                    && DimensionUtils.bothNullOrEqual( errorPlaceholder, other.errorPlaceholder)
                    && isMemoryCacheable == other.isMemoryCacheable
                    && overrideWidth == other.overrideWidth
                    && overrideHeight == other.overrideHeight
                    && isTransformationRequired == other.isTransformationRequired
                    && isTransformationAllowed == other.isTransformationAllowed
                    && isScaleOnly == other.isScaleOnly
                     && onlyRetrieveFromCache == other.onlyRetrieveFromCache
                   && diskCacheStrategy.equals( other.diskCacheStrategy)
                    && priority == other.priority
                    && options.equals( other.options)
                    && transformations.equals( other.transformations)
                    && resourceClass.equals( other.resourceClass)
                    && DimensionUtils.bothNullOrEqual(signature, other.signature)
                    && DimensionUtils.bothNullOrEqual( theme, other.theme);
        }
        return false;
    }

    /**
     * Choosing a resource id clears the placeholder drawable and its bit, the same exclusive
     * pairing that apply keeps.
     */
    public final T placeholder(int resourceId) {
        if (isAutoCloneEnabled) {
            return clone().placeholder(resourceId);
        }

        this.placeholderId = resourceId;
        flags |= 1 << 5;
        placeholder = null;
        flags &= ~(1 << 4);
        checkLocked();
        return (T) this;
    }

    @Override
    public final int hashCode() {
        // Folds in the same fields as equals, in the same order. It starts from 527 plus the float
        // bits (for 1.0f, 1065353216 + 527 = 1065353743). Each primitive step multiplies the
        // running value by 31 and adds the next field, with booleans counted as 1 or 0. Objects
        // are mixed in through DimensionUtils.hash, and int overflow simply wraps.
        return DimensionUtils.hash(DimensionUtils.hash(DimensionUtils.hash(DimensionUtils.hash(DimensionUtils.hash(
                DimensionUtils.hash(DimensionUtils.hash(((((((DimensionUtils.hash(DimensionUtils.hash(DimensionUtils.hash(
                        (Float.floatToIntBits(sizeMultiplier) + 527) * 31 + placeholderId, placeholder) * 31
                        + fallbackId, fallbackDrawable) * 31
                        + errorId, errorPlaceholder) * 31
                        + (isMemoryCacheable ? 1 : 0)) * 31
                        + overrideWidth) * 31
                        + overrideHeight) * 31
                        + (isTransformationRequired ? 1 : 0)) * 31
                        + (isTransformationAllowed ? 1 : 0)) * 31
                        + (isScaleOnly ? 1 : 0)) * 31
                        + (onlyRetrieveFromCache ? 1 : 0), diskCacheStrategy), priority), options), transformations),
                resourceClass), signature), theme);
    }

    /**
     * Stores the downsample strategy under DownsampleStrategy.OPTION, then adds the bitmap
     * transformation with isRequired false.
     */
    public final RequestOptions optionalTransform(DownsampleStrategy sessionManager,
                                                  Transformation<Bitmap> filterReceiver) {
        if (isAutoCloneEnabled) {
            return clone().optionalTransform(sessionManager, filterReceiver);
        }
        Option option = DownsampleStrategy.OPTION;
        NetworkUtils.checkNotNull(sessionManager);
        set(option, sessionManager);
        return transform(filterReceiver, false);
    }

    public final T override(int height, int width) {
        if(isAutoCloneEnabled) {
            return clone().override(height, width);
        }

        this.overrideHeight = height;
        this.overrideWidth = width;
        this.flags |= OVERRIDE;
        checkLocked();
        return (T) this;
    }

    public final T fallback(int resourceId) {
        if (isAutoCloneEnabled) {
            return clone().fallback(resourceId);
        }

        this.fallbackId = resourceId;
        flags |= 1 << 7;
        fallbackDrawable = null;
        flags &= ~(1 << 6);
        checkLocked();
        return (T) this;
    }

    public final T priority(Priority priority) {
        if (isAutoCloneEnabled) {
            return clone().priority( priority);
        }
        NetworkUtils.checkNotNull(priority);
        this.priority = priority;
        flags |= 1 << 3;
        checkLocked();
        return (T) this;
    }

    public final void checkLocked() {
        if (isLocked) {
            throw new IllegalStateException("You cannot modify locked T, consider clone()");
        }
    }

    /**
     * Stores one typed entry in options and sets no flag bit, since apply merges options whatever
     * the flags hold.
     */
    public final <Y> T set(Option<Y> averageType, Y n) {
        if (isAutoCloneEnabled) {
            return clone().set( averageType, n);
        }

        NetworkUtils.checkNotNull(averageType);
        NetworkUtils.checkNotNull(n);
        options.set(averageType, n);
        checkLocked();
        return (T) this;
    }

    public final T signature(Key signature) {
        if (isAutoCloneEnabled) {
            return clone().signature( signature);
        }
        this.signature = signature;
        flags |= SIGNATURE;
        checkLocked();
        return (T) this;
    }

    /**
     * Records false together with the IS_CACHEABLE bit, so apply copies this false into the
     * instance being merged into.
     */
    public final RequestOptions skipMemoryCache() {
        if (isAutoCloneEnabled) {
            return clone().skipMemoryCache();
        }

        isMemoryCacheable = false;
        flags |= IS_CACHEABLE;
        checkLocked();
        return this;
    }

    /**
     * Registers the bitmap transformation for Bitmap and wrapped forms for Drawable,
     * BitmapDrawable and GifDrawable, so one call covers all four resource classes. The nested
     * addTransformation calls see isAutoCloneEnabled as false because it was handled above.
     */
    public final T transform(Transformation<Bitmap> transformation, boolean isRequired) {
        if (isAutoCloneEnabled) {
            return clone().transform(transformation, isRequired);
        }
        DrawableTransformation appContext = new DrawableTransformation(transformation, isRequired);
        addTransformation(Bitmap.class, transformation, isRequired);
        addTransformation(Drawable.class, appContext, isRequired);
        addTransformation(BitmapDrawable.class, appContext.asBitmapDrawable(), isRequired);
        addTransformation(GifDrawable.class, new GifDrawableTransformation(transformation), isRequired);
        checkLocked();
        return (T) this;
    }

    /**
     * put replaces any earlier transformation for the same class. Adding one also forces
     * transformations allowed and clears the default mark. An isRequired of false leaves an
     * earlier required mark in place rather than clearing it.
     */
    public final <Y> T addTransformation(Class<Y> resourceClass, Transformation<Y> transformation, boolean isRequired) {
        if (isAutoCloneEnabled) {
            return clone().addTransformation(resourceClass, transformation, isRequired);
        }

        NetworkUtils.checkNotNull(transformation);
        transformations.put( resourceClass, transformation);
        flags |= 1 << 11;
        isTransformationAllowed = true;
        flags |= 1 << 16;
        isDefaultTransformation = false;
        if (isRequired) {
            flags |= 1 << 17;
            isTransformationRequired = true;
        }
        checkLocked();
        return (T) this;
    }

    /**
     * Only sets true; the sole way back to false is apply copying it from another instance that
     * has bit 20.
     */
    public final RequestOptions useUnlimitedSourcePool() {
        if (isAutoCloneEnabled) {
            return clone().useUnlimitedSourcePool();
        }

        useUnlimitedSourcePool = true;
        flags |= 1 << 20;
        checkLocked();
        return this;
    }
}

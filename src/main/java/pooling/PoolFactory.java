/*
 * Wraps an androidx SimplePool so that acquire falls back to a Factory when the pool is empty, and
 * release runs a Resetter before the object goes back into the pool. Objects that implement
 * Poolable get the released flag in their ReleaseTracker.State set to false on acquire and to true
 * on release. The create helper always pairs a bounded SimplePool with the NO_OP resetter.
 */
package pooling;

import android.util.Log;

import androidx.core.util.Pools;

public final class PoolFactory
{
    /**
     * Resetter that leaves the object unchanged; create passes it as the resetter, so pooled
     * objects keep whatever state they had on release.
     */
    public static final Resetter<Object> NO_OP = new Resetter<Object>() {
        @Override
        public final void reset(Object paramObject) {
        }
    };

    /**
     * paramInt is the pool's maximum size; SimplePool rejects a size of zero or less with
     * IllegalArgumentException.
     */
    public static ResetPool create(int paramInt, Factory factory) {
        Pools.SimplePool localBoundedPool = new Pools.SimplePool<>(paramInt);
        Object localObject = NO_OP;
        return new ResetPool<>(localBoundedPool, factory, (Resetter)localObject);
    }

    public static final class ResetPool<T> implements Pools.Pool<T> {
        public final Pools.Pool<T> pool;
        public final Factory<T> factory;
        public final Resetter<T> resetter;

        public ResetPool(Pools.SimplePool<T> paramObjectPool, Factory<T> factory, Resetter<T> resetter) {
            this.pool = paramObjectPool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public final boolean release(T paramT) {
            if ((paramT instanceof Poolable)) {
                ((Poolable)paramT).getState().released = true;
            }
            // The reset runs before the pool takes the object, so a later acquire never sees
            // unreset state; release returns false when the pool is already full and the object is
            // dropped.
            resetter.reset(paramT);
            return pool.release(paramT);
        }

        @Override
        public final T acquire() {
            Object localObject = pool.acquire();
            // An empty pool yields null, so a new instance comes from the factory; level 2 is
            // Log.VERBOSE, so the creation is logged only when verbose logging is enabled for the
            // tag.
            if (localObject == null) {
                localObject = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    String message = "Created new ".concat(String.valueOf(localObject.getClass()));
                    Log.v("FactoryPools", message);
                }
            }
            if ((localObject instanceof Poolable)) {
                ((Poolable)localObject).getState().released = false;
            }
            return (T)localObject;
        }
    }

    public static abstract interface Poolable {
        public abstract ReleaseTracker.State getState();
    }

    public static abstract interface Factory<T> {
        public abstract T create();
    }

    public static abstract interface Resetter<T> {
        public abstract void reset(T paramT);
    }
}

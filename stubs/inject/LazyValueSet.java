/*
 * Stand-in for Firebase components' lazily filled set (com.google.firebase.components.LazySet is
 * not public): the providers waiting until the set is first read, and the values once it is.
 */
package inject;

import com.google.firebase.inject.Provider;

import java.util.Set;

public final class LazyValueSet {
    /** Null until the set is first read. */
    public volatile Set<Object> values;
    public Set<Provider> pendingProviders;
}

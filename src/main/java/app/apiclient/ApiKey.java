package app.apiclient;

import app.common.ObjectHelper;

import java.util.Arrays;

public final class ApiKey<O extends com.google.android.gms.common.api.a_2.c_2> {
    public final int hash;

    public final com.google.android.gms.common.api.a_2<O> api;
    public final O options;

    public ApiKey(com.google.android.gms.common.api.a_2<O> api, O options) {
        this.api = api;
        this.options = options;
        // Hash is computed once at construction from api and options, so both must stay unchanged
        // while the key sits in a hash map.
        this.hash = Arrays.hashCode(new Object[]{api, options});
    }

    @Override
    public final boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (o == this) {
            return true;
        }
        if (!(o instanceof ApiKey)) {
            return false;
        }
        ApiKey key = (ApiKey) o;
        // Keys match on api and options alone, never on the cached hash.
        return ObjectHelper.equal(api, key.api) && ObjectHelper.equal(options, key.options);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}

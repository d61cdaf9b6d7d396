/*
 * Key built from an Api and its options. Two keys are equal when both parts are equal, and the
 * hash is computed once at construction.
 */
package app.apiclient;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ApiKey<O extends Api.ApiOptions> {
    public final int hash;

    public final Api<O> api;
    public final O options;

    public ApiKey(Api<O> api, O options) {
        this.api = api;
        this.options = options;
        // The cached hash covers the same two fields that equals compares, so equal keys always
        // share a hash. Caching relies on both fields being final.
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
        // Objects.equal treats two nulls as equal, so keys with null options still match.
        return Objects.equal(api, key.api) && Objects.equal(options, key.options);
    }

    @Override
    public final int hashCode() {
        return hash;
    }
}

/*
 * Narrows Glide's transcoder interface into this package so the registry and its transcoders share
 * one type.
 */
package app.transcode;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;

public interface ResourceTranscoder<Z, R>
        extends com.bumptech.glide.load.resource.transcode.ResourceTranscoder<Z, R> {

    @Override
    Resource<R> transcode(Resource<Z> resource, Options options);
}

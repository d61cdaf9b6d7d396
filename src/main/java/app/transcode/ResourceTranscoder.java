package app.transcode;

import app.engine.Resource;
import app.load.LoadOptions;

public interface ResourceTranscoder<Z, R> {

    /**
     * Takes a resource of type Z and returns a resource of type R built from it.
     */
    Resource<R> transcode(Resource<Z> resource, LoadOptions options);
}

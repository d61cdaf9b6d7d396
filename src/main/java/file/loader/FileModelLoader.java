/*
 * Glide decoder that accepts every File and returns it wrapped in a ByteSourceWrapper resource,
 * ignoring the requested width, height and options.
 */
package file.loader;

import app.io.buffer.ByteSourceWrapper;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;

import java.io.File;
import java.io.IOException;

public final class FileModelLoader implements ResourceDecoder<File, File> {

    @Override
    public final Resource<File> decode(File file, int n, int n2, Options options) throws IOException {
        return new ByteSourceWrapper(file);
    }

    @Override
    public final boolean handles(File file, Options options) throws IOException {
        // Reports support for every File, regardless of options.
        return true;
    }
}

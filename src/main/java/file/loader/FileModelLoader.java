package file.loader;

import imageload.decode.DecodeOptions;
import imageload.decode.SourceDecoder;

import imageload.engine.DecodedResource;

import java.io.File;
import java.io.IOException;

import imageload.file.ByteSourceResource;

/**
 * Accepts every file and wraps it without decoding or reading it here.
 */
public final class FileModelLoader implements SourceDecoder<File> {

    @Override
    public final DecodedResource decode(File file, int n, int n2, DecodeOptions options) throws IOException {
        return new ByteSourceResource(file);
    }

    @Override
    public final boolean handles(File file, DecodeOptions options) throws IOException {
        return true;
    }
}

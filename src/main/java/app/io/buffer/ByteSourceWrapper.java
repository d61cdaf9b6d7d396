/*
 * Glide resource that holds either a byte array or a File, chosen by the constructor, with kind
 * steering the size, class and value lookups. Both constructors reject null through Preconditions,
 * and recycle does nothing.
 */
package app.io.buffer;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.util.Preconditions;

import java.io.File;

public final class ByteSourceWrapper implements Resource {

    // 0 when a byte array is wrapped, 1 when a file is wrapped
    public final int kind;
    public final Object bahRequest;

    public ByteSourceWrapper(byte[] bArr) {
        this.kind = 0;
        Preconditions.checkNotNull(bArr);
        this.bahRequest = bArr;
    }

    @Override
    public final int getSize() {
        switch (this.kind) {
            case 0:
                return ((byte[]) this.bahRequest).length;
            default:
                // A wrapped file reports a size of 1, not its length on disk.
                return 1;
        }
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final Class getResourceClass() {
        switch (this.kind) {
            case 0:
                return byte[].class;
            default:
                // For a file this is the runtime class of the stored object.
                return this.bahRequest.getClass();
        }
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return (byte[]) this.bahRequest;
            default:
                return this.bahRequest;
        }
    }

    public ByteSourceWrapper(File file) {
        this.kind = 1;
        Preconditions.checkNotNull(file);
        this.bahRequest = file;
    }
}

/*
 * A mutable wrapper around one File reference, which callers may replace through the public field.
 */
package app.storage;

import java.io.File;

public final class FileHolder {

    public File file;

    public FileHolder(File file) {
        this.file = file;
    }
}

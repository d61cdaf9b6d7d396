package cloning;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Deep copies of study parameters and study descriptors (both Serializable), so that a dialog
 * can edit its copy without touching the shared object.
 */
public final class ParamsCopier {

    private ParamsCopier() {
    }

    /** A deep copy of source made by writing it out and reading it back. */
    public static Object copy(Object source) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(source);
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            return in.readObject();
        }
    }

    /** A deep copy of source; when there is no source, current is kept. */
    public static Object copy(Object source, Object current) throws Exception {
        return source == null ? current : copy(source);
    }
}

/*
 * Shared base of sample entry boxes, holding the version both subclasses write.
 */
package mp4.box;

import container.Mp4Box;

public abstract class SampleEntry extends Mp4Box {
    public int version = 1;

    public SampleEntry(String type) {
        super(type);
    }
}

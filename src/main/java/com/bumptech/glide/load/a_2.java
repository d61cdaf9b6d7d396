/*
 * Asks a list of ImageHeaderParser objects, in list order, for an image's orientation (a) or its
 * image type (b), and returns the first answer that is not unknown, or unknown when every parser
 * gives up. Both methods follow one pattern. A null stream returns unknown at once. A stream
 * without mark support is wrapped in a RecyclableBufferedInputStream backed by the given pool. The
 * stream is marked once before the loop and reset after every parser.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public final class a_2 {

    public static int a(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.UNKNOWN_ORIENTATION;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        // Each parser may read at most this many bytes past the mark; reading further can
        // invalidate the mark, and then the reset fails.
        inputStream.mark(5242880);
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            // Every parser starts reading from the same mark
            try {
                int orientation = imageHeaderParser.getOrientation(inputStream, arrayPool);
                if (orientation != ImageHeaderParser.UNKNOWN_ORIENTATION) {
                    return orientation;
                }
            }
            finally {
                // Runs in finally, so the stream is rewound both when a parser's answer is
                // returned and when the parser throws; an exception from a parser still propagates
                // after the reset.
                inputStream.reset();
            }
            ++index;
        }
        return ImageHeaderParser.UNKNOWN_ORIENTATION;
    }

    public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> list, InputStream inputStream, ArrayPool arrayPool) throws IOException {
        if (inputStream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!inputStream.markSupported()) {
            inputStream = new RecyclableBufferedInputStream(inputStream, arrayPool);
        }
        inputStream.mark(5242880);
        int size = list.size();
        int index = 0;
        while (index < size) {
            ImageHeaderParser imageHeaderParser = list.get(index);
            // Every parser starts reading from the same mark
            try {
                ImageHeaderParser.ImageType imageType = imageHeaderParser.getType(inputStream);
                if (imageType != ImageHeaderParser.ImageType.UNKNOWN) {
                    return imageType;
                }
            }
            finally {
                inputStream.reset();
            }
            ++index;
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}

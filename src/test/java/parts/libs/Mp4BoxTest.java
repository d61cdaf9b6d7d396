package parts.libs;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.file.Files;

import mp4.box.AudioSampleEntry;
import mp4.box.VisualSampleEntry;

import org.junit.Test;

/** MP4 sample entries written as boxes. */
public class Mp4BoxTest {

    @Test
    public void audioEntryInsideAVisualEntryIsWrittenAsBoxes() throws Exception {
        AudioSampleEntry audio = new AudioSampleEntry();
        audio.channelCount = 2;
        audio.sampleSize = 16;
        audio.sampleRate = 44100;
        VisualSampleEntry video = new VisualSampleEntry();
        video.width = 640;
        video.height = 360;
        video.boxes.add(audio);

        File file = File.createTempFile("entry", ".mp4");
        try (FileChannel channel = new RandomAccessFile(file, "rw").getChannel()) {
            video.writeBox(channel);
        }
        ByteBuffer box = ByteBuffer.wrap(Files.readAllBytes(file.toPath()));
        file.delete();

        assertEquals(86 + 36, video.size());
        assertEquals(video.size(), box.limit());
        assertEquals(122, box.getInt(0));
        assertEquals(640, box.getShort(8 + 24) & 0xffff);
        assertEquals(0x00480000, box.getInt(8 + 28)); // 72 dpi as 16.16
        assertEquals(36, box.getInt(86));
        assertEquals('m', box.get(90));
        assertEquals(2, box.getShort(86 + 8 + 16));
        assertEquals(0xAC440000, box.getInt(86 + 8 + 24)); // 44100 Hz as 16.16
    }
}

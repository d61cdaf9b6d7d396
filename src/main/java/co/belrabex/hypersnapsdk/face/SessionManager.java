package co.belrabex.hypersnapsdk.face;

import android.graphics.Bitmap;

import java.io.File;

/**
 * The face capture's current session: the size of its last picture and, when images are kept
 * (AppContext.shouldSaveImages), the folder they are written to.
 */
public final class SessionManager {
    private static SessionManager instance;
    public final SessionInfo sessionInfo = new SessionInfo();

    public static final class SessionInfo {
        public int imageWidth;
        public int imageHeight;
        public String outputDir;
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Writes the full-size picture and the processed frame scaled to it, side by side. */
    public void saveImages(Bitmap fullSize, Bitmap scaled) {
        if (sessionInfo.outputDir == null) {
            return;
        }
        long now = System.currentTimeMillis();
        ImageSaver.saveBitmap(new File(sessionInfo.outputDir, "full_" + now + ".jpg").getPath(), fullSize);
        ImageSaver.saveBitmap(new File(sessionInfo.outputDir, "frame_" + now + ".jpg").getPath(), scaled);
    }
}

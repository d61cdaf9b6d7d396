package model;

/**
 * Settings the host gives the capture SDK; EXIF extraction reads whether to keep the location.
 */
public class SdkConfig {
    private boolean shouldUseLocation;

    public boolean isShouldUseLocation() {
        return shouldUseLocation;
    }
}

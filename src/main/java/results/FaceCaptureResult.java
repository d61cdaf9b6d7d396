package results;

/**
 * Settings of one face capture, handed to its crop step as they are.
 */
public final class FaceCaptureResult {
    private boolean shouldUseBackCamera;

    public boolean getShouldUseBackCamera() {
        return shouldUseBackCamera;
    }

    public void setShouldUseBackCamera(boolean shouldUseBackCamera) {
        this.shouldUseBackCamera = shouldUseBackCamera;
    }
}

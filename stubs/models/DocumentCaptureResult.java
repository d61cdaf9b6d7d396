/*
 * Stand-in for the identity-capture SDK's document capture settings (the SDK is not served from
 * Maven): only whether the document's QR code is read as well.
 */
package models;

public class DocumentCaptureResult {
    public boolean shouldReadQR;

    public boolean isShouldReadQR() {
        return shouldReadQR;
    }
}

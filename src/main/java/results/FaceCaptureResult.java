package results;

/**
 * Settings of one face capture, handed to its crop step as they are.
 */
public final class FaceCaptureResult {
}

// Stand-in for ML Kit's recognized text (ML Kit is not served): the text found in an image.
package visiontext;

public final class RecognizedText {
    public final String text;

    public RecognizedText(String text) {
        this.text = text;
    }
}

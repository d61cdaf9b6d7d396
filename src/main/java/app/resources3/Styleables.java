/*
 * Holds attribute arrays for two styleables, plus index constants into them. Each index gives an
 * attribute's position in its matching array; for example, SignInButton_scopeUris = 2 selects
 * 0x7F04039B.
 */
package app.resources3;

public final class Styleables {

    public static final int LoadingImageView_circleCrop = 0;
    public static final int LoadingImageView_imageAspectRatio = 1;
    public static final int LoadingImageView_imageAspectRatioAdjust = 2;

    public static final int SignInButton_buttonSize = 0;
    public static final int SignInButton_colorScheme = 1;
    public static final int SignInButton_scopeUris = 2;

    /**
     * Reordering an array breaks every index constant that points into it.
     */
    public static final int[] LoadingImageView = {
            0x7F0400D8,
            0x7F040230,
            0x7F040231
    };

    public static final int[] SignInButton = {
            0x7F04008C,
            0x7F040106,
            0x7F04039B
    };
}

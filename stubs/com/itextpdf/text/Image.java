// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text;

import java.io.IOException;

/** An image read from encoded bytes (PNG, JPEG, GIF ...); a cell of this package places it. */
public class Image {
    public final com.lowagie.text.Image image;

    private Image(com.lowagie.text.Image image) {
        this.image = image;
    }

    public static Image getInstance(byte[] bytes) throws com.lowagie.text.BadElementException, IOException {
        return new Image(com.lowagie.text.Image.getInstance(bytes));
    }
}

// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text;

public class Phrase extends com.lowagie.text.Phrase {
    /** The text is set in a font of this package, which getFont hands back. */
    public Phrase(String text) {
        super(text, new Font());
    }

    @Override
    public Font getFont() {
        return (Font) super.getFont();
    }
}

// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;

public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell() {
        super();
    }

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }

    /** The phrase given to the cell, so it is one of this package. */
    @Override
    public Phrase getPhrase() {
        return (Phrase) super.getPhrase();
    }

    /** Places the image in the cell; a null image adds nothing, as for any null element. */
    public void addElement(Image image) {
        super.addElement(image == null ? null : image.image);
    }
}

// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text.pdf;

public class PdfArray extends com.lowagie.text.pdf.PdfArray {
    public PdfArray(float[] values) {
        super(values);
    }
}

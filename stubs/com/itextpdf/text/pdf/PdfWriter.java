// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text.pdf;

import com.itextpdf.text.Document;

import java.io.OutputStream;

public class PdfWriter {
    public final com.lowagie.text.pdf.PdfWriter writer;

    private PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        this.writer = writer;
    }

    /** Attaches a writer to the document: what is added after open() is written to out. */
    public static PdfWriter getInstance(Document document, OutputStream out) throws com.lowagie.text.DocumentException {
        return new PdfWriter(com.lowagie.text.pdf.PdfWriter.getInstance(document, out));
    }
}

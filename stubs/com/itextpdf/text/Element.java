// Stand-in for iText 5 (com.itextpdf, AGPL: not used here). It hands the work on to OpenPDF
// (com.github.librepdf:openpdf, LGPL/MPL), which writes the real PDF. OpenPDF uses java.awt, so
// this runs on the JVM (Robolectric), not on a device.
package com.itextpdf.text;

/** Alignment constants (ALIGN_LEFT, ALIGN_CENTER, ALIGN_RIGHT, ALIGN_MIDDLE) come from OpenPDF's Element. */
public interface Element extends com.lowagie.text.Element {
}

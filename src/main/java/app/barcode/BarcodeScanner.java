/*
 * Scans a bitmap for barcodes and returns one decoded raw value. It returns an empty string when
 * no detector is set or nothing is found.
 */
package app.barcode;

import android.graphics.Bitmap;
import android.util.SparseArray;

import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class BarcodeScanner {

  public BarcodeDetector detector;

  public final String scanFirstValue(Bitmap picture) throws NoClassDefFoundError {
    if (detector == null) {
      return "";
    }

    // BarcodeDetector.detect runs the bitmap frame through the play-services-vision detector.
    SparseArray<Barcode> found = detector.detect(new Frame.Builder().setBitmap(picture).build());
    Barcode[] detected = new Barcode[found.size()];
    for (int i = 0; i < found.size(); i++) {
      detected[i] = found.valueAt(i);
    }

    // Keys are hash codes of the raw values and stay in ascending order. So equal values collapse
    // into one entry, and valueAt(0) picks the value with the lowest hash, not the first detected
    // one.
    SparseArray<Barcode> barcodes = new SparseArray<Barcode>(detected.length);
    for (Barcode barcode : detected) {
      barcodes.append(barcode.rawValue.hashCode(), barcode);
    }

    if (barcodes.size() == 0) {
      return "";
    }

    return barcodes.valueAt(0).rawValue;
  }
}

package app.barcode;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.vision.zzn;
import com.google.android.gms.vision.barcode.Barcode;

import hc.b_2;

import java.nio.ByteBuffer;

import vision.internal.proto.b5_2;
import vision.internal.proto.o2;

public final class BarcodeScanner {

  public ic.a_2 detector;

  public final String scanFirstValue(Bitmap picture) throws NoClassDefFoundError {
    // Empty string means both no detector and no barcode found.
    if (detector == null) {
      return "";
    }

    b_2 frame = new b_2();

    int width = picture.getWidth();
    int height = picture.getHeight();

    frame.c = picture;
    b_2.b_3 metadata = frame.a;
    metadata.a = width;
    metadata.b = height;

    ic.a_2 detector = this.detector;
    zzn parcel = zzn.T1(frame);
    Bitmap frameBitmap = frame.c;
    Barcode[] detected;

    // Bitmap frames and buffer frames go to different native entry points, D and J.
    if (frameBitmap != null) {
      b5_2 handle = detector.b;
      // A null native handle yields no barcodes instead of an error.
      if (handle.b() == null) {
        detected = new Barcode[0];
      } else {
        try {
          db.b_2 wrapper = new db.b_2<>(frameBitmap);
          detected = ((o2) handle.b()).D(wrapper, parcel);
        } catch (RemoteException e) {
          Log.e("BarcodeNativeHandle", "Error calling native barcode detector", e);
          detected = new Barcode[0];
        }
      }
      // Only the bitmap path treats a null result as an error.
      if (detected == null) {
        throw new IllegalArgumentException("Internal barcode detector error; check logcat output.");
      }
    } else {
      ByteBuffer buffer = frame.a();
      b5_2 handle = detector.b;
      if (handle.b() == null) {
        detected = new Barcode[0];
      } else {
        try {
          db.b_2 wrapper = new db.b_2<>(buffer);
          detected = ((o2) handle.b()).J(wrapper, parcel);
        } catch (RemoteException e) {
          Log.e("BarcodeNativeHandle", "Error calling native barcode detector", e);
          detected = new Barcode[0];
        }
      }
    }

    SparseArray<Barcode> barcodes = new SparseArray<Barcode>(detected.length);
    for (Barcode barcode : detected) {
      // Keyed by value hash, so barcodes with the same value collapse; a later one with an equal
      // key replaces the earlier.
      barcodes.append(barcode.b.hashCode(), barcode);
    }

    if (barcodes.size() == 0) {
      return "";
    }

    // Returns the entry with the smallest key, not necessarily the first detected.
    return barcodes.valueAt(0).b;
  }
}

/*
 * Reads an Aadhaar letter's QR code from what the camera sees (AadharCamera) and decodes it with
 * ZXing. The QR code read is the letter's XML form: one element whose attributes carry the
 * resident's details, uid (the Aadhaar number), name, gender, yob, dob, house, loc, vtc, dist,
 * subdist, state and pc, e.g.
 * <PrintLetterBarcodeData uid="123456789012" name="Asha Rao" gender="F" yob="1990" pc="411001"/>.
 * A picture with no readable QR code, or a code without a uid and a name, is a failed scan.
 */
package com.cynolin.uao.identity;

import android.graphics.Bitmap;
import android.util.Xml;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import java.io.StringReader;
import java.util.Collections;

import org.xmlpull.v1.XmlPullParser;

public final class AadharScanner {

    private AadharScanner() {
    }

    /** Scans what the camera sees and answers the listener with the details or the failure. */
    public static void scan(IAadharScanListener listener) {
        Bitmap picture = AadharCamera.capture();
        AadharData data = null;
        try {
            data = picture == null ? null : read(decode(picture));
        } catch (Exception e) {
            data = null;
        }
        if (data == null) {
            listener.failedScanWith("No Aadhaar QR code found");
        } else {
            listener.successfulScanWith(data);
        }
    }

    private static String decode(Bitmap picture) throws Exception {
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(picture.getWidth(), picture.getHeight(), pixels)));
        return new QRCodeReader().decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE)).getText();
    }

    /** The details in the code's first element, or null where it has no uid or name. */
    private static AadharData read(String text) throws Exception {
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(new StringReader(text));
        while (parser.next() != XmlPullParser.START_TAG) {
            if (parser.getEventType() == XmlPullParser.END_DOCUMENT) {
                return null;
            }
        }
        AadharData data = new AadharData();
        data.aadharNo = parser.getAttributeValue(null, "uid");
        data.name = parser.getAttributeValue(null, "name");
        data.gender = parser.getAttributeValue(null, "gender");
        data.yearOfBirth = parser.getAttributeValue(null, "yob");
        data.dateOfBirth = parser.getAttributeValue(null, "dob");
        data.house = parser.getAttributeValue(null, "house");
        data.location = parser.getAttributeValue(null, "loc");
        data.villageTownCity = parser.getAttributeValue(null, "vtc");
        data.district = parser.getAttributeValue(null, "dist");
        data.subdistrict = parser.getAttributeValue(null, "subdist");
        data.state = parser.getAttributeValue(null, "state");
        data.postalCode = parser.getAttributeValue(null, "pc");
        return data.aadharNo == null || data.name == null ? null : data;
    }
}

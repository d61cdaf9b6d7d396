/*
 * Drives the Aadhaar scan of the address-proof step under Robolectric against a server started
 * before the test and stopped after it. The camera's picture is a file path held in a system
 * property whose key AadharCamera defines, so each tap of the scan box reads whatever picture the
 * property names at that moment. The picture helper draws a QR code, or nothing, into a PNG in a
 * temporary folder. The test sets a blank picture and then a letter's code before successive taps,
 * checks the refusal, the confirmation and the saved application, and the teardown clears the
 * property so no later test inherits a picture.
 */
package parts.kyc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.cynolin.uao.CustAadhaarActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.SelectAddressActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.identity.AadharCamera;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import parts.uao.Uao;
import standin.server.StandInServer;
import start.Launch;

/**
 * The Aadhaar step of the address proof: the camera's picture of the letter's QR code is read,
 * its name shown, and its details sent with the application, whose address proof Done completes;
 * a picture without one is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AadhaarScanTest {

    /**
     * JUnit creates this folder before each test and deletes it, with every picture written into
     * it, afterwards.
     */
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();
    private StandInServer server;

    @Before
    public void start() throws Exception {
        // Each test gets its own server, so application(1) below is always this test's first
        // application.
        server = Uao.host();
    }

    @After
    public void stop() {
        // Cleared before the server stops so a property set mid-test never leaks into another test
        // run in the same JVM.
        System.clearProperty(AadharCamera.PICTURE_PROPERTY);
        Launch.stop(server);
    }

    /** A picture of the text's QR code (none for null), black on white as printed. */
    private File picture(String text) throws Exception {
        // The image and the matrix are both 400 by 400, so the loops below set every pixel exactly
        // once.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        // A null text gives an empty 400-bit-square matrix, all false, so the picture is plain
        // white with no code to find; otherwise ZXing scales the code and its margin to the
        // requested 400 by 400.
        BitMatrix code = text == null ? new BitMatrix(400) : new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 400, 400);
        for (int x = 0; x < 400; x++) {
            for (int y = 0; y < 400; y++) {
                // Set modules become black (0) and clear ones white (0xFFFFFF), the way a printed
                // code looks.
                image.setRGB(x, y, code.get(x, y) ? 0 : 0xFFFFFF);
            }
        }
        // newFile gives a fresh, uniquely named file each call, and PNG is lossless, so the module
        // edges stay sharp for the reader.
        File file = dir.newFile();
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void letterQrShowsItsNameAndSendsItsDetailsAndAPictureWithoutOneFails() throws Exception {
        // Each test class uses its own mobile number, so registrations never collide on the
        // server.
        UAOTabActivity tabs = Uao.register(server, "9876500051", "meera@example.com", "pun");
        // the stepper's address-proof step (AppStepperAdapter), whose stepper nothing in the program opens (README, Not joined)
        SelectAddressActivity addressProof = Uao.open(tabs, SelectAddressActivity.class, new Intent());
        // Confirms the address-proof screen is showing its choose-a-document prompt before any
        // tap.
        assertTrue(Launch.texts(addressProof.getWindow().getDecorView()).contains(addressProof.getString(R.string.lang_select_address_doc)));
        Uao.reachable(addressProof.getWindow().getDecorView());
        Uao.tap(Uao.labelled(addressProof.getWindow().getDecorView(), addressProof.getString(R.string.lang_aadhaar)));
        // The Aadhaar choice starts CustAadhaarActivity; the test takes that started screen and
        // brings it to the front.
        CustAadhaarActivity aadhaar = Launch.onTop(Launch.next(CustAadhaarActivity.class));
        Launch.settle();
        // the scan box, tapped where it stands on the screen
        View scan = Uao.labelled(aadhaar.getWindow().getDecorView(), aadhaar.getString(R.string.lang_scan_aadhaar));
        Uao.reachable(scan);

        // The blank picture goes first, so the failure message must appear before any good scan
        // has happened.
        System.setProperty(AadharCamera.PICTURE_PROPERTY, picture(null).getPath());
        Uao.tap(scan);
        Launch.waitFor("the failure", () -> Launch.texts(aadhaar.getWindow().getDecorView()).contains("Failed to scan aadhaar"));

        // Only house, loc, vtc, dist, subdist, state and pc are expected in the saved address
        // below; uid is expected as the identification number.
        System.setProperty(AadharCamera.PICTURE_PROPERTY, picture("<?xml version=\"1.0\" encoding=\"UTF-8\"?><PrintLetterBarcodeData"
                + " uid=\"123456789012\" name=\"Asha Rao\" gender=\"F\" yob=\"1990\" dob=\"14/03/1990\" house=\"12\" loc=\"MG Road\""
                + " vtc=\"Pune\" dist=\"Pune\" subdist=\"Haveli\" state=\"Maharashtra\" pc=\"411001\"/>").getPath());
        Uao.tap(scan);
        Launch.settle();
        // The newest dialog after a good scan is the confirmation that shows the letter's name.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Launch.texts(confirm.getWindow().getDecorView()).contains("Asha Rao"));
        Uao.tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        // The identity check keeps the wait from being met by the confirmation itself; it ends
        // only when a different, newer dialog shows the upload message.
        Launch.waitFor("the upload's success", () -> ShadowDialog.getLatestDialog() != confirm && Launch.texts(ShadowDialog.getLatestDialog()
                .getWindow().getDecorView()).contains(aadhaar.getString(R.string.lang_aadhar_upload_successfully)));
        // The first entry of the application's Identifications is the one this scan sent.
        JsonObject sent = server.accountOpening().application(1).getAsJsonArray("Identifications").get(0).getAsJsonObject();
        assertEquals("123456789012", sent.get("Number").getAsString());
        String attributes = sent.getAsJsonArray("Attributes").toString();
        // The address is the letter's fields joined by commas in order: 12, MG Road, Pune, Pune,
        // Haveli, Maharashtra, 411001; passing the JSON as the message shows what was actually
        // sent when this fails.
        assertTrue(attributes, attributes.contains("Asha Rao") && attributes.contains("12,MG Road,Pune,Pune,Haveli,Maharashtra,411001"));

        // Done: the address proof's stage is done at the back end, and the step closes
        Uao.tap(Uao.labelled(ShadowDialog.getLatestDialog().getWindow().getDecorView(), aadhaar.getString(R.string.lang_done)));
        // Matches on the application's serialized JSON, so the stage key must appear with exactly
        // this spacing and quoting.
        Launch.waitFor("the address proof's stage", () -> server.accountOpening().application(1).toString().contains("\"StageKey\":\"address-proof\""));
        // Done finishes the Aadhaar screen once the stage is recorded.
        assertTrue(aadhaar.isFinishing());
    }
}

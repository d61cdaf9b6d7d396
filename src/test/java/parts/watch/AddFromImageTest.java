package parts.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import app.marketwatch2.MarketWatchFragment;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.espressomobile.marketwatch.ocr.AddMWActivity;
import com.renbevel.espressomobile.marketwatch.ocr.ImagePickerActivity;
import com.renbevel.espressomobile.marketwatch.ocr.ScannerActivity;
import com.yalantis.ucrop.UCropActivity;
import standin.server.StandInServer;
import start.Launch;

/**
 * Adding scrips from a picture, as the market watch's Scan button starts it: the picture is picked
 * from the device's gallery, cropped, and read for scrip names (by tesseract, through the text
 * recognizer's stand-in); the names found in the masters are added to the watchlist.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddFromImageTest {
    private StandInServer server;

    @Before
    public void setUp() throws Exception {
        server = Launch.host();
    }

    @After
    public void tearDown() {
        Launch.stop(server);
    }

    /** A photo in the gallery: the lines of text drawn big and plain, black on white. */
    private static File picture(String name, String... lines) throws Exception {
        BufferedImage image = new BufferedImage(640, 100 * lines.length + 40, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.PLAIN, 64));
        for (int i = 0; i < lines.length; i++) {
            graphics.drawString(lines[i], 40, 90 + 100 * i);
        }
        graphics.dispose();
        File file = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), name);
        ImageIO.write(image, "png", file);
        return file;
    }

    /** The scanner opened, then Gallery, the picture picked and cropped: the screen that lists what it read. */
    private static AddMWActivity scan(File picture) {
        ScannerActivity scanner = Launch.next(ScannerActivity.class);
        assertEquals(List.of(), Launch.unreachable(WatchSupport.laidOut(scanner.getWindow())));
        Launch.tap(scanner.galleryButton);
        ImagePickerActivity picker = Launch.next(ImagePickerActivity.class);
        Launch.pickFromGallery(picker, picture);
        Launch.result(picker, Launch.next(UCropActivity.class));
        Launch.result(scanner, picker);
        AddMWActivity add = Launch.next(AddMWActivity.class);
        Launch.destroyFinished();
        Launch.waitFor("the picture read", () -> !add.exchangeNames.isEmpty());
        return add;
    }

    /** Ticks the names read, each by a tap on its (first) row, and adds them. */
    private static void add(AddMWActivity read, String... names) {
        Launch.waitFor("the names read", () -> java.util.Arrays.stream(names).allMatch(name -> Launch.find(read.scripListView, name) != null));
        assertEquals(List.of(), Launch.unreachable(WatchSupport.laidOut(read.getWindow())));
        for (String name : names) {
            Launch.tap(Launch.find(read.scripListView, name));
        }
        Launch.tap(read.addButton);
    }

    @Test
    public void scripNamesInAPictureAreAddedToAnEmptyWatchAndToOneWithRowsAndAPictureWithoutAnySaysSo() throws Exception {
        MainActivity main = Launch.logIn(server);
        MarketWatchFragment watch = WatchSupport.openWatch(main);
        String list = watch.currentWatchlist;

        // the empty watch's own Add from an Image
        Launch.tap(watch.binding.text4);
        AddMWActivity add = scan(picture("notes.png", "HELLO"));
        assertEquals(View.VISIBLE, add.noDataLayout.getVisibility());
        assertEquals(View.GONE, add.addButton.getVisibility());
        add.onBackPressed();
        Launch.destroyFinished();

        Launch.tap(watch.binding.text4);
        AddMWActivity read = scan(picture("watchlist.png", "BETAPOWER", "DELTATECH"));
        Launch.waitFor("the names read", () -> Launch.texts(read.getWindow().getDecorView())
                .equals(List.of("Add Scrips", "All", "Select All", "BETAPOWER", "NSE", "DELTATECH", "NSE", "ADD")));
        add(read, "BETAPOWER", "DELTATECH");
        Launch.waitFor("the watchlist with both", () -> WatchSupport.names(watch).equals(List.of("BETAPOWER", "DELTATECH")));
        assertTrue(read.isFinishing());
        assertEquals(List.of("111002@0000", "111004@0000"), server.market().watchlists(WatchSupport.CUSTOMER).get(list));

        // a watch with rows: Add from an Image on the search that its add button opens
        SearchActivity search = WatchSupport.openSearch(watch);
        WatchSupport.tap(search.getWindow().getDecorView(), "Add from an Image");
        add(scan(picture("more.png", "GAMMABANK")), "GAMMABANK");
        // the screens over the watch close and it shows the three
        Launch.waitFor("the search to close", search::isFinishing);
        Launch.backTo(main);
        Launch.waitFor("the watchlist with the third", () -> WatchSupport.names(watch).equals(List.of("BETAPOWER", "DELTATECH", "GAMMABANK")));
        assertEquals(List.of("111002@0000", "111004@0000", "111003@0000"), server.market().watchlists(WatchSupport.CUSTOMER).get(list));
    }
}

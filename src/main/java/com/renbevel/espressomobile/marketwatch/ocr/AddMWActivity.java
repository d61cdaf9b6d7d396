/*
 * Turns a photographed list of stock names into watchlist entries. onCreate reads an image URI
 * from the intent, decodes the bitmap and calls recognizeText, which runs on-device text
 * recognition asynchronously. The success callback cleans the text into candidate names and looks
 * each one up by symbol prefix in two tables of the local scrip database. It then binds the
 * matches to the list and fills the exchange filter. Selection lives in each ScripSummary's active
 * flag on the list held by displayedScrips, and the select-all toggle, row taps, the exchange
 * popup and the add button all read or reset it. The add button joins the selected codes into
 * selectedCodes, which is then sent to a named market watch or to a watchlist picker, and
 * onScripsUpdated and onSubmit handle what comes back.
 */
package com.renbevel.espressomobile.marketwatch.ocr;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.internal.Preconditions;

import kotlin.collections.CollectionsKt;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.MarketWatchApi;
import com.renbevel.espressomobile.marketwatch.MarketWatchPreference;
import com.renbevel.espressomobile.marketwatch.WatchlistActionListener;
import com.renbevel.espressomobile.marketwatch.WatchlistAddController;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.core.AppUtils;
import app.core.ScripState;

import app.scripmaster.LpDatabaseHelper;
import app.scripmaster.ScripQueries;

import app.dialog.DialogManager;

import com.google.firebase.FirebaseApp;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.core2.ErrorLogger;

import app.ui.PopupListAdapter;

import app.marketwatch.ScannerScripAdapter;

import app.instrument.ScripSummary;

import app.shake.ShakeHandler;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnSuccessListener;

import textengine.DeviceRecognizer;
import textengine.ImageRequest;
import textengine.ImageUtils;
import textengine.RecognizerKey;

import vision.VisionClient;

import visionframe.VisionFrame;

import visionimage.ImageMetadata;
import visionimage.VisionImage;

import visiontext.RecognizedText;
import visiontext.TextRecognizerClient;

import app.watchlist.WatchlistManager;

import app.marketwatch.callbacks.AddMwActionCallback;
import com.renbevel.espressomobile.marketwatch.WatchlistAddDismissListener;

import app.data.Frame;
import app.data.Header;

public class AddMWActivity extends BaseActivity implements AdapterView.OnItemClickListener, DialogManager.WatchlistCallback, WatchlistActionListener {
    /**
     * Parsed in onCreate from the "scanned_data" extra; it is the only source of the bitmap that
     * gets recognized.
     */
    public Uri scannedUri;
    public ListView scripListView;
    public TextView counterText;
    public TextView exchangeText;
    public TextView selectAllText;
    public LinearLayout selectedCounterLayout;
    public RelativeLayout headerLayout;
    public LinearLayout noDataLayout;
    public Button addButton;
    /**
     * Candidate names from the recognized text, each with its spaces removed and longer than two
     * characters; the success callback appends to it.
     */
    public ArrayList parsedNames;
    /**
     * Every distinct match from the lookup; the "All", "NSE" and "BSE" filters rebuild the visible
     * list from this list.
     */
    public ArrayList allScrips;
    /**
     * The list the adapter currently shows; it refers either to the same list as allScrips or to
     * filteredScrips, so setting active here also changes the items in allScrips.
     */
    public List<ScripSummary> displayedScrips;
    /**
     * Reused buffer for the exchange filters; it is cleared and refilled in place each time, and
     * displayedScrips points to it while a filter is applied.
     */
    public ArrayList filteredScrips;
    /**
     * Comma-joined codes of the selected rows, built by the add button; onScripsUpdated and
     * onSubmit read it later, so it holds whatever the last add press produced.
     */
    public StringBuilder selectedCodes;
    /**
     * "All" followed by each exchange string found among the matches, in first-seen order; the
     * exchange popup lists these.
     */
    public ArrayList exchangeNames;
    public PopupListAdapter exchangeAdapter;
    public ScannerScripAdapter adapter;
    public ListPopupWindow exchangePopup;
    /**
     * allSelected tracks whether the select-all label reads "Unselect All"; loadMarketWatch, read
     * from the intent, decides whether the add button updates marketWatchName directly or opens a
     * picker.
     */
    public Boolean allSelected = false, loadMarketWatch;
    /**
     * After the success callback this holds only the filtered names from parsedNames, and these
     * names drive the database lookups.
     */
    public String[] scripNames;
    /**
     * Set only when the intent asks to load a market watch; the direct update path sends it as the
     * target name.
     */
    public String marketWatchName = "";
    /**
     * Position in exchangeNames that is highlighted when the popup opens; it is reset to 0 when
     * results arrive and set by onItemClick.
     */
    public int selectedExchangeIndex = 0;


    /**
     * The lists are created here so that listeners and the adapter never see null before
     * recognition finishes.
     */
    public AddMWActivity() {
        parsedNames = new ArrayList();
        allScrips = new ArrayList();
        displayedScrips = new ArrayList();
        filteredScrips = new ArrayList();
        selectedCodes = new StringBuilder();
        exchangeNames = new ArrayList();

    }

    /**
     * Gets or creates a cached vision client and a cached text recognizer for the default app,
     * builds a frame from the image once, then starts recognition and returns at once. A null
     * bitmap returns before any of this runs. The results arrive later in the success or failure
     * listener.
     */
    public final void recognizeText(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }

        // The default app has to be initialized before getInstance on the next lines, because
        // getInstance throws if no default app exists.
        FirebaseApp.initializeApp(getApplicationContext());

        VisionImage fromBitmap = new VisionImage(bitmap);

        // one vision client per app name
        FirebaseApp defaultApp = FirebaseApp.getInstance();
        String appName = defaultApp.getName();
        VisionClient detectorClient;
        // The lock on the shared map keeps two callers from creating two clients for the same app
        // name.
        synchronized (VisionClient.INSTANCES) {
            detectorClient = VisionClient.INSTANCES.get(appName);
            if (detectorClient == null) {
                detectorClient = new VisionClient(defaultApp);
                VisionClient.INSTANCES.put(appName, detectorClient);
            }
        }

        // one on-device text recognizer per app
        FirebaseApp visionApp = detectorClient.app;
        TextRecognizerClient textRec;
        synchronized (TextRecognizerClient.class) {
            // These checks throw NullPointerException with the given message before the key is
            // built from the app.
            Preconditions.checkNotNull(visionApp, "FirebaseApp must not be null");
            Preconditions.checkNotNull(visionApp.getName(), "Firebase app name must not be null");
            RecognizerKey key = RecognizerKey.forApp(visionApp);
            textRec = TextRecognizerClient.INSTANCES.get(key);
            if (textRec == null) {
                textRec = new TextRecognizerClient(key, null);
                TextRecognizerClient.INSTANCES.put(key, textRec);
            }
        }
        // checkArgument throws IllegalArgumentException when no on-device recognizer exists, so
        // the null check that follows only repeats this guarantee.
        Preconditions.checkArgument(textRec.onDevice != null, "Either on-device or cloud text recognizer should be enabled.");
        DeviceRecognizer onDevice = textRec.onDevice;
        if (onDevice == null) {
            throw new NullPointerException();
        }

        // build the frame once and cache it on the image
        VisionFrame fromImage;
        // The lock on the image, together with the null test on its frame, means the frame is
        // built once and cached on the image for reuse.
        synchronized (fromBitmap) {
            if (fromBitmap.frame == null) {
                VisionFrame.Builder builder = new VisionFrame.Builder();
                // If the image has a raw buffer, the image-data path is used; if not, the bitmap
                // path fills the frame from the bitmap's own width and height.
                if (fromBitmap.buffer != null) {
                    // Format 17 passes through unchanged. Format 842094169 is converted and
                    // relabelled as 17. Any other buffer format throws here.
                    if (fromBitmap.metadata.format != 17) {
                        if (fromBitmap.metadata.format != 842094169) {
                            throw new IllegalStateException("Must be one of: IMAGE_FORMAT_NV21, IMAGE_FORMAT_YV12");
                        }
                        // YV12 data is converted to NV21 first
                        ByteBuffer yv12Buffer = fromBitmap.buffer;
                        ((Buffer) yv12Buffer).rewind();
                        int limit = yv12Buffer.limit();
                        byte[] bytes = new byte[limit];
                        yv12Buffer.get(bytes, 0, limit);
                        fromBitmap.buffer = ByteBuffer.wrap(ImageUtils.yv12ToNv21(bytes));
                        int width = fromBitmap.metadata.width;
                        // Width and height must be positive and rotation must be 0 to 3 before the
                        // converted buffer gets new metadata.
                        Preconditions.checkArgument(width > 0, "Image buffer width should be positive.");
                        int height = fromBitmap.metadata.height;
                        Preconditions.checkArgument(height > 0, "Image buffer height should be positive.");
                        int rotation = fromBitmap.metadata.rotation;
                        Preconditions.checkArgument(rotation == 0 || rotation == 1 || rotation == 2 || rotation == 3);
                        // The metadata is rewritten with format 17 so that the format mapping
                        // below sees the converted layout.
                        fromBitmap.metadata = new ImageMetadata(width, height, rotation, 17);
                    }
                    // Format 17 and format 842094169 are copied as they are, and any other value
                    // becomes 0 on the frame.
                    int format = fromBitmap.metadata.format;
                    int frameFormat;
                    if (format == 17) {
                        frameFormat = 17;
                    } else if (format == 842094169) {
                        frameFormat = 842094169;
                    } else {
                        frameFormat = 0;
                    }
                    builder.setImageData(fromBitmap.buffer, fromBitmap.metadata.width, fromBitmap.metadata.height, frameFormat);
                    int rotation = fromBitmap.metadata.rotation;
                    int frameRotation;
                    // Rotation values 0 to 3 map one to one. Any other value throws here, and on
                    // the unconverted path this is the only rotation check.
                    switch (rotation) {
                        case 0:
                            frameRotation = 0;
                            break;
                        case 1:
                            frameRotation = 1;
                            break;
                        case 2:
                            frameRotation = 2;
                            break;
                        case 3:
                            frameRotation = 3;
                            break;
                        default:
                            throw new IllegalArgumentException("Invalid rotation: " + rotation);
                    }
                    builder.frame.metadata.rotation = frameRotation;
                } else {
                    // On the bitmap path, width and height come from the bitmap itself, not from
                    // the image metadata.
                    Bitmap frameBitmap = fromBitmap.getBitmap();
                    int width = frameBitmap.getWidth();
                    int height = frameBitmap.getHeight();
                    VisionFrame frame = builder.frame;
                    frame.bitmap = frameBitmap;
                    frame.metadata.width = width;
                    frame.metadata.height = height;
                }
                VisionFrame frame = builder.frame;
                // The timestamp is copied on both paths, after the image-data or bitmap branch has
                // finished.
                frame.metadata.timestamp = fromBitmap.timestamp;
                // A frame without a buffer or a bitmap is rejected before it is cached.
                if (frame.imageData == null && frame.bitmap == null) {
                    throw new IllegalStateException("Missing image data.  Call either setBitmap or setImageData to specify the image");
                }
                // Caching the frame on the image lets a later call with the same image skip the
                // whole build.
                fromBitmap.frame = frame;
            }
            fromImage = fromBitmap.frame;
        }

        // Recognition runs asynchronously; the listeners attached below receive the result or the
        // failure.
        Task task = onDevice.runner.run(onDevice.components, new ImageRequest(fromImage));

        // Runs on the main thread and does the whole lookup and list binding from the recognized
        // text.
        OnSuccessListener successListener = new OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                RecognizedText detectedText = (RecognizedText) result;

                // Removes the whole words NSE, BSE and NA, then drops every character that is not
                // a letter, space, newline, & or -. That step already removes commas, semicolons
                // and dots, so the split in effect breaks on newlines. Example: "RELIANCE
                // NSE\nTata Steel 12" becomes "RELIANCE \nTata Steel", which splits into "RELIANCE
                // " and "Tata Steel".
                for (String t : scripNames = detectedText.text.replaceAll("\\bNSE\\b", "")
                        .replaceAll("\\bBSE\\b", "")
                        .replaceAll("\\bNA\\b", "")
                        .replaceAll("[^a-zA-Z \n&-]+", "").trim().split("[\\,;.\n]")) {
                    // Removing spaces joins multi-word names, so "Tata Steel" becomes "TataSteel".
                    // The length test drops fragments of one or two characters but keeps "M&M".
                    t = t.replace(" ", "");
                    if (t != null && !t.isEmpty() && t.length() > 2) {
                        parsedNames.add(t);
                    }
                }

                scripNames = (String[]) parsedNames.toArray(new String[parsedNames.size()]);


                //getting scripcode and symbol using scrip name

                ArrayList<ScripSummary> matches = new ArrayList<>(100);
                // One builder is reused for each name; setLength(0) clears the previous query.
                StringBuilder query = new StringBuilder();
                // This list stays empty unless the database opens and every query succeeds, so on
                // failure the no-data layout is shown.
                ArrayList scrips = new ArrayList();
                // The cursor is declared outside the loop so the finally block closes whichever
                // cursor was opened last.
                Cursor cursor = null;
                try {
                    SQLiteDatabase database = null;
                    // A failure to open the database is swallowed; database then stays null and
                    // the lookup is skipped.
                    try {
                        database = LpDatabaseHelper.getInstance(AddMWActivity.this).getReadableDatabase();
                    } catch (Exception e) {
                    }
                    if (database != null) {
                        try {
                            for (String name : scripNames) {
                                query.setLength(0);
                                // Rows from the first table carry the literal exchange code 11 and
                                // rows from the second carry 21. UNION also drops identical rows.
                                query.append("select '11' exchange,SCRIPCODE,SYMBOL from ");
                                query.append("NCDravaBex");
                                query.append(" where SYMBOL like ?");
                                query.append(" Union select '21' exchange,SCRIPCODE,SYMBOL from ");
                                query.append("BCDravaBex");
                                query.append(" where SYMBOL like ?");
                                // Prefix match: "TATA" becomes "TATA%" and matches symbols such as
                                // "TATASTEEL". SQLite LIKE ignores case for ASCII letters.
                                String pattern = name.trim() + "%";
                                // The previous name's cursor is closed before the next query
                                // replaces the reference.
                                ScripQueries.closeCursor(cursor);
                                cursor = database.rawQuery(query.toString(), new String[]{pattern, pattern});
                                if (cursor.moveToFirst()) {
                                    do {
                                        ScripSummary scrip = new ScripSummary();
                                        // The SCRIPCODE column is stored in lotSize and the
                                        // exchange code in token; the add button later joins these
                                        // two fields into each selected code.
                                        scrip.lotSize = cursor.getInt(cursor.getColumnIndex("SCRIPCODE"));
                                        scrip.symbol = cursor.getString(cursor.getColumnIndex("SYMBOL"));
                                        scrip.token = cursor.getInt(cursor.getColumnIndex("exchange"));
                                        matches.add(scrip);
                                    } while (cursor.moveToNext());
                                }
                            }
                            // distinct drops repeated matches by ScripSummary's equals and
                            // hashCode and keeps first-seen order.
                            scrips = new ArrayList(CollectionsKt.distinct(matches));
                        } catch (Exception e) {
                            try {
                                // Logging is wrapped in its own try, so a logging failure cannot
                                // escape the callback; scrips keeps its empty value.
                                new ErrorLogger(AddMWActivity.this).log("getScanedScrip()", "Error", e, "DravaBex");
                            } catch (Exception ignored) {
                            }
                        }
                    }
                } finally {
                    ScripQueries.closeCursor(cursor);
                }

                // scrips stays empty if the database could not be opened or a query threw, so the
                // no-data layout is shown.
                displayedScrips = scrips;
                // Both fields point to the same list, so selection flags set while "All" is shown
                // are the same flags the filters later see.
                allScrips = scrips;

                // With no matches, the list, header and add button are hidden and the no-data
                // layout is shown. With matches, only the add button is made visible.
                if (displayedScrips.size() == 0) {
                    scripListView.setVisibility(View.GONE);
                    headerLayout.setVisibility(View.GONE);
                    noDataLayout.setVisibility(View.VISIBLE);
                    addButton.setVisibility(View.GONE);
                } else {
                    addButton.setVisibility(View.VISIBLE);
                }

                // exchangeNames starts with "All" and gains each distinct exchange string from the
                // matches' token codes. onItemClick only filters on "All", "NSE" and "BSE".
                exchangeNames.add("All");
                for (ScripSummary model : displayedScrips) {
                    String exchange = Exchanges.getExchangeString(model.token);
                    if (!exchangeNames.contains(exchange)) {
                        exchangeNames.add(exchange);
                    }
                }

                // A new result set always starts unfiltered, with the first entry, "All", shown.
                selectedExchangeIndex = 0;
                exchangeText.setText((CharSequence) exchangeNames.get(0));

                // This is where the success path dismisses the progress shown in onCreate;
                // ScanFailureListener dismisses it on failure.
                AppUtils.getInstance().dismissProgress();

                // The adapter is pointed at the new list, not refilled, so later changes to
                // displayedScrips need the same rebinding.
                adapter.scrips = displayedScrips;
                adapter.notifyDataSetChanged();
            }
        };
        // Delivery on the main thread lets the callback change views. It also means the callback
        // runs after onCreate has created the adapter.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, successListener);
        task.addOnFailureListener(new ScanFailureListener(this));
    }

    /**
     * Counts above zero show the counter badge with the number; zero or less hides the badge.
     */
    public final void updateSelectedCounter(int counter) {
        if (counter > 0) {
            selectedCounterLayout.setVisibility(View.VISIBLE);
            counterText.setText("" + counter);
        } else {
            selectedCounterLayout.setVisibility(View.GONE);
        }
    }

    /*BaseActivity Implementation*/

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A copy of the new configuration is passed on, not the framework's own object.
        AppUtils.getInstance().applyConfiguration(this, new Configuration(newConfig));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The configuration is applied before setContentView so the inflated layout uses it.
        AppUtils.getInstance().applyConfiguration(this, new Configuration(getResources().getConfiguration()));
        Context context = getApplicationContext();
        setContentView(R.layout.activity_add_mw);

        // The toolbar field is shared from BaseActivity and set here as the action bar.
        setSupportActionBar(toolbar = (Toolbar) findViewById(R.id.app_bar));
        setHomeEnabled(false);
        setTitle("Add Scrips");
        // One popup is created here and reconfigured on each click of the exchange label.
        exchangePopup = new ListPopupWindow(AddMWActivity.this);

        exchangeText = (TextView) findViewById(R.id.spinnerExchanges);
        exchangeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter is rebuilt on each open, so the popup shows the current
                // exchangeNames and highlights selectedExchangeIndex.
                exchangeAdapter = new PopupListAdapter(AddMWActivity.this, exchangeNames);
                exchangePopup.setAdapter(exchangeAdapter);
                exchangeAdapter.setSelectedPosition(selectedExchangeIndex);
                exchangePopup.setAnchorView(exchangeText);
                exchangePopup.setModal(true);
                exchangePopup.setSelection(0);
                // The width comes from a dimension resource and is truncated to whole pixels.
                exchangePopup.setWidth((int) AddMWActivity.this.getResources().getDimension(R.dimen.mw_scripname_width));
                exchangePopup.setOnItemClickListener(AddMWActivity.this);
                DialogManager.getInstance(AddMWActivity.this).listPopup = exchangePopup;
                exchangePopup.show();
            }
        });

        counterText = (TextView) findViewById(R.id.tv_selected_counter);
        selectedCounterLayout = (LinearLayout) findViewById(R.id.ll_selected_counter);

        selectAllText = (TextView) findViewById(R.id.tv_selectAll);
        selectAllText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first press marks every visible row and sets the counter to the list size;
                // the next press clears every row and hides the counter.
                if (!allSelected) {
                    allSelected = true;
                    for (ScripSummary model : displayedScrips) {
                        model.active = true;
                    }

                    selectedCounterLayout.setVisibility(View.VISIBLE);
                    updateSelectedCounter(displayedScrips.size());
                    selectAllText.setText("Unselect All");
                } else if (allSelected) {
                    allSelected = false;

                    for (ScripSummary scrip : displayedScrips) {
                        scrip.active = false;
                    }

                    updateSelectedCounter(0);
                    selectAllText.setText("Select All");
                }
                // Redraws the rows so their checked state matches the flags just changed.
                adapter.notifyDataSetChanged();
            }
        });

        noDataLayout = (LinearLayout) findViewById(R.id.ll_no_data_ocr);
        headerLayout = (RelativeLayout) findViewById(R.id.rl_header);

        ((TextView) findViewById(R.id.btnScanAgain)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Scanning again restarts the scanner with LOADMARKETWATCH false and finishes this
                // screen, so any market watch name passed in is not carried over.
                Intent intent = new Intent(AddMWActivity.this, ScannerActivity.class);
                intent.putExtra("LOADMARKETWATCH", false);
                startActivity(intent);
                AddMWActivity.this.finish();
            }
        });

        addButton = (Button) findViewById(R.id.btn_add);
        addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adding is refused with a toast unless at least one visible row is active.
                boolean selected = false;
                for (ScripSummary model : displayedScrips) {
                    if (model.active) {
                        selected = true;
                        break;
                    }
                }

                if (selected) {
                    boolean crossedLimit = false;

                    // A fresh builder for each press stops codes from an earlier press from being
                    // carried over.
                    selectedCodes = new StringBuilder();

                    // Each active row adds token, then lotSize, then "@0000", with commas between
                    // entries. Example: rows (11, 2885) and (21, 500325) give
                    // "112885@0000,21500325@0000".
                    for (int i = 0; i < displayedScrips.size(); i++) {
                        if (displayedScrips.get(i).active) {
                            if (selectedCodes.length() == 0)
                                selectedCodes.append(displayedScrips.get(i).token)
                                        .append(displayedScrips.get(i).lotSize)
                                        .append("@")
                                        .append("0000");
                            else {
                                selectedCodes.append(",")
                                        .append(displayedScrips.get(i).token)
                                        .append(displayedScrips.get(i).lotSize)
                                        .append("@")
                                        .append("0000");
                            }
                            // The count is checked after each append, and the loop stops once it
                            // goes above WatchlistManager.maxScrips; a count equal to the maximum
                            // is allowed.
                            if ((selectedCodes.toString()).split(",").length > WatchlistManager.maxScrips) {
                                crossedLimit = true;
                                break;
                            }
                        }
                    }
                    if (crossedLimit) {
                        AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_LONG, "Cannot Add More than 50 Scrips");

                    } else {

                        // In the direct path, the codes go to MarketWatchApi for marketWatchName
                        // with action 1 and the entry count as a short; the controller also keeps
                        // this activity and the codes.
                        if (loadMarketWatch) {
                            WatchlistAddController controller = new WatchlistAddController();
                            String codes = selectedCodes.toString();
                            controller.activity = AddMWActivity.this;
                            controller.watchlistName = codes;
                            MarketWatchApi.getInstance().updateScrips(AddMWActivity.this, marketWatchName, (short) 1, codes,
                                    (short) codes.split(",").length, controller, 0, false);
                        } else {

                            WatchlistAddController controller = new WatchlistAddController();
                            // Without a target market watch, the controller shows a picker with
                            // the codes, and the choice is made there.
                            controller.showWatchlistPicker(AddMWActivity.this, selectedCodes.toString(), "");

                        }

                    }

                } else {
                    AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_LONG, "Select Atleast One Scrip");
                }
            }
        });

        Intent i = getIntent();
        if (i != null) {
            scannedUri = Uri.parse(i.getStringExtra("scanned_data"));
            // getBoolean returns false when the extra is absent, and the market watch name is read
            // only when it is true.
            loadMarketWatch = i.getExtras().getBoolean("LOADMARKETWATCH");
            if (loadMarketWatch)
                marketWatchName = i.getExtras().getString("MARKETWATCH");
        }

        // Progress stays up until the image fails to decode, recognition succeeds or recognition
        // fails.
        AppUtils.getInstance().showProgress(this, false, null);
        try {
            // The whole image is decoded from the content URI; a read error shows a toast, and
            // recognition is not started.
            Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), scannedUri);
            recognizeText(bitmap);
        } catch (IOException e) {
            AppUtils.getInstance().dismissProgress();
            AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_SHORT, "Unable to read the scanned image");
        }

        // The list and adapter are set up after recognition starts; results are bound later by the
        // success callback.
        scripListView = (ListView) findViewById(R.id.list_view_scrips_scan);
        adapter = new ScannerScripAdapter(AddMWActivity.this, displayedScrips);
        scripListView.setAdapter(adapter);
        // A row tap flips that row's flag, then refreshSelection updates the label, the
        // allSelected flag and the counter.
        scripListView.setOnItemClickListener((parent, view, position, id) -> {
            displayedScrips.get(position).active = !displayedScrips.get(position).active;
            refreshSelection();
        });
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedExchangeIndex = position;
        exchangeText.setText(parent.getItemAtPosition(position).toString());
        exchangeAdapter.setSelectedPosition(position);
        exchangePopup.setSelection(position);

        exchangePopup.dismiss();

        String sortCriteria = parent.getItemAtPosition(position).toString();

        if (!sortCriteria.isEmpty()) {
            // Any filter change resets the select-all state, and the loop at the end clears every
            // visible selection.
            allSelected = false;
            switch (sortCriteria) {

                case "All":
                    // "All" rebinds the adapter to the full match list from the lookup.
                    displayedScrips = allScrips;
                    adapter.scrips = (ArrayList) displayedScrips;
                    adapter.notifyDataSetChanged();
                    updateSelectedCounter(0);
                    break;
                case "NSE":
                    // The shared buffer is cleared before refilling, because displayedScrips may
                    // already point to it from an earlier filter.
                    filteredScrips.clear();
                    for (ScripSummary model : (ArrayList<ScripSummary>) allScrips) {
                        // The NSE filter keeps rows with token 11, the code given to the first
                        // table in the lookup query.
                        if (model.token == 11) {
                            filteredScrips.add(model);
                        }
                    }
                    displayedScrips = filteredScrips;
                    adapter.scrips = (ArrayList) displayedScrips;
                    adapter.notifyDataSetChanged();
                    updateSelectedCounter(0);
                    break;
                case "BSE":
                    filteredScrips.clear();
                    for (ScripSummary model : (ArrayList<ScripSummary>) allScrips) {
                        // The BSE filter keeps rows with token 21, the code given to the second
                        // table in the lookup query.
                        if (model.token == 21) {
                            filteredScrips.add(model);
                        }
                    }
                    displayedScrips = filteredScrips;
                    adapter.scrips = (ArrayList) displayedScrips;
                    adapter.notifyDataSetChanged();
                    updateSelectedCounter(0);
                    break;

            }
        }


        // Flags are cleared on the newly visible rows, so a filter switch always starts with
        // nothing selected.
        for (ScripSummary model : displayedScrips) {
            model.active = false;

        }
        adapter.notifyDataSetChanged();
        selectAllText.setText("Select All");

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar's home item is treated like the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void onPause() {
        super.onPause();

        try {
            // The shake listener is unregistered while the screen is paused; any exception is
            // swallowed so pausing cannot fail on it.
            ShakeHandler.sensorManager.unregisterListener(ShakeHandler.shakeListener);
        } catch (Exception e) {
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Registering on resume pairs with the unregister in onPause; any failure is ignored.
            ShakeHandler.instance.register(this, getSupportFragmentManager());
        } catch (Exception e) {

        }
        // The configuration is reapplied whenever the screen returns to the foreground.
        AppUtils.getInstance().applyConfiguration(this, new Configuration(getResources().getConfiguration()));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        setTitle("Add Scrips");
    }

    /**
     * Counts active and inactive visible rows. When all rows are active the label becomes
     * "Unselect All" and allSelected is set; when any row is inactive the label becomes "Select
     * All".
     */
    public final void refreshSelection() {
        adapter.notifyDataSetChanged();

        int selectedCount = 0;
        int unselectedCount = 0;

        for (ScripSummary scrip : displayedScrips) {
            if (scrip.active) {
                selectedCount++;
            } else {
                unselectedCount++;
            }
        }

        if (selectedCount == displayedScrips.size()) {
            if (!allSelected) {
                allSelected = true;
            }
            selectAllText.setText("Unselect All");

        } else if (unselectedCount > 0) {
            if (allSelected) {
                allSelected = false;
            }
            selectAllText.setText("Select All");
        }

        adapter.notifyDataSetChanged();

        // The counter badge shows the active count, or hides when it is zero.
        updateSelectedCounter(selectedCount);
    }

    @Override
    public final void onScripsUpdated(short responseCode, String message, short messageType, int headerFlag, boolean header) {

        if (messageType == 1 || responseCode == 110) {

            // A code equal to minus the message type, for example -1 with type 1, means failure;
            // equal values, for example 1 and 1, mean success.
            if (responseCode == -(messageType)) {
                AppUtils.getInstance().showToast(getApplicationContext(), Toast.LENGTH_SHORT, "Failed");
            } else if (messageType == responseCode) {
                // The saved watchlist whose label matches message, ignoring case, gets
                // selectedCodes as its token and is moved to the end of the list.
                ArrayList<Frame> headers = MarketWatchPreference.getInstance(getApplicationContext()).getMarketWatchList();
                for (int i = 0; i < headers.size(); i++) {
                    Frame mHeader = headers.get(i);

                    if (message.equalsIgnoreCase((mHeader.getLabel()))) {
                        mHeader.token = selectedCodes.toString();
                        mHeader.timestamp = mHeader.timestamp;
                        mHeader.setLabel(mHeader.getLabel());
                        headers.remove(i);
                        headers.add(mHeader);
                    }
                }
                // Temporary watchlists are removed before the updated list is saved.
                MarketWatchPreference.getInstance(getApplicationContext()).removeTemporaryWatchlists();
                MarketWatchPreference.getInstance(getApplicationContext()).saveMarketWatchList(headers);
                // Every activity in the stack except the one at index 0 is finished.
                for (int i = 1; i < BaseActivity.activityStack.size(); i++) {
                    BaseActivity.activityStack.get(i).finish();
                }

                // The watchlist name goes to MainActivity through action 5 so it can show that
                // watchlist.
                ScripState scripState = new ScripState();
                scripState.symbol = message;
                ((MainActivity) ScripState.instance).handleAction((short) 5, scripState);
            } else if (responseCode == 106) {
                // Code 106 reports the limit on custom watchlists, using the count from the
                // preferences.
                String msg = "You cannot add more than " + MarketWatchPreference.getInstance(getApplicationContext()).getWatchlistCount(1) + " Custom watch lists.";
                AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, msg);
            } else if (responseCode == 108) {
                String msg = "Watchlist name \"" + message.toUpperCase(Locale.US) + "\" already exists. Please enter some other name.";
                // Code 108 shows an alert that the name already exists, with a callback that gets
                // this activity and the message type.
                DialogManager.getInstance(this).showSingleButtonAlert("Error", msg, "OK", -1, false, new AddMwActionCallback(AddMWActivity.this, messageType));
            } else if (responseCode == -7) {
                // Code -7 means the chosen watchlist already holds WatchlistManager.maxScrips
                // scrips.
                String msg = WatchlistManager.maxScrips + " scrips already added in the selected watchlist, change the watchlist or delete scrips to add new.";
                AppUtils.getInstance().showToast(this, Toast.LENGTH_SHORT, msg);
            } else if (responseCode == 108) {
                DialogManager.getInstance(this).showSingleButtonAlert("Error", "Scrip already exists.", "OK", -1, false, new WatchlistAddDismissListener());
            }
        }
    }

    @Override
    public final void onWatchlistsLoaded(ArrayList<Header> headers, boolean flag) {

    }

    @Override
    public final void onWatchlistAdded(int statusCode) {

    }

    @Override
    public final void onWatchlistRenamed(int oldName, short wlid, short statusCode, String newName, String message) {

    }

    @Override
    public final void onSubmit(String text, short Valueid) {
        // Creates a new watchlist named text that holds the codes from the last add press.
        WatchlistManager.getInstance().createWatchlist(AddMWActivity.this, text, AddMWActivity.this, selectedCodes.toString(), false, 0);
    }

    @Override
    public final void onNegativeButtonClicked() {

    }

    @Override
    public final void onWatchlistDeleted(int statusCode) {

    }

}

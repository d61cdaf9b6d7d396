/*
 * Feedback form where the user picks a category and query type, writes a comment and may attach a
 * screenshot; everything is uploaded with device and memory details as a multipart request.
 * onCreateView picks the default category from the current screen name, sets the shared file name
 * in AppUtils.tag, saves the screenshot under it as a JPEG with a SHA-256 checksum, and requests
 * contact details that ContactDetailsCallback copies in. SubmitCallback handles the reply, and the
 * saved image is deleted on success or on detach. The call menu item opens a call dialog once
 * CALL_PHONE is granted.
 */
package app.shake;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import com.renbevel.espressomobile.Login.TwoFaActivity;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.calreTro.SearchActivity;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.globalFiles.BaseActivity;
import com.google.android.material.snackbar.Snackbar;

import account.CustomerSession;

import app.core.ApiService;
import app.core.AppUtils;
import app.core.RetrofitCallback;
import app.core.ServiceLocator;
import app.core.SkRequestSender;
import app.core.ShapeDrawableBuilder;
import app.core.StatusInfo;

import app.dialog.AppChannel;
import app.dialog.DialogManager;

import app.core2.ErrorLogger;
import network.NetworkUtils;
import ipo.ui.StringHelper;

import app.ui.PopupListAdapter;

import org.greenrobot.eventbus.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeelItSayItFragment extends Fragment implements View.OnClickListener, RadioGroup.OnCheckedChangeListener,
        View.OnTouchListener, AdapterView.OnItemClickListener {

    public View rootView;
    public RadioGroup radioGroup;
    public ListPopupWindow categoryPopup;
    public String[] categories;
    public ScrollView scrollView;
    public PopupListAdapter categoryAdapter;
    public Bitmap screenshot;
    public Uri imageUri;
    public CheckBox attachScreenCheck;
    public TextView cancelButton;
    public TextView submitButton;
    public CustomTextView categoryView;
    /**
     * Holds the checked radio button id, not the sent value; onClick maps rb1 to 1, rb2 to 0 and
     * any other id to 2.
     */
    public int selectedTypeId = R.id.rb1;
    /**
     * Index into categories; its entry is sent as the Subject.
     */
    public int selectedCategory = 0;
    public EditText commentEdit;
    /**
     * Index chosen in onCreateView; the popup uses it as its initial selection each time it opens.
     */
    public int defaultCategory;
    /**
     * Defaults to 1 until ContactDetailsCallback overwrites it with the server's value.
     */
    public short contactType = 1;
    /**
     * Set by saveImageFile to the file name, a comma and the SHA-256 hex of the JPEG bytes; sent
     * only when the attach box is checked.
     */
    public String checksum = "";
    public ImageView screenshotView;
    public RelativeLayout rlMain;

    /**
     * Checked before the call dialog opens; if any is missing they are requested with code 200.
     */
    public final String[] permissions = { "android.permission.CALL_PHONE" };
    public String contactNumber;
    public String contactEmail;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Picks the first unit, from TB down to bytes, that the size reaches, divides by it and
     * formats with digit grouping and at most one decimal. For example, 1536 reaches KB but not MB
     * and gives "1.5 KB", and 5 gives "5 B". The size must be at least 1; zero or a negative value
     * throws IllegalArgumentException.
     */
    public static String formatSize(long size) {
        long[] units = {1024L * 1024 * 1024 * 1024, 1024L * 1024 * 1024, 1024L * 1024, 1024L, 1L};
        String[] suffixes = {"TB", "GB", "MB", "KB", "B"};

        if (size < 1) throw new IllegalArgumentException("Invalid file size: " + size);

        for (int i = 0; i < units.length; i++) {
            if (size >= units[i]) {
                long divisor = units[i];
                String suffix = suffixes[i];
                double formattedSize = divisor > 1 ? (double) size / divisor : (double) size;
                return new DecimalFormat("#,##0.#").format(formattedSize) + " " + suffix;
            }
        }

        // Not reached for valid input, because every size of at least 1 matches the 1-byte unit.
        return null;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        byte type;
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            if (NetworkUtils.isNetworkAvailable(getActivity())) {
                // A comment that is blank after trimming blocks the submit and shows an error on
                // the field.
                if (this.commentEdit.getText().toString().trim().equalsIgnoreCase("")) {
                    this.commentEdit.requestFocus();
                    this.commentEdit.setError("Please add comment");
                } else {
                    int typeId = this.selectedTypeId;
                    if (typeId == R.id.rb1) {
                        type = 1;
                    } else if (typeId == R.id.rb2) {
                        type = 0;
                    } else {
                        type = 2;
                    }
                    String mobModel;
                    String droid = "Android SDK: " + Build.VERSION.SDK_INT + " (" + Build.VERSION.RELEASE + ")";
                    // A LinkedHashMap keeps the fields in the order they are put.
                    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                    params.put("Subject", this.categories[this.selectedCategory]);
                    params.put("Comment", this.commentEdit.getText().toString());
                    params.put("CustomerName", CustomerSession.getInstance().firstName);
                    params.put("LoginId", CustomerSession.getInstance().loginId);
                    params.put("CustomerId", CustomerSession.getInstance().customerId);
                    params.put("ContactNumber", CustomerSession.getInstance().mobile);
                    params.put("EmailId", CustomerSession.getInstance().email);
                    AppUtils.getInstance().getClass();
                    params.put("AppVersion", "1.0.49");
                    // Keeps the manufacturer from being repeated. For example, manufacturer "Acme"
                    // with model "Acme X1" stays "Acme X1", and model "X1" becomes "Acme X1".
                    if (Build.MODEL.startsWith(Build.MANUFACTURER)) {
                        mobModel = Build.MODEL;
                    } else {
                        mobModel = Build.MANUFACTURER + " " + Build.MODEL;
                    }
                    params.put("MobModel", mobModel);
                    params.put("MobOsVersion", droid);
                    params.put("ConnectionType", NetworkUtils.getConnectionType(getActivity()));
                    Context context = getActivity();
                    TelephonyManager telephonyManager;
                    String simOperatorName;
                    // The operator name is only read when the SIM is ready
                    if (context != null && (telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                            .getSimState() == TelephonyManager.SIM_STATE_READY) {
                        simOperatorName = telephonyManager.getSimOperatorName();
                    } else {
                        simOperatorName = "N/A";
                    }
                    params.put("ServiceProvider", simOperatorName);
                    // Channel is put as an int; ImgCount and Query Type below are put as shorts.
                    params.put("Channel", (int) AppChannel.MOBILE_AND.toValue());
                    params.put("ImgCount", this.attachScreenCheck.isChecked() ? (short) 1 : (short) 0);
                    // The available memory from the first MemoryInfo query is reported as the free
                    // figure. It stays 0 when there is no activity or no ActivityManager.
                    long usage = 0;
                    long freeMem = 0;
                    if (getActivity() != null) {
                        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
                        ActivityManager activityManager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                        if (activityManager != null) {
                            activityManager.getMemoryInfo(memoryInfo);
                            usage = memoryInfo.availMem;
                        }
                        freeMem = usage;
                    }
                    long totalMem = 0;
                    // Total memory comes from a second query, and any exception there leaves it at
                    // 0.
                    try {
                        if (getActivity() != null) {
                            ActivityManager.MemoryInfo memoryInfo2 = new ActivityManager.MemoryInfo();
                            ActivityManager activityManager2 = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
                            if (activityManager2 != null) {
                                activityManager2.getMemoryInfo(memoryInfo2);
                                totalMem = memoryInfo2.totalMem;
                            }
                        }
                    } catch (Exception e) {
                    }
                    // Used memory is total minus available. For example, 4 GiB total and 1 GiB
                    // free give a Memory value of "3 GB|4 GB|1 GB".
                    long usedMem = totalMem - freeMem;
                    String used_str = formatSize(usedMem);
                    String total_str = formatSize(totalMem);
                    String free_str = formatSize(freeMem);
                    params.put("Memory", used_str + "|" + total_str + "|" + free_str);
                    params.put("Query Type", (short) type);
                    params.put("checksum", this.attachScreenCheck.isChecked() ? this.checksum : "");
                    // The sender is not sent here. It supplies the context, the request JSON and
                    // the URL for the Retrofit upload below, with SubmitCallback as its listener.
                    SkRequestSender req = new SkRequestSender(getActivity(), params, 3021, "https://api.broker.example/skleap/service/customer/updateLeapUserExperience", new SubmitCallback(this));
                    boolean checked = this.attachScreenCheck.isChecked();
                    FragmentActivity uploadActivity = getActivity();
                    try {
                        String requestString = AppUtils.getInstance().buildRequestId(req.contextRef.get());
                        JSONObject requestJson = req.buildRequestJson(1, requestString);
                        File file;
                        String name;
                        // When attaching, the file comes from SkRequestSender.getSessionFile and
                        // its name is used as the part's file name.
                        if (checked) {
                            file = SkRequestSender.getSessionFile(uploadActivity);
                            name = file.getName();
                        } else {
                            name = "";
                            file = null;
                        }
                        String dftRequest = requestJson.getString("DFTRequest");
                        MediaType textType = MediaType.get("text/plain");
                        RequestBody requestBody = RequestBody.create(dftRequest, textType);
                        MultipartBody.Part attachment;
                        // With nothing to attach, an attachmentFiles form field with an empty
                        // value is still sent, so the multipart request keeps the same parts.
                        if (file == null) {
                            attachment = MultipartBody.Part.createFormData("attachmentFiles", name);
                        } else {
                            RequestBody fileBody = RequestBody.create(MediaType.get("image/*"), file);
                            attachment = MultipartBody.Part.createFormData("attachmentFiles", name, fileBody);
                        }
                        ApiService apiService = ServiceLocator.getRetrofit().create(ApiService.class);
                        Map<String, String> headers = new LinkedHashMap<>(2);
                        headers.put("X-SKAuth", AppUtils.getInstance().email);
                        headers.put("Connection", "close");
                        apiService.postFundTransfer(req.apiUrl, attachment, requestBody, headers).enqueue(new RetrofitCallback(req, requestString));
                    } catch (Exception e) {
                        new ErrorLogger(getActivity()).log("onClick", "Error", e, "FeelItSayItFragment");
                        return;
                    }
                    // The progress indicator is shown after the call is queued.
                    AppUtils.getInstance().showProgress(getActivity(), true, null);
                }
            } else {
                DialogManager.getInstance(getActivity()).showNoNetworkAlert();
            }
        } else if (id == R.id.btnCancel) {
            // Cancel leaves through the host's back handling, just as a successful submit does.
            getActivity().onBackPressed();
        } else if (id == R.id.ivScreenshot) {
            // The preview opens only when a screenshot exists. It is passed to the dialog as PNG
            // bytes under the "image" argument.
            Bitmap bitmap = this.screenshot;
            if (bitmap != null) {
                ScreenshotDialogFragment newFragment = new ScreenshotDialogFragment();
                Bundle args = new Bundle();
                ByteArrayOutputStream bs = new ByteArrayOutputStream();
                this.screenshot.compress(Bitmap.CompressFormat.PNG, 100, bs);
                byte[] byteArray = bs.toByteArray();
                args.putByteArray("image", byteArray);
                newFragment.setArguments(args);
                FragmentActivity activity = getActivity();
                newFragment.show(activity.getSupportFragmentManager(), "Image");
            }
        } else if (id == R.id.tvSpCategory) {
            // Sizes the popup to six item heights, rounded to the nearest pixel by adding 0.5
            // before truncation. For example, an item height of 40.3 px gives 241.8 + 0.5 = 242.3,
            // and so 242.
            this.categoryPopup.setHeight((int) ((getResources().getDimension(R.dimen.feelitsayit_spinner_item_height) * 6) + 0.5f));
            // The adapter is rebuilt on every open, and the current selection is highlighted in
            // it.
            PopupListAdapter popupListAdapter = new PopupListAdapter(getActivity(), Arrays.asList(this.categories));
            this.categoryAdapter = popupListAdapter;
            this.categoryPopup.setAdapter(popupListAdapter);
            this.categoryAdapter.setSelectedPosition(this.selectedCategory);
            this.categoryPopup.setAnchorView(this.categoryView);
            this.categoryPopup.setModal(true);
            this.categoryPopup.setSelection(this.defaultCategory);
            this.categoryPopup.setWidth((int) getResources().getDimension(R.dimen.mw_scripname_width));
            this.categoryPopup.show();
        }
    }

    /**
     * Deletes the screenshot file named by AppUtils.tag if it exists, and updates imageUri to that
     * file as it does so.
     */
    public final void deleteImageFile() {
        File file = getImageFile();
        if (file.exists() && (this.imageUri = Uri.fromFile(file)).getPath() != null && !this.imageUri.getPath().equals("")) {
            new File(this.imageUri.getPath()).delete();
        }
    }

    public final File getImageFile() {
        // The file lives in the app's private files directory, named by AppUtils.tag. onCreateView
        // must set that tag before any save or delete.
        String directoryPath = getActivity().getFilesDir().getAbsolutePath() + "/" + AppUtils.getInstance().tag;
        Uri imageURI = Uri.fromFile(new File(directoryPath));
        if (imageURI.getPath() != null && !imageURI.getPath().equals("")) {
            return new File(imageURI.getPath());
        }
        return null;
    }

    public final void saveImageFile() throws IOException {

        // Does nothing when there is no screenshot, which leaves checksum empty and the attach box
        // unchecked.
        if (this.screenshot != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            this.screenshot.compress(Bitmap.CompressFormat.JPEG, 50, stream);
            // The checksum is computed over exactly the bytes written below, JPEG at quality 50,
            // so it matches the stored file.
            this.checksum = AppUtils.getInstance().tag + "," + AppUtils.sha256Hex(stream.toByteArray());
            FileOutputStream fileStream = null;

            try {
                File file = getImageFile();
                file.createNewFile();
                this.imageUri = Uri.fromFile(file);
                fileStream = new FileOutputStream(file);
                fileStream.write(stream.toByteArray());
                fileStream.close();
            } catch (Exception e) {
                new ErrorLogger(getActivity()).log("saveImgFile", "Error", e, "FeelItSayItFragment");
                throw new IOException(e);
            } finally {
                // Closes the stream if writing failed after it was opened; a second close after
                // success has no effect on a FileOutputStream.
                if (fileStream != null) {
                    try {
                        fileStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.rootView = inflater.inflate(R.layout.fragment_feel_it_say_it, container, false);
        AppUtils.getInstance().hideKeyboard(getActivity());
        this.radioGroup = (RadioGroup) this.rootView.findViewById(R.id.rbGroup);
        this.categoryView = (CustomTextView) this.rootView.findViewById(R.id.tvSpCategory);
        this.attachScreenCheck = (CheckBox) this.rootView.findViewById(R.id.cbAttachedScreen);
        this.commentEdit = (EditText) this.rootView.findViewById(R.id.edtComment);
        this.cancelButton = (TextView) this.rootView.findViewById(R.id.btnCancel);
        this.submitButton = (TextView) this.rootView.findViewById(R.id.btnSubmit);
        this.scrollView = (ScrollView) this.rootView.findViewById(R.id.svMain);
        this.screenshotView = (ImageView) this.rootView.findViewById(R.id.ivScreenshot);
        this.rlMain = (RelativeLayout) this.rootView.findViewById(R.id.rlMain);
        this.categoryPopup = new ListPopupWindow(getActivity());
        this.categories = getResources().getStringArray(R.array.list_type);
        // Uses the current tab name when hosted by MainActivity, and otherwise the last search
        // text held in AppUtils.
        String lastScreen = getActivity() instanceof MainActivity ? ((MainActivity) getActivity()).currentTabName : AppUtils.lastSearchTextMW;
        // Defaults to the last category and takes the last case-insensitive match. For example,
        // with ["Orders", "Funds", "Other"] and screen "funds" it picks 1; with no match it picks
        // 2.
        int selected = this.categories.length - 1;
        int i = 0;
        while (true) {
            String[] strArr = this.categories;
            if (i >= strArr.length) {
                break;
            }
            if (lastScreen != null && lastScreen.equalsIgnoreCase(strArr[i])) {
                selected = i;
            }
            i++;
        }
        this.selectedCategory = selected;
        this.defaultCategory = selected;
        this.categoryView.setText(this.categories[this.selectedCategory]);
        // Gives the selector a background with a 20 dp corner radius, filled and stroked with the
        // theme's content and forty-percent colours.
        int radius = AppUtils.dpToPx(getResources(), 20);
        ShapeDrawableBuilder shapeBuilder = new ShapeDrawableBuilder(getContext());
        AppUtils appUtils = AppUtils.getInstance();
        FragmentActivity activity = getActivity();
        appUtils.getClass();
        shapeBuilder.fillColor = AppUtils.getThemeColor(activity, R.attr.contentBgStyle);

        AppUtils appUtils2 = AppUtils.getInstance();
        appUtils2.getClass();
        shapeBuilder.strokeColor = AppUtils.getThemeColor(getActivity(), R.attr.fortyPercentStyle);
        shapeBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
        shapeBuilder.applyDrawable(this.categoryView);
        // Builds the shared image name from the customer id, or "Guest" when the id is null or
        // "N/A", plus the current time and the activity title. The name must be set before
        // saveImageFile, because both the file path and the checksum use it.
        if (CustomerSession.getInstance().customerId == null || CustomerSession.getInstance().customerId.equalsIgnoreCase("N/A")) {
            AppUtils.getInstance().tag = "Guest_" + System.currentTimeMillis() + "_" + getActivity().getTitle() + ".jpg";
        } else {
            AppUtils.getInstance().tag = CustomerSession.getInstance().customerId + "_" + System.currentTimeMillis() + "_" + getActivity().getTitle() + ".jpg";
        }
        StringHelper.postMessage("mkt/wl", true, EventBus.getDefault());
        try {
            // The attach box is checked only when the save succeeds; on failure it stays as laid
            // out and the error is logged.
            saveImageFile();
            this.attachScreenCheck.setChecked(true);
        } catch (IOException e) {
            new ErrorLogger(getActivity()).log("onCreateView", "Error", e, "FeelItSayItFragment");
        } catch (Exception e) {
            new ErrorLogger(getActivity()).log("onCreateView", "Error", e, "FeelItSayItFragment");
        }
        // The preview is set even when screenshot is null.
        BitmapDrawable drawable = new BitmapDrawable(getResources(), this.screenshot);
        this.screenshotView.setImageDrawable(drawable);
        // Contact details are requested only with a network; otherwise the no-network alert is
        // shown and the contact fields keep their defaults.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
            SkRequestSender req = new SkRequestSender(getContext(), params, 3021, "https://api.broker.example/skleap/service/customer/getLeapContactDetail", new ContactDetailsCallback(this));
            req.sendPostRequest(1);
        } else {
            DialogManager.getInstance(getContext()).showNoNetworkAlert();
        }
        // Adjusts the host: posts a status on MainActivity, hides search on SearchActivity and
        // hides the skip label on TwoFaActivity. Any BaseActivity gets the title and records it
        // under this class name.
        if (getActivity() instanceof BaseActivity) {
            if (getActivity() instanceof MainActivity) {
                EventBus.getDefault().post(new StatusInfo("Feel It Say It", FeelItSayItFragment.class.getName()));
            }
            if (getActivity() instanceof SearchActivity) {
                ((BaseActivity) getActivity()).setSearchVisible(false);
            }
            if (getActivity() instanceof TwoFaActivity) {
                getActivity().findViewById(R.id.lblSkip).setVisibility(View.GONE);
            }
            getActivity().setTitle("Feel It Say It");
            String className = FeelItSayItFragment.class.getName();
            ((BaseActivity) getActivity()).fragmentTitles.put(className, "Feel It Say It");
        }
        // Listeners are attached last, so no handler runs before every view and the category list
        // are bound.
        this.submitButton.setOnClickListener(this);
        this.cancelButton.setOnClickListener(this);
        this.categoryView.setOnClickListener(this);
        this.radioGroup.setOnCheckedChangeListener(this);
        this.screenshotView.setOnClickListener(this);
        this.commentEdit.setOnTouchListener(this);
        this.categoryPopup.setOnItemClickListener(this);
        return this.rootView;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDetach() {
        // Deletes the saved screenshot whenever the fragment leaves its activity, whether or not
        // it was submitted.
        super.onDetach();
        deleteImageFile();
    }

    @Override // androidx.fragment.app.Fragment
    public final void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the host's menu items first, so only this screen's menu is shown.
        menu.clear();
        inflater.inflate(R.menu.feel_it_menu, menu);
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Only the id is stored here; it is turned into the query type at submit time.
        this.selectedTypeId = checkedId;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onRequestPermissionsResult(int permissionCode, String[] permissionNames, int[] permissionsGrantResult) {
        boolean granted = false;
        String.valueOf(permissionCode);
        if (permissionCode != 100) {
            if (permissionCode == 200) {
                if (permissionsGrantResult.length <= 0 || permissionsGrantResult[0] != PackageManager.PERMISSION_GRANTED) {
                    Snackbar.make(this.rlMain, "Go to settings, enable permissions.", Snackbar.LENGTH_LONG).show();
                    return;
                } else {
                    DialogManager.getInstance(getActivity()).showCallDialog(getActivity(), this.contactType, this.contactNumber, this.contactEmail);
                    return;
                }
            }
            return;
        }
        // An empty result for code 100, such as a cancelled request, changes nothing.
        if (permissionsGrantResult.length <= 0) {
            return;
        }
        if (permissionsGrantResult[0] == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        }
        if (granted) {
            // On a grant, the screenshot is saved and shown again as in onCreateView.
            try {
                saveImageFile();
                this.attachScreenCheck.setChecked(true);
            } catch (IOException e) {
                new ErrorLogger(getActivity()).log("onRequestPermissionsResult", "Error", e, "FeelItSayItFragment");
            } catch (Exception e) {
                new ErrorLogger(getActivity()).log("onRequestPermissionsResult", "Error", e, "FeelItSayItFragment");
            }
            BitmapDrawable drawable = new BitmapDrawable(getResources(), this.screenshot);
            this.screenshotView.setImageDrawable(drawable);
        } else {
            // On a denial, the attachment is disabled and the preview cleared, so submit sends
            // ImgCount 0 and an empty checksum.
            CheckBox checkBox = this.attachScreenCheck;
            if (checkBox != null) {
                checkBox.setChecked(false);
                this.attachScreenCheck.setEnabled(false);
            }
            ImageView imageView = this.screenshotView;
            if (imageView != null) {
                imageView.setImageBitmap(null);
                this.screenshotView.setClickable(false);
            }
            Snackbar.make(this.rlMain, "Go to settings, enable permissions.", Snackbar.LENGTH_LONG).show();
        }
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.selectedCategory = position;
        this.categoryView.setText(parent.getItemAtPosition(position).toString());
        this.categoryAdapter.setSelectedPosition(position);
        this.categoryPopup.setSelection(position);
        this.categoryPopup.dismiss();
    }

    @Override // androidx.fragment.app.Fragment
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Items other than the call action are also reported as handled.
        if (item.getItemId() != R.id.action_call) {
            return true;
        }
        FragmentActivity activity = getActivity();
        String[] strArr = this.permissions;
        // Stays true unless a listed permission is found ungranted; the loop stops at the first
        // missing one.
        boolean allGranted = true;
        if (activity != null && strArr != null) {
            int length = strArr.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    break;
                }
                String permission = strArr[i];
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false;
                    break;
                }
                i++;
            }
        }
        if (allGranted) {
            DialogManager.getInstance(getContext()).showCallDialog(getActivity(), this.contactType, this.contactNumber, this.contactEmail);
        } else {
            // The result arrives in onRequestPermissionsResult under code 200.
            requestPermissions(this.permissions, 200);
        }
        return true;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent event) {
        // Scrolls 60 px on each touch of the comment field. It returns false so the field still
        // takes focus and places the cursor.
        this.scrollView.smoothScrollBy(0, 60);
        return false;
    }
}

/*
 * Lets the user get an offline KYC zip, either from the web page opened in a browser tab or by
 * attaching one through a file chooser, then uploads it with a passphrase and hands the parsed
 * result on. The fields selectedFile and kyc are shared by every route: selectedFile holds the zip
 * however it was obtained, and kyc holds the last parsed response. onActivityResult sends each
 * request code down its own path. A return from the browser tab makes checkForDownload look for a
 * finished zip and may open the passphrase dialog. A chooser result fills the attach area, a
 * returned kyc_data extra is parsed like an upload response, and the reset result clears the
 * attachment. Any successful parse leads to OkycSubmitActivity, and a failed parse leads to a
 * dialog that finishes the screen.
 */
package com.cynolin.uao.okyc;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.databinding.DataBindingUtil;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.Constants;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.R;
import com.cynolin.uao.databinding.ActivityOfflineKycBinding;
import com.cynolin.uao.databinding.LayoutAlertDialogBinding;
import com.cynolin.uao.fragment.HelpDialog;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

import compat.ColorResolver;

public class OfflineKycActivity extends CommonActivity {

    /**
     * Set in onCreate before initView runs. Every listener and result handler reads views through
     * it, so none of them may run before setContentView.
     */
    private ActivityOfflineKycBinding binding;
    public ApplicationStepper stepper;
    /**
     * Last response parsed from an upload or from a returned kyc_data extra. When parsing gives
     * null, the failure dialog is shown instead of the success dialog.
     */
    private OfflinePaperlessKyc kyc;
    /**
     * Zip waiting to be uploaded, or null when nothing is attached, which isValid rejects. It is
     * set from a chooser result or a finished download, and cleared by detach and by the reset
     * result.
     */
    private File selectedFile;

    /**
     * Asks DownloadManager for successful downloads and looks only at the first row the cursor
     * returns. If that row has a local URI and a zip media type, the URI is turned into a file
     * path and stored in selectedFile, and the passphrase dialog opens. Every other outcome ends
     * quietly, except for a toast when the path lookup fails.
     */
    private void checkForDownload() {
        try {
            DownloadManager manager = (DownloadManager) this.getSystemService(Context.DOWNLOAD_SERVICE);

            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL);
            Cursor cursor = manager.query(query);
            try {
            if (cursor.moveToFirst()) {
                int status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String path = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
                String mimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    // A row without a media type gives a null mimeType and throws. The empty catch
                    // below swallows that.
                    if (path != null && mimeType.contains("zip")) {
                        Uri selectedUri = Uri.parse(path);
                        if (selectedUri != null) {
                            // A null path from FileUtils is treated as a failed lookup, so
                            // selectedFile keeps its old value.
                            String uriString = FileUtils.getPath(this, selectedUri);
                            if (uriString != null) {
                                selectedFile = new File(uriString);
                                showPassPhraseDialog();
                            } else
                                Toast.makeText(this, "Failed getting Uri", Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
            // Runs in finally, so the cursor is closed even when something above threw.
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
        }
    }

    private void initView() {
        // Cancel, "open web", detach and submit actions. Detaching resets the attach area to the
        // same empty state that request GET_OFFLINE_KYC_RESET restores.
        binding.cancel.setOnClickListener(v -> allowFinish());
        binding.buttonOpenWeb.setOnClickListener(v -> showAlert());
        binding.deleteEkycPath.setOnClickListener(v -> {
            binding.buttonAttach.setVisibility(View.VISIBLE);
            binding.attachedPathLay.setVisibility(View.GONE);
            binding.inputPassphase.setError(null);
            binding.editPass.setText("");
            binding.textPath.setText("");
            selectedFile = null;
        });
        // Only a complete form hides the keypad and checks the network. The dialog argument is
        // null because no passphrase dialog is open on this path.
        binding.buttonGetKyc.setOnClickListener(v -> {
            if (isValid()) {
                hideKeypad();
                if (InternetUtils.getInstance(OfflineKycActivity.this).available()) {
                    uploadZip(null, binding.editPass.getText().toString().trim(), selectedFile);
                } else
                    showMsg("Please connect to internet!");
            }
        });
        binding.buttonAttach.setOnClickListener(v -> {
            // Limits the chooser to zip content, so the file picked here is the one the passphrase
            // on this form is sent with.
            openFile("application/zip");
        });
    }

    /**
     * Needs both an attached zip and a non-empty passphrase. The emptiness check uses the
     * trimmed text, so a passphrase of only spaces is rejected here.
     */
    private boolean isValid() {
        if (selectedFile == null) {
            showToastMsg("Please attach EKYC zip");
            return false;
        }

        if (binding.editPass.getText().toString().trim().isEmpty()) {
            binding.inputPassphase.setError("Enter passphrase");
            return false;
        }
        return true;
    }

    /**
     * Opens the offline-KYC page in a Custom Tab tinted with the primary colour of the active
     * theme, where isEspresso picks between the two colour resources.
     */
    private void launchBrowser() {
        CustomTabsIntent.Builder customIntent = new CustomTabsIntent.Builder();
        // OR-ing with 0xff000000 sets the alpha byte to full, so the toolbar is opaque whatever
        // the resource holds. For example, 0x80336699 becomes 0xff336699.
        customIntent.setToolbarColor(ColorResolver.getColor(DIY.getInstance().getContext(),
                DIY.getInstance().isEspresso() ? R.color.uao_espresso_colorPrimary
                        : R.color.uao_colorPrimary) | 0xff000000);
        // The secondary toolbar takes the colour as resolved, with its alpha left unchanged.
        customIntent.setSecondaryToolbarColor(ColorResolver.getColor(DIY.getInstance().getContext(),
                DIY.getInstance().isEspresso() ? R.color.uao_espresso_colorPrimary
                        : R.color.uao_colorPrimary));
        CustomTabsIntent customTabsIntent = customIntent.build();
        // Identify this app as the referrer of the opened page
        customTabsIntent.intent.putExtra(Intent.EXTRA_REFERRER,
                Uri.parse("android-app://" + getPackageName()));
        customTabsIntent.intent.setData(Uri.parse("https://resident.uidai.gov.in/offline-kyc"));
        // Its request is matched in onActivityResult, which then checks the download list for the
        // zip.
        startActivityForResult(customTabsIntent.intent, Constants.OPEN_BROWSER_REQUEST);
    }

    /**
     * Switches to the save/attach layout before the internet check. The attach button therefore
     * appears even when the browser cannot open, and the user can still attach a zip by hand.
     */
    private void openWebOKYC() {
        binding.saveEkycLayout.setVisibility(View.VISIBLE);
        binding.getEkycLayout.setVisibility(View.GONE);
        binding.buttonAttach.setVisibility(View.VISIBLE);

        if (InternetUtils.getInstance(OfflineKycActivity.this).available()) {
            launchBrowser();
        } else
            showMsg("Please connect to internet!");
    }

    /**
     * Cancellable notice shown before leaving for a third-party page. Only OK goes on to
     * openWebOKYC; cancel, back or tapping outside just dismisses it.
     */
    private void showAlert() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(true);
        LayoutAlertDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false, null);
        View view = dialogBinding.getRoot();
        builder.setView(view);

        AlertDialog dialog = builder.create();
        // Shown before its views are filled. The bound views are the same objects the dialog
        // displays, so the text and images set afterwards still appear.
        dialog.show();

        dialogBinding.imageStatus.setImageDrawable(getResources().getDrawable(DIY.getInstance().isEspresso() ?
                R.drawable.ic_ekyc_espresso : R.drawable.ic_icon_ekyc));
        dialogBinding.textDescription.setText(getResources().getString(DIY.getInstance().isEspresso()
                ? R.string.lang_third_party_redirect_msg_espressp : R.string.lang_third_party_redirect_msg));
        dialogBinding.textDescriptionOne.setVisibility(View.GONE);
        dialogBinding.textDescriptionTwo.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setText(getResources().getString(R.string.lang_ok));
        dialogBinding.buttonFirst.setOnClickListener(v -> {
            dialog.dismiss();
            openWebOKYC();
        });

        dialogBinding.cancel.setOnClickListener(v -> dialog.dismiss());

    }

    /**
     * Non-cancellable, with its cancel button hidden, so Continue, which calls makeFinish, is the
     * only way out of it.
     */
    private void showFailureAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        LayoutAlertDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false, null);
        View view = dialogBinding.getRoot();
        builder.setView(view);

        builder.create().show();
        dialogBinding.cancel.setVisibility(View.GONE);
        dialogBinding.imageStatus.setImageDrawable(getDrawable(R.drawable.pic_cancel));
        dialogBinding.textDescriptionTwo.setText(getResources().getString(R.string.lang_not_adhar_upload_meassage));
        dialogBinding.textDescriptionOne.setVisibility(View.GONE);
        dialogBinding.textDescription.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setText(getResources().getString(R.string.lang_ipv_continue));
        dialogBinding.buttonFirst.setOnClickListener(v -> {
            makeFinish();
        });
    }

    /**
     * Non-cancellable dialog. Continue passes the raw response JSON on to OkycSubmitActivity under
     * request GET_OFFLINE_KYC_RESET, and that result clears the attachment.
     */
    private void showSuccessfulAlert(String kyc) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);

        LayoutAlertDialogBinding dialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_dialog, null, false, null);
        View view = dialogBinding.getRoot();
        builder.setView(view);

        AlertDialog dialog = builder.create();
        dialog.show();
        dialogBinding.cancel.setVisibility(View.GONE);
        dialogBinding.textDescriptionTwo.setText(getResources().getString(R.string.lang_adhar_upload_meassage));
        dialogBinding.textDescriptionOne.setVisibility(View.GONE);
        dialogBinding.textDescription.setVisibility(View.GONE);
        dialogBinding.buttonFirst.setText(getResources().getString(R.string.lang_ipv_continue));
        dialogBinding.buttonFirst.setOnClickListener(v -> {

            Intent intent = new Intent(OfflineKycActivity.this, OkycSubmitActivity.class);
            intent.putExtra("kycData", kyc);
            startActivityForResult(intent, Constants.GET_OFFLINE_KYC_RESET);
            // Dismissed only after the submit screen is started, so it stays up until Continue has
            // acted.
            dialog.dismiss();
        });
    }


    /**
     * Sends the zip and passphrase to DIYConfig.OKYC_URL behind a progress dialog that both
     * callbacks dismiss. dialog is the passphrase dialog when called from showPassPhraseDialog and
     * null when called from the main form. It is closed only after a successful response, so after
     * an error the user can retry with another passphrase.
     */
    private void uploadZip(Dialog dialog, String pass_phase, File zipFile) {
        showProgressDialog();
        AppNetworkManager.getInstance(this).uploadKycZip(DIYConfig.OKYC_URL, pass_phase, zipFile, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest req, NetworkResponse res) {
                dismissProgressDialog();
                Toast.makeText(OfflineKycActivity.this, "Failed to upload", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onResponse(ConnectionRequest req, NetworkResponse res) {
                dismissProgressDialog();
                // The listener hands back the body as an Object, which is cast to String here and
                // in both branches below.
                String string = (String) res.getResponse();
                if (res.isSuccess()) {
                    // Parsed with the repository's Gson. A null result picks the failure dialog;
                    // otherwise the raw string, not the parsed object, is what goes on to the
                    // submit screen.
                    kyc = NetworkRepository.getInstance(getApplicationContext()).getGson().fromJson(OfflinePaperlessKyc.class, string);
                    if (kyc != null) {
                        showSuccessfulAlert(string);
                    } else {
                        showFailureAlert();
                    }
                    if (dialog != null)
                        dialog.dismiss();
                } else {
                    try {
                        // Error bodies are read as JSON for their ErrorMessage field. A body that
                        // is not JSON, or lacks that field, makes org.json throw JSONException,
                        // and the catch then shows the raw text.
                        JSONObject jsonObject = new JSONObject(string);
                        showMsg(jsonObject.getString("ErrorMessage"));
                    } catch (JSONException e) {
                        if (!string.equals(null))
                            showMsg(string);
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The browser tab's request is handled whatever the resultCode is, because the tab gives no
        // meaningful result.
        if (requestCode == Constants.OPEN_BROWSER_REQUEST) {
            checkForDownload();
        } else {
            // Every request other than the browser tab is acted on only when the result is
            // RESULT_OK.
            if (resultCode == RESULT_OK) {
                if (requestCode == Constants.CHOOSE_ZIP_FILE_REQUEST) {
                    if (data != null) {
                        // Null data gives a toast, but a null path from FileUtils leaves the
                        // attach area unchanged and shows no message.
                        String uriString = FileUtils.getPath(this, data.getData());
                        if (uriString != null) {
                            selectedFile = new File(uriString);
                            binding.attachedPathLay.setVisibility(View.VISIBLE);
                            binding.textPath.setText(selectedFile.getName());
                            binding.buttonAttach.setVisibility(View.GONE);
                        }
                    } else
                        Toast.makeText(this, "Failed to load zip", Toast.LENGTH_LONG).show();
                } else if (requestCode == Constants.GET_OFFLINE_KYC_REQUEST) {
                    if (data != null) {
                        if (data.getExtras() != null) {
                            // The extra name matches the one OfflineKycWebView puts into its
                            // result after a successful upload. It is then handled the same way as
                            // a direct upload response.
                            String kycData = data.getExtras().getString("kyc_data");
                            kyc = NetworkRepository.getInstance(getApplicationContext()).getGson()
                                    .fromJson(OfflinePaperlessKyc.class, kycData);
                            if (kyc != null)
                                showSuccessfulAlert(kycData);
                            else
                                showFailureAlert();
                        }
                    }
                } else if (requestCode == Constants.GET_OFFLINE_KYC_RESET) {
                    // Same reset as the detach button, run after the submit screen returns so that
                    // a new zip can be attached.
                    binding.attachedPathLay.setVisibility(View.GONE);
                    binding.buttonAttach.setVisibility(View.VISIBLE);
                    binding.inputPassphase.setError(null);
                    binding.textPath.setText("");
                    binding.editPass.setText("");
                    selectedFile = null;
                }
            }
            // GET_OFFLINE_KYC_CLOSE, as a result of any other request, closes this screen.
            if (resultCode == Constants.GET_OFFLINE_KYC_CLOSE) {
                allowFinish();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView so the layout inflates with the chosen theme. initView needs
        // binding, so it comes last.
        setAppTheme();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_offline_kyc);
        setupToolbar();
        setTitle("");
        initView();
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_help, menu);
        super.onCreateOptionsMenu(menu);
        // Returning true makes the help menu visible.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_help) {
            String title = getResources().getString(R.string.lang_okyc_help_title);
            String subTitle = getResources().getString(R.string.lang_okyc_help_sub_title);
            String[] listItems = getResources().getStringArray(R.array.lang_help_okyc_list);
            String[] listItemsSubtitle = getResources().getStringArray(R.array.lang_help_okyc_list_subtitle);
            // The help content comes entirely from the title, subtitle and the two string arrays
            // read above.
            HelpDialog.newInstance(title, subTitle, listItems, listItemsSubtitle, false).show(getSupportFragmentManager(),
                    "HelpOtherInfoDialog");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds a chooser for openable content of the given MIME type. When a vendor file-manager
     * pick action resolves on the device, the chooser leads with it and offers the standard
     * GET_CONTENT intent as an extra initial choice. Otherwise only GET_CONTENT is offered.
     */
    public void openFile(String minmeType) {

        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType(minmeType);
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // special intent for Samsung file manager
        Intent sIntent = new Intent("com.sec.android.app.myfiles.PICK_DATA");
        sIntent.putExtra("CONTENT_TYPE", minmeType);
        sIntent.addCategory(Intent.CATEGORY_DEFAULT);

        Intent chooserIntent;
        // A null result from resolveActivity means no installed app handles the vendor action, so
        // the standard intent alone is offered.
        if (getPackageManager().resolveActivity(sIntent, 0) != null) {
            // it is device with samsung file manager
            chooserIntent = Intent.createChooser(sIntent, "Open file");
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{intent});
        } else {
            chooserIntent = Intent.createChooser(intent, "Open file");
        }

        try {
            // The picked file comes back as CHOOSE_ZIP_FILE_REQUEST, shown in the attach area.
            startActivityForResult(chooserIntent, Constants.CHOOSE_ZIP_FILE_REQUEST);
        } catch (ActivityNotFoundException ex) {
            // With no app able to handle the chooser, a toast appears instead of a crash.
            Toast.makeText(getApplicationContext(), "No suitable File Manager was found.", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Used on the download route, after checkForDownload has set selectedFile. An empty or
     * all-space passphrase is refused with a toast. A valid one is trimmed and uploaded with this
     * dialog passed along, so that a successful upload closes it.
     */
    public void showPassPhraseDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_pass_phrase);

        final EditText editPass = dialog.findViewById(R.id.edit_pass);
        Button buttonGetKyc = dialog.findViewById(R.id.button_get_kyc);
        buttonGetKyc.setOnClickListener(v -> {
            if (editPass.getText().toString().trim().length() > 0) {
                hideKeypad();
                if (InternetUtils.getInstance(OfflineKycActivity.this).available()) {
                    uploadZip(dialog, editPass.getText().toString().trim(), selectedFile);
                } else
                    Toast.makeText(OfflineKycActivity.this, "Please connect to internet!", Toast.LENGTH_LONG).show();

            } else
                Toast.makeText(OfflineKycActivity.this, "Please enter pass phrase", Toast.LENGTH_LONG).show();
        });

        dialog.show();
    }
}

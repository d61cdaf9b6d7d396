/*
 * Lets a user attach up to three bank statements, one per numbered section (1 to 3), either as a
 * PDF from the system picker or as a camera capture, with an optional document password. On
 * creation it loads any documents already on the server and replays each through setData, addItem,
 * addFileView and addView, the same path a fresh pick takes after onActivityResult, SaveFileItem
 * and the naming or password dialog. State is shared through the view model: its bank statement
 * list, selected section, documentDbId and running file-size total, plus the three fixed models
 * held here. Every dispatch switches on the selected section, so it must be set before any of
 * these calls, and values outside 1 to 3 do nothing.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import network.ConnectionRequest;

import com.cynolin.uao.databinding.ActivityCustBankStatementBinding;
import com.cynolin.uao.databinding.BottomSheetDialogBinding;
import com.cynolin.uao.databinding.CustBankAttachmentItemBinding;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBinding;
import com.cynolin.uao.databinding.LayoutPwdProtectedPopupBinding;
import com.cynolin.uao.model.ApplicationDocument;
import com.cynolin.uao.model.CustBankStatementModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.CustBankStatementViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import com.google.gson.annotations.SerializedName;

import ipo.ui.StringHelper;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class CustBankStatementActivity extends CommonActivity {
    /**
     * Upper bound for the running total of attached file sizes, parsed in onCreate from the "Max"
     * request setting and checked in onActivityResult before each file is accepted.
     */
    private int fileSizeLimit = 0;
    /**
     * One fixed model per section, created in onCreate with section numbers 1, 2 and 3, then
     * mutated in place and re-added to the list whenever that section's attachment changes.
     */
    public CustBankStatementModel statementOne, statementTwo, statementThree;
    /**
     * Threshold for enabling the submit button: with 0, the button turns on as soon as the list
     * holds at least one statement.
     */
    public int SIZE = 0;
    /**
     * Passed as the section position when the password dialog is opened for a new attachment; in
     * that mode the position is never read.
     */
    public final int DEFAULT_POSITION = -1;
    public CustBankStatementViewModel viewModel;
    private boolean hideBankDetails;
    public ActivityCustBankStatementBinding binding;
    /**
     * Handles the response to fetchDocuments; withType tells the repository to expect a list of
     * ApplicationDocumentExpand.
     */
    private IConnectionListenerEx connectionListenerEx = new IConnectionListenerEx() {
        @Override
        public Type withType() {
            return new TypeToken<List<ApplicationDocumentExpand>>() {
            }.getType();
        }

        @Override
        public void onResponse(ConnectionRequest conn, NetworkResponse response) {
            // The progress dialog opened by fetchDocuments is closed on every outcome, success or
            // not.
            dismissProgressDialog();
            if (response.isSuccess()) {

                try {
                    // The body is expected to be a JSON object whose "value" field holds the
                    // document list as a JSON string, which is parsed again with the repository's
                    // Gson. A missing key, malformed JSON or a null nested document throws, and
                    // the catch below leaves the screen unchanged.
                    JSONObject jsonObject = new JSONObject(response.getResponse().toString());
                    NetworkRepository.getInstance(getContext());
                    String value = jsonObject.getString("value");
                    List<ApplicationDocumentExpand> list = (List<ApplicationDocumentExpand>) NetworkRepository.getInstance(getContext()).getGson()
                            .fromJson(new TypeToken<List<ApplicationDocumentExpand>>() {
                            }.getType(), value);
                    // An empty list leaves the three sections in their blank state.
                    if (list.size() > 0) {
                        hideBankDetails = true;
                        int section = 0;
                        // The list is cleared first so the replayed documents do not sit beside
                        // entries from an earlier load.
                        viewModel.getBankStatements().clear();
                        for (int i = 0; i < list.size(); i++) {
                            ApplicationDocumentExpand documentExpand = list.get(i);
                            // Sections follow server order: the first document fills section 1,
                            // the second section 2, and so on. A fourth document would get section
                            // 4, which setData's switch ignores.
                            section = i + 1;
                            CustBankStatementModel model = documentExpand.getStatementAttachment();
                            model.setSection(section);
                            // addItem copies documentDbId onto the fixed model, so the server ID
                            // survives; addFileView resets it to 0 afterwards.
                            viewModel.documentDbId = model.getDocumentTypeID();
                            // setData and everything it calls switch on the selected section, so
                            // it must be set before setData runs.
                            viewModel.setSelectedSection(model.getSection());
                            setData(model);
                        }
                    }
                } catch (Exception ignored) {

                }
            }
        }

        @Override
        public void onFailure(ConnectionRequest conn, NetworkResponse response) {
            dismissProgressDialog();
        }
    };

    /**
     * Routes the chosen file to the fixed model of the section selected when the chooser was
     * opened; a section outside 1 to 3 drops the file without a message.
     */
    private void SaveFileItem(File file, boolean isImage) {
        switch (viewModel.getSelectedSection()) {
            case 1:
                saveFileItem(statementOne, file, isImage);
                break;
            case 2:
                saveFileItem(statementTwo, file, isImage);
                break;
            case 3:
                saveFileItem(statementThree, file, isImage);
                break;
        }
    }

    /**
     * Builds the attachment row for one section. The password is read from the list entry found by
     * section, so the statement must already be in the list, which addItem guarantees by adding it
     * first.
     */
    private void addFileView(final CustBankStatementModel statement) {
        int pos = viewModel.exactPositionDocument(statement.getSection());
        final String pwdText = viewModel.getBankStatements().get(pos).getDocumentPassword();

        // Cleared here so the next new attachment is not stamped with the ID of the document just
        // drawn.
        viewModel.documentDbId = 0;
        final CustBankAttachmentItemBinding binding = CustBankAttachmentItemBinding.inflate(getLayoutInflater(), null, false);
        binding.setItem(statement);
        binding.setViewmodel(viewModel);
        binding.textviewTitle.setText(statement.getName());
        // A positive ID marks a document already stored on the server, so its remove button is
        // labelled as edit instead.
        if (statement.getDocumentTypeID() > 0)
            binding.buttonRemove.setText(getResources().getString(R.string.lang_edit));

        // The section number is stored as a tag on each clickable part of the row, so handlers can
        // find the matching list entry from the clicked view alone.
        binding.layoutChangePwd.setTag(statement.getSection());

        // The password row is shown only when a non-empty password exists; images always reach
        // here with a null password.
        if (pwdText != null && pwdText.length() > 0) {
            binding.ivShow.setTag(statement.getSection());
            binding.layoutPwd.setVisibility(View.VISIBLE);

            // The first drawing follows the model's hide flag: masked asterisks and the "off" icon
            // when hidden, plain text otherwise.
            if (statement.isHide()) {
                binding.ivShow.setImageDrawable(ContextCompat.getDrawable(DIY.getInstance().getContext(), R.drawable.ic_visibility_off_black_24dp));
                binding.textviewPassword.setText(generateMaskPwd(pwdText.length()));
            } else {
                binding.ivShow.setImageDrawable(ContextCompat.getDrawable(DIY.getInstance().getContext(), R.drawable.ic_visibility_black_24dp));
                binding.textviewPassword.setText(pwdText);
            }

            binding.ivShow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Show hide text
                    int statementPos = viewModel.exactPositionDocument((Integer) v.getTag());
                    // The entry is looked up again through the tag rather than the captured
                    // statement, so the toggle acts on whatever model now occupies that section,
                    // including one swapped in after a password update.
                    viewModel.getBankStatements().get(statementPos).setHide(!viewModel.getBankStatements().get(statementPos).isHide());
                    final String password = viewModel.getBankStatements().get(statementPos).getDocumentPassword();

                    if (viewModel.getBankStatements().get(statementPos).isHide()) {
                        ImageView ivShow = (ImageView) v;
                        ivShow.setImageDrawable(ContextCompat.getDrawable(DIY.getInstance().getContext(), R.drawable.ic_visibility_off_black_24dp));
                        // The password TextView is found through the icon's parent, which relies
                        // on both views sharing one LinearLayout in the row layout.
                        LinearLayout layout = (LinearLayout) v.getParent();
                        TextView textview_password = layout.findViewById(R.id.textview_password);
                        textview_password.setText(generateMaskPwd(password.length()));
                    } else {
                        ImageView ivShow = (ImageView) v;
                        ivShow.setImageDrawable(ContextCompat.getDrawable(DIY.getInstance().getContext(), R.drawable.ic_visibility_black_24dp));
                        LinearLayout layout = (LinearLayout) v.getParent();
                        TextView textview_password = layout.findViewById(R.id.textview_password);
                        textview_password.setText(password);
                    }
                }
            });
        } else {
            binding.layoutPwd.setVisibility(View.GONE);
        }

        binding.buttonChange.setTag(statement.getSection());
        binding.buttonRemove.setTag(statement.getSection());
        binding.documents.setTag(statement.getSection());

        View view = binding.getRoot();
        addView(view);
    }

    /**
     * Commits the selected section's fixed model: stamps the pending document ID, drops any
     * earlier entry for that section, appends the model to the list and draws its row.
     */
    private void addItem() {
        switch (viewModel.getSelectedSection()) {
            case 1:
                statementOne.setDocumentTypeID(viewModel.documentDbId);
                // The ID is set before this call because removeItemFromList acts only on models
                // whose ID is positive.
                removeItemFromList(statementOne);
                // add appends, so list order follows insertion order rather than section number;
                // lookups therefore go through exactPositionDocument.
                viewModel.getBankStatements().add(statementOne);
                addFileView(statementOne);
                break;
            case 2:
                statementTwo.setDocumentTypeID(viewModel.documentDbId);
                removeItemFromList(statementTwo);
                viewModel.getBankStatements().add(statementTwo);
                addFileView(statementTwo);
                break;
            case 3:
                statementThree.setDocumentTypeID(viewModel.documentDbId);
                removeItemFromList(statementThree);
                viewModel.getBankStatements().add(statementThree);
                addFileView(statementThree);
                break;
        }

    }

    /**
     * Places a row in the selected section's container, hides that section's attach prompt and
     * republishes the fixed model so bound views refresh.
     */
    private void addView(View view) {
        switch (viewModel.getSelectedSection()) {
            case 1:
                binding.bankStatementOne.layoutAddAttachment.addView(view);
                binding.bankStatementOne.attachment.setVisibility(View.GONE);
                viewModel.statementOne.setValue(statementOne);
                break;
            case 2:
                binding.bankStatementTwo.layoutAddAttachment.addView(view);
                binding.bankStatementTwo.attachment.setVisibility(View.GONE);
                viewModel.statementTwo.setValue(statementTwo);
                break;
            case 3:
                binding.bankStatementThree.layoutAddAttachment.addView(view);
                binding.bankStatementThree.attachment.setVisibility(View.GONE);
                viewModel.statementThree.setValue(statementThree);
                break;
        }

        // With SIZE at 0, one statement in the list (1 > 0) enables the button and an empty list
        // (0 > 0 is false) disables it.
        if (viewModel.getBankStatements().size() > SIZE)
            viewModel.enableButton.set(true);
        else
            viewModel.enableButton.set(false);
    }

    /**
     * Gson target for one fetched item: the application document plus its nested "Document"
     * object, which holds the file details.
     */
    public class ApplicationDocumentExpand extends ApplicationDocument {
        @SerializedName("Document")
        private Document document;

        public Document getDocument() {
            return document;
        }

        public void setDocument(Document document) {
            this.document = document;
        }

        /**
         * Copies ID, name, path and password from the nested document into a fresh model without a
         * section; the caller assigns one. A null nested document throws here, and onResponse's
         * catch swallows it.
         */
        public CustBankStatementModel getStatementAttachment() {
            CustBankStatementModel statementAttachment = new CustBankStatementModel();
            statementAttachment.setDocumentTypeID(getDocument().getID());
            statementAttachment.setName(getDocument().getName());
            statementAttachment.setPath(getDocument().getPath());
            statementAttachment.setDocumentPassword(getDocument().getDocumentPassword());
            return statementAttachment;
        }
    }

    /**
     * When offline no request is sent and no progress dialog is shown, only the offline message.
     */
    private void fetchDocuments() {
        if (InternetUtils.getInstance(getContext()).available()) {
            showProgressDialog();
            viewModel.fetchDocuments(connectionListenerEx);
        } else {
            showMsg(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Builds a mask of the same length as the password, e.g. 4 gives "****"; a length of 0 gives
     * an empty string.
     */
    private String generateMaskPwd(int length) {
        char[] array = new char[length];
        Arrays.fill(array, '*');
        return new String(array);
    }

    private void removeItemFromList(CustBankStatementModel model) {
        // Only replaces when the view model is in remove mode and the model already has a positive
        // ID; otherwise addItem simply appends.
        if (viewModel.isRemove() && model.getDocumentTypeID() > 0) {
            int pos = viewModel.exactPositionDocument(model.getSection());
            viewModel.getBankStatements().remove(pos);
            // The row is removed by the selected section, which matches the model's section here
            // because addItem picks the model by that same section.
            removeView(viewModel.getSelectedSection());
        }
    }

    private void saveFileItem(CustBankStatementModel statement, File file, boolean isImage) {
        // The name comes from the static FileUtils.originalFileName, which onActivityResult fills
        // just before this call.
        statement.setName(FileUtils.originalFileName);
        statement.setPath(file.getPath());
        // Camera images go to the naming dialog; PDFs go to the password dialog in new-attachment
        // mode.
        if (isImage)
            savePicturePdfName(statement);
        else
            showAlertDialogPwdProtected(statement, false, DEFAULT_POSITION);
    }

    /**
     * Asks for a display name for a camera image and commits it with no password.
     */
    private void savePicturePdfName(final CustBankStatementModel model) {
        LayoutInflater li = LayoutInflater.from(this);
        View dialogView = li.inflate(R.layout.dialog_attachment_title, null);
        // The Save button gets a null listener here and a real one in onShow, so an empty name
        // shows a message while the dialog stays open instead of closing automatically.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Attachment")
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton("Save", null) //Set to null. We override the onclick
                .setNegativeButton("Cancel", null)
                .create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialogInterface) {

                AlertDialog dialog = (AlertDialog) dialogInterface;
                Button buttonSave = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                buttonSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = ((TextInputEditText) dialogView.findViewById(R.id.textinputedittext_name)).getText().toString().trim();
                        // The trimmed name must be non-empty; images never carry a password, so
                        // any earlier one is cleared before the model is committed.
                        if (name.length() > 0) {
                            hideKeypad(dialogView.findViewById(R.id.textinputedittext_name));
                            model.setName(name);
                            model.setDocumentPassword(null);
                            addItem();
                            dialog.dismiss();
                        } else {
                            showMsgPrimaryColor(getResources().getString(R.string.uao_lang_name_alert));
                        }
                    }
                });

                Button buttonCancel = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                buttonCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeypad(((TextInputEditText) dialogView.findViewById(R.id.textinputedittext_name)));
                        // Cancelling undoes the size added in onActivityResult, e.g. a total of
                        // 3.0 that rose to 4.2 for a 1.2 file returns to 3.0.
                        viewModel.setTotalFileSize(viewModel.getTotalFileSize() - Utils.getFileSize(new File(model.getPath())));
                        dialog.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }

    /**
     * Copies a fetched document's name, path and password into the selected section's fixed model,
     * then commits it through addItem like a fresh pick.
     */
    private void setData(CustBankStatementModel model) {
        switch (viewModel.getSelectedSection()) {
            case 1:
                statementOne.setName(model.getName());
                statementOne.setPath(model.getPath());
                statementOne.setDocumentPassword(model.getDocumentPassword());
                addItem();
                break;
            case 2:
                statementTwo.setName(model.getName());
                statementTwo.setPath(model.getPath());
                statementTwo.setDocumentPassword(model.getDocumentPassword());
                addItem();
                break;
            case 3:
                statementThree.setName(model.getName());
                statementThree.setPath(model.getPath());
                statementThree.setDocumentPassword(model.getDocumentPassword());
                addItem();
                break;
        }
    }

    /**
     * Shows the model's password masked or in plain text according to its hide flag.
     */
    private void setPwdText(TextView textViewPwd, CustBankStatementModel model) {
        if (model.isHide())
            textViewPwd.setText(generateMaskPwd(model.getDocumentPassword().length()));
        else
            textViewPwd.setText(model.getDocumentPassword());
    }

    /**
     * Connects view-model events to dialogs, uploads and row updates; called once from onCreate,
     * before fetchDocuments.
     */
    private void setupLiveDataComponents() {
        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean submit) {
                // A true submit event starts the upload; false is ignored.
                if (submit)
                    viewModel.uploadDocs();
            }
        });

        viewModel.showDailog.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String dialogType) {
                // The dialog type string picks either the attach bottom sheet or the success
                // alert; any other value shows nothing.
                if (dialogType.equals(viewModel.SHOW_POPUP))
                    showDialogAlert();
                else if (dialogType.equals(viewModel.SUCCESS_ALERT))
                    successfulAlert();
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (progress)
                    showProgressDialog();
                else
                    dismissProgressDialog();
            }
        });

        viewModel.changePwd.observe(this, new Observer<CustBankStatementModel>() {
            @Override
            public void onChanged(CustBankStatementModel model) {
                // Opens the password dialog in change mode, with the model's section standing in
                // for the position.
                showAlertDialogPwdProtected(model, true, model.getSection());
            }
        });

        viewModel.removeItem.observe(this, new Observer<CustBankStatementModel>() {
            @Override
            public void onChanged(CustBankStatementModel model) {
                // Only the section's row is removed here, and the attach prompt is shown again.
                removeView(model.getSection());
            }
        });

        viewModel.updatePwd.observe(this, new Observer<CustBankStatementModel>() {
            @Override
            public void onChanged(CustBankStatementModel model) {
                showUpdatePwdAlert(model);
            }
        });

        viewModel.notifyUpdatedPwd.observe(this, new Observer<CustBankStatementModel>() {
            @Override
            public void onChanged(CustBankStatementModel model) {
                // The visible text is refreshed first, then the list entry is replaced at the same
                // index so list order is kept.
                updateExistingPwd(model.getSection(), model);
                int pos = viewModel.exactPositionDocument(model.getSection());
                viewModel.getBankStatements().remove(pos);
                viewModel.getBankStatements().add(pos, model);
            }
        });

        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });
    }

    /**
     * Refreshes the password text inside the row that addFileView placed as the first child of the
     * section's container.
     */
    private void updateExistingPwd(int section, CustBankStatementModel model) {
        TextView textViewPwd;
        switch (section) {
            case 1:
                textViewPwd = binding.bankStatementOne.layoutAddAttachment.getChildAt(0).findViewById(R.id.textview_password);
                setPwdText(textViewPwd, model);
                break;
            case 2:
                textViewPwd = binding.bankStatementTwo.layoutAddAttachment.getChildAt(0).findViewById(R.id.textview_password);
                setPwdText(textViewPwd, model);
                break;
            case 3:
                textViewPwd = binding.bankStatementThree.layoutAddAttachment.getChildAt(0).findViewById(R.id.textview_password);
                setPwdText(textViewPwd, model);
                break;
        }
    }

    /**
     * Opens the system chooser limited to the PDF MIME type; the result arrives in
     * onActivityResult under the PDF request code.
     */
    public void attachNewDocument(View view) {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // REQUEST_CODE_PDF marks a PDF pick and is matched in onActivityResult. REQUEST_CODE_IMAGE
        // marks a camera capture.
        startActivityForResult(Intent.createChooser(intent, "Choose File"), Constants.REQUEST_CODE_PDF);
    }

    /**
     * Asks for a replacement password for an existing document and passes it to the view model for
     * saving.
     */
    public void showUpdatePwdAlert(final CustBankStatementModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final LayoutPwdProtectedPopupBinding popupBinding = LayoutPwdProtectedPopupBinding.inflate(getLayoutInflater(), null, false);
        builder.setView(popupBinding.getRoot());
        popupBinding.txtTitle.setText("Do you want to update password?");
        // The space filter rejects any input chunk that contains a space character.
        popupBinding.textinputedittextDocPassword.setFilters(new InputFilter[]{SPACE_FILTER});
        final AlertDialog dialog = builder.create();
        dialog.show();

        popupBinding.buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeypad(popupBinding.textinputedittextDocPassword);
                dialog.dismiss();
            }
        });

        popupBinding.buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(popupBinding.textinputedittextDocPassword.getText().toString().trim())) {
                    hideKeypad(popupBinding.textinputedittextDocPassword);
                    String newPwd = popupBinding.textinputedittextDocPassword.getText().toString();
                    // The new password must differ from the current one; an identical one shows a
                    // message and keeps the dialog open.
                    if (!newPwd.equals(model.getDocumentPassword())) {
                        dialog.dismiss();
                        viewModel.updatePassword(model, newPwd);
                    } else {
                        showMsgPrimaryColor("Please enter new password");
                    }
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == Constants.REQUEST_CODE_PDF && resultCode == RESULT_OK) {
            File f = null;
            Uri uri = data.getData();
            // A URI that does not resolve to a PDF shows an error and adds nothing, and the
            // running total is left unchanged.
            if (FileUtils.isPdfFile(getApplicationContext(), uri)) {
                f = FileUtils.getFile(getApplicationContext(), uri);
            } else {
                showMsg(getResources().getString(R.string.lang_pdf_error));
                return;
            }

            if (f != null) {
                // The new file is checked against the limit before the running total is updated.
                // For example, with a limit of 10 and a total of 7.5, a 3.0 file gives 10.5, which
                // is rejected and leaves the total at 7.5.
                double currentSize = viewModel.getTotalFileSize() + Utils.getFileSize(f);
                if (currentSize > fileSizeLimit) {
                    Utils.showAlert(this, "File size should not be greater than " + fileSizeLimit + " mb");
                    return;
                }

                viewModel.setTotalFileSize(currentSize);

                // The name resolved from the URI is kept when present; an empty one falls back to
                // the file's own name.
                if (FileUtils.originalFileName.length() <= 0)
                    FileUtils.originalFileName = f.getName();
                SaveFileItem(f, false);
            } else {
                showMsg(getString(R.string.lang_file_error));
            }
        }
        if (requestCode == Constants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            // The camera activity returns the captured File as a serializable extra under
            // StatementCameraActivity.captureList.
            File f = (File) data.getSerializableExtra(StatementCameraActivity.captureList);

            if (f != null) {
                double currentSize = viewModel.getTotalFileSize() + Utils.getFileSize(f);
                if (currentSize > fileSizeLimit) {
                    Utils.showAlert(this, "File size should not be greater than " + fileSizeLimit + " mb");
                    return;
                }

                viewModel.setTotalFileSize(currentSize);
                // Camera files always take their own file name, replacing any name left from an
                // earlier pick.
                FileUtils.originalFileName = f.getName();
                SaveFileItem(f, true);
            } else {
                showMsg(getString(R.string.lang_file_error));
            }
        }
    }

    /**
     * Rejects the whole inserted chunk if any character is a space separator: returning "" drops
     * source[start, end) and returning null accepts it unchanged. Pasting "ab c" inserts nothing,
     * "abc" is kept, and tabs and newlines pass because they are not space separators.
     */
    public static InputFilter SPACE_FILTER = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                if (Character.getType(source.charAt(i)) == Character.SPACE_SEPARATOR) {
                    return "";
                }
            }
            return null;
        }
    };

    /**
     * Serves two modes. For a new attachment (isChange false), either answer commits the model
     * through addItem. For a change (isChange true), the answer updates the existing row and list
     * entry in place.
     */
    public void showAlertDialogPwdProtected(final CustBankStatementModel model, final boolean isChange, final int statmentPosition) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        final LayoutPwdProtectedPopupBinding popupBinding = LayoutPwdProtectedPopupBinding.inflate(getLayoutInflater(), null, false);
        builder.setView(popupBinding.getRoot());
        popupBinding.textinputedittextDocPassword.setFilters(new InputFilter[]{SPACE_FILTER});
        final AlertDialog dialog = builder.create();
        dialog.show();

        popupBinding.buttonNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining on a new PDF still attaches it, just without a password; declining a
                // change only closes the dialog.
                if (!isChange) {
                    model.setDocumentPassword(null);
                    addItem();
                }
                hideKeypad(popupBinding.textinputedittextDocPassword);
                dialog.dismiss();
            }
        });

        popupBinding.buttonYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Utils.isEmpty(popupBinding.textinputedittextDocPassword.getText().toString().trim())) {
                    // The password is stored trimmed, which matters only for edge whitespace
                    // because the space filter already blocks spaces.
                    model.setDocumentPassword(popupBinding.textinputedittextDocPassword.getText().toString().trim());

                    if (!isChange)
                        addItem();
                    else {
                        // In change mode statmentPosition carries the section number, so the
                        // matching container's row is refreshed; then the list entry is swapped at
                        // the same index.
                        updateExistingPwd(statmentPosition, model);
                        int pos = viewModel.exactPositionDocument(model.getSection());
                        viewModel.getBankStatements().remove(pos);
                        viewModel.getBankStatements().add(pos, model);
                    }

                    hideKeypad(popupBinding.textinputedittextDocPassword);
                    dialog.dismiss();
                } else {
                    showMsgPrimaryColor("Please enter password");
                }
            }
        });
    }

    /**
     * Removes the first row from the given section's container, shows its attach prompt again and
     * republishes the fixed model; the button rule is the same as in addView.
     */
    public void removeView(int position) {
        switch (position) {
            case 1:
                binding.bankStatementOne.layoutAddAttachment.removeViewAt(0);
                binding.bankStatementOne.attachment.setVisibility(View.VISIBLE);
                viewModel.statementOne.setValue(statementOne);
                break;
            case 2:
                binding.bankStatementTwo.layoutAddAttachment.removeViewAt(0);
                binding.bankStatementTwo.attachment.setVisibility(View.VISIBLE);
                viewModel.statementTwo.setValue(statementTwo);
                break;
            case 3:
                binding.bankStatementThree.layoutAddAttachment.removeViewAt(0);
                binding.bankStatementThree.attachment.setVisibility(View.VISIBLE);
                viewModel.statementThree.setValue(statementThree);
                break;
        }

        if (viewModel.getBankStatements().size() > SIZE)
            viewModel.enableButton.set(true);
        else
            viewModel.enableButton.set(false);
    }

    /**
     * Bottom sheet with three choices: upload a PDF, capture with the camera, or cancel. The first
     * two start activities whose request codes onActivityResult matches.
     */
    public void showDialogAlert() {
        final BottomSheetDialogBinding binding = BottomSheetDialogBinding.inflate(getLayoutInflater(),
                null,
                false);
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        dialog.setContentView(binding.getRoot());
        dialog.show();

        binding.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                attachNewDocument(v);
                dialog.dismiss();
            }
        });

        binding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CustBankStatementActivity.this, StatementCameraActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE);
                dialog.dismiss();
            }
        });

        binding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shown after a successful upload; its Done button notifies DIYGlobals.updateListener, opens
     * BankDetailActivity and then calls allowFinish.
     */
    public void successfulAlert() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.Theme_AppCompat_Dialog_Alert);
        builder.setCancelable(false);
        final LayoutAlertRegistrationDoneBinding alertBinding = LayoutAlertRegistrationDoneBinding.inflate(getLayoutInflater(), null, false);
        builder.setView(alertBinding.getRoot());
        final AlertDialog dialog = builder.create();
        dialog.show();

        alertBinding.textViewTitle.setText(getResources().getString(R.string.lang_upload_successful));
        alertBinding.textViewSubTitle.setText(getResources().getString(R.string.lang_bank_statement_upload_successfully));
        alertBinding.buttonStart.setText(getResources().getString(R.string.lang_done));
        alertBinding.buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIYGlobals.updateListener.updateUI();
                dialog.dismiss();
                startActivity(new Intent(CustBankStatementActivity.this, BankDetailActivity.class));
                allowFinish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back closes the screen directly, leaving attachments not yet uploaded behind.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout and view model are set up first, because the models, observers and fetch
        // below all use them.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_bank_statement);
        viewModel = new ViewModelProvider(this).get(CustBankStatementViewModel.class);

        // The fixed models exist before fetchDocuments, whose listener writes server data into
        // them.
        statementOne = new CustBankStatementModel(1);
        statementTwo = new CustBankStatementModel(2);
        statementThree = new CustBankStatementModel(3);

        // A non-numeric "Max" setting throws NumberFormatException here and stops onCreate.
        fileSizeLimit = Integer.parseInt(SettingType.RequestSetting.getValueByName("Max"));

        viewModel.statementOne.setValue(statementOne);
        viewModel.statementTwo.setValue(statementTwo);
        viewModel.statementThree.setValue(statementThree);

        binding.setViewmodel(viewModel);

        setupToolbar();
        showTitle("");
        showBack();
        // Observers are registered before the fetch starts, so events raised while loading are not
        // missed.
        setupLiveDataComponents();

        fetchDocuments();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the toolbar home button acts, and it closes the screen; every item reports itself
        // handled by returning true.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        }

        return true;
    }
}

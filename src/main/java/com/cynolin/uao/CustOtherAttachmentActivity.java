/*
 * Lets the user attach PDF documents that are grouped into sections by document type, with the
 * section list and the attachment list held in the view model. Each post to attachmentList makes
 * the observer rebuild the screen: addSectionView recomputes every section's flags from the list,
 * and then addAttachmentView places each attachment row under the section whose tag matches its
 * document type ID. A file comes either from the system chooser or from StatementCameraActivity,
 * and a camera file is named by the user first. The view model's selected section ID and selected
 * attachment index decide whether saveFile adds a new attachment or replaces an existing one. A
 * running total of the sizes of files that are not yet uploaded is checked against a limit read
 * from settings.
 */
package com.cynolin.uao;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.cynolin.uao.databinding.ActivityCustOtherAttachmentBinding;
import com.cynolin.uao.databinding.BottomSheetDialogBinding;
import com.cynolin.uao.databinding.LayoutAlertRegistrationDoneBinding;
import com.cynolin.uao.databinding.LayoutOtherAttachmentSectionBinding;
import com.cynolin.uao.databinding.LayoutOtherAttachmentSectionItemBinding;
import com.cynolin.uao.model.AttachmentSectionModel;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.EOtherAttachmentType;
import com.cynolin.uao.model.OtherAttachmentModel;
import com.cynolin.uao.model.SettingType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.FileUtils;
import com.cynolin.uao.util.AttachmentValidation;
import com.cynolin.uao.util.Utils;
import com.cynolin.uao.viewmodel.CustOtherAttachmentViewModel;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.List;

public class CustOtherAttachmentActivity extends CommonActivity {

    public ActivityCustOtherAttachmentBinding binding;
    public CustOtherAttachmentViewModel viewModel;
    /**
     * Sum of Utils.getFileSize for the files picked here that are not yet uploaded. saveFile and
     * editOrDelete keep it current, and onCreate rebuilds it.
     */
    private double totalFileSize = 0;
    private int fileSizeLimit=0;
    /**
     * Marks that no attachment is selected. While the selected index is below zero, saveFile adds
     * a new attachment instead of replacing one.
     */
    private int defaultIndex =-1;


    /**
     * Must run after the section views are added, because each row finds its parent through the
     * tag that addSectionView set. A row whose document type matches no section tag is not added
     * to the screen.
     */
    private void addAttachmentView() {
        for (int i = 0; i < viewModel.getList().size(); i++) {
            OtherAttachmentModel item = viewModel.getList().get(i);
            LayoutOtherAttachmentSectionItemBinding obj = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_other_attachment_section_item, null, false);
            obj.setItem(item);
            // A positive document ID means the document already has a saved record, so the button
            // offers Edit (replace the file) instead of Delete.
            if(item.getDocument().getID()>0){
                obj.buttonRemove.setText(getResources().getString(R.string.lang_edit));
            } else {
                obj.buttonRemove.setText(getResources().getString(R.string.lang_delete));
            }

            obj.documents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (item.getFile() != null) {
                        showAttachment(item.getFile());
                    }

                }
            });

            // Copies the loop position for the listener. It stays valid because every change to
            // the list reposts it and rebuilds all rows.
            final int index = i;

            obj.buttonRemove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    viewModel.setSelectedAttachmentIndex(index);
                        editOrDelete();

                }
            });


            // findViewWithTag compares tags with equals, so the autoboxed Integer type ID matches
            // the Integer set by setTag. For example, type 7 matches a section tagged 7.
            LinearLayout linearLayout = binding.container.findViewWithTag(item.getDocument().getDocumentTypeID());
            if (linearLayout != null) {
                linearLayout.addView(obj.getRoot());
            }

        }
        // Reads the showAttachment and allowAdd flags that addSectionView has just set on each
        // section.
        viewModel.setEnableConfirm(isAllowToUpload());
    }


    private void addFile() {
        Intent intent = new Intent();
        intent.setType("application/pdf");
        intent.setAction(Intent.ACTION_GET_CONTENT);
        // REQUEST_CODE_PDF is matched in onActivityResult to route the result to the PDF path.
        startActivityForResult(Intent.createChooser(intent, "Choose File"), Constants.REQUEST_CODE_PDF);
    }


    /**
     * Rebuilds the whole screen from scratch. Each section's showAttachment, allowAdd and hint are
     * derived from the current attachment list before the section is bound, so the layout reflects
     * the current counts.
     */
    private void addSectionView() {
        binding.container.removeAllViews();
        for (int i = 0; i < viewModel.getSectionList().size(); i++) {
            viewModel.getSectionList().get(i).setShowAttachment(hasAttachmentView(viewModel.getSectionList().get(i).getTypeID()));
            viewModel.getSectionList().get(i).setAllowAdd(isAllowAdd(viewModel.getSectionList().get(i)));
            viewModel.getSectionList().get(i).setHint(getHintText(viewModel.getSectionList().get(i)));

            AttachmentSectionModel model = viewModel.getSectionList().get(i);

            LayoutOtherAttachmentSectionBinding obj = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_other_attachment_section, null, false);
            // This tag links the section to its attachment rows in addAttachmentView.
            obj.layoutAddAttachment.setTag(model.getTypeID());
            obj.setItem(model);

            obj.relativeLayoutItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Resets the index to -1 so the file chosen next is added under this section
                    // rather than replacing an attachment.
                    viewModel.setSelectedSectionID(model.getTypeID());
                    viewModel.setSelectedAttachmentIndex(defaultIndex);
                    showDialogAlert();
                }
            });
            obj.attachment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same selection as the row click, so the whole row and the attachment control
                    // behave the same way.
                    viewModel.setSelectedSectionID(model.getTypeID());
                    viewModel.setSelectedAttachmentIndex(defaultIndex);
                    showDialogAlert();
                }
            });


            binding.container.addView(obj.getRoot());
        }
        addAttachmentView();
    }


    /**
     * An attachment without a saved record is removed locally: its size is taken off the total and
     * the repost rebuilds the view. A saved one instead opens the picker with its index still
     * selected, so saveFile replaces its file in place.
     */
    private void editOrDelete() {
        OtherAttachmentModel item = viewModel.getList().get(viewModel.getSelectedAttachmentIndex());
        if(item.getDocument().getID()<=0) {
            totalFileSize = totalFileSize - Utils.getFileSize(item.getFile());
            viewModel.getList().remove(item);
            viewModel.setSelectedAttachmentIndex(defaultIndex);
            viewModel.attachmentList.postValue(viewModel.getList());
        } else {
            showDialogAlert();
        }
    }

    /**
     * Counts this section's attachments by document type, and AttachmentValidation turns the type
     * and the count into the hint text.
     */
    private String getHintText(AttachmentSectionModel model) {
        EOtherAttachmentType type = EOtherAttachmentType.getAttachmentType(model.getTitle());
        int count = 0;
        for (OtherAttachmentModel item : viewModel.getList()) {
            if (item.getDocument().getDocumentTypeID() == model.getTypeID()) {
                count++;
            }
        }
        return AttachmentValidation.getHint(type, count);
    }

    private boolean hasAttachmentView(int typeID) {
        for (OtherAttachmentModel item : viewModel.getList()) {
            if (item.getDocument().getDocumentTypeID() == typeID) {
                return true;
            }
        }

        return false;
    }

    /**
     * Adding stays allowed while the count is below the section's valid size. For example, with a
     * valid size of 2, one attachment gives true and two give false.
     */
    private boolean isAllowAdd(AttachmentSectionModel model) {
        int count = 0;
        for (OtherAttachmentModel item : viewModel.getList()) {
            if (item.getDocument().getDocumentTypeID() == model.getTypeID()) {
                count++;
            }
        }


        return count<model.getValidSize();
    }

    /**
     * Returns false when a type for which isOptionalDocument returns true has no attachment, or
     * when a size-checked type can still take more files. For example, a size-checked section with
     * valid size 2 holding only one file blocks Confirm.
     */
    private boolean isAllowToUpload() {
        for (AttachmentSectionModel model : viewModel.getSectionList()) {
            EOtherAttachmentType type = EOtherAttachmentType.getAttachmentType(model.getTitle());
            if(AttachmentValidation.isOptionalDocument(type)){
                if (!model.isShowAttachment()) {
                    return false;
                }
            }
            if(AttachmentValidation.isSizeCheckValid(type)){
                if (model.isAllowAdd()) {
                    return false;
                }
            }


        }

        return true;

    }


    /**
     * Accepts only paths ending in .pdf, then checks the new total against fileSizeLimit. For
     * example, with a total of 3, a new file of 2 replacing a file of 1, and a limit of 5, the new
     * total is 4 and the file is accepted.
     */
    private void saveFile(File file) {
        if (file != null) {
            if(!file.getPath().endsWith(".pdf")){
                showMsg(".pdf file is allowed only");
                return;
            }
            double newTotalFileSize = totalFileSize + Utils.getFileSize(file);
            int fileIndex =viewModel.getSelectedAttachmentIndex();
            // The old file's size is subtracted only when it is not uploaded, because onCreate and
            // this method count only files that are not uploaded.
            if(fileIndex>=0 && !viewModel.getList().get(fileIndex).isUploaded()){
                newTotalFileSize = newTotalFileSize - Utils.getFileSize(viewModel.getList().get(fileIndex).getFile());
            }

            // On rejection nothing changes: the total, the list and the selected index keep their
            // values.
            if (newTotalFileSize > fileSizeLimit) {
                Utils.showAlert(this, "File size should not be greater than " + fileSizeLimit + " mb");
                return;
            }
            // FileUtils.originalFileName is a shared static field. A name that savePicturePdfName
            // has put there takes precedence, and otherwise the file's own name is used.
            if(FileUtils.originalFileName.length()<=0){
               FileUtils.originalFileName = file.getName();
            }
            setTotalFileSize(newTotalFileSize);
            // A new attachment takes the selected section's type. A replacement keeps its
            // Document, and so its ID and type, and changes only the file, the name and the
            // uploaded flag, then clears the selection.
            if (viewModel.getSelectedAttachmentIndex() < 0) {
                OtherAttachmentModel model = new OtherAttachmentModel();
                model.setFile(file);
                model.setUploaded(false);
                Document document = new Document();
                document.setName(FileUtils.originalFileName);
                document.setDocumentTypeID(viewModel.getSelectedSectionID());
                model.setDocument(document);
                viewModel.getList().add(model);
            } else {
                OtherAttachmentModel model = viewModel.getList().get(fileIndex);
                model.setFile(file);
                model.setUploaded(false);
                model.getDocument().setName(FileUtils.originalFileName);
                viewModel.getList().set(fileIndex, model);
                viewModel.setSelectedAttachmentIndex(defaultIndex);
            }

            // The attachmentList observer reacts to this post by rebuilding every section and row.
            viewModel.attachmentList.postValue(viewModel.getList());
        } else {
            showMsg(getString(R.string.lang_file_error));
        }

    }

    /**
     * Asks for a title for a camera file before saving it. The buttons get null listeners at build
     * time and are wired in onShow, so an empty name only shows a message and the dialog stays
     * open.
     */
    private void savePicturePdfName(File file) {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_attachment_title, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("Attachment")
                .setView(dialogView)
                .setCancelable(false)
                .setPositiveButton("Save", null)
                .setNegativeButton("Cancel", null)
                .create();


        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

                AlertDialog alertDialog = (AlertDialog) dialogInterface;
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String name = ((TextInputEditText) dialogView.findViewById(R.id.textinputedittext_name)).getText().toString().trim();
                        if (name.length() > 0) {
                            hideKeypad(dialogView.findViewById(R.id.textinputedittext_name));
                            // The entered name is put in FileUtils.originalFileName before
                            // saveFile runs, and saveFile then uses it as the document name.
                            FileUtils.originalFileName = name;
                            saveFile(file);
                            dialogInterface.dismiss();
                        } else {
                            showMsgPrimaryColor(getResources().getString(R.string.uao_lang_name_alert));
                        }
                    }
                });
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        hideKeypad(dialogView.findViewById(R.id.textinputedittext_name));
                        dialogInterface.dismiss();
                    }
                });
            }
        });

        dialog.show();
    }


    /**
     * Every observer is tied to this activity's lifecycle. A change to the attachment list
     * rebuilds the view, and a submit shows the success dialog.
     */
    private void setupLiveDataComponents() {
        viewModel.snackBarMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                showMsg(s);
            }
        });

        viewModel.showProgress.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean progress) {
                if (progress) {
                    showProgressDialog();
                } else {
                    dismissProgressDialog();
                }
            }
        });

        viewModel.finishActivity.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isFinish) {
                if (isFinish) {
                    allowFinish();
                }
            }
        });

        viewModel.attachmentList.observe(this, new Observer<List<OtherAttachmentModel>>() {
            @Override
            public void onChanged(List<OtherAttachmentModel> otherAttachmentModels) {
                addSectionView();
            }
        });

        ((CommonViewModel) viewModel).submit.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // Opens the success dialog on any submit value, true or false.
                attachmentSuccessfulAlert();
            }
        });
    }


    private void showAttachment(File file) {
        Utils.showAttachment(DIY.getInstance().getContext(), file);
    }

    /**
     * The dialog cannot be cancelled, so the Done button is the only way out. It calls the update
     * listener, dismisses the dialog and then finishes the activity.
     */
    public void attachmentSuccessfulAlert() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, androidx.appcompat.R.style.Theme_AppCompat_Dialog_Alert);
        dialogBuilder.setCancelable(false);
        LayoutAlertRegistrationDoneBinding layoutAlertRegistrationDoneBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.layout_alert_registration_done, null, false);
        dialogBuilder.setView(layoutAlertRegistrationDoneBinding.getRoot());
        final AlertDialog dialogIfsc = dialogBuilder.create();
        dialogIfsc.show();

        layoutAlertRegistrationDoneBinding.textViewTitle.setText(getResources().getString(R.string.lang_upload_successful));

        layoutAlertRegistrationDoneBinding.textViewSubTitle.setText(DIYGlobals.getDisplayUserName() + getResources().getString(R.string.lang_files_upload_successfully));

        layoutAlertRegistrationDoneBinding.buttonStart.setText(getResources().getString(R.string.lang_done));

        layoutAlertRegistrationDoneBinding.buttonStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DIYGlobals.updateListener.updateUI();
                dialogIfsc.dismiss();
                allowFinish();
            }
        });

    }


    /**
     * A chooser result is checked with FileUtils.isPdfFile before it is turned into a File. A
     * camera result goes through the naming dialog before saveFile.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Constants.REQUEST_CODE_PDF && resultCode == RESULT_OK) {
            Uri uri = data.getData();
            if(FileUtils.isPdfFile(getApplicationContext(),uri)) {
                File file = FileUtils.getFile(this, uri);
                saveFile(file);
            }else{
                showMsg(getResources().getString(R.string.lang_pdf_error));
            }
        } else if (requestCode == Constants.REQUEST_CODE_IMAGE && resultCode == RESULT_OK) {
            // REQUEST_CODE_IMAGE returns a captured file from StatementCameraActivity under its
            // captureList extra.
            File file = (File) data.getSerializableExtra(StatementCameraActivity.captureList);
            if (file != null) {
                savePicturePdfName(file);
            }
        }
    }

    /**
     * The observers are registered before viewModel.addSections() is called.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cust_other_attachment);
        setupToolbar();
        showTitle("");
        showBack();
        // Integer.parseInt throws NumberFormatException if the "Max" setting is not a whole
        // number. The limit is compared with the double running total in saveFile.
        fileSizeLimit=Integer.parseInt(SettingType.RequestSetting.getValueByName("Max"));
        viewModel = new ViewModelProvider(this).get(CustOtherAttachmentViewModel.class);
        // The list can outlive this activity, so the running size is rebuilt from its new files.
        for (OtherAttachmentModel item : viewModel.getList()) {
            if (!item.isUploaded() && item.getFile() != null) {
                totalFileSize = totalFileSize + Utils.getFileSize(item.getFile());
            }
        }
        // the binding watches the view model's live data (Confirm's state) for this screen
        binding.setLifecycleOwner(this);
        binding.setItem(viewModel);
        setupLiveDataComponents();
        viewModel.addSections();

    }



    /**
     * Used by saveFile to store a new total only after it has passed the limit check.
     */
    public void setTotalFileSize(double totalFileSize) {
        this.totalFileSize = totalFileSize;
    }

    /**
     * Offers the chooser, the camera or cancel. The section and index the caller set stay in the
     * view model, so the result later lands in the right place.
     */
    public void showDialogAlert() {
        BottomSheetDialogBinding bottomSheetDialogBinding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.bottom_sheet_dialog, null, false);
        BottomSheetDialog b = new BottomSheetDialog(this);
        b.setContentView(bottomSheetDialogBinding.getRoot());
        b.show();

        bottomSheetDialogBinding.upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                addFile();

                b.dismiss();
            }
        });

        bottomSheetDialogBinding.camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CustOtherAttachmentActivity.this, StatementCameraActivity.class);
                startActivityForResult(intent, Constants.REQUEST_CODE_IMAGE);
                b.dismiss();
            }
        });
        bottomSheetDialogBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                b.dismiss();

            }
        });
    }
}

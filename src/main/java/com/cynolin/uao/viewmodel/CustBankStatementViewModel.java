/*
 * Backs the bank statement screen, where the user attaches statement files to numbered sections,
 * replaces or removes them, sets file passwords and uploads them. Uploading runs in stages:
 * uploadDocs checks that the list is not empty, and uploadFilseToServer sends only the entries
 * whose path is a local file. The stored paths from that response go to addDocumentsApiCall, which
 * builds one AddDocumentBodyModel per file and posts them through uploadDocument. attachDocument
 * and editDocument set documentDbId, selectedSection and isRemove before posting SHOW_POPUP, so
 * whatever handles the popup reads those fields. Outcomes reach the UI only through showProgress,
 * snackBarMessage, showDailog and the LiveData fields below.
 */
package com.cynolin.uao.viewmodel;

import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AddDocumentBodyModel;
import com.cynolin.uao.model.CustBankStatementModel;
import com.cynolin.uao.model.CustDocumentModel;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.google.gson.reflect.TypeToken;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.IConnectionListenerEx;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import json.JsonParser;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class CustBankStatementViewModel extends CommonViewModel {

    /**
     * The two values posted to showDailog; the observer tells the finished-upload alert apart from
     * the attach popup by comparing against these strings.
     */
    public static String SUCCESS_ALERT = "successfully uploaded alert";
    public static String SHOW_POPUP = "show popup";
    /**
     * changePwd receives entries whose file is still in local storage, while updatePwd receives
     * entries that point to a server path; the changePwd method picks between them.
     */
    public final MutableLiveData<CustBankStatementModel> changePwd = new MutableLiveData<>();
    public final MutableLiveData<CustBankStatementModel> updatePwd = new MutableLiveData<>();
    /**
     * Posted when an entry that was never saved on the server is dropped from bankStatements.
     */
    public final MutableLiveData<CustBankStatementModel> removeItem = new MutableLiveData<>();
    /**
     * Posted only after the server accepts a new password in updatePassword.
     */
    public final MutableLiveData<CustBankStatementModel> notifyUpdatedPwd = new MutableLiveData<>();
    public final MutableLiveData<CustBankStatementModel> statementOne = new MutableLiveData<>();
    public final MutableLiveData<CustBankStatementModel> statementTwo = new MutableLiveData<>();
    public final MutableLiveData<CustBankStatementModel> statementThree = new MutableLiveData<>();
    /**
     * Server record id of the document the popup will replace, copied from the entry's
     * getDocumentTypeID; it is 0 when the popup adds a new attachment.
     */
    public int documentDbId = 0;
    /**
     * Running total of attached file sizes, in whatever unit Utils.getFileSize returns;
     * editDocument subtracts a local file's size before it is replaced or removed.
     */
    private double totalFileSize = 0;
    /**
     * True when the popup was opened from editDocument to replace a document already on the
     * server, and false for a fresh attachment.
     */
    public boolean isRemove = false;
    public final ObservableBoolean enableButton = new ObservableBoolean();
    /**
     * Section of the entry that the popup acts on; exactPositionDocument maps it back to a list
     * position.
     */
    public int selectedSection;
    /**
     * Prefix for upload part names; uploadFilseToServer appends an underscore and a 1-based
     * position, giving bank_proof_1, bank_proof_2 and so on.
     */
    public String fileName = "bank_proof";
    /**
     * One entry per attached statement; entries are matched by section, not by list position.
     */
    public ArrayList<CustBankStatementModel> bankStatements = new ArrayList<>();

    /**
     * get added documents from server.
     */
    public void fetchDocuments(IConnectionListenerEx response) {
        // The request asks only for the BankStatement document type of the current person within
        // the current application. The caller's listener receives the raw response.
        TagData dataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person,
                TagDataEnum.BankStatement);
        Integer partyPersonID = DIYGlobals.user.getPartyPersonID();
        CustDocumentModel documentApiModel = new CustDocumentModel();
        documentApiModel.setApplicationID(DIYGlobals.getApplication().getID());
        documentApiModel.setPartyID(partyPersonID);
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(dataID.getID());
        documentApiModel.setDocumentTypeIDs(ids);
        String data = NetworkRepository.getInstance(getContext()).getGson().toJson(documentApiModel,
                new TypeToken<CustDocumentModel>() {
                }.getType());
        NetworkRepository.getInstance(getContext()).post(DIYConfig.API_END_POINT + "api/Application/GetDocuments", data, response);
    }

    /**
     * The four lists are parallel and read by index, and the loop runs to fileNames.size(). The
     * other lists must be at least that long, otherwise the IndexOutOfBoundsException is caught
     * below and shown as a server error. Latitude and longitude are always sent as 0.
     */
    public void addDocumentsApiCall(List<Integer> docIds, List<String> fileNames, List<String> docUrls,
                                    List<String> passwords) {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                Integer personId = DIYGlobals.user.getPartyPersonID();
                ArrayList<AddDocumentBodyModel> files = new ArrayList<>();
                TagData dataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person,
                        TagDataEnum.BankStatement);
                for (int pos = 0; pos < fileNames.size(); ++pos) {
                    String s = fileNames.get(pos);
                    AddDocumentBodyModel f = new AddDocumentBodyModel();
                    f.setiD(docIds.get(pos));
                    f.setDocumentTypeID(dataID.getID());
                    f.setName(s);
                    f.setPath(docUrls.get(pos));
                    f.setApplicationID(DIYGlobals.getApplication().getID());
                    f.setPartyID(personId);
                    f.setLatitude(0);
                    f.setLongitude(0);
                    f.setPassword(passwords.get(pos));
                    files.add(f);
                }
                // uploadDocument sets the same party and application ids again on every model
                // before it posts the list.
                uploadDocument(DIYGlobals.getApplication().getID(), personId, files, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest connectionRequest, NetworkResponse
                            networkResponse) {
                        // Every branch hides the progress bar that uploadFilseToServer showed, so
                        // the screen does not stay blocked.
                        showProgress.setValue(false);
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                    }

                    @Override
                    public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                        if (networkResponse.isSuccess()) {
                            showProgress.setValue(false);
                            // Success raises the finished-upload alert instead of a snackbar.
                            showDailog.setValue(SUCCESS_ALERT);
                        } else {
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                        }
                    }
                });
            } catch (Exception e) {
                Log.e("Error", String.valueOf(e.getMessage()));
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * The view's context is cast to CommonActivity, so this click handler only works in views
     * hosted by one. submit is set only when the device is online.
     */
    public void onVerifyClick(View v) {
        ((CommonActivity) v.getContext()).hideKeypad();
        if (InternetUtils.getInstance(v.getContext()).available()) {
            submit.setValue(true);
        } else {
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }

    public void attachDocument(View view, CustBankStatementModel bankStatementModel) {
        // Resetting the id and remove flag makes the popup treat this as a new attachment for the
        // tapped section.
        documentDbId = 0;
        setRemove(false);
        setSelectedSection(bankStatementModel.getSection());
        showDailog.setValue(SHOW_POPUP);
    }

    public void changePwd(View view, CustBankStatementModel bankStatementModel) {
        if (Utils.isLocalFile(bankStatementModel.getPath())) {  // file is present in local storage
            changePwd.setValue(bankStatementModel);
        } else {
            updatePwd.setValue(bankStatementModel);
        }
    }

    /**
     * Sends a single-element list to AddDocuments. It carries the entry's server id, name and path
     * with the new password, so the server record is updated rather than a new file uploaded.
     */
    public void updatePassword(CustBankStatementModel bankStatementModel, String password) {

        if (InternetUtils.getInstance(getContext()).available()) {
            showProgress.setValue(true);  // show progress bar


            List<AddDocumentBodyModel> AddDocumentBodyModels = new ArrayList<AddDocumentBodyModel>();
            Integer personId = DIYGlobals.user.getPartyPersonID();
            TagData dataID = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person,
                    TagDataEnum.BankStatement);
            AddDocumentBodyModel addDocumentBodyModel = new AddDocumentBodyModel();
            addDocumentBodyModel.setiD(bankStatementModel.getDocumentTypeID());
            addDocumentBodyModel.setDocumentTypeID(dataID.getID());
            addDocumentBodyModel.setName(bankStatementModel.getName());
            addDocumentBodyModel.setPath(bankStatementModel.getPath());
            addDocumentBodyModel.setApplicationID(DIYGlobals.getApplication().getID());
            addDocumentBodyModel.setPartyID(personId);
            addDocumentBodyModel.setLatitude(0);
            addDocumentBodyModel.setLongitude(0);
            addDocumentBodyModel.setPassword(password);
            AddDocumentBodyModels.add(addDocumentBodyModel);

            String data = NetworkRepository.getInstance(getContext()).getGson().toJson(AddDocumentBodyModels, new
                    TypeToken<List<AddDocumentBodyModel>>() {
                    }.getType());

            NetworkRepository.getInstance(getContext()).post(DIYConfig.API_END_POINT + "api/Application/AddDocuments",
                    data, new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            showProgress.setValue(false);  // dismiss progress bar
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            // The local model is only changed when the server reports success.
                            if (!networkResponse.isSuccess()) {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                return;
                            }
                            bankStatementModel.setDocumentPassword(password);
                            notifyUpdatedPwd.setValue(bankStatementModel);
                            // Replacing the entry at its own index keeps the list order. For
                            // sections [2, 5] and section 5, index is 1: entry 1 is removed and
                            // the updated model goes back into position 1. An entry for the
                            // section must exist, because a missing match yields index 0 and an
                            // empty list would make remove(0) throw.
                            int index = exactPositionDocument(bankStatementModel.getSection());
                            getBankStatements().remove(index);
                            getBankStatements().add(index, bankStatementModel);
                            showProgress.setValue(false);
                            snackBarMessage.setValue("Password updated successfully");
                        }
                    });

        } else {
            showProgress.setValue(false);  // dismiss progress bar
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }
    }

    /**
     * The local file's size is subtracted in both branches. An id above 0 means the document
     * exists on the server, so the popup opens in replace mode with that id. An id of 0 or below
     * means the entry exists only in this list and can be dropped at once.
     */
    public void editDocument(View view, CustBankStatementModel bankStatementModel) {
        if (Utils.isLocalFile(bankStatementModel.getPath())) {  // file is present in local storage
            setTotalFileSize(this.getTotalFileSize() - Utils.getFileSize(new File(bankStatementModel.getPath())));
        }

        if (bankStatementModel.getDocumentTypeID() > 0) {
            documentDbId = bankStatementModel.getDocumentTypeID();
            setSelectedSection(bankStatementModel.getSection());
            setRemove(true);
            showDailog.setValue(SHOW_POPUP);
        } else {
            getBankStatements().remove(bankStatementModel);
            removeItem.setValue(bankStatementModel);
        }
    }

    public void showDocument(View view, CustBankStatementModel bankStatementModel) {
        // Only local files can be opened; entries with a server path do nothing when tapped.
        if (Utils.isLocalFile(bankStatementModel.getPath())) {
            Utils.showAttachment(DIY.getInstance().getContext(), new File(bankStatementModel.getPath()));
        }
    }

    public void uploadDocs() {

        // An empty list stops here with a prompt and never reaches the network.
        if (getBankStatements().size() > 0) {
            uploadFilseToServer(getBankStatements());
        } else {
            snackBarMessage.setValue("please attach bank statement");
        }

    }

    /**
     * Entries with a server path are skipped, but part names use the position in the full list.
     * For example, [remote, local, local] uploads two files named bank_proof_2 and bank_proof_3,
     * with matching docIds, docNames and passwords at list indexes 0 and 1.
     */
    public void uploadFilseToServer(List<CustBankStatementModel> bankStmtModese) {
        if (InternetUtils.getInstance(getContext()).available()) {
            try {
                showProgress.setValue(true);
                List<Integer> docIds = new ArrayList<>();
                List<File> files = new ArrayList<>();
                List<String> fileName = new ArrayList<>();
                List<String> docNames = new ArrayList<>();
                List<String> passwords = new ArrayList<>();
                for (int pos = 0; pos < bankStmtModese.size(); ++pos) {
                    if (Utils.isLocalFile(bankStmtModese.get(pos).getPath())) {
                        docIds.add(bankStmtModese.get(pos).getDocumentTypeID());
                        fileName.add(this.fileName + "_" + (pos + 1));
                        docNames.add(bankStmtModese.get(pos).getName());
                        passwords.add(bankStmtModese.get(pos).getDocumentPassword());
                        files.add(new File(bankStmtModese.get(pos).getPath()));
                    }
                }

                // With nothing local left to send, every entry is already on the server, so the
                // user is asked to update a statement instead.
                if (fileName.size() > 0) {
                    //Uploading file to sever
                    AppNetworkManager.getInstance(getContext()).uploadFiles(DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + TagDataEnum.BankStatement + "&applicationId=" + DIYGlobals.getApplication().getID(), fileName, files, new IConnectionListener() {
                        @Override
                        public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            Log.i(this.getClass().getSimpleName(), "Error to upload Image");
                            showProgress.setValue(false);
                            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                        }

                        @Override
                        public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                            if (networkResponse.isSuccess()) {
                                try {

                                    // The response body is read as a JSON object whose values are
                                    // the stored file paths. They are collected in the order
                                    // keys() returns them and paired by index with docIds,
                                    // docNames and passwords.
                                    JSONObject obj = new JSONObject((String) networkResponse.getResponse());
                                    List<String> docPaths = new ArrayList<>();
                                    Iterator<String> iterator = obj.keys();
                                    while (iterator.hasNext()) {
                                        String key = iterator.next();
                                        docPaths.add(obj.getString(key));
                                    }
                                    // docNames fills the fileNames parameter, so the saved records
                                    // use the entries' own names and not the bank_proof part
                                    // names.
                                    addDocumentsApiCall(docIds, docNames, docPaths, passwords);
                                } catch (Exception e) {
                                    showProgress.setValue(false);
                                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                                    Log.e("Error", e.getMessage());
                                }

                            } else {
                                showProgress.setValue(false);
                                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
                            }
                        }
                    });
                } else { // This condition is for if document is already present on server.
                    showProgress.setValue(false);
                    snackBarMessage.setValue("Please update bank statement");
                }
            } catch (Exception e) {
                // Covers failures while building the request lists or starting the upload, and
                // hides the progress bar shown above.
                showProgress.setValue(false);
                snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_server_error));
            }
        } else {
            // The progress bar is not reset here because it is only shown inside the online
            // branch.
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.uao_alert_offline));
        }

    }

    public ArrayList<CustBankStatementModel> getBankStatements() {
        return bankStatements;
    }

    /**
     * Returns the first position whose section matches. No match also returns 0, which cannot be
     * told apart from a match at position 0.
     */
    public int exactPositionDocument(int section) {
        int index = 0;
        for (int i = 0; i < getBankStatements().size(); i++) {
            if (getBankStatements().get(i).getSection() == section) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * The party and application ids of every passed model are overwritten in place. The list is
     * then serialized as a JSON array and posted to AddDocuments, and the listener receives the
     * result.
     */
    public void uploadDocument(int appID, int pid, List<AddDocumentBodyModel> documents, IConnectionListener listener) {

        NetworkRepository networkRepository = NetworkRepository.getInstance(getContext());
        JsonParser gsonParser = networkRepository.getGson();
        for (AddDocumentBodyModel doc : documents) {
            doc.setPartyID(pid);
            doc.setApplicationID(appID);
        }
        String data = gsonParser.toJson(documents, new TypeToken<List<AddDocumentBodyModel>>() {
        }.getType());
        networkRepository.post(DIYConfig.API_END_POINT + "api/Application/AddDocuments", data, listener);
    }

    public int getSelectedSection() {
        return selectedSection;
    }

    public void setSelectedSection(int document_Type) {
        this.selectedSection = document_Type;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public double getTotalFileSize() {
        return totalFileSize;
    }

    public void setTotalFileSize(double totalFileSize) {
        this.totalFileSize = totalFileSize;
    }
}

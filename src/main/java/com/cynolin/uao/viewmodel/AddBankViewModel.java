/*
 * Backs a bank-account form. It loads the application's saved bank account, checks a typed IFSC
 * code against the server's branch list, and saves the account, optionally followed by a
 * cheque-leaf image. Form values live in LiveData fields, and the setters for validated fields
 * rerun checkValidation, which recomputes isValid. Saving is a chain: updateBankDetails posts the
 * account; when a file has been set, uploadFilesToServer uploads it and submitDocument registers
 * the returned path. finishActivity is set when the last step succeeds. The context is cast to
 * CommonActivity for messages, and the upload steps report errors through the listener given to
 * setNetworkListener.
 */
package com.cynolin.uao.viewmodel;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.AddBankActivity;
import com.cynolin.uao.CommonActivity;
import com.cynolin.uao.CustIdentificationActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.interfaces.INetworkListener;
import com.cynolin.uao.manager.AppNetworkManager;
import com.cynolin.uao.model.AddBankAccount;
import com.cynolin.uao.model.ApplicationBankAccount;
import com.cynolin.uao.model.BankAccountPurpose;
import com.cynolin.uao.model.BankBranch;
import com.cynolin.uao.model.DocumentExpand;
import com.cynolin.uao.model.EIdentification;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.cynolin.uao.util.InternetUtils;
import com.cynolin.uao.util.Utils;
import com.google.gson.Gson;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class AddBankViewModel extends CommonViewModel {
    /**
     * Set to false in the constructor and otherwise only changed through setValidBank.
     */
    public final MutableLiveData<Boolean> isValidBank = new MutableLiveData<>();
    /**
     * Result of the most recent checkValidation; it stays null until a validated setter has run,
     * which updateBankDetails treats as not valid.
     */
    public final MutableLiveData<Boolean> isValid = new MutableLiveData<>();
    public final MutableLiveData<String> verifyBank = new MutableLiveData<>();
    public final MutableLiveData<String> bankName = new MutableLiveData<>();
    public final MutableLiveData<String> branchName = new MutableLiveData<>();
    public final MutableLiveData<String> accountNumber = new MutableLiveData<>();
    public final MutableLiveData<String> holderName = new MutableLiveData<>();
    public final MutableLiveData<String> ifsc = new MutableLiveData<>();
    public final MutableLiveData<String> micr = new MutableLiveData<>();
    /**
     * Cheque-leaf image; when non-null after a successful save, it triggers the upload chain
     * instead of finishing at once.
     */
    private File file;
    private INetworkListener networkListener;
    private AddBankAccount addBankAccount;
    /**
     * Used both as the upload part name and as the document name passed to submitDocument.
     */
    private String chequeFileName = "cheque_leaf";
    private Context context;
    /**
     * Last branch loaded by getBankDetails or matched by verifyIFSC; updateBankDetails takes the
     * BankBranchID from it and compares its IFSC with the typed one.
     */
    private BankBranch branch;
    private boolean isBankNameValid;
    private boolean isholderNameValid;
    private boolean isAcNumberValid;
    private boolean isIfscValid;
    /**
     * Collects server paths from every successful upload response and is emptied only by clear, so
     * the first entry may come from an earlier upload.
     */
    private List<String> filePaths = new ArrayList<>();

    /**
     * The context must be a CommonActivity, because updateBankDetails and verifyIFSC cast it to
     * show messages and hide the keypad.
     */
    public AddBankViewModel(Context context) {
        this.context = context;
        setValidBank(false);
        setVerifyBank(context.getResources().getString(R.string.lang_bank_verity_acc));

    }

    public String getAccountNumber() {
        return accountNumber.getValue();
    }

    public AddBankAccount getAddBankAccount() {
        return addBankAccount;
    }


    /**
     * Fills the form from the first ApplicationBankAccount found for the current application; when
     * offline, it returns without a message or progress change.
     */
    public void getBankDetails() {
        if (InternetUtils.getInstance(context).available()) {
            try {
                // The $expand chain pulls in account, branch and bank in one request, and %20
                // encodes the spaces in the OData filter.
                String query = DIYConfig.ODATA_END_POINT + "ApplicationBankAccount?$expand=BankAccount($expand=BankBranch($expand=Bank))&" +
                        "$filter=ApplicationID%20eq%20" + DIYGlobals.getApplication().getID();

                showProgress.setValue(true);
                NetworkRepository.getInstance(getContext()).getAll(ApplicationBankAccount.class, query, new IConnectionListener() {
                    @Override
                    public void onFailure(ConnectionRequest request, NetworkResponse response) {
                        showProgress.setValue(false);
                        sendErrorLog("FetchBankDetails", response);
                    }

                    @Override
                    public void onResponse(ConnectionRequest request, NetworkResponse response) {
                        if (response.isSuccess()) {
                            List<ApplicationBankAccount> list = (List<ApplicationBankAccount>) response.getResponse();
                            showProgress.setValue(false);
                            // An empty list leaves every field unchanged, so a new application
                            // starts with a blank form.
                            if (list.size() > 0) {
                                ApplicationBankAccount model = list.get(0);
                                branch = model.getBankAccount().getBankBranch();
                                // Keeping the loaded ID here lets updateBankDetails send the same
                                // ID back, so the save targets the existing account rather than
                                // only creating one.
                                AddBankAccount addBankAccount = new AddBankAccount();
                                addBankAccount.setID(model.getBankAccountID());
                                addBankAccount.setApplicationID(model.getApplicationID());
                                addBankAccount.setBankBranchID(branch.getID());
                                addBankAccount.setName(model.getBankAccount().getName());
                                addBankAccount.setAccountNumber(model.getBankAccount().getAccountNumber());
                                setAddBankAccount(addBankAccount);
                                /*-----SetFrom BAnk---*/
                                setIfsc(branch.getIFSCCode());
                                setMICR(branch.getMICRCode());
                                setBranchName(branch.getName());
                                /*---SEt From Bank Account Details PArent-----*/
                                setAccountNumber(addBankAccount.getAccountNumber());
                                setHolderName(addBankAccount.getName());
                                setBankName(branch.getBank().getName());
                            }

                        } else {
                            showProgress.setValue(false);
                            sendErrorLog("FetchBankDetails", response);
                        }
                    }
                });
            } catch (Exception e) {
                // Any exception raised while building or sending the request only hides the
                // progress indicator; nothing is logged or shown.
                showProgress.setValue(false);
            }
        }
    }

    public String getBankName() {
        return bankName.getValue();
    }

    public BankBranch getBranch() {
        return branch;
    }

    public String getBranchName() {
        return branchName.getValue();
    }

    /**
     * Each flag takes whatever Utils.isEmpty returns for its field, and isValid is the logical AND
     * of the four flags together with Utils.isEmpty on the branch name. MICR is not part of this
     * check.
     */
    private void checkValidation() {
        setBankNameValid(Utils.isEmpty(getBankName()));
        setIsholderNameValid(Utils.isEmpty(getHolderName()));
        setAcNumberValid(Utils.isEmpty(getAccountNumber()));
        setIfscValid(Utils.isEmpty(getIfsc()));
        boolean isValid = isBankNameValid() && isIsholderNameValid() && isAcNumberValid()
                && isIfscValid() && Utils.isEmpty(getBranchName());
        setValid(isValid);

    }

    /**
     * Returns 0 when no TagData entry exists for the cheque-leaf document type, and that 0 is then
     * sent as the document type.
     */
    public int getDocumentTypeID() {
        TagData model = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.ChequeLeaf);
        if (model != null) {
            return model.getID();
        }
        return 0;
    }

    public File getFile() {
        return file;
    }

    public String getHolderName() {
        return holderName.getValue();
    }

    public String getIfsc() {
        return ifsc.getValue();
    }

    public String getMICR() {
        return micr.getValue();
    }


    /**
     * Registers the uploaded cheque as an application document: the name is the given file name
     * and the path is the first entry in filePaths. With an empty filePaths, get(0) throws; when
     * called from the upload callback, that is caught and shown as a server error.
     */
    private void submitDocument(String filePath) {
        DocumentExpand document = new DocumentExpand();
        document.setDocumentTypeID(getDocumentTypeID());
        document.setName(filePath);
        document.setPath(filePaths.get(0));
        document.setLatitude(0.0);
        document.setLongitude(0.0);
        document.setPassword("");
        // Reads the party ID from the globally held user, so a user must be signed in before this
        // runs.
        document.setPartyID(DIYGlobals.user.getPartyPersonID());
        document.setApplicationID(DIYGlobals.getApplication().getID());
        List<DocumentExpand> list = new ArrayList<>();
        list.add(document);
        String url = DIYConfig.API_END_POINT + "api/Application/AddDocuments";
        // The document is sent as a JSON array holding one element.
        String data = NetworkRepository.getInstance(DIY.getInstance().getContext()).getGson().toJson(list);
        NetworkRepository.getInstance(DIY.getInstance().getContext()).post(url, data, new IConnectionListener() {

            @Override
            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                String msg = StringHelper.getAppResources().getString(R.string.lang_try_again);
                // Requires setNetworkListener to have been called, because errors are only
                // reported through that listener.
                networkListener.onNetworkError(msg, null);
            }

            @Override
            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                if (networkResponse.isSuccess()) {
                    finishActivity.setValue(true);
                } else {
                    String msg = StringHelper.getAppResources().getString(R.string.lang_try_again);
                    networkListener.onNetworkError(msg, null);
                }
            }
        });
    }

    /**
     * Uploads the cheque image to the document upload URL, tagged with the ChequeLeaf type and
     * application ID. On success it stores every returned path and then calls submitDocument.
     */
    private void uploadFilesToServer() {
        List<String> filesNames = new ArrayList<>();
        List<File> filesUpload = new ArrayList<>();


        filesNames.add(chequeFileName);
        filesUpload.add(file);
        // Both lists always receive one entry above, so the size is 1 here even when file is null.
        if (filesUpload.size() <= 0) {
            networkListener.onNetworkError("Please select Check leaf",null);
            return;
        }
        try {
            AppNetworkManager.getInstance(DIY.getInstance().getContext()).uploadFiles(DIYConfig.DOCUMENT_UPLOAD_FILE_URl_new + TagDataEnum.ChequeLeaf + "&applicationId=" + DIYGlobals.getApplication().getID(), filesNames, filesUpload, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                    configureAcra(networkResponse, "Error to upload Image");
                    String msg = StringHelper.getAppResources().getString(R.string.lang_try_again);
                    networkListener.onNetworkError(msg, null);
                    sendErrorLog("uploadFilesToServer", networkResponse);
                }

                @Override
                public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {

                    if (networkResponse.isSuccess()) {
                        try {
                            // The response body is read as a JSON object whose values are paths.
                            // Each value is appended in key order, so with two keys both paths are
                            // added but only filePaths.get(0) is later used.
                            JSONObject obj = new JSONObject((String) networkResponse.getResponse());
                            Iterator iterator = obj.keys();
                            while (iterator.hasNext()) {
                                filePaths.add((obj.getString((String) iterator.next())));
                            }
                            submitDocument(chequeFileName);
                        } catch (Exception e) {
                            networkListener.onNetworkError(StringHelper.getAppResources()
                                    .getString(R.string.uao_alert_server_error), null);
                        }
                    } else {
                        configureAcra(networkResponse, "Error code ");
                        networkListener.onNetworkError(StringHelper.getAppResources()
                                .getString(R.string.uao_alert_server_error), null);
                        sendErrorLog("uploadFilesToServer", networkResponse);
                    }
                }
            });
        } catch (Exception e) {
            networkListener.onNetworkError(StringHelper.getAppResources()
                    .getString(R.string.uao_alert_server_error), null);
        }

    }

    public Boolean getValid() {
        return isValid.getValue();
    }

    public String getVerifyBank() {
        return verifyBank.getValue();
    }

    public boolean isAcNumberValid() {
        return isAcNumberValid;
    }

    public boolean isBankNameValid() {
        return isBankNameValid;
    }

    public boolean isIfscValid() {
        return isIfscValid;
    }

    public boolean isIsholderNameValid() {
        return isholderNameValid;
    }

    /**
     * This and the other isXxxValid setters are written by checkValidation; a value set from
     * outside is overwritten by the next validated setter call.
     */
    public void setAcNumberValid(boolean acNumberValid) {
        isAcNumberValid = acNumberValid;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber.setValue(accountNumber);
        checkValidation();
    }

    public void setAddBankAccount(AddBankAccount addBankAccount) {
        this.addBankAccount = addBankAccount;
    }

    public void setBankName(String bankName) {
        this.bankName.setValue(bankName);
        checkValidation();
    }

    public void setBankNameValid(boolean bankNameValid) {
        isBankNameValid = bankNameValid;
    }

    public void setBranch(BankBranch branch) {
        this.branch = branch;
    }

    public void setBranchName(String branchName) {
        this.branchName.setValue(branchName);
        checkValidation();
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setHolderName(String holderName) {
        this.holderName.setValue(holderName);
        checkValidation();
    }

    public void setIfsc(String ifsc) {
        this.ifsc.setValue(ifsc);
        checkValidation();
    }

    public void setIfscValid(boolean ifscValid) {
        isIfscValid = ifscValid;
    }

    public void setIsholderNameValid(boolean isholderNameValid) {
        this.isholderNameValid = isholderNameValid;
    }

    /**
     * Unlike the other field setters, this does not rerun checkValidation, because MICR takes no
     * part in validity.
     */
    public void setMICR(String MICR) {
        this.micr.setValue(MICR);
    }

    public void setNetworkListener(INetworkListener networkListener) {
        this.networkListener = networkListener;
    }

    public void setValid(Boolean valid) {
        isValid.setValue(valid);
    }

    public void setValidBank(boolean validBank) {
        isValidBank.setValue(validBank);
    }

    public void setVerifyBank(String verifyBank) {
        this.verifyBank.setValue(verifyBank);
    }

    /**
     * Saves the form: it requires isValid to be TRUE, a network connection, and a verified branch
     * whose IFSC equals the typed value, in that order. Only then does it post the account.
     */
    public void updateBankDetails() {
        ((CommonActivity) context).hideKeypad();
        // validity is unset until a field has been entered
        if (!Boolean.TRUE.equals(getValid())) {
            ((CommonActivity) context).showMsg("Enter valid bank details");
            return;
        }
        if (InternetUtils.getInstance(context).available()) {
            // A null branch, which follows a failed or empty verifyIFSC, falls to the "not valid"
            // message even when the typed code has a valid format.
            if (branch != null && getIfsc() != null && Utils.isValidIfscCode(getIfsc().trim())) {
                // If the typed IFSC differs from the verified branch, this shows a message
                // and the save stops until the IFSC is verified again.
                if (!branch.getIFSCCode().equals(getIfsc())) {
                    ((CommonActivity) context).showMsg("Please verify IFSC code");
                    return;
                }
            } else {
                ((CommonActivity) context).showMsg("IFSC code is not valid");
                return;
            }

            // A fresh model is built each time; only the ID is copied from a loaded account, and
            // the purpose is always Trading.
            AddBankAccount model = new AddBankAccount();
            if (addBankAccount != null) {
                model.setID(addBankAccount.getID());
            }
            model.setAccountNumber(getAccountNumber());
            model.setName(getHolderName());
            model.setBankAccountPurpose(BankAccountPurpose.Trading);
            model.setApplicationID(DIYGlobals.getApplication().getID());
            model.setBankBranchID(branch.getID());
            // Serialised with a new Gson rather than the repository's Gson used in submitDocument.
            String json = new Gson().toJson(model);
            String url = DIYConfig.API_END_POINT + "api/Application/AddBankAccounts";

            NetworkRepository.getInstance(context).post(url, json, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                    showProgress.setValue(false);
                    ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                }

                @Override
                public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                    showProgress.setValue(false);
                    if (networkResponse.isSuccess()) {
                        // The file is set only through setFile, so an account with no cheque
                        // chosen finishes right after the account post.
                        if (file != null) {
                            uploadFilesToServer();
                        } else {
                            finishActivity.setValue(true);
                        }
                    } else {
                        ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
                    }
                }
            });
        } else {
            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_offline));

        }

    }

    /**
     * Opens the identification screen in cheque leaf mode with REQ_UPLOAD_CHEQUE. The result is
     * expected to come back through setFile.
     */
    public void uploadCheckLeaf() {
        Bundle bundle = new Bundle();
        bundle.putString(CustIdentificationActivity.EXTRA_IDENTIFICATION_TYPE, EIdentification.ChequeLeaf.toString());
        navigationUtils.setValue(new Navigator(CustIdentificationActivity.class, bundle, AddBankActivity.REQ_UPLOAD_CHEQUE));
    }

    /**
     * Looks up the typed IFSC code on the server and, on a match, replaces the branch and the
     * IFSC, MICR, branch and bank name fields with the server's values.
     */
    public void verifyIFSC() {
        if (InternetUtils.getInstance(context).available()) {
        if (getIfsc()==null||!Utils.isValidIfscCode(getIfsc().trim())){
            ((CommonActivity) context).showMsg("IFSC code is not valid");
            return;
        }
        showProgress.setValue(true);
        String ifscCode = getIfsc();
        // Spaces in the filter are encoded by the replace below, so the code is quoted as an OData
        // string literal.
        String url = DIYConfig.ODATA_END_POINT + "BankBranch?$expand=Bank&$filter=IFSCCode eq '" + ifscCode + "'";
        url = url.replace(" ", "%20");
        NetworkRepository.getInstance(context).getAll(BankBranch.class, url, new IConnectionListener() {
            @Override
            public void onFailure(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_server_error));
            }

            @Override
            public void onResponse(ConnectionRequest connectionRequest, NetworkResponse networkResponse) {
                showProgress.setValue(false);
                if (networkResponse.isSuccess()) {
                    List<BankBranch> list = (List<BankBranch>) networkResponse.getResponse();
                    if (list != null && list.size() > 0) {
                        // Only the first matching branch is used; setting IFSC from it makes the
                        // later equality check in updateBankDetails pass unless the user edits the
                        // code again.
                        branch = list.get(0);
                        setIfsc(branch.getIFSCCode());
                        setMICR(branch.getMICRCode());
                        setBranchName(branch.getName());
                        setBankName(branch.getBank().getName());
                    } else {
                        // Clearing the branch makes the next updateBankDetails stop with the IFSC
                        // message; in onFailure, by contrast, any earlier branch is kept.
                        branch = null;
                    }
                } else {
                    branch = null;
                }
            }
        });
        } else {
            ((CommonActivity) context).showMsg(context.getResources().getString(R.string.uao_alert_offline));
        }

    }


    /**
     * Empties the stored upload paths so that a later submitDocument uses the path from the next
     * upload rather than an older one.
     */
    public void clear() {
        filePaths.clear();
    }
}

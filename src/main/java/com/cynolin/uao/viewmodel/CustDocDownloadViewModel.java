/*
 * Finds the CKYC document attached to the current application and holds it for download.
 * fetchAttachments builds one OData query filtered by application ID and by the CKYC document-type
 * tag, and keeps the first match's Document in the document field. The click handlers only raise
 * flags, download and the inherited submit, for the view to act on.
 */
package com.cynolin.uao.viewmodel;

import androidx.lifecycle.MutableLiveData;

import network.ConnectionRequest;

import com.cynolin.uao.DIYConfig;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.model.Document;
import com.cynolin.uao.model.OtherAttachmentModel;
import com.cynolin.uao.model.TableEnum;
import com.cynolin.uao.model.TagData;
import com.cynolin.uao.model.TagDataEnum;
import com.cynolin.uao.model.TagDataType;
import com.cynolin.uao.model.TagSchemaType;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.util.InternetUtils;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;

import ipo.ui.StringHelper;

import java.util.List;

public class CustDocDownloadViewModel extends CommonViewModel {

    /**
     * Stays null, or keeps its earlier value, when the query returns no rows or fails.
     */
    public Document document;
    public MutableLiveData<Boolean> download=new MutableLiveData<>();

    public void fetchAttachments() {
        if (InternetUtils.getInstance(getContext()).available()){
            showProgress.setValue(true);
            String url = DIYConfig.ODATA_END_POINT + TableEnum.ApplicationDocument.name();
            // For application 42 and a tag ID of 7 the query becomes
            // ?$expand=Document&$filter=ApplicationID eq 42 and (Document/DocumentTypeID eq 7).
            String filterQuery = "?$expand=Document&$filter=ApplicationID eq " + DIYGlobals.getApplication().getID();
            String enumeration = getAttachmentData();
            url = url+filterQuery+enumeration;
            NetworkRepository.getInstance(getContext()).getAll(OtherAttachmentModel.class, url, new IConnectionListener() {
                @Override
                public void onFailure(ConnectionRequest req, NetworkResponse res) {
                    snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_try_again));
                    showProgress.setValue(false);
                }

                @Override
                public void onResponse(ConnectionRequest req, NetworkResponse res) {
                    if (res.isSuccess()){
                        List<OtherAttachmentModel> otherAttachmentModelList= (List<OtherAttachmentModel>) res.getResponse();
                        if (otherAttachmentModelList!=null&&otherAttachmentModelList.size()>0){
                            document = otherAttachmentModelList.get(0).getDocument();
                        }
                    }else {
                        snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_server_error));
                    }
                    // Progress ends on success and error alike; onFailure and the offline branch
                    // end it as well.
                    showProgress.setValue(false);
                }
            });
        }else {
            showProgress.setValue(false);
            snackBarMessage.setValue(StringHelper.getAppResources().getString(R.string.lang_alert_offline));
        }
    }

    /**
     * Returns the clause appended to the $filter, beginning with " and " so it joins the
     * application ID condition.
     */
    private String getAttachmentData() {
        TagData tagData = TagDataType.DocumentType.getTagDataID(TagSchemaType.Person, TagDataEnum.CKYC);
        String filterData=" and (Document/DocumentTypeID eq "+tagData.getID()+")";
        return filterData;
    }

    public void onBackClick(){
        // Back is signalled through the inherited submit flag rather than a flag of its own.
        submit.setValue(true);
    }

    public void onDownloadClick(){
        download.setValue(true);
    }

}

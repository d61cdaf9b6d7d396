/*
 * Decodes a success reply whose length-prefixed string holds a JSON array of issues. It passes the
 * resulting IpoModel list to the listener with 2 as the first argument, as in the no-record case.
 * Fields are copied as strings without reformatting, and any other status ends in onError.
 */
package app.ipo;

import com.renbevel.espressomobile.ipo.model.IpoModel;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.ErrorCode;

public final class IpoJsonListHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository repository;
    private final IpoDataRepository.IpoResultListener callback;

    public IpoJsonListHandler(IpoDataRepository repository, IpoDataRepository.IpoResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onListLoaded(2, new ArrayList<>());
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            int dataLen = reader.readShort();
            String listStr = reader.readString(dataLen);
            ArrayList<IpoModel> modelList = new ArrayList<>();
            try {
                // Only the exact spellings "No Data" and "no data" are caught here. Other text
                // that is not a JSON array makes the JSONArray constructor throw, and an empty
                // list is reported.
                if (!listStr.isEmpty() && !listStr.contains("No Data") && !listStr.contains("no data")) {
                    JSONArray array = new JSONArray(listStr);
                    for (int j = 0; j < array.length(); j++) {
                        IpoModel model = new IpoModel();
                        JSONObject jsonObject = array.getJSONObject(j);
                        // Every key is read with getString, so a missing one throws and the list
                        // keeps only the entries before it.
                        model.setCode(jsonObject.getString("Issue"));
                        model.setStartDate(jsonObject.getString("Open Date"));
                        model.setEndDate(jsonObject.getString("Close Date"));
                        model.setPrice(jsonObject.getString("Offer Price"));
                        model.setIssueSize(jsonObject.getString("issuesize"));
                        model.setLotSize(jsonObject.getString("lotsize"));
                        // Name is set to the same Issue value as the code.
                        model.setName(model.getCode());
                        modelList.add(model);
                    }
                } else {
                    // Replaces the list with an empty one; the listener still receives a non-null
                    // list.
                    modelList = new ArrayList<>(0);
                }
            } catch (Exception e) {
                // stop parsing and keep the entries read so far
            }
            if (callback != null) callback.onListLoaded(2, modelList);
        } else onError("Error");
    }

    @Override
    public void onError(String message) {
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(message);
    }
}

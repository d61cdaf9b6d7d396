/*
 * Decodes a success reply whose length-prefixed string holds a JSON array of issues into IpoModel
 * entries. It hands them to the listener with 4 as the first argument, the same value used for the
 * empty no-record result. Prices are normalised to two decimals, and any other status becomes
 * onError.
 */
package app.ipo;

import android.text.TextUtils;

import com.renbevel.espressomobile.ipo.model.IpoModel;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.dialog.ErrorCode;

public final class IpoDetailListHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository repository;
    private final IpoDataRepository.IpoResultListener callback;

    public IpoDetailListHandler(IpoDataRepository repository, IpoDataRepository.IpoResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onListLoaded(4, new ArrayList<>());
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            reader.readInt();
            // The short read here gives the length passed to readString, so the header must be
            // consumed in exactly this order.
            int dataLen = reader.readShort();
            String dataStr = reader.readString(dataLen);
            ArrayList<IpoModel> modelList = new ArrayList<>(0);
            try {
                // An empty payload skips parsing and reports an empty list rather than failing in
                // the JSONArray constructor.
                if (!dataStr.isEmpty()) {
                    JSONArray array = new JSONArray(dataStr);
                    for (int j = 0; j < array.length(); j++) {
                        IpoModel model = new IpoModel();
                        JSONObject jsonObject = array.getJSONObject(j);
                        // getString throws when a key is missing, which ends parsing for this
                        // entry and every later one. An entry is added only after all its fields
                        // are set, so a failing entry is dropped whole.
                        model.setCode(jsonObject.getString("LongName").toUpperCase(Locale.US));
                        model.setCmp(jsonObject.getString("CMP"));
                        if (TextUtils.isEmpty(model.getCmp())) {
                            model.setCmp("N/A");
                        } else {
                            // A CMP of -1 maps to N/A; otherwise e.g. "245.5" becomes "245.50". A
                            // non-numeric CMP throws NumberFormatException and stops parsing.
                            float cmp = Float.parseFloat(model.getCmp());
                            if (cmp == -1.0F) {
                                model.setCmp("N/A");
                            } else {
                                model.setCmp(String.format(Locale.US, "%.2f", cmp));
                            }
                        }
                        // Issue and list prices get no N/A handling: "90" becomes "90.00", and an
                        // empty or non-numeric value ends parsing.
                        model.setIssuePrice(String.format(Locale.US, "%.2f",
                                Float.parseFloat(jsonObject.getString("Issue Price"))));
                        model.setListPrice(String.format(Locale.US, "%.2f",
                                Float.parseFloat(jsonObject.getString("List Price"))));
                        model.setListingDate(jsonObject.getString("ListingDate"));
                        if (jsonObject.has("bsecode")) {
                            model.setBseCode(jsonObject.getString("bsecode"));
                        }
                        if (jsonObject.has("nsecode")) {
                            model.setNseCode(jsonObject.getString("nsecode"));
                        }
                        // When present, Issue replaces the upper-cased LongName set earlier as the
                        // code.
                        if (jsonObject.has("Issue")) {
                            model.setCode(jsonObject.getString("Issue").toUpperCase(Locale.US));
                        }
                        modelList.add(model);
                    }
                }
            } catch (Exception e) {
                // stop parsing and keep the entries read so far
            }
            if (callback != null) callback.onListLoaded(4, modelList);
        } else {
            onError("Error!");
        }
    }

    @Override
    public void onError(String s) {
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(s);
    }
}

/*
 * Parses a binary list of issues into IpoModel entries for the listener, passed with 0 as the
 * first argument as in the no-record case. Each record is a fixed sequence of int, long and string
 * fields plus a JSON object of categories. Prices, dates and category order are reshaped for
 * display on the way. Each name is also added once to the shared ListStore.instance item list,
 * which is created on first use. Any other status ends in onError.
 */
package app.ipo;

import android.text.TextUtils;

import com.renbevel.espressomobile.ipo.model.Category;
import com.renbevel.espressomobile.ipo.model.IpoModel;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import app.store.ListStore;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

import app.dialog.ErrorCode;

public final class IpoListResponseHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository repository;
    private final IpoDataRepository.IpoResultListener callback;

    public IpoListResponseHandler(IpoDataRepository repository, IpoDataRepository.IpoResultListener callback) {
        this.repository = repository;
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onListLoaded(0, new ArrayList<>());
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader reader = new ByteReader(data);
            ArrayList<IpoModel> modelList = new ArrayList<>();
            try {
                reader.readInt();
                // The loop trusts this count. The fields of each record carry no keys, so they
                // must be read in exactly this order.
                int size = reader.readInt();
                for (int i2 = 0; i2 < size; i2++) {
                    reader.readInt();
                    String id = String.valueOf(reader.readLong());
                    String name = reader.readString();
                    String code = String.valueOf(reader.readLong());
                    String price = reader.readString();
                    // A range such as "100-120" becomes "100.00-120.00", while a single price is
                    // kept as sent. Only the first two parts of the split are used.
                    if (price.contains("-")) {
                        String[] priceSplits = price.split("-");
                        float price1 = Float.parseFloat(priceSplits[0]);
                        float price2 = Float.parseFloat(priceSplits[1]);
                        price = String.format(Locale.US, "%.2f", price1) + "-" + String.format(Locale.US, "%.2f", price2);
                    }

                    long fromDate = reader.readLong();
                    long toDate = reader.readLong();

                    String companyName = reader.readString();
                    // Falls back to the short name when the company name is null or empty.
                    if (TextUtils.isEmpty(companyName))
                        companyName = name;
                    String categories = reader.readString();
                    long listingDate = reader.readLong();
                    String productID = reader.readString();

                    // Categories arrive as a JSON object. Each key and its string value become one
                    // Category, in the order the keys iterator returns them.
                    JSONObject jObj = new JSONObject(categories);
                    Iterator<String> iter = jObj.keys();
                    ArrayList<Category> categoryList = new ArrayList<>();
                    while (iter.hasNext()) {
                        Category category = new Category();
                        category.setKey(iter.next());
                        String value = jObj.optString(category.getKey());
                        category.setValue(value);
                        categoryList.add(category);
                    }
                    try {
                        // Starts at 1 because an IND value already at index 0 needs no move. Only
                        // the first match is moved, e.g. [A, B, IND] becomes [IND, A, B].
                        for (int j = 1; j < categoryList.size(); j++) {
                            if (categoryList.get(j).getValue().equalsIgnoreCase("IND")) {
                                categoryList.add(0, categoryList.remove(j));// Bring IND to top of the list
                                break;
                            }
                        }
                    } catch (Exception e) {
                    }

                    String starDate, endDate;
                    String hour = AppUtils.getInstance().formatTimestamp(fromDate, "HH");
                    String mins = AppUtils.getInstance().formatTimestamp(fromDate, "mm");
                    String sec = AppUtils.getInstance().formatTimestamp(fromDate, "ss");
                    // A start time of exactly 00:00:00 means both dates are shown without time;
                    // otherwise both carry HH:mm:ss. The end date follows the start date's choice
                    // even if it has its own time.
                    if (hour.equalsIgnoreCase("00") && mins.equalsIgnoreCase("00") && sec.equalsIgnoreCase("00")) {
                        starDate = AppUtils.getInstance().formatTimestamp(fromDate, "dd/MM/yyyy");
                        endDate = AppUtils.getInstance().formatTimestamp(toDate, "dd/MM/yyyy");
                    } else {
                        starDate = AppUtils.getInstance().formatTimestamp(fromDate, "dd/MM/yyyy | HH:mm:ss");
                        endDate = AppUtils.getInstance().formatTimestamp(toDate, "dd/MM/yyyy | HH:mm:ss");
                    }
                    // listingDate is scaled by 1000 before formatting, e.g. 1700000000 becomes
                    // 1700000000000. fromDate and toDate, by contrast, are passed to
                    // formatTimestamp as read.
                    String lstDate = AppUtils.getInstance().formatDateWithPattern(listingDate * 1000, "dd/MM/yyyy");

                    IpoModel model = new IpoModel();
                    model.setCat(id);
                    model.setCode(name);
                    model.setPrice(price);
                    model.setStartDate(starDate);
                    model.setEndDate(endDate);
                    // The second long of the record, kept as text, is stored as the lot size.
                    model.setLotSize(code);
                    model.setName(companyName);
                    model.setCategories(categoryList);
                    model.setListDate(lstDate);
                    model.setProductId(productID);

                    if (ListStore.instance == null)
                        ListStore.instance = new ListStore(3);
                    // The contains check keeps ListStore free of duplicate names across records
                    // and across calls.
                    if (!((ArrayList<String>) ListStore.instance.items).contains(name)) {
                        if (ListStore.instance == null)
                            ListStore.instance = new ListStore(3);
                        ((ArrayList<String>) ListStore.instance.items).add(name);
                    }
                    modelList.add(model);
                }
            } catch (Exception e) {
                // stop parsing and keep the entries read so far
            }

            if (callback != null) callback.onListLoaded(0, modelList);
        } else onError("Error!");
    }

    @Override
    public void onError(String error) {
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(error);
    }
}

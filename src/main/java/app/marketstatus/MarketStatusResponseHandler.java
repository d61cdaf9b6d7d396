/*
 * Turns the market status JSON reply into IndexData records and swaps them into the dialog's list.
 * Data is base64 holding Count records of equal size, which are sliced in order and built one by
 * one. The adapter is then notified. Both callbacks clear the dialog's loading flag so the next
 * refresh can send again.
 */
package app.marketstatus;

import android.util.Base64;

import com.renbevel.genericmodule.marketStatus.IndexData;

import app.core.SkRequestSender;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

public final class MarketStatusResponseHandler implements SkRequestSender.JsonListener {
    @Override
    public final void onData(JSONObject jSONObject) {
        dialog.loading = false;
        final ArrayList<IndexData> arrayList = new ArrayList<IndexData>();
        try {
            final int count = Integer.parseInt(jSONObject.get("Count").toString());
            final int length = Integer.parseInt(jSONObject.get("Length").toString());
            final byte[] data = Base64.decode(jSONObject.get("Data").toString(), Base64.DEFAULT);
            // A count of zero returns before the list is touched, so the earlier indexes stay
            // shown and no division by zero happens.
            if (count == 0) {
                return;
            }
            // "Data" holds Count records of equal size
            final int recordSize = length / count;
            // For example, Length 120 and Count 4 give 30-byte records at offsets 0, 30, 60 and
            // 90.
            int index = 0;
            while (index < count) {
                final IndexData indexData = new IndexData(Arrays.copyOfRange(data, index * recordSize, (index + 1) * recordSize));

                arrayList.add(indexData);

                index++;
            }
        } catch (Exception ignored) {
            dialog.loading = false;
        }
        // After a parse failure, whatever records were built before it, possibly none, still
        // replace the list.
        dialog.indexes.clear();
        dialog.indexes.addAll(arrayList);
        if (dialog.marketAdapter != null) {
            dialog.marketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void onError(String message) {
        dialog.loading = false;
    }

    public MarketStatusResponseHandler(MarketStatusDialog dialog) {
        this.dialog = dialog;
    }


    public final MarketStatusDialog dialog;
}

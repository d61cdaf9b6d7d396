/*
 * Builds the parameter map for a dashboard POST request, sends it through SkRequestSender and
 * hands the decoded text reply to a ResultListener. Each build method replaces params with a fresh
 * map holding a different set and order of keys. One of them must be called before request(), and
 * only the most recent one takes effect. request() decodes the binary reply into a string and
 * forwards it, or the error, to callback when one is set.
 */
package app.eod;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import analytics.Analytics;
import app.core.AppUtils;
import app.core.SkRequestSender;
import app.dialog.ErrorCode;
import app.io.ByteReader;

import java.util.LinkedHashMap;

public final class DashboardRequest {
    public final Activity activity;

    /**
     * Read when the reply arrives, not when request() is called, so it can be assigned after
     * sending; a null callback drops the result.
     */
    public ResultListener callback;

    /**
     * A LinkedHashMap keeps keys in insertion order, so the order of put calls in each builder is
     * the order seen by anything that iterates the map.
     */
    public LinkedHashMap<String, Object> params;

    public DashboardRequest(FragmentActivity activity) {
        this.activity = activity;
    }

    public void buildRangeRequest(String userName, String fromDate, String toDate, String segmentCode) {
        params = new LinkedHashMap<>();
        params.put("custId", userName);
        params.put("segment", segmentCode);
        // Dates arrive as text in dd-MMM-yyyy form. The parsed millisecond value is
        // integer-divided by 1000 to give whole seconds, so 1999 becomes 1.
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void buildDateRequest(String userName, String segmentCode, String date) {
        params = new LinkedHashMap<>();
        params.put("segment", segmentCode);
        params.put("custId", userName);
        params.put("date", AppUtils.getInstance().parseDateMillis(date, "dd-MMM-yyyy") / 1000);
    }

    public void buildNseRangeRequest(String fromDate, String toDate, String userName) {
        params = new LinkedHashMap<>();
        // Segment is fixed to "NSE" here instead of being passed in.
        params.put("segment", "NSE");
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
        params.put("custId", userName);
    }

    public void buildSegmentRangeRequest(String userName, String fromDate, String toDate, String segmentCode) {
        params = new LinkedHashMap<>();
        params.put("segment", segmentCode);
        params.put("custId", userName);
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void buildCustRangeRequest(String userName, String fromDate, String toDate) {
        params = new LinkedHashMap<>();
        params.put("custId", userName);
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void buildRangeThenSegmentRequest(String userName, String fromDate, String toDate, String segmentCode) {
        params = new LinkedHashMap<>();
        params.put("custId", userName);
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
        params.put("segment", segmentCode);
    }

    public void buildTaxRequest(String segmentCode, String userName, String openCloseFlag, short taxFlagSummary, String fromDate, String toDate) {
        params = new LinkedHashMap<>();
        params.put("segment", segmentCode);
        params.put("custId", userName);
        params.put("openCloseFlag", openCloseFlag);
        // taxFlag is always sent as short 0; the caller's short goes under taxSummaryOrDetails
        // instead.
        params.put("taxFlag", (short) 0);
        params.put("taxSummaryOrDetails", taxFlagSummary);
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void buildBothSegmentsRequest(String fromDate, String toDate, String skClientId) {
        params = new LinkedHashMap<>();
        // Uses the fixed segment "BOTH" and sends the client id under skClientId rather than
        // custId.
        params.put("segment", "BOTH");
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
        params.put("skClientId", skClientId);
    }

    public void buildFlagRequest(String userName, String segmentCode, String fromDate, String toDate, boolean isSummary) {
        params = new LinkedHashMap<>();
        params.put("custId", userName);
        params.put("segment", segmentCode);
        // true sends "S", false sends "D".
        params.put("flag", isSummary? "S": "D");
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void buildSegmentDateRangeRequest(String userName, String segmentCode, String fromDate, String toDate) {
        params = new LinkedHashMap<>();
        params.put("segment", segmentCode);
        params.put("custId", userName);
        params.put("fromDate", AppUtils.getInstance().parseDateMillis(fromDate, "dd-MMM-yyyy") / 1000);
        params.put("toDate", AppUtils.getInstance().parseDateMillis(toDate, "dd-MMM-yyyy") / 1000);
    }

    public void request(final String url) {
        // Only this one dashboard URL is bracketed by Analytics calls: start(5) before sending,
        // then stop(5) and start(6) when data arrives.
        if (url.equalsIgnoreCase("https://portfolio.example/skleap/service/portfolio/getLeapDashBoard"))
            Analytics.getInstance().start(5);

        new SkRequestSender(activity, params, 3014, url, new SkRequestSender.ResponseListener() {
            @Override
            public void onData(int errCode, byte[] data) {
                if (url.equalsIgnoreCase("https://portfolio.example/skleap/service/portfolio/getLeapDashBoard")) {
                    Analytics.getInstance().stop(5);
                    Analytics.getInstance().start(6);
                }

                ByteReader reader = new ByteReader(data);
                // The reply begins with an int that is skipped, followed by the length of the text
                // body.
                reader.readInt();
                int structLen = reader.readInt();
                final String response;
                // A no-record reply carries one more int before its string, and that string is
                // read without a length argument. For any other code, the text is read using
                // structLen.
                if (errCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
                    reader.readInt();
                    response = reader.readString();
                } else {
                    response = reader.readString(structLen);
                }

                // errCode is passed on as-is, so the listener must tell success apart from other
                // codes itself.
                if (callback != null)
                    callback.onResponse(errCode, response);
            }

            @Override
            public void onError(String error) {
                if (callback != null)
                    callback.onError(error);
            }
        }).sendPostRequest(1);
    }

    /**
     * Receives either the reply code with the decoded text, or an error string from the sender.
     */
    public interface ResultListener {
        void onResponse(int code, String responseBody);

        void onError(String error);
    }
}

/*
 * Parses a binary report of issues into IpoReportModel entries and hands them to the listener with
 * 1 as the first argument, the value also used for the empty no-record result. Each record is a
 * fixed sequence of typed fields read in order with no keys, so any change in the reply layout
 * must be mirrored here field by field. The constructor accepts a CurrentIpoFragment, which
 * therefore has to implement IpoResultListener.
 */
package app.ipo;

import android.text.TextUtils;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import ipo.ui.CurrentIpoFragment;

import java.util.ArrayList;

import app.dialog.ErrorCode;

public final class IpoReportHandler implements SkRequestSender.ResponseListener {

    private final IpoDataRepository.IpoResultListener callback;

    public IpoReportHandler(CurrentIpoFragment callback) {
        this.callback = callback;
    }

    @Override
    public void onData(int errorCode, byte[] data) {
        AppUtils.getInstance().dismissProgress();
        if (errorCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()) {
            if (callback != null)
                callback.onListLoaded(1, new ArrayList<>());
        } else if (errorCode == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
            ByteReader buffer = new ByteReader(data);
            buffer.readInt();
            // Record count from the header; each record starts with an int that is skipped.
            int size = buffer.readInt();
            ArrayList<IpoReportModel> arrayList = new ArrayList<>();
            // No try block surrounds this loop, so anything a read throws leaves onData without
            // delivering a list.
            for (int i3 = 0; i3 < size; i3++) {
                buffer.readInt();
                IpoReportModel ipoReport = new IpoReportModel();
                ipoReport.setName(buffer.readString());
                ipoReport.setCode(buffer.readLong());
                ipoReport.setStatus(buffer.readString());
                // The open date is read as a short, unlike the other dates, which are longs or
                // strings.
                ipoReport.setOpenDate(buffer.readShort());
                ipoReport.setSize(buffer.readString());
                ipoReport.setCmp(buffer.readLong());
                ipoReport.setLtp(buffer.readLong());
                ipoReport.setLotSize(buffer.readLong());
                ipoReport.setOpenAt(buffer.readString());
                ipoReport.setCloseAt(buffer.readString());
                ipoReport.setGmp(buffer.readLong());
                ipoReport.setGmpPerc(buffer.readLong());
                ipoReport.setProfit(buffer.readLong());
                ipoReport.setRiskCat(buffer.readString());
                ipoReport.setMktRemark(buffer.readString());
                ipoReport.setApplyLink(buffer.readString());
                ipoReport.setAppURL(buffer.readString());
                ipoReport.setAnchorInvDate(buffer.readString());
                ipoReport.setAps_use(buffer.readString());
                // An empty or null Aps_use is shown as "-".
                if (TextUtils.isEmpty(ipoReport.getAps_use())) {
                    ipoReport.setAps_use("-");
                }
                ipoReport.setAnnoPlaceDate(buffer.readLong());
                ipoReport.setAllocFinalDate(buffer.readString());
                ipoReport.setRefundDate(buffer.readString());
                ipoReport.setDematDate(buffer.readLong());
                ipoReport.setSchCategory(buffer.readString());
                arrayList.add(ipoReport);
            }
            // The callback is not null-checked here, unlike the no-record branch; other status
            // codes are reported through onError.
            callback.onListLoaded(1, arrayList);
        } else {
            // Other statuses report straight to the listener without passing through this class's
            // onError.
            if (callback != null) callback.onError("Error!");
        }
    }

    @Override
    public void onError(String s) {
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(s);
    }
}

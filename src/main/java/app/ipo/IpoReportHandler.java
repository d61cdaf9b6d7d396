package app.ipo;

import android.text.TextUtils;

import com.renbevel.espressomobile.ipo.model.IpoReportModel;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.io.ByteReader;

import ipo.ui.CurrentIpoFragment;

import java.util.ArrayList;

import app.dialog.ErrorCode;

/**
 * Parses a fixed-layout binary report and reports the rows with list type 1.
 */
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
            int size = buffer.readInt();
            ArrayList<IpoReportModel> arrayList = new ArrayList<>();
            // The field order and widths must match the sender exactly, because each read advances
            // the reader position.
            for (int i3 = 0; i3 < size; i3++) {
                // A per-row int precedes the fields and is skipped.
                buffer.readInt();
                IpoReportModel obj = new IpoReportModel();
                obj.setName(buffer.readString());
                obj.setCode(buffer.readLong());
                obj.setStatus(buffer.readString());
                obj.setOpenDate(buffer.readShort());
                obj.setSize(buffer.readString());
                obj.setCmp(buffer.readLong());
                obj.setLtp(buffer.readLong());
                obj.setLotSize(buffer.readLong());
                obj.setOpenAt(buffer.readString());
                obj.setCloseAt(buffer.readString());
                obj.setGmp(buffer.readLong());
                obj.setGmpPerc(buffer.readLong());
                obj.setProfit(buffer.readLong());
                obj.setRiskCat(buffer.readString());
                obj.setMktRemark(buffer.readString());
                obj.setApplyLink(buffer.readString());
                obj.setAppURL(buffer.readString());
                obj.setAnchorInvDate(buffer.readString());
                obj.setAps_use(buffer.readString());
                // An empty value is shown as "-".
                if (TextUtils.isEmpty(obj.getAps_use())) {
                    obj.setAps_use("-");
                }
                obj.setAnnoPlaceDate(buffer.readLong());
                obj.setAllocFinalDate(buffer.readString());
                obj.setRefundDate(buffer.readString());
                obj.setDematDate(buffer.readLong());
                obj.setSchCategory(buffer.readString());
                arrayList.add(obj);
            }
            // The callback is not null-checked here, unlike the no-record branch; other status
            // codes are reported through onError.
            callback.onListLoaded(1, arrayList);
        } else {
            if (callback != null) callback.onError("Error!");
        }
    }

    @Override
    public void onError(String s) {
        AppUtils.getInstance().dismissProgress();
        if (callback != null) callback.onError(s);
    }
}

/*
 * Handles the reply to the feedback upload: dismisses the progress indicator, toasts the server's
 * message and logs a success analytics event. The reply is two ints, a status short and a message
 * string. Unless the status is 2, the attached screenshot file is deleted and the screen closes
 * with a back press.
 */
package app.shake;

import android.widget.Toast;

import app.io.ByteReader;
import app.core.AppUtils;
import app.core.SkRequestSender;

import app.dialog.AnalyticsLogger;

public final class SubmitCallback implements SkRequestSender.ResponseListener {
    public final FeelItSayItFragment fragment;

    public SubmitCallback(FeelItSayItFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onData(int code, byte[] raw) {
        ByteReader reader = new ByteReader(raw);
        reader.readInt(); // Unused field
        reader.readInt(); // Unused field
        short status = reader.readShort();
        String message = reader.readString();

        AppUtils utils = AppUtils.getInstance();
        utils.dismissProgress();
        AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_SHORT, message);

        try {
            AnalyticsLogger logger = AnalyticsLogger.getInstance(fragment.getActivity());
            logger.getClass();
            AnalyticsLogger.logEvent("feelitsayit_success");
        } catch (Exception ignored) {}

        // Status 2 leaves the user on the form; any other status counts as completed.
        if (status != 2) {
            if (fragment.attachScreenCheck.isChecked() && fragment.getActivity() != null) {
                fragment.deleteImageFile();
            }
            if (fragment.getActivity() != null) {
                fragment.getActivity().onBackPressed();
            }
        }
    }

    @Override
    public final void onError(String error) {
        if (fragment.getActivity() != null) {
            AppUtils.getInstance().showToast(fragment.getActivity(), Toast.LENGTH_LONG, error);
        }
        AppUtils.getInstance().dismissProgress();
    }
}

/*
 * Checks whether the session may start an IPO or bond flow; each check returns true when allowed,
 * and otherwise shows a toast and returns false.
 */
package app.ipo;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.renbevel.espressomobile.R;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppUtils;

public final class IpoEligibilityChecker {

    /**
     * Checks in order: nriFlag must be non-empty and equal to "N" ignoring case, then the PAN must
     * be non-empty, then its fourth character must be 'P' or 'H'. Each failure has its own toast;
     * the PAN-character failure uses a literal message instead of a string resource.
     */
    public static boolean isEligibleForIpo(Context context) {
        if (!TextUtils.isEmpty(CustomerSession.getInstance().nriFlag) && "N".equalsIgnoreCase(CustomerSession.getInstance().nriFlag)) {
            if (!TextUtils.isEmpty(ClientProfile.getInstance().clientDetails.panGirNo)) {
                if (ClientProfile.getInstance().clientDetails.panGirNo.charAt(3) != 'P' && ClientProfile.getInstance().clientDetails.panGirNo.charAt(3) != 'H') {
                    AppUtils.getInstance().getClass();
                    AppUtils.showToast(context, Toast.LENGTH_SHORT, "UPI based IPO is only available for Retail Category");
                    return false;
                }
                return true;
            } else {
                AppUtils appUtils = AppUtils.getInstance();
                String string = context.getString(R.string.str_pan_empty);
                appUtils.getClass();
                AppUtils.showToast(context, Toast.LENGTH_SHORT, string);
                return false;
            }
        } else {
            AppUtils appUtils = AppUtils.getInstance();
            String string = context.getString(R.string.nri_not_allowed);
            appUtils.getClass();
            AppUtils.showToast(context, Toast.LENGTH_SHORT, string);
            return false;
        }
    }

    /**
     * Bonds require only the NRI check; the PAN is not examined.
     */
    public static boolean isEligibleForBonds(Context context) {
        if (!TextUtils.isEmpty(CustomerSession.getInstance().nriFlag) && "N".equalsIgnoreCase(CustomerSession.getInstance().nriFlag)) {
            return true;
        }
        AppUtils appUtils = AppUtils.getInstance();
        String string = context.getString(R.string.nri_not_allowed);
        appUtils.getClass();
        AppUtils.showToast(context, Toast.LENGTH_SHORT, string);
        return false;
    }
}

/*
 * Holds the popup's display options and decides from session and profile data whether an annual
 * income update is due.
 */
package income.popup;

import android.text.TextUtils;
import android.util.Pair;

import account.ClientProfile;
import account.CustomerSession;
import app.core.AppUtils;

import java.util.Locale;

public final class AnnualIncomeState {

    static public AnnualIncomeState instance;

    public boolean cancelable = false;
    public boolean showCloseButton = false;

    /**
     * Result is (due, days): (true, -99999) when the update mode is "A"; (false, 0) when the
     * expiry is "NA" or empty, the client code is empty, or the client is not eligible; otherwise
     * (true, days since the expiry date parsed as dd-MMM-yy).
     */
    public static Pair checkUpdateDue() {
        boolean bool;
        Long bool2;
        if (CustomerSession.getInstance().aiUpdMode.equalsIgnoreCase("A")) {
            bool = true;
            bool2 = -99999L;
            return new Pair<>(bool, bool2);
        }
        boolean hasIncomeExpiry = !CustomerSession.getInstance().incomeExp.equalsIgnoreCase("NA");
        if (!hasIncomeExpiry || TextUtils.isEmpty(CustomerSession.getInstance().incomeExp)) {
            bool = false;
            bool2 = 0L;
            return new Pair<>(bool, bool2);
        }

        // Upper-casing with Locale.US keeps the 'P' test below independent of the device language,
        // and charAt(3) needs at least four characters.
        String clientCode = ClientProfile.getInstance().clientDetails.panGirNo.toUpperCase(Locale.US);
        if (TextUtils.isEmpty(clientCode)) {
            bool = false;
            bool2 = 0L;
            return new Pair<>(bool, bool2);
        }

        // Fourth character 'P' together with an "N" flag marks an eligible client
        boolean isEligible = clientCode.charAt(3) == 80 && CustomerSession.getInstance().nriFlag.equalsIgnoreCase("N");

        String incomeExp = CustomerSession.getInstance().incomeExp;

        long diff = AppUtils.getInstance().daysSince(incomeExp, "dd-MMM-yy");

        if (isEligible) {
            bool = true;
            bool2 = diff;
            return new Pair<>(bool, bool2);
        }
        bool = false;
        bool2 = 0L;
        return new Pair<>(bool, bool2);
    }
}

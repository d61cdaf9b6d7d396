/*
 * Reports whether the current CustomerSession's login type is TRADINGUSER.
 */
package app.dialog;

import account.CustomerSession;

public final class UserTypeChecker {
    public static boolean isTradingUser(){
        return CustomerSession.getInstance().loginType == CustomerSession.LoginType.TRADINGUSER ;
    }
}

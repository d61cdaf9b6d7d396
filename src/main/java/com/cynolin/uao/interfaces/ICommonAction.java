/*
 * Contract for shared screen actions: hiding the keypad, showing and dismissing progress dialogs,
 * showing short, timed or persistent messages and toasts, and opening web pages or terms and
 * conditions.
 */
package com.cynolin.uao.interfaces;

import android.content.Context;

public interface ICommonAction {

    void hideKeypad();

    void shortMsg(String content);

    void showProgressDialog();

    void showProgressDialog(String message);

    void dismissProgressDialog();

    void showMsg(String message);

    void showMsgPrimaryColor(String message);

    void infoMsg(String message, int time);

    void keepMsg(String message);

    void hideKeepMsg();

    void openWebPage(Context context, int resID, String title, boolean isFromPreLogin);

    void openTermsAndCondition(Context context, boolean isFromPreLogin);

    void showToast(String message);

}

package com.cynolin.uao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.mvvm.CommonViewModel;
import com.cynolin.uao.mvvm.Navigator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mobiliteam.networkrepo.NetworkResponse;


/**
 * Base activity of the account-opening screens: toolbar, progress dialogs, messages, keypad and
 * the screen changes that view models ask for.
 */
public abstract class CommonActivity extends AppCompatActivity {

    public ProgressDialog progressDialog = null;
    public ProgressDialog pdfProgressDialog = null;

    public Context getContext() {
        return this;
    }

    /**
     * Gives the screen the host app's theme; called before the content view is set.
     */
    public void setAppTheme() {
        int theme = getApplicationInfo().theme;
        if (theme != 0) {
            setTheme(theme);
        }
    }

    /**
     * The theme's primary colour.
     */
    public int getPrimaryColor() {
        TypedValue value = new TypedValue();
        getTheme().resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Makes the layout's toolbar (the view with id toolbar, or the toolbar inside it) the action
     * bar.
     */
    public void setupToolbar() {
        View view = findViewById(R.id.toolbar);
        Toolbar toolbar = findToolbar(view);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
    }

    private static Toolbar findToolbar(View view) {
        if (view instanceof Toolbar) {
            return (Toolbar) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Toolbar toolbar = findToolbar(group.getChildAt(i));
                if (toolbar != null) {
                    return toolbar;
                }
            }
        }
        return null;
    }

    public void showTitle(String title) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(true);
            actionBar.setTitle(title);
        }
    }

    public void showBack() {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
    }

    /**
     * The toolbar's back arrow acts like the back key.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * One dialog is kept and reused; a call while it shows does nothing.
     */
    public void showProgressDialog() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        showLoader(progressDialog);
    }

    public void showProgressDialog(String message) {
        showProgressDialog();
        progressDialog.setMessage(message);
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    /**
     * A second progress dialog for building PDFs, shown and dismissed independently of the first.
     */
    public void showPDFPlotProgress() {
        if (pdfProgressDialog == null) {
            pdfProgressDialog = new ProgressDialog(this);
        }
        showLoader(pdfProgressDialog);
    }

    public void dismissPDFProgressDialog() {
        if (pdfProgressDialog != null && pdfProgressDialog.isShowing()) {
            pdfProgressDialog.cancel();
        }
    }

    private void showLoader(ProgressDialog dialog) {
        if (dialog.isShowing() || isFinishing()) {
            return;
        }
        dialog.setMessage("Please wait while we are processing.\nThis takes around a minute..");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setIndeterminate(true);
        dialog.show();
    }

    private View contentView() {
        return getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void showMsg(String message) {
        Snackbar.make(contentView(), message, Snackbar.LENGTH_LONG).show();
    }

    public void shortMsg(String message) {
        Snackbar.make(contentView(), message, Snackbar.LENGTH_SHORT).show();
    }

    public void showMsgPrimaryColor(String message) {
        Snackbar snackbar = Snackbar.make(contentView(), message, Snackbar.LENGTH_LONG);
        snackbar.getView().setBackgroundColor(getPrimaryColor());
        snackbar.show();
    }

    public void showToastMsg(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Stays up until the user taps Ok; maxLine limits the lines of the message.
     */
    public void infoMsg(final String msg, int maxLine) {
        hideKeypad();
        final Snackbar snackbar = Snackbar.make(contentView(), msg, Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });
        TextView textView = ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        TextView snackMsg = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        snackMsg.setMaxLines(maxLine);
        snackbar.show();
    }

    /**
     * The theme's colour for text on primary-coloured buttons.
     */
    public int getPrimaryTextColor() {
        return ContextCompat.getColor(this, R.color.uao_primaryTextColor);
    }

    /**
     * A one-button alert with the layout_ask_alert views. When there is a listener, it is
     * responsible for dismissing the dialog.
     */
    public void showAskAlert(String title, String message, String btnTxt, boolean cancelable, final UIDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(cancelable);
        builder.setView(getLayoutInflater().inflate(R.layout.layout_ask_alert, null));
        final AlertDialog dialog = builder.create();
        dialog.show();
        ((TextView) dialog.findViewById(R.id.txt_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.text_message)).setText(message);
        Button button = (Button) dialog.findViewById(R.id.btn_action);
        button.setText(btnTxt);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSuccess(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Not cancellable. The positive button hands the dialog to the listener without closing it;
     * the negative button calls onCancel and then cancels the dialog.
     */
    public void ask(String title, String message, String yes, String no, final UIDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message);
        builder.setCancelable(false);
        builder.setTitle(title);
        builder.setPositiveButton(yes, (dialog, which) -> listener.onSuccess(dialog));
        builder.setNegativeButton(no, (dialog, which) -> {
            listener.onCancel(dialog);
            dialog.cancel();
        });
        builder.create().show();
    }

    public void showFailureAlert(String message, final UIDialogListener listener) {
        showAlert(message, false, listener);
    }

    public void showErrorDailog(String message, final UIDialogListener listener) {
        showAlert(message, false, listener);
    }

    /**
     * Not cancellable: only the button closes it. isSuccess picks the button label and the icon.
     */
    private void showAlert(String message, boolean isSuccess, final UIDialogListener listener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setView(getLayoutInflater().inflate(R.layout.layout_alert, null));
        final AlertDialog dialog = builder.create();
        dialog.show();
        ImageView imageView = (ImageView) dialog.findViewById(R.id.image_status);
        Button button = (Button) dialog.findViewById(R.id.btn_action);
        if (isSuccess) {
            button.setText(getString(R.string.lang_done));
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_tick_non_fill));
        } else {
            button.setText(getString(R.string.lang_ok));
            imageView.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.pic_cancel));
        }
        ((TextView) dialog.findViewById(R.id.text_message)).setText(message);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSuccess(dialog);
                } else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * Logs a failed call of the named API, with its status and error, under the module's tag.
     */
    public void sendErrorLog(String apiName, NetworkResponse response) {
        String detail = response == null ? "no response" : response.getStatusCode() + " " + response.getErrorMsg();
        Log.e("UAO", apiName + " failed: " + detail);
    }

    /**
     * Signs the user out of the module: the user and the local tables are cleared and
     * registration opens.
     */
    public void clearUserSession() {
        DIYGlobals.clear();
        DIYGlobals.clearTables();
        openRegisterPage();
    }

    /**
     * Opens registration as a new task, so Back cannot return to the screens of the old session.
     */
    public void openRegisterPage() {
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    /**
     * The page opens in the module's web view; its result comes back under its REQ_CODE.
     */
    public void openWebPage(Context context, int titleResId, String url, boolean allowAccept) {
        Intent intent = new Intent(context, UAOWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_key", url);
        bundle.putString("title_key", getResources().getString(titleResId));
        bundle.putBoolean("allow_accept_key", allowAccept);
        intent.putExtras(bundle);
        startActivityForResult(intent, UAOWebViewActivity.REQ_CODE);
    }

    public void openTermsAndCondition(Context context, boolean isTermsAgreement) {
        openWebPage(context, R.string.lang_terms_cond, DIYConfig.TERMS_CONDITION_EN, isTermsAgreement);
    }

    /**
     * The income-tax portal's page for linking PAN and Aadhaar, in the module's web view.
     */
    public void openPanAadhaarLink() {
        Intent intent = new Intent(DIY.getInstance().getContext(), UAOWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("url_key", "https://eportal.incometax.gov.in/iec/foservices/#/pre-login/bl-link-aadhaar");
        bundle.putBoolean("allow_accept_key", false);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        DIY.getInstance().getContext().startActivity(intent);
    }

    public void hideKeypad() {
        hideKeypad(getCurrentFocus());
    }

    public void hideKeypad(View view) {
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void screenEventLogger(GA4Logger gaLogger) {
        gaLogger.setLogEventName("screen_view");
        gaLogger.send();
    }

    /**
     * Opens the screen a view model asked for, for a result when it carries a request code.
     */
    public void startActivity(Navigator navigator) {
        Intent intent = new Intent(this, navigator.getTarget());
        if (navigator.getBundle() != null) {
            intent.putExtras(navigator.getBundle());
        }
        if (navigator.getAction() == Navigator.NavigationAction.startActivityForResult) {
            startActivityForResult(intent, navigator.getRequestCode());
        } else {
            startActivity(intent);
        }
    }

    /**
     * Carries out what the screen's view model asks for: the progress dialog, a message, another
     * screen, closing with a result.
     */
    public void observeCommonEvents(CommonViewModel viewModel) {
        viewModel.showProgress.observe(this, show -> {
            if (Boolean.TRUE.equals(show)) {
                showProgressDialog();
            } else {
                dismissProgressDialog();
            }
        });
        viewModel.snackBarMessage.observe(this, message -> {
            if (message != null) {
                showMsg(message);
            }
        });
        viewModel.navigationUtils.observe(this, navigator -> {
            if (navigator != null) {
                startActivity(navigator);
            }
        });
        viewModel.finishActivity.observe(this, finish -> {
            if (Boolean.TRUE.equals(finish)) {
                allowFinish();
            }
        });
    }

    /**
     * Closes the screen as done: the screen that opened it gets RESULT_OK.
     */
    public void allowFinish() {
        setResult(RESULT_OK);
        finish();
    }

    public void allowFinish(Intent data) {
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Closes the screen without a result, as when the user leaves the step.
     */
    public void makeFinish() {
        finish();
    }

    /**
     * Closes any dialog still showing so it does not outlive the activity.
     */
    @Override
    public void onDestroy() {
        dismissProgressDialog();
        dismissPDFProgressDialog();
        super.onDestroy();
    }
}

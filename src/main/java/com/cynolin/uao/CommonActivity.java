package com.cynolin.uao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.mvvm.Navigator;
import com.google.android.material.snackbar.Snackbar;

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

/*
 * Abstract base fragment that gives subclasses shared UI helpers: progress dialogs, snackbars,
 * alert dialogs, keyboard hiding, and launching UAOWebViewActivity. It also marks observation
 * details as resolved on the server with one batched request and then tells the global update
 * listener to refresh the stage. Two progress dialogs are created on first use and reused: the
 * general one and a separate one for PDF plotting. onDestroy cancels both. The snackbar field is
 * shared by showMsgPrimaryColor and keepMsg, and hideKeepMsg dismisses whichever of them set it
 * last.
 */
package com.cynolin.uao;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;

import network.ConnectionRequest;

import com.cynolin.uao.analytics.GA4Logger;
import com.cynolin.uao.fragment.StageValidationDialog;
import com.cynolin.uao.interfaces.ICommonAction;
import com.cynolin.uao.interfaces.UIDialogListener;
import com.cynolin.uao.model.ApplicationObservationDetail;
import com.cynolin.uao.model.ApplicationObservationStatus;
import com.cynolin.uao.model.ApplicationStepper;
import com.cynolin.uao.util.InternetUtils;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.mobiliteam.networkrepo.IConnectionListener;
import com.mobiliteam.networkrepo.NetworkRepository;
import com.mobiliteam.networkrepo.NetworkResponse;
import com.mobiliteam.networkrepo.ODataBatchRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.json.JSONObject;

public abstract class CommonFragment extends Fragment implements ICommonAction {

    /**
     * Holds the latest snackbar from showMsgPrimaryColor or keepMsg. infoMsg uses its own local
     * snackbar, so hideKeepMsg cannot dismiss that one.
     */
    public Snackbar snackbar;
    /**
     * Stays null until the first showProgressDialog call creates it with the current activity. The
     * same instance is then reused.
     */
    public ProgressDialog progressDialog = null;
    /**
     * Kept apart from progressDialog so PDF progress can be shown and dismissed without touching
     * the general dialog.
     */
    public ProgressDialog pdfProgressDialog = null;

    /**
     * Both ends are inclusive, so from 1 to 3 gives [1, 2, 3]. When from is greater than to, the
     * loop never runs and the list is empty.
     */
    public List<Integer> getNumbers(int from, int to) {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = from; i <= to; i++) {
            list.add(i);
        }
        return list;
    }

    /**
     * Always returns the 51 values 0 through 50, whatever the current date.
     */
    public List<Integer> getYear() {
        ArrayList<Integer> list = new ArrayList<Integer>();
        for (int i = 0; i <= 50; i++) {
            list.add(i);
        }
        return list;
    }

    @Override
    public void showToast(String s) {
        Toast.makeText(getActivity(), s, Toast.LENGTH_LONG).show();
    }

    @Override
    public void showProgressDialog(String msg) {
        // The no-arg call is made first because it writes the default message. Setting msg
        // afterwards makes the custom text win, and it also replaces the text of a dialog that is
        // already showing.
        showProgressDialog();
        progressDialog.setMessage(msg);
    }

    @Override
    public void showProgressDialog() {

        // Needs an attached fragment, since the dialog is built from getActivity().
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }

        // Leaves a visible dialog untouched, so repeated calls don't re-show it or reset it.
        if (progressDialog.isShowing()) {
            return;
        }
        progressDialog.setMessage("Please wait while we are processing.\nThis takes around a minute..");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setIndeterminate(true);
        progressDialog.show();
        // The progress bar is looked up only after show(), because the dialog's views are built
        // when it is first shown.
        ProgressBar bar = (ProgressBar)progressDialog.findViewById(android.R.id.progress);
        // Uses espresso_loading_icon when DIY.getInstance().isEspresso() is true, and
        // custome_loader otherwise.
        Drawable customDrawable = this.getResources().getDrawable(DIY.getInstance().isEspresso()?
                R.drawable.espresso_loading_icon: R.drawable.custome_loader);
        // Copies the bounds of the default indeterminate drawable so the replacement is drawn at
        // the same size.
        customDrawable.setBounds(bar.getIndeterminateDrawable().getBounds());
        bar.setIndeterminateDrawable(customDrawable);
    }

    /**
     * Same steps as showProgressDialog(), but on pdfProgressDialog and with no way to pass a
     * custom message.
     */
    public void showPDFPlotProgress() {

        if (pdfProgressDialog == null) {
            pdfProgressDialog = new ProgressDialog(getActivity());
        }

        if (pdfProgressDialog.isShowing()) {
            return;
        }
        pdfProgressDialog.setMessage("Please wait while we are processing.\nThis takes around a minute..");
        pdfProgressDialog.setCancelable(false);
        pdfProgressDialog.setCanceledOnTouchOutside(false);
        pdfProgressDialog.setIndeterminate(true);
        pdfProgressDialog.show();
        ProgressBar bar = (ProgressBar)pdfProgressDialog.findViewById(android.R.id.progress);
        Drawable customDrawable = this.getResources().getDrawable(DIY.getInstance().isEspresso()?
                R.drawable.espresso_loading_icon: R.drawable.custome_loader);
        customDrawable.setBounds(bar.getIndeterminateDrawable().getBounds());
        bar.setIndeterminateDrawable(customDrawable);
    }

    @Override
    public void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }

    public void dismissPDFProgressDialog() {
        if (pdfProgressDialog != null && pdfProgressDialog.isShowing()) {
            pdfProgressDialog.cancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void showMsg(String msg) {
        // Anchors the snackbar to the activity's content view, so it appears whichever fragment
        // calls it.
        View view= getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, msg, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void shortMsg(String msg) {
        // requireNonNull throws NullPointerException when the fragment is not attached to an
        // activity.
        View view= Objects.requireNonNull(getActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showMsgPrimaryColor(String msg) {
        View view= Objects.requireNonNull(getActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        snackbar = Snackbar.make(view, msg, Snackbar.LENGTH_LONG);
        // The primary-colour background is applied to this snackbar only. The instance is kept in
        // the field so hideKeepMsg can dismiss it.
        snackbar.getView().setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.uao_colorPrimary));
        snackbar.show();
    }

    /**
     * A one-button dialog that back and outside touches cannot close. AlertDialog closes itself
     * after its own buttons are clicked, so the listener does not have to dismiss it. The listener
     * must be non-null.
     */
    public void alert(String title,String message,String btn,final UIDialogListener listener) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(btn, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSuccess(dialog);
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle(title);
        alertDialog.show();
    }

    /**
     * Yes calls onSuccess and no calls onCancel. Both use the dialog's own buttons, so either
     * click closes it. The listener must be non-null.
     */
    public void ask(String title,String message,String yes,String no,final UIDialogListener listener) {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setMessage(message);
        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setPositiveButton(yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onSuccess(dialog);
            }
        });
        alertDialogBuilder.setNegativeButton(no, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                listener.onCancel(dialog);
                dialog.cancel();
            }
        });

        final AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.setTitle(title);
        alertDialog.show();
    }

    /**
     * Returns quietly when detached. Unlike alert(), this dialog can be cancelled by back or an
     * outside touch. Its button is a plain view inside a custom layout, so clicking it does not
     * close the dialog: a non-null listener must dismiss it itself.
     */
    private void askAlert(String title,String message,String buttonTxt,final UIDialogListener listener) {

        if (getActivity() == null) return;

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(true);
        View view = getLayoutInflater().inflate(R.layout.layout_ask_alert, null);
        alertDialogBuilder.setView(view);
        final AlertDialog dialog = alertDialogBuilder.create();
        // show() comes before the findViewById calls, because the custom view is only installed in
        // the dialog when it is first shown.
        dialog.show();

        TextView titleTxt = (TextView)dialog.findViewById(R.id.txt_title);
        TextView messageTxt = (TextView)dialog.findViewById(R.id.text_message);
        Button buttonTmp = (Button) dialog.findViewById(R.id.btn_action);

        titleTxt.setText(title);
        messageTxt.setText(message);
        buttonTmp.setText(buttonTxt);

        buttonTmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSuccess(dialog);
                }else {
                    dialog.dismiss();
                }
            }
        });
    }

    public void showAskAlert(String title,String message,String btnTxt,final UIDialogListener listener) {
        askAlert(title, message, btnTxt, listener);
    }
    public void showSuccessAlert(String message,final UIDialogListener listener) {
        showAlert(message,true,listener);
    }

    public void showFailureAlert(String message,final UIDialogListener listener) {
        showAlert(message,false,listener);
    }

    /**
     * isSuccess picks the button text and icon: lang_done with a tick for success, lang_ok with
     * pic_cancel for failure. The dialog can't be cancelled, so the button is the only way out.
     * When the listener is null it just dismisses.
     */
    private void showAlert(String message, boolean isSuccess,final UIDialogListener listener) {

        if (getActivity() == null) return;

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());
        alertDialogBuilder.setCancelable(false);
        View view = getLayoutInflater().inflate(R.layout.layout_alert, null);
        alertDialogBuilder.setView(view);
        final AlertDialog dialog = alertDialogBuilder.create();
        dialog.show();

        ImageView imageView= (ImageView) dialog.findViewById(R.id.image_status);
        TextView messageTxt = (TextView) dialog.findViewById(R.id.text_message);

        Button buttonTmp = (Button) dialog.findViewById(R.id.btn_action);

        if (isSuccess) {
            buttonTmp.setText(getResources().getString(R.string.lang_done));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_tick_non_fill));
        } else {
            buttonTmp.setText(getResources().getString(R.string.lang_ok));
            imageView.setImageDrawable(getResources().getDrawable(R.drawable.pic_cancel));
        }

        messageTxt.setText(message);

        buttonTmp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onSuccess(dialog);
                }else {
                    dialog.dismiss();
                }
            }
        });
    }

    /**
     * LENGTH_INDEFINITE keeps the message up until hideKeepMsg or user action. Storing it in the
     * field is what lets hideKeepMsg find it.
     */
    @Override
    public void keepMsg(String msg) {

        View view= Objects.requireNonNull(getActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        snackbar = Snackbar.make(view,msg,Snackbar.LENGTH_INDEFINITE);
        snackbar.show();
    }

    @Override
    public void hideKeepMsg() {
        if(snackbar!=null)
            snackbar.dismiss();
    }


    @Override
    public void infoMsg(final String msg,int maxLine) {

        // The keyboard is hidden first so it does not sit over the indefinite snackbar.
        hideKeypad();
        View view= Objects.requireNonNull(getActivity()).getWindow().getDecorView().findViewById(android.R.id.content);
        final Snackbar snackbar =Snackbar.make(view,msg ,Snackbar.LENGTH_INDEFINITE);
        snackbar.setAction("Ok", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                snackbar.dismiss();
            }
        });

        int color = ContextCompat.getColor(getActivity(), R.color.white);
        // Reaches the action button through the snackbar's first child cast to
        // SnackbarContentLayout, so this depends on that internal layout of the material library.
        TextView textView = ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getActionView();
        textView.setTextColor(color);
        TextView snackMsg = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        // maxLine limits how many lines of msg are shown before it is cut off.
        snackMsg.setMaxLines(maxLine);
        snackbar.show();
    }


    @Override
    public void hideKeypad() {
        //To hide the keypad on action
        InputMethodManager imm = (InputMethodManager) Objects.requireNonNull(getActivity()).getSystemService(Context.INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = getActivity().getCurrentFocus();
        // The window token comes from the focused view, so nothing happens when no view has focus.
        if(view!=null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels any dialog still showing so it does not outlive the fragment.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
        if (pdfProgressDialog != null && pdfProgressDialog.isShowing()) {
            pdfProgressDialog.cancel();
        }
    }

    /**
     * With no observation details, it goes straight to updateUI for the stage. When offline, it
     * only shows a message and the UI is not refreshed. When online, each detail becomes one PATCH
     * inside a single $batch POST. For example, details with IDs 5 and 9 produce PATCH requests to
     * ApplicationObservationDetail(5) and ApplicationObservationDetail(9).
     */
    public void resolveObjectionDetails(final ApplicationStepper stepper){

        if(stepper.getObservationDetails().size() > 0){
            if (InternetUtils.getInstance(getContext()).available()) {
                try {
                    showProgressDialog();

                    ODataBatchRequest.Builder builder = new ODataBatchRequest.Builder();

                    for (ApplicationObservationDetail detail : stepper.getObservationDetails()) {

                        // The local status is set to Resolved before the request is sent, and it
                        // stays Resolved even if the batch fails.
                        detail.setStatus(ApplicationObservationStatus.Resolved);

                        String url =DIYConfig.ODATA_END_POINT + "ApplicationObservationDetail(" + detail.getID() + ")";
                        JSONObject data = new JSONObject();

                        // The body carries only the Status field, taken from the enum's
                        // toString().
                        data.put("Status", ApplicationObservationStatus.Resolved.toString());

                        builder.addRequest(NetworkRepository.NetworkHttpMethod.PATCH, url, data.toString());
                    }

                    ODataBatchRequest batchRequest = builder.build();

                    NetworkRepository.getInstance(getContext()).post(DIYConfig.ODATA_END_POINT + "$batch",
                            batchRequest, new IConnectionListener<NetworkResponse<List<HashMap<String, Object>>, ODataBatchRequest>, ODataBatchRequest>() {
                                @Override
                                public void onFailure(ConnectionRequest<ODataBatchRequest> connectionRequest, NetworkResponse response) {
                                    dismissProgressDialog();
                                    // On failure the server's error text is shown and updateUI is
                                    // not called.
                                    shortMsg(response.getErrorMsg());
                                }

                                @Override
                                public void onResponse(ConnectionRequest<ODataBatchRequest> connectionRequest, NetworkResponse<List<HashMap<String, Object>>, ODataBatchRequest> response) {
                                    dismissProgressDialog();
                                    // onResponse refreshes the stage without inspecting the
                                    // response contents.
                                    DIYGlobals.updateListener.updateUI(stepper.getStage());
                                }
                            });
                } catch (Exception e) {
                    // Any exception thrown while building the batch, such as from JSONObject.put,
                    // only hides the dialog; the user sees no message.
                    dismissProgressDialog();
                }
            }else {
                shortMsg(getResources().getString(R.string.lang_alert_offline));
            }
        }else {
            DIYGlobals.updateListener.updateUI(stepper.getStage());
        }
    }

    public void showStageValidationDialog(){

        StageValidationDialog stageValidationDialog = StageValidationDialog.newInstance();
        // Skips showing the dialog when the fragment has no fragment manager, for example when it
        // is detached.
        if (this.getFragmentManager() != null){
            stageValidationDialog.show(getFragmentManager(),"StageValidationDetails");
        }
    }

    @Override
    public void openWebPage(Context context,int titleResId,String url, boolean allowAccept){

        Intent intent = new Intent(context, UAOWebViewActivity.class);

        Bundle bundle = new Bundle();
        // UAOWebViewActivity reads the url_key, title_key and allow_accept_key extras. The title
        // is resolved here from titleResId.
        bundle.putString("url_key", url);
        bundle.putString("title_key",getResources().getString(titleResId));
        bundle.putBoolean("allow_accept_key",allowAccept);
        intent.putExtras(bundle);
        // REQ_CODE is what onActivityResult has to match to get this web page's result
        // back.
        startActivityForResult(intent, UAOWebViewActivity.REQ_CODE);
    }

    /**
     * The activity is started from DIY.getInstance().getContext() rather than from this fragment,
     * so no result comes back. No title_key extra is sent.
     */
    public void openPanLink(String url){
        Intent intent = new Intent(DIY.getInstance().getContext(), UAOWebViewActivity.class);

        Bundle extras = new Bundle();
        extras.putString("url_key", url);
        extras.putBoolean("allow_accept_key",false);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when that context is not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(extras);
        DIY.getInstance().getContext().startActivity(intent);
    }

    @Override
    public void openTermsAndCondition(Context context, boolean isTermsAgrrement) {
        // isTermsAgrrement is passed straight through as allowAccept.
        openWebPage(context, R.string.lang_terms_cond, DIYConfig.TERMS_CONDITION_EN,isTermsAgrrement);
    }

    public void screenEventLogger(GA4Logger gaLogger){
        // Only the event name is set here. Any other parameters must already be on gaLogger before
        // it is passed in.
        gaLogger.setLogEventName("screen_view");
        gaLogger.send();
    }

    /**
     * ViewModel factories reached through this fragment's default provider get no extras. That
     * means none of the application, arguments or saved-state entries the Fragment default would
     * supply.
     */
    @NonNull
    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        return CreationExtras.Empty.INSTANCE;
    }
}

/*
 * Builds and shows a web popup in which the customer updates annual income, starting from the
 * DialogManager dismiss callback onComplete. The popup's options come from the AnnualIncomeState
 * given at construction. onComplete creates the dialog and attaches a layout listener that resizes
 * it, an optional close listener, a WebViewClient for link handling and a JavaScript bridge. It
 * then posts an encoded login string to the page. When the page replies through the bridge,
 * PopupLoginCallback closes this dialog and shows the reply. The dialog is shown only after the
 * POST has started, and only if the activity is not finishing.
 */
package income.popup;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import account.CustomerSession;
import api.ApiClient;
import com.renbevel.espressomobile.Login.JsBridge;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import app.core.AppConstants;
import app.core.AppUtils;
import app.dialog.DialogManager;

public final class AnnualIncomePopup implements DialogManager.DismissCallback {

    public final AnnualIncomeState state;
    public final FragmentActivity activity;

    public AnnualIncomePopup(AnnualIncomeState state, MainActivity activity) {
        this.state = state;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        // Pipe-separated key=value pairs carry the session identity and the action name, and the
        // string leaves the device only in encoded form.
        String loginInfo = "LOGINID=" + CustomerSession.getInstance().loginId + "|CUSTOMERID=" + CustomerSession.getInstance().customerId + "|CHANNEL=MOBILE|ACTION=SUPPORTUPDATEINCOME|TIMEDIFF=" + AppUtils.getInstance().timestamp;
        ApiClient apiClient = new ApiClient(AppConstants.ENCODER_KEY);
        // Form body for the POST below, with the encoded login string in the appLogin_Info field.
        String queryString = "e=300&appLogin_Info=" + apiClient.encode(loginInfo);
        AnnualIncomeState state = this.state;
        FragmentActivity showUpdateIncomePopup = this.activity;
        // Both flags default to false in AnnualIncomeState, so unless a caller sets them the popup
        // ignores back presses and has no close icon.
        boolean cancelable = state.cancelable;
        boolean showCloseBtn = state.showCloseButton;
        String url = "https://trade.example/ecs.sk?";
        Dialog dialog = new Dialog(showUpdateIncomePopup);
        // FEATURE_NO_TITLE removes the dialog's title bar so the web content fills the popup.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.annual_income_update_webpopup);
        // In the Android Dialog, setCanceledOnTouchOutside(true) also switches cancelable on, so
        // setCancelable must come after it for the state flag to win; with cancelable false,
        // outside touches do not close the popup either.
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(cancelable);
        // A transparent window background shows the layout's own shape instead of the default
        // dialog frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The listener fires on every layout pass, so the size is worked out again after rotation
        // or content changes.
        dialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new PopupLayoutListener(dialog, showUpdateIncomePopup));

        ImageView close_btn = dialog.findViewById(R.id.closePopup);

        if (showCloseBtn) {
            close_btn.setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.closePopup).setOnClickListener(
                new PopupCloseListener(dialog));
        } else {
            // GONE rather than INVISIBLE, so the hidden icon takes no space in the layout.
            close_btn.setVisibility(View.GONE);
        }

        WebView webview = dialog.findViewById(R.id.webviewAnnualIncome);
        // The page's scripts and the bridge below need JavaScript, and DOM storage lets the page
        // keep local state.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setDomStorageEnabled(true);
        webview.setHorizontalScrollBarEnabled(false);
        webview.setVerticalScrollBarEnabled(true);
        webview.setWebViewClient(new PopupWebViewClient());

        // Page scripts reach the bridge as "FPInterface", and its callback closes this dialog
        // before showing the reply.
        webview.addJavascriptInterface(new JsBridge(showUpdateIncomePopup, 
            new PopupLoginCallback(dialog, showUpdateIncomePopup)), "FPInterface");

        webview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        // The flag goes on the host activity's window, not the dialog's.
        showUpdateIncomePopup.getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        webview.postUrl(url, queryString.getBytes());

        // Showing a dialog on a finishing activity can fail for lack of a valid window, so in that
        // case the popup is skipped.
        if (!showUpdateIncomePopup.isFinishing()) {
            dialog.show();
        }
    }

}

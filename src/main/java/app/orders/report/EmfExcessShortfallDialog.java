/*
 * Shows a bottom sheet that requests the EMF dashboard report once its view exists, then fills a
 * fixed set of text views from the name-to-value map that comes back. onAttach keeps the host
 * Activity for the request, and onDetach drops it. onCreateView inflates the binding that onResult
 * and onError later write into. Either outcome hides the progress bar and shows the content. Most
 * amounts are negated before being formatted to two digits.
 */
package app.orders.report;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.basket.report.DialogShowListener;
import app.binding.LoadingListBinding;
import app.core.AppUtils;
import app.actions.MultiActionClickListener;
import app.core.FeedApiType;
import app.orderactions.OrderActions;
import app.orderactions.ReportResponseHandler;

import java.util.LinkedHashMap;

public class EmfExcessShortfallDialog extends BottomSheetDialogFragment implements ReportResponseHandler.ResultCallback<LinkedHashMap<String, Float>> {

    /**
     * Written over a negated value that compares equal to zero, so the displayed zero carries no
     * sign.
     */
    public static final int DEFAULT_VALUE = 0;
    public Activity activity;
    public LoadingListBinding binding;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host to be an Activity; it is the context handed to the report
        // request and is null again after onDetach.
        activity = (Activity) context;

    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setOnShowListener(new DialogShowListener(this, 2));
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (LoadingListBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_emf_excess_shortfall_limit_report, container, false, null);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }

    @Override
    public void onError(String error) {
        // Only the loading state is swapped; the value views keep whatever text the layout gives
        // them.
        binding.progressBar.setVisibility(View.GONE);
        binding.contentLayout.setVisibility(View.VISIBLE);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.includedLayout.leftLayout.setVisibility(View.GONE);
        binding.includedLayout.leftLayout.setOnClickListener(new MultiActionClickListener(this, 12));

        // The request runs 500 ms after posting, with report code 1101 and two empty string
        // arguments, and hands this fragment in as the callback; the answer is expected through
        // onResult or onError.
        binding.getRoot().postDelayed(() -> OrderActions.requestReport(activity, 1101, FeedApiType.API_REPORT_EMF_DASHBOARD, "", "", this), 500L);
    }

    @Override
    public void onResult(int method, LinkedHashMap<String, Float> reportMap) {
        try {
            // A missing key leaves its view untouched. A key mapped to null throws while unboxing,
            // and the empty catch swallows that, so every later field stays unset.
            binding.progressBar.setVisibility(View.GONE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            // Sign-inverted values; a zero result is shown without a minus sign
            if (reportMap.containsKey("Total Margin Available")) {
                float totalMarginAvailable = reportMap.get("Total Margin Available") * -1;
                // The float is widened and compared with -0.0, which equals both 0.0 and -0.0. A
                // raw 0 becomes -0.0 after negation and is replaced by a plain 0, while a raw
                // 125.5 shows as -125.5 and a raw -40 as 40.
                if (totalMarginAvailable == -0.0) {
                    totalMarginAvailable = DEFAULT_VALUE;
                }
                binding.labelText.setText(AppUtils.getInstance().formatFloatDigits(totalMarginAvailable, 2));
            }
            if (reportMap.containsKey("EMF Ledger Balance")) {
                float emfLedgerBalance = reportMap.get("EMF Ledger Balance") * -1;
                if (emfLedgerBalance == -0.0) {
                    emfLedgerBalance = DEFAULT_VALUE;
                }
                binding.subtitleText2.setText(AppUtils.getInstance().formatFloatDigits(emfLedgerBalance, 2));
            }
            if (reportMap.containsKey("Collaterals Value")) {
                float collateralValue = reportMap.get("Collaterals Value") * -1;
                if (collateralValue == -0.0) {
                    collateralValue = DEFAULT_VALUE;
                }
                binding.titleText2.setText(AppUtils.getInstance().formatFloatDigits(collateralValue, 2));
            }
            if (reportMap.containsKey("Funded Stocks Value")) {
                float fundedStocksValue = reportMap.get("Funded Stocks Value") * -1;
                if (fundedStocksValue == -0.0) {
                    fundedStocksValue = DEFAULT_VALUE;
                }
                binding.valueText2.setText(AppUtils.getInstance().formatFloatDigits(fundedStocksValue, 2));
            }
            if (reportMap.containsKey("MtoM Loss on Funded Stocks")) {
                float mToMFundedLoss = reportMap.get("MtoM Loss on Funded Stocks") * -1;
                if (mToMFundedLoss == -0.0) {
                    mToMFundedLoss = DEFAULT_VALUE;
                }
                binding.totalText.setText(AppUtils.getInstance().formatFloatDigits(mToMFundedLoss, 2));
            }
            if (reportMap.containsKey("Total Margin Required")) {
                // These three margin figures are formatted as received, without negation.
                binding.noteText.setText(AppUtils.getInstance().formatFloatDigits(reportMap.get("Total Margin Required"), 2));
            }
            if (reportMap.containsKey("Margin on Collaterals")) {
                binding.infoText.setText(AppUtils.getInstance().formatFloatDigits(reportMap.get("Margin on Collaterals"), 2));
            }
            if (reportMap.containsKey("Margin on Funded stocks")) {
                binding.detailText.setText(AppUtils.getInstance().formatFloatDigits(reportMap.get("Margin on Funded stocks"), 2));
            }
            if (reportMap.containsKey("Margin Shortfall/(Excess)")) {
                float marginShortfall = reportMap.get("Margin Shortfall/(Excess)") * -1;
                if (marginShortfall == -0.0) {
                    marginShortfall = DEFAULT_VALUE;
                }
                binding.amountText.setText(AppUtils.getInstance().formatFloatDigits(marginShortfall, 2));
            }
            if (reportMap.containsKey("Margin Shortfall %")) {
                // Same negation as above, with a percent sign appended after the two-digit format,
                // so a raw -12.5 is shown as formatted 12.5 followed by %.
                float marginShortfall = reportMap.get("Margin Shortfall %") * -1;
                if (marginShortfall == -0.0) {
                    marginShortfall = DEFAULT_VALUE;
                }
                binding.footerText.setText(AppUtils.getInstance().formatFloatDigits(marginShortfall, 2) + "%");
            }
        } catch (Exception e) {
        }
    }
}

/*
 * Shows a non-cancellable progress dialog while split orders are processed and updates its counter
 * line. show builds the dialog, registers it with DialogManager and keeps it and its text views in
 * fields. updateProgress rewrites the count through those fields, and scheduleDismiss closes it.
 * Until show has stored the dialog, updateProgress does nothing.
 */
package app.orders.ui;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;

import app.binding2.BaseProgressDialogBinding;
import app.dialog.DialogManager;
import com.bumptech.glide.Glide;
import theme.AppTheme;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class SplitOrderProgressDialog {
    public Dialog dialog;
    public CustomTextView titleText, progressText, countText;
    /**
     * Counts are shown one-based: a processedCount of n displays as n + 1.
     */
    public long processedCount, totalOrders;

    // Closes the dialog after a short delay.
    public void scheduleDismiss() {
        // The no-argument Handler binds to the calling thread's Looper, so this must run on a
        // thread that has one. The dialog field is read when the 100 ms delay ends, not when
        // scheduled.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            if (dialog != null) {
                dialog.dismiss();
            }
        }, 100L);
    }

    public void updateProgress(long processed) {
        if (this.dialog != null && this.countText != null) {
            this.processedCount = processed;
            StringBuilder builder = new StringBuilder();
            // Same wording as in show; for processed 2 and total 5 the text reads 3 of 5 orders
            // processed successfully.
            long shown = this.processedCount + 1L;
            this.countText.setText(builder.append(shown).append(" of ").append(this.totalOrders).append(" orders processed successfully").toString());
        }
    }

    public void show(FragmentActivity activity, String message, long processed, long total) {
        if (activity != null) {
            try {
                // Stored before anything can fail, so these values persist even if building the
                // dialog throws.
                this.totalOrders = total;
                this.processedCount = processed;
                Dialog progressDialog = new Dialog(activity);
                BaseProgressDialogBinding binding = (BaseProgressDialogBinding) DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.dialog_split_order_progress_view, null, false, null);
                // No title must be requested before setContentView.
                progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                progressDialog.setContentView(binding.getRoot());
                // Not cancellable, so back presses and outside taps leave it open until code
                // dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.getWindow().setDimAmount(0.75F);
                // Only the layout's own background shows.
                progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                progressDialog.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new DialogLayoutListener(progressDialog, activity, 0));
                binding.messageView.setText(message);
                CustomTextView progressView = binding.countView;
                StringBuilder builder = new StringBuilder();
                long shown = this.processedCount + 1L;
                progressView.setText(builder.append(shown).append(" of ").append(this.totalOrders).append(" orders processed successfully").toString());

                // Image loading failures are ignored so the dialog still appears without the cup
                // image.
                try {
                    if (AppTheme.themeMode == 1) {
                        Glide.with(activity).load(R.drawable.black_theme_cup).into(binding.cupImage);
                    } else {
                        Glide.with(activity).load(R.drawable.white_theme_cup).into(binding.cupImage);
                    }
                } catch (Exception e) {
                }
                // Registered and stored even when the activity is finishing and the dialog is
                // never shown.
                DialogManager.getInstance(activity).currentDialog = progressDialog;
                this.dialog = progressDialog;
                this.titleText = binding.titleView;
                this.progressText = binding.progressView;
                this.countText = binding.countView;
                // Only the count line is visible, and updateProgress writes to it.
                this.countText.setVisibility(View.VISIBLE);
                this.titleText.setVisibility(View.GONE);
                this.progressText.setVisibility(View.GONE);

                if (!activity.isFinishing()) {
                    progressDialog.show();
                }
            } catch (Exception e) {
            }
        }


    }
}

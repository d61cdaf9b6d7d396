/*
 * Shows the explanatory note for the report on screen when the note icon is tapped. The content
 * depends on eodFragment.selectedPosition and, for reports 0 and 1, also on radioBtnPosition as
 * last set by FilterReceiver. Most cases pass a string resource to
 * DialogManager.showEodNotesDialog. Reports 0 and 4 can instead open a WebViewDialogFragment on a
 * hosted page, and report 7 builds its own dialog from a layout. Positions 2 and 6, and any
 * position not listed, do nothing.
 */
package app.eod;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogDismissClickListener;
import app.dialog.DialogWindowSizeListener;
import app.dialog.DialogManager;
import app.resources2.ColorRes;
import app.resources2.IdRes;
import app.resources2.LayoutRes2;
import app.ui.webdialog.WebViewDialogFragment;

import com.renbevel.espressomobile.R;

public final class NoteClickListener implements View.OnClickListener {
    public final EodReportsFragment eodFragment;

    public NoteClickListener(EodReportsFragment eodFragment) {
        this.eodFragment = eodFragment;
    }

    @Override
    public void onClick(View view) {
        switch (eodFragment.selectedPosition) {
            case 0:
                // Radio position 1 gets the scrip summary note. Any other value opens the
                // portfolio disclaimer page in a web dialog.
                if (eodFragment.radioBtnPosition == 1) {
                    DialogManager.showEodNotesDialog(eodFragment.getActivity(),
                        eodFragment.getString(R.string.note_scrip_summary), "");
                } else {
                    WebViewDialogFragment webDialog = new WebViewDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("webUrl", "https://www.broker.example/documents/Portfolio-disclaimer.html");
                    webDialog.setArguments(args);
                    webDialog.show(eodFragment.getActivity().getSupportFragmentManager(), "");
                }
                break;
            case 1:
                // Both branches use the text dialog and differ only in the string: expiry summary
                // for radio position 1, position-as-on otherwise.
                if (eodFragment.radioBtnPosition == 1) {
                    DialogManager.showEodNotesDialog(eodFragment.getActivity(),
                        eodFragment.getString(R.string.note_expiry_summary), "");
                } else {
                    DialogManager.showEodNotesDialog(eodFragment.getActivity(),
                            eodFragment.getString(R.string.note_position_as_on), "");
                }
                break;
            case 3:
                // Profit and loss is the one report that passes a second note resource as well as
                // the first.
                DialogManager.showEodNotesDialog(eodFragment.getActivity(),
                    eodFragment.getString(R.string.note_profit_loss_1),
                    eodFragment.getString(R.string.note_profit_loss_2));
                break;
            case 4:
                // The web dialog reads its page address from the "webUrl" argument.
                WebViewDialogFragment webDialog = new WebViewDialogFragment();
                Bundle args = new Bundle();
                args.putString("webUrl", "https://www.broker.example/images/tax_disclaimer.html");
                webDialog.setArguments(args);
                webDialog.show(eodFragment.getActivity().getSupportFragmentManager(), "");
                break;
            case 5:
                DialogManager.showEodNotesDialog(eodFragment.getActivity(),
                    eodFragment.getString(R.string.note_trade_list), "");
                break;
            case 7:
                FragmentActivity activity = eodFragment.getActivity();
                // No dialog is built when the fragment has no activity, because the Dialog, the
                // resources and the builder all need it.
                if (activity != null) {
                    // Any exception during setup is caught and ignored, and the dialog then does
                    // not appear.
                    try {
                        Dialog dialog;
                        dialog = new Dialog(activity);
                        // The no-title feature has to be requested before setContentView; Android
                        // rejects it afterwards.
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutRes2.dialog_eod_pwyp_notes);
                        // A 0.75 dim and a transparent window background let the layout's own
                        // shape show over a darkened screen.
                        dialog.getWindow().setDimAmount(0.75F);
                        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                        dialog.getWindow().getDecorView()
                            .getViewTreeObserver()
                            .addOnGlobalLayoutListener(new DialogWindowSizeListener(dialog, activity));

                        TextView tvClose = (TextView) dialog.findViewById(IdRes.tvClose);
                        // The close label gets a 5 dp rounded aluminium outline and dismisses the
                        // dialog when tapped. Because the dialog is cancelable, the back key also
                        // closes it.
                        int radius = AppUtils.getInstance().dpToPx(activity.getResources(),5);
                        ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(activity);
                        shapeDrawableBuilder.setStrokeColorRes(ColorRes.aluminium);
                        shapeDrawableBuilder.cornerRadii = new float[]{radius, radius, radius, radius};
                        shapeDrawableBuilder.applyDrawable(tvClose);
                        tvClose.setOnClickListener(new DialogDismissClickListener(dialog));
                        dialog.setCancelable(true);

                        // Stored as DialogManager's currentDialog for this activity before it is
                        // shown.
                        DialogManager.getInstance(activity).currentDialog = dialog;
                        dialog.show();

                    } catch (Exception e) {
                    }
                }
                break;
            case 6:
            case 2:
                break;
        }

    }
}

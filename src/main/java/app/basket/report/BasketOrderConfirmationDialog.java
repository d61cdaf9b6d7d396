/*
 * A bottom sheet that asks the user to confirm placing a number of basket orders. onCreateDialog
 * attaches BottomSheetShowListener so the sheet is styled and expanded once shown. onCreateView
 * inflates the binding, and onViewCreated reads "orderCount" from the arguments, gives the second
 * and third texts a stroked rounded background, writes the prompt and wires their click listeners.
 * On any dismissal, onDismiss runs negativeCallback unless confirmed is already true, so closing
 * without confirming counts as declining.
 */
package app.basket.report;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.renbevel.espressomobile.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.binding.ThreeTextBinding;
import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;
import app.dialog.DialogManager;
import app.actions.DispatchClickListener;
import app.actions.MultiActionClickListener;

import ipo.ui.StringHelper;

public class BasketOrderConfirmationDialog extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView; onViewCreated relies on it being non-null, so it only holds a value
     * between those calls and the view's destruction.
     */
    public ThreeTextBinding binding;

    public final static int DEFAULT_POSITION = 0x00000000;

    /**
     * May be null, in which case dismissing without confirmation does nothing extra.
     */
    public DialogManager.ConfirmDialogCallback negativeCallback;

    /**
     * Keeps its default of 0 when the fragment has no arguments.
     */
    public int orderCount;

    /**
     * Must be true before the dialog is dismissed, or negativeCallback fires even after a positive
     * choice.
     */
    public boolean confirmed;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        final BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        // The sheet container is only reachable once the dialog is shown, so its styling is
        // deferred to a show listener.
        dialog.setOnShowListener(new BottomSheetShowListener());
        return dialog;
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment attaches the returned root itself.
        binding = (ThreeTextBinding) DataBindingUtil.inflate(inflater, R.layout.dialog_basket_order_confirmation, container, false, null);
        return binding.getRoot();
    }

    @Override
    public final void onDismiss(final DialogInterface dialog) {
        super.onDismiss(dialog);
        // The callback runs after the superclass dismissal, e.g. a swipe-down with confirmed false
        // and a callback set calls onNegativeButtonClicked once.
        if (!confirmed && negativeCallback != null) {
            negativeCallback.onNegativeButtonClicked();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            orderCount =  getArguments().getInt("orderCount", 0);
        }

        // The value dpToPx returns for 5 is used for every corner radius below.
        final int margin = AppUtils.getInstance().dpToPx(getResources(), 5);
        final ShapeDrawableBuilder shapeDrawableBuilder = new ShapeDrawableBuilder(getActivity());
        shapeDrawableBuilder.setStrokeColorRes(R.color.aluminium);
        // All four entries take the same radius.
        shapeDrawableBuilder.cornerRadii = new float[] {margin, margin, margin, margin};
        shapeDrawableBuilder.applyDrawable(binding.secondText);
        shapeDrawableBuilder.applyDrawable(binding.thirdText);
        // The plural suffix is added only above one: orderCount 1 gives "You want to place 1
        // order", 3 gives "...3 orders", and 0 gives "...0 order".
        binding.firstText.setText(StringHelper.newStringBuilder("You want to place ").append(orderCount).append(" order")
                .append(orderCount > 1 ? "s" : "").toString());
        binding.thirdText.setOnClickListener(new DispatchClickListener(this, 0x00000003));
        binding.secondText.setOnClickListener(new MultiActionClickListener(this, 0x00000005));
    }

}

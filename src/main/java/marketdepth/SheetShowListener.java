/*
 * On show, dims the screen behind the sheet to 75% and makes the Material design_bottom_sheet
 * container transparent. It then opens the sheet fully expanded instead of at its peek height.
 */
package marketdepth;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class SheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        BottomSheetDialog dialog =
                (BottomSheetDialog) dialogInterface;
        dialog.getWindow().setDimAmount(0.75f);
        FrameLayout bottomSheet = (FrameLayout) dialog
                .findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
    }
}

/*
 * Dims the area behind a shown bottom sheet dialog to 0.75, makes the sheet container's background
 * transparent so the sheet's own layout shows, and opens the sheet fully expanded.
 */
package marketdepth;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(final DialogInterface dialog) {
        // Any failure, such as a dialog that is not a BottomSheetDialog or a missing container
        // view, is swallowed and the sheet keeps its default look.
        try {
            final BottomSheetDialog sheetDialog = (BottomSheetDialog) dialog;
            sheetDialog.getWindow().setDimAmount(0.75f);
            final FrameLayout layout = sheetDialog.findViewById(R.id.design_bottom_sheet);
            layout.setBackgroundResource(android.R.color.transparent);
            BottomSheetBehavior.from(layout).setState(BottomSheetBehavior.STATE_EXPANDED);
        } catch (final Exception ignored) {
        }
    }
}

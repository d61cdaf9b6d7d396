/*
 * Runs as a show listener and needs a BottomSheetDialog; any other dialog type fails at the cast.
 */
package app.basket.report;

import android.content.DialogInterface;
import android.view.Window;
import android.widget.FrameLayout;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens the sheet with a dimmed backdrop, a transparent container and the behavior set to expanded.
 */
public final class BottomSheetShowListener implements DialogInterface.OnShowListener {

    @Override
    public final void onShow(DialogInterface dialog1) {
        final BottomSheetDialog dialog = (BottomSheetDialog) dialog1;
        final Window window = dialog.getWindow();
        // 0.75 darkens the content behind the sheet to three quarters.
        window.setDimAmount(0.75F);
        // The container is looked up by the library's own id; if it is absent the cast result is
        // null and the next line throws.
        final FrameLayout bottomSheet = (FrameLayout) dialog.findViewById(R.id.design_bottom_sheet);
        bottomSheet.setBackgroundResource(android.R.color.transparent);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        // Expanding shows the whole content at once instead of stopping at the peek height.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

}

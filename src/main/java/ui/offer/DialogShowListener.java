/*
 * When the bottom sheet shows, the background behind it is dimmed to 0.75 and the
 * design_bottom_sheet container is made transparent, so only the inflated content draws a
 * background.
 */
package ui.offer;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
        bottomSheetDialog.getWindow().setDimAmount(0.75f);
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        // If that container is not found, only the dim is applied.
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }
    }
}

/*
 * Styles the OFS bottom sheet when it is shown: the area behind the dialog is dimmed by 0.75 and
 * the sheet container's background becomes transparent, so the layout's own background shows. The
 * container is looked up by the design_bottom_sheet id and left alone if not found.
 */
package ipo.ofs;

import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.cynolin.uao.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class ShowListener implements DialogInterface.OnShowListener {
    public ShowListener() {
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        bottomSheetDialog.getWindow().setDimAmount(0.75F);
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackgroundResource(android.R.color.transparent);
        }

    }
}

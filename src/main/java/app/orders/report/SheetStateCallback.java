/*
 * Bottom-sheet callback for IntradayUtilizedDialog that reads the dialog's layoutManager and
 * behavior fields. If a drag starts while the list is scrolled past its first row, it sets the
 * sheet back to expanded so the drag does not pull the sheet down. A hidden sheet dismisses the
 * dialog.
 */
package app.orders.report;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class SheetStateCallback extends BottomSheetBehavior.BottomSheetCallback
{
    public final IntradayUtilizedDialog dialog;

    public SheetStateCallback(IntradayUtilizedDialog dialog)
    {
        this.dialog = dialog;
    }

    @Override
    public void onSlide(@NonNull View view, float slideOffset)
    {
        // No code needed here
    }

    @Override
    public void onStateChanged(@NonNull View view, int newState)
    {
        try
        {
            if (newState == BottomSheetBehavior.STATE_DRAGGING)
            {
                // An index above zero means the first row is off screen. For example, a first
                // visible row of 3 forces the sheet expanded, while row 0 lets the drag go ahead.
                // Any exception, such as from unset fields, is swallowed.
                if (dialog.layoutManager.findFirstVisibleItemPosition() > IntradayUtilizedDialog.ZERO_VALUE)
                    dialog.behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }
            else if (newState == BottomSheetBehavior.STATE_HIDDEN)
            {
                dialog.dismiss();
            }
        }
        catch (Exception ignored)
        {
            // No code needed here
        }
    }
}

/*
 * Click handler that registers its ListPopupWindow as the listPopup of the DialogManager for the
 * stored activity, then shows it.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.fragment.app.FragmentActivity;

public final class PopupShowClickListener implements View.OnClickListener {
    public final ListPopupWindow popupWindow;
    public final Activity activity;
    public PopupShowClickListener(FragmentActivity activity, ListPopupWindow popupWindow) {
        this.activity = activity;
        this.popupWindow = popupWindow;
    }

    /**
     * The assignment precedes show(), so the manager already references the popup when it appears;
     * each click overwrites whatever popup was recorded before.
     */
    @Override
    public void onClick(View view) {
        DialogManager.getInstance(activity).listPopup = popupWindow;
        popupWindow.show();
}
}

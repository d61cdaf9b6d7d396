/*
 * Click handler that dismisses the dialog it was built with, used for the popup's close icon.
 */
package income.popup;

import android.app.Dialog;
import android.view.View;

public final class PopupCloseListener implements View.OnClickListener {

	public final Dialog dialog;

	public PopupCloseListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}

}

/*
 * Click listener that dismisses the dialog it was built with. Every type value, including values
 * outside 0 to 3, takes a branch that only calls dismiss, so type changes nothing here.
 */
package basketorder.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogButtonListener implements View.OnClickListener {

	public final int type;
	public final Dialog dialog;

	public DialogButtonListener(Dialog dialog, int type) {
		this.type = type;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		switch (this.type) {
			case 0: {
				dialog.dismiss();
				break;
			}
			case 1: {
				dialog.dismiss();
				break;
			}
			case 2: {
				dialog.dismiss();
				break;
			}
			case 3: {
				dialog.dismiss();
				break;
			}
			default:
				dialog.dismiss();
		}
	}
}

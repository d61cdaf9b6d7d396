/*
 * Click listener that dismisses its dialog. The type picks between two branches that both only
 * call dismiss, so every type behaves the same.
 */
package basketorder.ui;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final int type;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog, int type) {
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
            default:
                dialog.dismiss();
        }
    }
}

/*
 * Click handler that dismisses its dialog only while the owning DialogManager's contextRef still
 * returns a context.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

public final class DismissOwnerClickListener implements View.OnClickListener {
    public final DialogManager owner;
    public final Dialog dialog;
    public DismissOwnerClickListener(DialogManager owner, Dialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    /**
     * When contextRef.get() is null the click does nothing and the dialog stays open.
     */
    @Override
    public void onClick(View view) {
        if (owner.contextRef.get()!=null) {
            dialog.dismiss();
        }
    }
}

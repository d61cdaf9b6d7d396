/*
 * Resizes a dialog's window on each global layout pass by calling resizeDialogWindow with 480. The
 * type chooses where the DialogManager and its context come from.
 */
package basketorder.ui;

import android.app.Dialog;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.dialog.DialogManager;

public final class DialogLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final int type;
    public final Object target;
    public final Dialog dialog;

    /**
     * The target is stored as a plain Object, and the type decides at layout time which class it
     * is cast to.
     */
    public DialogLayoutListener(Object basketFragment, Dialog dialog, int listenerType) {
        this.type = listenerType;
        this.target = basketFragment;
        this.dialog = dialog;
    }

    /**
     * Type 0 expects a BackClickListener target and any other type a DialogManager; a wrong target
     * fails the cast.
     */
    @Override
    public final void onGlobalLayout() {
        switch (type) {
            case 0:
                // Despite the comment above, the code casts to BasketOrderMainFragment. Its
                // activity is used both to fetch the DialogManager and as the context.
                final BasketOrderMainFragment owner = (BasketOrderMainFragment) this.target;
                final Dialog dialog = this.dialog;

                Window window = dialog.getWindow();
                DialogManager.getInstance(owner.activity)
                        .resizeDialogWindow(480, window, owner.activity);
                return;
            default:
                final DialogManager dialogManager = (DialogManager) this.target;
                // Here the manager is the target itself, and the context is read from its
                // contextRef.
                dialogManager.resizeDialogWindow(480, this.dialog.getWindow(), dialogManager.contextRef.get());
                return;
        }
    }
}

/*
 * A DialogManager dismiss callback whose onComplete does nothing, for when no follow-up is needed.
 */
package app.ui;

import app.dialog.DialogManager;

public final class EmptyFinishCallback implements DialogManager.DismissCallback {
   @Override
   public final void onComplete() {
   }
}

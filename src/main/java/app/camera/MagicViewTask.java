/*
 * Runnable that calls f on the view's field a when it runs, and does nothing if that field is
 * null.
 */
package app.camera;

import co.belrabex.hvcamera.HVMagicView;

import x2.g_2;

public final class MagicViewTask implements Runnable {

  public final HVMagicView magicView;

  public MagicViewTask(HVMagicView magicView) {
    this.magicView = magicView;
  }

  @Override
  public final void run() {
    g_2 magicRunnable = this.magicView.a;
    if (magicRunnable != null) {
      magicRunnable.f();
    }
  }
}

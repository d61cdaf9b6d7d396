/*
 * Date-selection listener that keeps a reference to the derivative search fragment it belongs to;
 * it declares no method of its own.
 */
package com.renbevel.espressomobile.calreTro;

import app.search.DateAdapter;

public final class ScripAdapterListener implements DateAdapter.DateSelectionListener {

  public final DerivativeSearchFragment owner;

  public ScripAdapterListener(DerivativeSearchFragment owner) {
    this.owner = owner;
  }

}

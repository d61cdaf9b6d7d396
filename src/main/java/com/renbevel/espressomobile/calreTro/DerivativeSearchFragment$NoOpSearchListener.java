/*
 * Selection listener whose two callbacks both do nothing, so an adapter given it gets no reaction
 * to a selected scrip or to changed keys.
 */
package com.renbevel.espressomobile.calreTro;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.search.ScripAutoCompleteAdapter;

public final class DerivativeSearchFragment$NoOpSearchListener implements ScripAutoCompleteAdapter.SelectionListener {
    @Override
    public final void onScripSelected(final IScrip scrip, final String s) {
    }

    @Override
    public final void onKeysChanged(final String s) {
    }
}

/*
 * Implements TaxPlFilterFragment.TaxPlFilterListener and holds the EodTaxPlReportsFragment it was
 * built for, without declaring any methods.
 */
package com.renbevel.espressomobile.eod.fragments;

public final class ParentCallbackAdapter implements TaxPlFilterFragment.TaxPlFilterListener {
    public final EodTaxPlReportsFragment parentFragment;

    public ParentCallbackAdapter(EodTaxPlReportsFragment eodTaxPlReportsFragment) {
        this.parentFragment = eodTaxPlReportsFragment;
    }
}

/*
 * Orders bill header records by parsing each "dd/MM/yyyy" date into milliseconds.
 */
package com.renbevel.espressomobile.eod.fragments;

import java.util.Comparator;

import app.core.AppUtils;
import app.model.response.BillHeaderRecord;

// Newest date first; records of the same date are ordered by bill number.
public final class TransactionDateComparator implements Comparator {

    @Override
    public int compare(Object lhs, Object rhs) {
        final BillHeaderRecord first = (BillHeaderRecord) lhs;
        final BillHeaderRecord second = (BillHeaderRecord) rhs;
        int result;

        // Equal date strings (ignoring case) skip parsing. Otherwise the second record's time is
        // compared against the first's, so the record with the larger millisecond value sorts
        // first.
        if (!second.date.equalsIgnoreCase(first.date)) {
            result = Long.compare(
                    AppUtils.getInstance().parseDateMillis(second.date, "dd/MM/yyyy"),
                    AppUtils.getInstance().parseDateMillis(first.date, "dd/MM/yyyy"));
        } else {
            // Records with the same date fall back to billNo's own ascending order.
            result = first.billNo.compareTo(second.billNo);
        }
        return result;
    }
}

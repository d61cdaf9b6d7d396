/*
 * Orders two objects as strings with compareToIgnoreCase; a non-String argument fails with
 * ClassCastException.
 */
package com.renbevel.espressomobile.eod.fragments;

import java.util.Comparator;

public final class CaseInsensitiveComparator implements Comparator {
    @Override
    public final int compare(Object o, Object o2) {
        return ((String) o).compareToIgnoreCase((String) o2);
    }
}

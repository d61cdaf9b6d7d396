/*
 * Orders objects as strings, ignoring case; each argument must be a String or the cast throws.
 */
package com.renbevel.espressomobile.eod.fragments;

import java.util.Comparator;

/**
 * Case-insensitive string comparator.
 */
public final class CaseInsensitiveComparator2 implements Comparator {
    @Override
    public int compare(Object o1, Object o2) {
        return ((String)o1).compareToIgnoreCase((String)o2);
    }
}

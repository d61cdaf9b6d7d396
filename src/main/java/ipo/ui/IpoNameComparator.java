/*
 * Orders IpoModel objects by companyName, ignoring case. As a raw Comparator, it throws a
 * ClassCastException for any other element type.
 */
package ipo.ui;

import com.renbevel.espressomobile.ipo.model.IpoModel;

import java.util.Comparator;

public final class IpoNameComparator implements Comparator {
    @Override
    public int compare(Object firstIpo, Object secondIpo) {
        IpoModel first = (IpoModel)firstIpo;
        IpoModel second = (IpoModel)secondIpo;
        return first.companyName.compareToIgnoreCase(second.companyName);
    }
}

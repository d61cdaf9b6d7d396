package ipo.ui;

import com.renbevel.espressomobile.ipo.model.IpoModel;

import java.util.Comparator;

/**
 * Sorts IPO models by company name, ignoring case. Any other type throws a ClassCastException.
 */
public final class IpoNameComparator implements Comparator {
    @Override
    public int compare(Object obj1, Object obj2) {
        IpoModel first = (IpoModel)obj1;
        IpoModel second = (IpoModel)obj2;
        return first.companyName.compareToIgnoreCase(second.companyName);
    }
}

/*
 * Orders ScripItem objects by maxValue from largest to smallest, using Float.compare with its
 * arguments swapped.
 */
package app.indices;

import app.resources2.ScripItem;

import java.util.Comparator;

public class DescendingIndexComparator
        implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        return Float.compare(((ScripItem) o2).maxValue, ((ScripItem) o1).maxValue);
    }
}

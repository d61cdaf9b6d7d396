package app.basket.ui;

import com.renbevel.espressomobile.melneTor.model.MelneTor;

import java.util.Comparator;

/** Orders basket orders by their submission sequence, lowest first. */
public final class MelneTorComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(((MelneTor) a).sequence, ((MelneTor) b).sequence);
    }
}

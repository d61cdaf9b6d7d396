package app.basket.ui;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;

import java.util.Comparator;

/** Orders basket orders by their submission sequence, lowest first. */
public final class BasketOrderComparator<T> implements Comparator<T> {
    @Override
    public int compare(T a, T b) {
        return Integer.compare(((BasketOrder) a).sequence, ((BasketOrder) b).sequence);
    }
}

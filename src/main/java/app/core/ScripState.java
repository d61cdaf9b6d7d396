/*
 * Mutable holder for a selected scrip with its symbol, exchange, segment, query and flags. query
 * starts empty, while the other references start null.
 */
package app.core;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class ScripState {
    public static ActivityHandle instance;

    public IScrip scrip;
    public String symbol, exchange, query = "";
    public int segment;
    public FragmentActivity activity;
    public boolean active;
    public boolean fromBasket;

}

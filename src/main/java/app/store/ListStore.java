package app.store;

import java.util.ArrayList;

/**
 * The names of the issues listed in this session, kept once each: the IPO list adds them, and the
 * order book shows a bid's details link only for a name held here. Created on first use.
 */
public final class ListStore {

    public static ListStore instance;

    public final ArrayList<String> items;

    public ListStore(int capacity) {
        this.items = new ArrayList<>(capacity);
    }
}

/*
 * Parses a binary basket list response on a worker thread and then signals a handler. It reads
 * header integers, stores the basket limit and scrip count in preferences, builds Basket objects
 * from the reader and, when the request's tradeFlag is false, moves orders that have no scrip into
 * parallel orphan baskets. Depending on the request's actionFlag it either keeps only the first
 * basket or merges all baskets into the shared result list, saves them and syncs the orphans. The
 * handler gets message 0 at the end whether count was zero, parsing succeeded or an exception cut
 * it short.
 */
package app.basket.ui;

import android.content.SharedPreferences;
import android.os.Handler;

import basket.Basket;

import com.renbevel.espressomobile.melneTor.BasketInfoHandler;
import com.renbevel.espressomobile.melneTor.BasketManager;
import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;

import json.JsonParser;

import sort.IndexedSortComparatorB;

import app.io.ByteReader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

public final class BasketLoadTask implements Runnable {
    public final BasketManager manager;
    /**
     * Number of records expected in the response; zero or less skips parsing and only sends the
     * handler message.
     */
    public final int count;
    public final ByteReader reader;
    /**
     * Caller-owned list that receives the parsed baskets before the handler is signalled.
     */
    public final ArrayList list;
    public final Handler handler;

    public BasketLoadTask(BasketManager basketManager, int i, ByteReader byteReader, ArrayList arrayList, BasketInfoHandler handler) {
        this.manager = basketManager;
        this.count = i;
        this.reader = byteReader;
        this.list = arrayList;
        this.handler = handler;
    }

    @Override
    public final void run() {
        BasketManager manager = this.manager;
        int count = this.count;
        ByteReader reader = this.reader;
        ArrayList resultList = this.list;
        Handler handler = this.handler;
        // Throws NullPointerException here, outside the try, when no manager was given.
        manager.getClass();
        if (count > 0) {
            try {
                reader.readInt(); // skip field
                // The stream order is fixed: an ignored int, the limit, the scrip count, the
                // basket count, then for each basket an ignored int and the basket body; reading
                // out of order shifts every later value.
                int limit = reader.readInt();
                int scripCount = reader.readInt();

                // Save to SharedPreferences
                SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(manager.context).basketOrderPrefs.edit();
                // The same two values are also kept on the shared AppUtils instance in its
                // screenWidth and screenHeight fields.
                AppUtils.getInstance().screenWidth = limit;
                AppUtils.getInstance().screenHeight = scripCount;
                editor.putInt("BasketLimit", limit);
                editor.putInt("BasketScripCount", scripCount);
                // apply writes the preferences asynchronously, so the run does not wait on disk.
                editor.apply();

                // Read basket count
                int basketCount = reader.readInt();
                ArrayList<Basket> list = new ArrayList<>(0);
                JsonParser parser = new JsonParser();
                ArrayList<Basket> orphanList = new ArrayList<>(0);
                // Action 101 starts with a fresh, empty headers map on AppUtils.
                if (manager.request.actionFlag == 101) {
                    AppUtils.getInstance().headers = new HashMap<>(0);
                }

                // It is never reset inside the loop, so once any basket has an order without a
                // scrip it stays 1 for every later basket.
                int orphanFound = 0; // flag for orphan orders
                for (int i = 0; i < basketCount; i++) {
                    reader.readInt();
                    Basket basket = new Basket(manager.context, reader, parser);
                    list.add(basket);

                    // Orphan orders handling
                    if (!manager.request.tradeFlag) {
                        // Each basket gets an orphan companion with the same name and id even when
                        // none of its orders lacks a scrip, and in that case the companion's
                        // orders list stays null.
                        Basket orphanBasket = new Basket();
                        orphanBasket.basketName = basket.basketName;
                        orphanBasket.basketId = basket.basketId;

                        Iterator<BasketOrder> orderIt = basket.orders.iterator();
                        while (orderIt.hasNext()) {
                            BasketOrder order = orderIt.next();
                            if (order != null && order.scrip == null) {
                                // Removing through the iterator moves the order out without a
                                // ConcurrentModificationException.
                                orderIt.remove();
                                if (orphanBasket.orders == null) {
                                    orphanBasket.orders = new ArrayList<>();
                                }
                                orphanBasket.orders.add(order);
                                orphanFound = 1;
                            }
                        }
                        orphanList.add(orphanBasket);
                    }

                    // scripCount counts only the orders that kept a scrip, because orphans were
                    // removed above.
                    basket.scripCount = basket.orders.size();
                    // Sorting happens before renumbering, so the positions assigned below follow
                    // the order set by IndexedSortComparatorB(6).
                    Collections.sort(basket.orders, new IndexedSortComparatorB(6));

                    if (!manager.request.tradeFlag && orphanFound != 0) {
                        ArrayList<BasketOrder> orders = basket.orders;
                        int orderCount = orders == null ? 0 : orders.size();
                        // Positions are renumbered from 0 in sorted order so that they stay
                        // contiguous; for example, three remaining orders get 0, 1 and 2.
                        for (int j = 0; j < orderCount; ++j) {
                            ((BasketOrder) basket.orders.get(j)).basketOrderPositionId = (short) j;
                        }
                    }
                }

                // Collect baskets
                if (manager.request.actionFlag == 102 && list.size() > 0) {
                    // Action 102 adds only the first parsed basket and saves and syncs nothing.
                    resultList.add(list.get(0));
                } else {
                    // Otherwise all baskets go through arrangeBaskets into the result list, which
                    // is then saved; orphan baskets are synced only when some order lacked a
                    // scrip.
                    BasketManager.arrangeBaskets(resultList, list);
                    manager.saveBasketDetails(resultList);
                    if (!manager.request.tradeFlag && orphanFound != 0) {
                        manager.syncBaskets(orphanList, list);
                    }
                }
            } catch (Exception e) {
                // ignore
            }
        }
        // Sent outside the try, so the handler is signalled even after a parse failure or when
        // count is zero.
        handler.sendEmptyMessage(0);
    }
}

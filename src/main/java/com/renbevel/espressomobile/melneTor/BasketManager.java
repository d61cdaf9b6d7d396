/*
 * Sends basket requests to the server, turns the binary replies into callbacks, and arranges and
 * stores baskets on the device. sendRequest keeps the callback and request in fields, picks the
 * fields for the request map from the action flag, and posts it. onData later reads the reply and
 * uses that same stored flag to choose between a short status reply and a full basket load run on
 * a new thread. syncBaskets chains two requests per basket, each on its own manager.
 * saveBasketDetails writes a summary to shared preferences, and arrangeBaskets places baskets into
 * a fixed number of numbered slots.
 */
package com.renbevel.espressomobile.melneTor;

import android.content.Context;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import account.CustomerSession;

import basket.Basket;
import basket.BasketInfoRequest;

import app.io.ByteReader;

import app.dialog.AppChannel;
import app.dialog.ErrorCode;

import app.core.AppUtils;
import app.core.FeedApiType;
import app.core.SkRequestSender;

import app.basket.ui.BasketLoadTask;

import app.resources2.BasketInfo;

import ipo.ui.StringHelper;

import network.NetworkUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * Each instance serves one request at a time: a later sendRequest call replaces the stored
 * callback and request, so a reply to the earlier call would be parsed with the later flag and
 * reported to the later callback.
 */
public final class BasketManager implements SkRequestSender.ResponseListener {
    public Context context;
    /**
     * May be null, as for the position requests sent from syncBaskets; every use below checks for
     * null first.
     */
    public BasketCallback callback;
    /**
     * Read in onData for the action flag and tradeFlag, so it must be set by sendRequest before
     * any reply arrives; if it is still null, the resulting exception is caught in onData and
     * reported as an error.
     */
    public BasketInfoRequest request;

    public interface BasketCallback {
        /**
         * actionFlag and tradeFlag are copied from the stored request, not from the reply; for
         * status replies the basket list is always empty.
         */
        void onSuccess(ArrayList<Basket> baskets, short actionFlag, boolean tradeFlag);

        void onError(String message);
    }

    public BasketManager(Context context) {
        this.context = context;
    }

    // The request fields sent depend on the action flag of the request.
    public final void sendRequest(String url, BasketInfoRequest basketInfoRequest, BasketCallback basketCallback) {
        this.callback = basketCallback;
        this.request = basketInfoRequest;
        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
        // An action flag outside the listed cases leaves the map empty, and the request is still
        // posted.
        switch (basketInfoRequest.actionFlag) {
            // Flag 1 sends the widest set: every field of flags 3 and 5, plus basketPositionNo,
            // scripcode and scripAddedOnPrice.
            case 1:
                linkedHashMap.put("req", basketInfoRequest.reqData);
                linkedHashMap.put("digit", basketInfoRequest.digitCount);
                linkedHashMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
                linkedHashMap.put("actionFlag", basketInfoRequest.actionFlag);
                linkedHashMap.put("customerId", basketInfoRequest.customerId);
                linkedHashMap.put("basketId", basketInfoRequest.basketId);
                linkedHashMap.put("basketName", basketInfoRequest.basketName);
                linkedHashMap.put("basketNameToChange", basketInfoRequest.basketNameToChange);
                linkedHashMap.put("basketPositionNo", basketInfoRequest.basketPositionNo);
                linkedHashMap.put("noOfOrders", basketInfoRequest.orderCount);
                linkedHashMap.put("basketInfoId", basketInfoRequest.basketInfoId);
                linkedHashMap.put("melneTorPositionId", basketInfoRequest.basketOrderPositionId);
                linkedHashMap.put("exchange", basketInfoRequest.exchange);
                linkedHashMap.put("orderId", basketInfoRequest.orderId);
                linkedHashMap.put("orderString", basketInfoRequest.orderString);
                linkedHashMap.put("orderStatus", "");
                linkedHashMap.put("scripcode", basketInfoRequest.scripCode);
                linkedHashMap.put("scripAddedOnPrice", basketInfoRequest.scripAddedOnPrice);
                break;
            // These flags send many orders at once as a single "arrayList" entry, a list of
            // per-order maps such as syncBaskets builds, instead of the single-order fields.
            case 2:
            case 4:
            case 23:
            case 26:
            case 30:
            case 33:
                linkedHashMap.put("req", basketInfoRequest.reqData);
                linkedHashMap.put("digit", basketInfoRequest.digitCount);
                linkedHashMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
                linkedHashMap.put("actionFlag", basketInfoRequest.actionFlag);
                linkedHashMap.put("customerId", basketInfoRequest.customerId);
                linkedHashMap.put("basketId", basketInfoRequest.basketId);
                linkedHashMap.put("basketName", basketInfoRequest.basketName);
                linkedHashMap.put("basketNameToChange", basketInfoRequest.basketNameToChange);
                linkedHashMap.put("noOfOrders", basketInfoRequest.orderCount);
                linkedHashMap.put("arrayList", basketInfoRequest.orderList);
                break;
            // Single-order fields without the position number or scrip fields; orderStatus is
            // always sent blank here and for flag 1.
            case 3:
            case 5:
                linkedHashMap.put("req", basketInfoRequest.reqData);
                linkedHashMap.put("digit", basketInfoRequest.digitCount);
                linkedHashMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
                linkedHashMap.put("actionFlag", basketInfoRequest.actionFlag);
                linkedHashMap.put("customerId", basketInfoRequest.customerId);
                linkedHashMap.put("basketId", basketInfoRequest.basketId);
                linkedHashMap.put("basketName", basketInfoRequest.basketName);
                linkedHashMap.put("basketNameToChange", basketInfoRequest.basketNameToChange);
                linkedHashMap.put("noOfOrders", basketInfoRequest.orderCount);
                linkedHashMap.put("basketInfoId", basketInfoRequest.basketInfoId);
                linkedHashMap.put("melneTorPositionId", basketInfoRequest.basketOrderPositionId);
                linkedHashMap.put("exchange", basketInfoRequest.exchange);
                linkedHashMap.put("orderId", basketInfoRequest.orderId);
                linkedHashMap.put("orderString", basketInfoRequest.orderString);
                linkedHashMap.put("orderStatus", "");
                break;
            // Load flags add a second request code and digit count under the child keys and send
            // no actionFlag key; onData still takes the flag from the stored request.
            case 101:
            case 102:
                linkedHashMap.put("req", basketInfoRequest.reqData);
                linkedHashMap.put("digit", basketInfoRequest.digitCount);
                linkedHashMap.put("reqChild", basketInfoRequest.childReq);
                linkedHashMap.put("digitChild", basketInfoRequest.childDigit);
                linkedHashMap.put("customerId", basketInfoRequest.customerId);
                linkedHashMap.put("channelCode", AppChannel.MOBILE_AND.toValue());
                linkedHashMap.put("basketName", basketInfoRequest.basketName);
                linkedHashMap.put("basketId", basketInfoRequest.basketId);
                break;
        }

        // The LinkedHashMap keeps keys in the order they were put, so they are passed on in that
        // order; the reply comes back through onData or onError on this instance.
        new SkRequestSender(this.context, linkedHashMap, 3009, url, this).sendPostRequest(1);
    }

    // Reads the status block of a create/update response.
    public final void parseStatusResponse(int count, ByteReader reader) {
        // The reads must follow the reply layout in this order; only the third value, the status
        // string, is used, and the others are read just to move past them. A count of zero or less
        // is reported as an error without reading anything.
        if (count > 0) {
            reader.readInt();
            reader.readShort();
            String status = reader.readString();
            reader.readShort();
            reader.readString();
            // The match ignores case, so "SUCCESS" also counts as success; any other text gives
            // the generic error.
            if (status.equalsIgnoreCase("Success")) {
                if (this.callback != null) {
                    this.callback.onSuccess(new ArrayList<Basket>(0), this.request.actionFlag, this.request.tradeFlag);
                }
            } else if (this.callback != null) {
                this.callback.onError("Something went wrong.");
            }
        } else if (this.callback != null) {
            this.callback.onError("Something went wrong.");
        }
    }

    @Override
    public final void onData(int i, byte[] bArr) {
        try {
            // A null or empty payload and both listed error codes all report the no-record
            // description, even when the code was the server error.
            if (bArr == null || bArr.length == 0 || i == ErrorCode.ERR_CODE_NO_RECORD_FOUND.getValue()
                    || i == ErrorCode.ERR_CODE_ERROR_WITH_SERVER.getValue()) {
                if (this.callback != null) {
                    this.callback.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.getErrDescription());
                }
            } else if (i == ErrorCode.ERR_CODE_SUCCESS.getValue()) {
                ByteReader reader = new ByteReader(bArr);
                // The first int of the payload is the record count, which is handed to the parser
                // chosen below.
                reader.seek(0);
                int count = reader.readInt();
                short actionFlag = this.request.actionFlag;
                // These are the same flags that sendRequest treats as create or update actions, so
                // their replies carry only a status block.
                if (actionFlag == 1 || actionFlag == 2 || actionFlag == 3 || actionFlag == 4 || actionFlag == 5
                        || actionFlag == 23 || actionFlag == 26 || actionFlag == 30 || actionFlag == 33) {
                    parseStatusResponse(count, reader);
                } else if (actionFlag == 101 || actionFlag == 102) {
                    try {
                        ArrayList<Basket> arrayList = new ArrayList<>(0);
                        BasketInfoHandler handler = new BasketInfoHandler(this, arrayList);
                        // The load runs on a new thread, so this catch covers only failures while
                        // setting up or starting the task, not errors thrown inside it; no
                        // callback is called here.
                        new Thread(new BasketLoadTask(this, count, reader, arrayList, handler)).start();
                    } catch (Exception e) {
                        if (this.callback != null) {
                            this.callback.onError("Something went wrong.");
                        }
                    }
                }
            } else if (this.callback != null) {
                this.callback.onError("Something went wrong.");
            }
        } catch (Exception e) {
            if (this.callback != null) {
                this.callback.onError("Something went wrong.");
            }
        }
    }

    @Override
    public final void onError(String message) {
        if (this.callback != null) {
            this.callback.onError(message);
        }
    }

    // Sends the orders of each basket and then the order positions of the matching updated basket.
    public final void syncBaskets(ArrayList<Basket> baskets, ArrayList<Basket> updatedBaskets) {
        // Nothing is sent while offline, and baskets whose orders list is null are skipped.
        if (NetworkUtils.isConnected(this.context)) {
            for (int i = 0; i < baskets.size(); i++) {
                Basket basket = baskets.get(i);
                if (basket.orders != null) {
                    // A fresh manager per basket is needed because sendRequest stores the callback
                    // and request in fields; sharing one would let a later basket replace an
                    // earlier basket's callback.
                    BasketManager basketManager = new BasketManager(this.context);
                    BasketInfoRequest basketInfoRequest = new BasketInfoRequest();
                    // When the session id is "N/A", customerId keeps the request's default value.
                    if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                        basketInfoRequest.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                    }
                    String bitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                    basketInfoRequest.reqData = NetworkUtils.encodeRequest(bitValue);
                    basketInfoRequest.digitCount = bitValue.length();
                    basketInfoRequest.actionFlag = (short) 4;
                    basketInfoRequest.basketName = basket.basketName;
                    basketInfoRequest.basketId = basket.basketId;
                    int size = basket.orders.size();
                    ArrayList orderList = new ArrayList<>(0);
                    // Each order is reduced to its basketInfoId and exchange; for a basket with 2
                    // orders, orderList holds 2 maps and orderCount is 2.
                    for (int i1 = 0; i1 < size; i1++) {
                        BasketOrder basketOrder = basket.orders.get(i1);
                        LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                        linkedHashMap.put("basketInfoId", basketOrder.basketInfoId);
                        linkedHashMap.put("exchange", basketOrder.exchange);
                        orderList.add(linkedHashMap);
                    }
                    basketInfoRequest.orderList = orderList;
                    basketInfoRequest.orderCount = orderList.size();
                    basketManager.sendRequest("https://api.example/service/order/createAndUpdateBasketInfo",
                            basketInfoRequest, new BasketCallback() {
                        @Override
                        public final void onSuccess(ArrayList<Basket> result, short actionFlag, boolean tradeFlag) {
                            // orderIndex is declared outside the loop, but only one matching
                            // basket is ever processed, because both return and break end the
                            // search.
                            int orderIndex = 0;
                            int basketIndex = 0;
                            while (basketIndex < updatedBaskets.size()) {
                                // The first updated basket with the same basketId is used; if none
                                // matches, the loop ends and no position request is sent.
                                if (basket.basketId != updatedBaskets.get(basketIndex).basketId) {
                                    basketIndex++;
                                    continue;
                                }
                                BasketManager outer = BasketManager.this;
                                Basket updatedBasket = updatedBaskets.get(basketIndex);
                                if (NetworkUtils.isConnected(outer.context)) {
                                    BasketManager positionManager = new BasketManager(outer.context);
                                    BasketInfoRequest positionRequest = new BasketInfoRequest();
                                    if (!CustomerSession.getInstance().customerId.equals("N/A")) {
                                        positionRequest.customerId = Long.parseLong(CustomerSession.getInstance().customerId);
                                    }
                                    String positionBitValue = FeedApiType.getBitValue(FeedApiType.API_BASKET_CREATE_AND_UPDATE);
                                    // Flag 26 uses the multi-order layout in sendRequest, so the
                                    // positions go out as the "arrayList" entry.
                                    positionRequest.actionFlag = (short) 26;
                                    positionRequest.reqData = NetworkUtils.encodeRequest(positionBitValue);
                                    positionRequest.digitCount = positionBitValue.length();
                                    positionRequest.basketName = updatedBasket.basketName;
                                    positionRequest.basketId = updatedBasket.basketId;
                                    positionRequest.orderCount = updatedBasket.orders.size();
                                    ArrayList positionList = new ArrayList<>(0);
                                    int orderCount;
                                    // orderCount is re-read on each pass, so after the loop it
                                    // equals the order count: with 3 orders, maps are built for
                                    // indexes 0, 1 and 2, then orderCount is 3 and the request is
                                    // sent.
                                    while (true) {
                                        orderCount = positionRequest.orderCount;
                                        if (orderIndex >= orderCount) {
                                            break;
                                        }
                                        BasketOrder order = updatedBasket.orders.get(orderIndex);
                                        LinkedHashMap<String, Object> positionMap = new LinkedHashMap<>();
                                        positionMap.put("basketInfoId", order.basketInfoId);
                                        positionMap.put("melneTorPositionId", order.basketOrderPositionId);
                                        // Both fromExchange and toExchange take the scrip's own
                                        // exchange; orderId is sent as "0", and the order string
                                        // and status are blank.
                                        positionMap.put("fromExchange", (short) order.scrip.getExchange().getValue());
                                        positionMap.put("orderId", "0");
                                        positionMap.put("orderString", "");
                                        positionMap.put("orderStatus", "");
                                        positionMap.put("toExchange", (short) order.scrip.getExchange().getValue());
                                        positionMap.put("pushButton", order.pushButton);
                                        positionList.add(positionMap);
                                        orderIndex++;
                                    }
                                    positionRequest.orderList = positionList;
                                    // A basket with no orders sends nothing. The null callback
                                    // means the reply is parsed, but its result reaches no caller.
                                    if (orderCount > 0) {
                                        positionManager.sendRequest(
                                                "https://api.example/service/order/createAndUpdateBasketInfo",
                                                positionRequest, null);
                                    }
                                    return;
                                }
                                break;
                            }
                        }

                        @Override
                        public final void onError(String message) {
                        }
                    });
                }
            }
        }
    }

    // Stores the saved baskets together with the keys of their option scrips.
    public final void saveBasketDetails(ArrayList<Basket> baskets) {
        int i;
        Object isOption;
        ArrayList basketInfos = new ArrayList(0);
        Iterator it = baskets.iterator();
        while (it.hasNext()) {
            Basket basket = (Basket) it.next();
            // Baskets with id 0 are left out of the stored summary.
            if (basket.basketId != 0) {
                ArrayList optionKeys = new ArrayList(0);
                if (basket.orders != null) {
                    i = 0;
                    while (i < basket.orders.size()) {
                        IScrip iScrip = ((BasketOrder) basket.orders.get(i)).scrip;
                        // Only derivative scrips with option type CE or PE count; any other scrip
                        // adds no key.
                        if ((iScrip instanceof DerivativesScripInfo) && (((DerivativesScripInfo) iScrip).optionType == OptionType.CE || ((DerivativesScripInfo) iScrip).optionType == OptionType.PE)) {
                            isOption = 1;
                        } else {
                            isOption = null;
                        }
                        if (isOption != null) {
                            // The leading "" makes this string concatenation rather than addition:
                            // exchange value 1 and lot size 25 give "125", not 26.
                            optionKeys.add("" + iScrip.getExchange().getValue() + iScrip.getLotSize());
                        }
                        i++;
                    }
                }
                // A basket with a null orders list is still stored, with an empty key list.
                basketInfos.add(new BasketInfo(basket.position, basket.basketId, basket.basketName, basket.scripCount, basket.basketReport, optionKeys));
            }
        }
        // The whole summary is handed over as one list in a single call.
        CommonSharedPrefs.getInstance(this.context).saveBasketDetails(basketInfos);
    }

    // Fills the basket slots: positioned baskets go to their slot, the others to the free slots in order.
    public static void arrangeBaskets(ArrayList<Basket> arrayList, ArrayList<Basket> arrayList2) {
        // arrayList receives the slots and should be empty on entry, since basket positions index
        // from its start; the slot count is AppUtils' screenWidth, used as it stands.
        int size = arrayList2.size();
        int i = 0;
        int i2 = 0;
        while (i2 < AppUtils.getInstance().screenWidth) {
            Basket basket = new Basket();
            StringBuilder stringBuilder = StringHelper.newStringBuilder("BASKET ");
            // i2 is incremented before it is appended, so placeholder names run "BASKET 1" to
            // "BASKET n".
            i2++;
            basket.basketName = stringBuilder.append(i2).toString();
            basket.isSelected = false;
            arrayList.add(basket);
        }
        ArrayList<Basket> arrayList4 = new ArrayList<>(0);
        for (int i3 = 0; i3 < size; i3++) {
            // Saved baskets beyond the slot count are ignored and keep their fields.
            if (i3 < AppUtils.getInstance().screenWidth) {
                if (arrayList2.get(i3).position > 0) {
                    arrayList2.get(i3).isSelected = true;
                    // position must lie between 1 and the slot count, or set throws
                    // IndexOutOfBoundsException; if two baskets share a position, the later one
                    // replaces the earlier one in that slot.
                    arrayList.set(arrayList2.get(i3).position - 1, arrayList2.get(i3));
                } else {
                    arrayList4.add(arrayList2.get(i3));
                }
            }
        }
        // Unpositioned baskets fill the unselected placeholders from the left. With 3 slots, A at
        // position 2 and B and C at 0, the slots go from [BASKET 1, A, BASKET 3] to [B, A, C], and
        // B and C get positions 1 and 3.
        if (arrayList4.size() > 0) {
            int i3 = 0;
            for (; i < arrayList.size() && i3 < arrayList4.size(); i++) {
                if (!arrayList.get(i).isSelected) {
                    arrayList4.get(i3).isSelected = true;
                    // The stored position is 1-based; baskets left over after the free slots run
                    // out are not placed and keep their old position.
                    arrayList4.get(i3).position = i + 1;
                    arrayList.set(i, arrayList4.get(i3));
                    i3++;
                }
            }
        }
    }
}

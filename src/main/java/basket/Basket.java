package basket;

import android.content.Context;

import com.renbevel.espressomobile.melneTor.model.BasketOrder;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import java.util.ArrayList;

import app.scripmaster.ScripQueries;
import app.io.ByteReader;
import app.order.OrderSide;
import app.order.OrderType;
import app.order.ProductType;
import json.JsonParser;

/**
 * One smart basket: its slot, name, date and orders. A basket read from the basket info reply
 * (action 101/102) holds, in order: id (int), name, slot position (short), date text
 * ("yyyy-MM-dd HH:mm:ss"), report flag (byte, 1 once its orders were pushed), then the order
 * count (int) and per order: basketInfoId (long), position id (short), exchange (short), scrip
 * code (int), order id, order JSON (the BasketOrder's exposed fields), push button (short), the
 * price when it was added (int, scaled as BasketOrderAddAction scales it) and the time it was added
 * (long, milliseconds).
 * An order whose scrip is not in the scrip master keeps a null scrip (an orphan).
 */
public class Basket {
    public int basketId;
    public String basketName;
    /** Slot, 1-based; 0 for a basket not yet placed. */
    public int position;
    public String dateString;
    /** The basket's orders were pushed to the exchange, so their order reports are fetched. */
    public boolean basketReport;
    public boolean pending;
    public boolean isSelected;
    public int scripCount;
    public ArrayList<BasketOrder> orders;

    public Basket() {
    }

    public Basket(Context context, ByteReader reader, JsonParser parser) {
        this.basketId = reader.readInt();
        this.basketName = reader.readString();
        this.position = reader.readShort();
        this.dateString = reader.readString();
        this.basketReport = reader.readByte() == 1;
        int count = reader.readInt();
        this.orders = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            long basketInfoId = reader.readLong();
            short positionId = reader.readShort();
            short exchange = reader.readShort();
            int scripCode = reader.readInt();
            String orderId = reader.readString();
            String json = reader.readString();
            short pushButton = reader.readShort();
            int addedPrice = reader.readInt();
            long addedAt = reader.readLong();
            BasketOrder order = parser.fromJson(BasketOrder.class, json);
            order.basketInfoId = basketInfoId;
            order.basketOrderPositionId = positionId;
            order.exchange = exchange;
            order.scripCode = String.valueOf(scripCode);
            order.s2kId = orderId;
            order.pushButton = pushButton;
            order.basketPosition = addedPrice;
            order.timestamp = addedAt;
            order.buySellType = OrderSide.fromValue(order.buySell);
            order.orderType = OrderType.fromValueForBasket(order.advOrderType, order.trailingStopLossStrategy);
            IScrip scrip = ScripQueries.getInstance().getScripInfo(context, exchange, scripCode);
            order.scrip = scrip;
            if (scrip != null) {
                order.scripName = scrip.getDescription(context);
                order.actionType = ProductType.fromValueForBasket(order.productType, scrip.getPriceInfo());
            }
            this.orders.add(order);
        }
        this.scripCount = count;
    }
}

/*
 * Builds order details and concrete orders. createOrderDetail starts every detail in
 * OrderStatus.NewOrder. createOrder picks the AbstractOrder subclass from the detail's orderType,
 * and createOrderForType builds the same subclass from the type alone. All builders are static;
 * getInstance lazily creates one shared object.
 */
package app.order;

import android.content.Context;

import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.espressomobile.orders.orderengine.orders.AbstractOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.BracketPlusTsl;
import com.renbevel.espressomobile.orders.orderengine.orders.NormalOrder;
import com.renbevel.espressomobile.orders.orderengine.orders.TSLOrder;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

public final class OrderFactory {

    /**
     * Created on the first getInstance call. None of the static builders read it.
     */
    public static OrderFactory instance;

    public static OrderDetail createOrderDetail(IScrip scrip, OrderType orderType, OrderAction action, OrderSide side, ProductType productType, OrderValidity validity) {
        return new OrderDetail(scrip, orderType, action, side, productType, validity, OrderStatus.NewOrder);
    }

    public static AbstractOrder createOrder(Context ctx, OrderDetail orderDetail) {
        AbstractOrder abstractOrder = null;

        // COVER has no case here, so a COVER detail returns null, and callers must handle that. A
        // null orderType throws NullPointerException.
        switch (orderDetail.orderType) {
            case Normal:
                abstractOrder = new NormalOrder(ctx, orderDetail);
                break;
            case Bracket:
                abstractOrder = new BracketOrder(ctx, orderDetail);
                break;
            case BracketTSL:
                abstractOrder = new BracketPlusTsl(ctx, orderDetail);
                break;
            case TSL:
                abstractOrder = new TSLOrder(ctx, orderDetail);
                break;
        }
        return abstractOrder;
    }

    public static AbstractOrder createOrderForType(Context ctx, OrderType orderType) {
        AbstractOrder abstractOrder = null;

        // Same mapping using the context-only constructors. COVER again yields null.
        switch (orderType) {
            case Normal:
                abstractOrder = new NormalOrder(ctx);
                break;
            case Bracket:
                abstractOrder = new BracketOrder(ctx);
                break;
            case BracketTSL:
                abstractOrder = new BracketPlusTsl(ctx);
                break;
            case TSL:
                abstractOrder = new TSLOrder(ctx);
                break;
        }
        return abstractOrder;
    }

    public static OrderFactory getInstance() {
        // The object is created on the first call, and later calls return the same one.
        if (instance == null) {
            instance = new OrderFactory();
        }
        return instance;
    }

}

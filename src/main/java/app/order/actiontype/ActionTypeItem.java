/*
 * Builds one entry for the action type list, with a label from OrderHelper that depends on the
 * product type and on whether the order is a sell, and a fixed display name for four product
 * types.
 */
package app.order.actiontype;

import app.order.OrderHelper;
import app.order.ProductType;

/**
 * A product tag (e.g. EMF, MIS) shown in the order action type list.
 */
public final class ActionTypeItem {
    public String label = "";
    public boolean selected = false;
    public String displayName = "";


    public ActionTypeItem(ProductType type, boolean selected, boolean isSellAction) {
        label = OrderHelper.getProductLabel(type, isSellAction);
        // Any other product type keeps displayName as the empty string.
        switch (type) {
            case CNC:
                displayName = "CNC";
                break;

            case BIGTRADE:
                displayName = "Big Trade";
                break;

            case BIGTRADEPLUS:
                displayName = "Big Trade+";
                break;

            case EMF:
                displayName = "EMF";
                break;
        }
        this.selected = selected;
    }
}

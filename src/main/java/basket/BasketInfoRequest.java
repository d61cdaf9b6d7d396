package basket;

import java.util.ArrayList;

/**
 * What BasketManager.sendRequest sends for one basket action (actionFlag): 1 add an order,
 * 2/4/23/26/30/33 update orders or their positions, 3 delete, 5 rename, 101 all baskets and
 * 102 one basket. tradeFlag is handed back to the callback with the result. Text fields start
 * empty, as a null one would be left out of the request and shift the fields after it.
 */
public class BasketInfoRequest {
    public long reqData;
    public int digitCount;
    public long childReq;
    public int childDigit;
    public short actionFlag;
    public long customerId;
    public int basketId;
    public String basketName = "";
    public String basketNameToChange = "";
    public short basketPositionNo;
    public int orderCount;
    public long basketInfoId;
    public short basketOrderPositionId;
    public short exchange;
    public String orderId = "";
    public String orderString = "";
    public int orderStatus;
    public int scripCode;
    public int scripAddedOnPrice;
    public ArrayList orderList;
    public boolean tradeFlag;
}

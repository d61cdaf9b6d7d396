/*
 * Holds one order's fields, checks them, and sends them as a binary request. The fields are copied
 * from an OrderDetail or restored from a Parcel. validate() runs blocking checks in a fixed order
 * and returns the first failing Triple of (passed, message, field to focus). getValidationErrors()
 * instead collects warnings that the user can confirm past. init() sets the after-hours flag and
 * calls sendOrderRequest. The send path runs toRequestMap, then buildRequestBytes, then
 * getFieldBytes, which packs each field and records its presence in fieldMask. writeToParcel and
 * the Parcel constructor must keep the same field order.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Pair;

import androidx.fragment.app.FragmentActivity;

import account.CustomerSession;

import app.io.ByteReader;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IDerScrip;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.dialog.AppChannel;
import app.dialog.DialogManager;
import app.dialog.MarketSessionType;
import app.dialog.UserTypeChecker;

import app.core.AppUtils;
import app.core.SkRequestSender;

import app.instrument.InstrumentType;
import app.instrument.Segment;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Locale;

import network.NetworkUtils;

import app.order.ClientType;
import app.order.OrderAction;
import app.order.OrderCallback;
import app.order.OrderFieldType;
import app.order.OrderSide;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.Triple;

import org.apache.commons.lang3.ArrayUtils;
import org.json.JSONObject;

import app.scripmaster.ScripQueries;

import ipo.ui.StringHelper;

/**
 * The fields are public and mutable because the validators and the serialiser read them directly,
 * and validateLotAndQty even rewrites quantity. Parcelable lets an order move between Android
 * components.
 */
public abstract class AbstractOrder implements IEquityOrder, Parcelable
{
    public OrderDetail orderDetail;
    public long quantity;
    public long disclosedQuantity;
    public double price;
    public double triggerPrice;
    public IScrip scrip;
    public OrderType orderType;

    public OrderAction orderCategory;
    public OrderSide transactionType;
    public ProductType productType;
    public OrderValidity validity;
    public long orderId;
    public FeedOrder feedOrder;
    public Context context;
    /**
     * Starts as "ANY", is replaced by the OrderDetail constructor, and is overwritten again with
     * the first order-number string of the server reply in sendOrderRequest. It is serialised as
     * field 13 with a two-byte length prefix.
     */
    public String orderNumber = "ANY";
    public String productCode = "ANY";
    /**
     * Holds only 0 or 1 once init has run, and is written as the short field 15.
     */
    public int afterHours = 0;
    /**
     * Filled by init from the cached session pair for the scrip's exchange. It keeps its previous
     * value when no pair is cached.
     */
    public int marketSession;
    public AppChannel channel = AppChannel.MOBILE_AND;
    /**
     * Field initialisers run before every constructor body, so this reads the session login at
     * construction; the Parcel constructor then overwrites it.
     */
    public String userId = CustomerSession.getInstance().loginId;
    public ClientType accountType = ClientType.CUSTOMER;
    public String remark =  "";
    public long ackTime = 0;
    /**
     * Sets how many field positions buildRequestBytes walks. Positions 0 and 1 are always present
     * and written directly, and positions 2 to digitCount-1 come from getFieldBytes. With
     * digitCount of 2 or less, only those two fields are sent and fieldMask becomes 3.
     */
    public int digitCount;
    /**
     * An output of buildRequestBytes, sent under the key "req". Reading it before a send gives the
     * mask of the previous build, or the restored value.
     */
    public long fieldMask = 0;

    /**
     * Set only inside validate. getValidationErrors reads it to choose its price-warning wording,
     * so validate should run first.
     */
    public boolean bigTradePlusCash = false;
    /**
     * Off by default. When set, validateLotAndQty also compares quantity with the exchange freeze
     * quantity for FNO scrips.
     */
    public boolean checkExchangeLimit = false;

    /**
     * Reads values in exactly the order writeToParcel writes them. Each enum travels as its
     * ordinal, with -1 standing for null. context is never parcelled and stays null. If any read
     * throws, the remaining fields keep their initialiser defaults.
     */
    public AbstractOrder(Parcel in)
    {
        try {
            scrip = in.readParcelable(IScrip.class.getClassLoader());
            int tmpOrderType = in.readInt();
            // values()[ordinal] only round-trips when both ends share the same enum order. An
            // unknown ordinal throws and ends the whole restore early.
            orderType = tmpOrderType == -1 ? null : OrderType.values()[tmpOrderType];
            int tmpOrderStatus = in.readInt();
            orderCategory = tmpOrderStatus == -1 ? null : OrderAction.values()[tmpOrderStatus];
            int tmpTransactionType = in.readInt();
            transactionType = tmpTransactionType == -1 ? null : OrderSide.values()[tmpTransactionType];
            int tmpProductType = in.readInt();
            productType = tmpProductType == -1 ? null : ProductType.values()[tmpProductType];
            quantity = in.readLong();
            disclosedQuantity = in.readLong();
            price = in.readDouble();
            triggerPrice = in.readDouble();
            orderId = in.readLong();
            int tmpValidity = in.readInt();
            validity = tmpValidity == -1 ? null : OrderValidity.values()[tmpValidity];
            // Both nested objects are parcelled whole, so a restored order still has the market
            // snapshot and the detail that validate and getValidationErrors dereference.
            feedOrder = in.readParcelable(FeedOrder.class.getClassLoader());
            orderDetail = in.readParcelable(OrderDetail.class.getClassLoader());
            orderNumber = in.readString();
            productCode = in.readString();
            marketSession = in.readInt();
            afterHours = in.readInt();
            int temChannel = in.readInt();
            channel = temChannel == -1 ? null : AppChannel.values()[temChannel];
            userId = in.readString();
            int tmpClientType = in.readInt();
            accountType = tmpClientType == -1 ? null : ClientType.values()[tmpClientType];
            remark = in.readString();
            ackTime = in.readLong();
            digitCount = in.readInt();
            fieldMask = in.readLong();

        } catch (Exception ignored) {
        }
    }

    @Override
    public final OrderDetail getDetail()
    {
        return orderDetail;
    }

    /**
     * Leaves orderDetail null. validate reads orderDetail.productType before any validator, so it
     * ends in its catch branch until orderDetail is assigned.
     */
    public AbstractOrder(Context context)
    {
        this.context = context;
    }

    /**
     * orderDetail must be non-null. orderCategory is taken from orderDetail.orderStatus and
     * transactionType from orderDetail.exchange. validity is copied too, so the validity gate in
     * validate and the switch in validateHoliday see the same value.
     */
    public AbstractOrder(Context context, OrderDetail orderDetail)
    {
        this.context = context;
        this.orderDetail = orderDetail;
        quantity = orderDetail.quantity;
        disclosedQuantity = orderDetail.disclosedQuantity;
        price = orderDetail.price;
        triggerPrice = orderDetail.triggerPrice;
        orderNumber = orderDetail.orderNumber;
        scrip = orderDetail.scrip;
        orderType = orderDetail.orderType;
        orderCategory = orderDetail.orderStatus;
        transactionType = orderDetail.exchange;
        productType = orderDetail.productType;
        validity = orderDetail.validity;
    }

    /**
     * Stops at the first failure, in this order: missing scrip, non-trading user, product/scrip
     * rules, lot and quantity, disclosed quantity, price, trigger, then holiday and market-GTD
     * checks. On success it returns the last validator's passing Triple.
     */
    @Override
    public Triple validate(FragmentActivity mContext, OrderCallback callback)
    {
        Triple returnValues;
        try {
            returnValues = new Triple<>(true, "", OrderFieldType.NONE);
            if (scrip == null) {
                return new Triple<>(false, "i scrip is null ", OrderFieldType.TOAST);
            }

            if (!UserTypeChecker.isTradingUser())
                return new Triple<>(false, "Not a trading user", OrderFieldType.TOAST);

            // True only for a BIGTRADEPLUS order on a CASH scrip. That case skips the
            // product/scrip restriction below.
            bigTradePlusCash = (orderDetail.productType == ProductType.BIGTRADEPLUS)
                    && (scrip.getPriceInfo() == Segment.CASH);

            // The restriction applies to BIGTRADE and BIGTRADEPLUS, except the cash BIGTRADEPLUS
            // case.
            if ((productType.equals(ProductType.BIGTRADE) || productType.equals(ProductType.BIGTRADEPLUS))
                    && !bigTradePlusCash) {
                // FNO call or put options pass only when the description or trading symbol matches
                // one of the three listed names. Every other option is refused with focus on the
                // BIGTRADE field.
                if (((scrip.getPriceInfo() == Segment.FNO) && (((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE))) {
                    if (!(scrip.getDescription(mContext).equalsIgnoreCase("NIFTY") || (scrip.getDescription(mContext).equalsIgnoreCase("BANKNIFTY")) || (scrip.getTradingSymbol().equalsIgnoreCase("FINNIFTY")))) {
                        return new Triple<>(false, "MIS+ is not allowed for this selected scrip.", OrderFieldType.BIGTRADE);
                    }
                } else if (!scrip.isAvailable(mContext) && !bigTradePlusCash) {
                    if (productType.equals(ProductType.BIGTRADE)) {
                        return new Triple<>(false, "MIS is not allowed for this selected scrip.", OrderFieldType.BIGTRADE);
                    } else if (productType.equals(ProductType.BIGTRADEPLUS)) {
                        return new Triple<>(false, "MIS+ is not allowed for this selected scrip.", OrderFieldType.BIGTRADE);
                    }
                }
            }
            // Each assignment inside a condition replaces returnValues, so whichever validator
            // fails is the Triple that reaches the final return.
            if ((Boolean) (returnValues = validateLotAndQty(mContext)).first) {
                if ((Boolean) (returnValues = validateDisclosedQty(mContext)).first) {
                    returnValues = validateOrderPrice(mContext);

                    if ((Boolean) returnValues.first) {
                        // A zero or negative trigger skips validateTriggerPrice, and the price
                        // validator's passing result is carried forward.
                        if (triggerPrice > 0) {
                            returnValues = validateTriggerPrice();
                        }
                        if ((Boolean) returnValues.first) {
                            // Only MyGTD and GTD orders get the holiday and market-GTD checks.
                            if (orderDetail.validity.equals(OrderValidity.MyGTD)
                                    || orderDetail.validity.equals(OrderValidity.GTD)) {
                                // A holiday failure returns immediately. Otherwise
                                // validateMarketGtd's result becomes the final answer.
                                Triple<Boolean, String, OrderFieldType> triple = validateHoliday();
                                if (!triple.first) {
                                    return triple;
                                }
                                returnValues = validateMarketGtd();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any runtime failure here, such as a scrip that is not an IDerScrip reaching a cast,
            // becomes one generic failure with focus NONE.
            e.getMessage();
            return new Triple<>(false, "Exception in Validation..!", OrderFieldType.NONE);
        }
        return returnValues;
    }

    /**
     * Works out the after-hours flag and then sends the order. Any exception, including a null
     * scrip on orderDetail, means nothing is sent and the callback is told the order failed.
     */
    @Override
    public void init(Context context, OrderCallback callback)
    {
        try {
            // The cached pair is keyed by the exchange value, and its second element holds the
            // session number as a string. A non-numeric value throws and lands in the catch, so
            // nothing is sent.
            Pair marketSessionDetails = AppUtils.getInstance().getCachedPair(orderDetail.scrip.getExchange().getValue());
            if (marketSessionDetails != null)
                marketSession = Integer.parseInt((String) marketSessionDetails.second);
            // When the session equals AFTERHOUR_OPEN, afterHours becomes 1; any other session,
            // including 0 when nothing was cached, gives 0.
            if (marketSession == MarketSessionType.AFTERHOUR_OPEN.toValue()) {
                afterHours = 1;
            } else {
                afterHours = 0;
            }

            // Passes this order itself, so the payload reflects the afterHours value just set.
            sendOrderRequest(this, callback);
        } catch (Exception e) {
            if (callback != null) {
                String error = "Order could not be sent";
                // Reports the failure in the same shape as a network error: the text serves as
                // both order number and message, with log key "0".
                callback.onOrderUpdate(error, error, "0");
            }
        }
    }

    @Override
    public final OrderType getOrderType()
    {
        return orderType;
    }

    @Override
    public final OrderAction getAction()
    {
        return orderCategory;
    }

    /**
     * Runs only for a positive disclosed quantity. Each exchange group has its own minimum share
     * and lot rule, and most groups also refuse IOC validity. Anything not listed uses the default
     * rule.
     */
    public final Triple validateDisclosedQty(FragmentActivity mContext) {
        try {
            if (disclosedQuantity > 0) {
                switch (scrip.getExchange()) {
                    case BC:
                    case NC:
                        // Integer division sets the 10% floor. With quantity 95 the floor is 9, so
                        // a disclosed quantity of 9 passes, 8 fails, and 96 fails for exceeding
                        // the order.
                        if ((quantity / 10) > disclosedQuantity || disclosedQuantity > quantity) {
                            return new Triple<>(false, "Disclosed Quantity must be " +
                                    "atleast 10% of Order Quantity" + " and less than Order Qty.", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        if (disclosedQuantity > 0 && orderDetail.validity.equals(OrderValidity.IOC)) {
                            return new Triple<>(false, "IOC with Disclosed Quantity is not allowed", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        break;
                    case RM:
                    case RN:
                        // Quantities on these exchanges are counted in lots, so both sides are
                        // scaled by the lot size first. For example, 25 lots of 1000 with 2
                        // disclosed gives 2500 > 2000, which is refused.
                        int rom = ((DerivativesScripInfo) scrip).fetchLotSize(mContext, true);
                        if (((quantity * rom) / 10) > (disclosedQuantity * rom) || ((disclosedQuantity * rom) % rom) > 0 || (disclosedQuantity * rom) > (quantity * rom)) {
                            return new Triple<>(false, "Disclosed Quantity must be " +
                                    "atleast 10% of Order Quantity and in multiples of Market Lot and less than Order Qty.", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        if ((disclosedQuantity * rom) > 0 && orderDetail.validity.equals(OrderValidity.IOC)) {
                            return new Triple<>(false, "IOC with Disclosed Quantity is not allowed", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        break;
                    case MX:
                        // Uses a 25% floor in floating point and has no IOC check. With quantity
                        // 10, a disclosed quantity of 2 fails against 2.5, while 3 passes.
                        if (((quantity * 0.25) > disclosedQuantity) || disclosedQuantity > quantity) {
                            return new Triple<>(false, "Disclosed Quantity must be " +
                                    "atleast 25% of Order Quantity and in multiples of Market Lot and less than Order Qty.", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        break;
                    case NX:
                    case BF:
                    case NF:
                        int lot = ((DerivativesScripInfo) scrip).fetchLotSize(mContext, true);
                        // Adds a lot-multiple rule. With lot 50 and quantity 500, a disclosed
                        // quantity of 75 fails because 75 % 50 is 25, while 100 passes.
                        if ((quantity / 10) > disclosedQuantity || (disclosedQuantity % lot) > 0 || disclosedQuantity > quantity) {
                            return new Triple<>(false, "Disclosed Quantity must be " +
                                    "atleast 10% of Order Quantity and in multiples of Market Lot and less than Order Qty.", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        if (disclosedQuantity > 0 && orderDetail.validity.equals(OrderValidity.IOC)) {
                            return new Triple<>(false, "IOC with Disclosed Quantity is not allowed", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        break;
                    default:
                        if ((quantity / 10) > disclosedQuantity || disclosedQuantity > quantity) {
                            return new Triple<>(false, "Disclosed Quantity must be " +
                                    "atleast 10% of Order Quantity" + " and less than Order Qty.", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        if (disclosedQuantity > 0 && orderDetail.validity.equals(OrderValidity.IOC)) {
                            return new Triple<>(false, "IOC with Disclosed Quantity is not allowed", OrderFieldType.DISCLOSED_QUANTITY);
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "Exception in DisCQtyValidation Validation..!", OrderFieldType.NONE);
        }
        // The success message here is null, whereas most other validators return an empty string.
        return new Triple<>(true, null, OrderFieldType.NONE);
    }


    /**
     * A zero price means a market order. For GTD-type validity such an order is refused unless the
     * detail is already FullyExecuted. A null detail passes, and the message names MyGTD or GTD to
     * match the order.
     */
    public final Triple<Boolean, String, OrderFieldType> validateMarketGtd()
    {

        try {
            if (orderDetail == null) {
                return new Triple<>(true, "", OrderFieldType.NONE);
            }

            if ((orderDetail.orderState != OrderStatus.FullyExecuted) && (price == 0)) {
                return new Triple<>(false, "Market with " + (orderDetail.validity == OrderValidity.MyGTD ?
                        OrderValidity.MyGTD.name() : OrderValidity.GTD.name()) + " order not allowed", OrderFieldType.PRICE);
            }
        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "Exception in DisCQtyValidation Validation..!", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    /**
     * Exchanges outside the listed cases pass untouched. Each listed case ends with a tick check
     * that keeps validateTickPrice's focus field but replaces its message.
     */
    public final Triple validateOrderPrice(FragmentActivity mContext) {
        try {
            switch (scrip.getExchange()) {
                case NC:
                case BC:
                    if (triggerPrice > 0  && disclosedQuantity > 0) {
                        return new Triple<>(false, "Trigger orders cannot have disclosed Quantity", OrderFieldType.DISCLOSED_QUANTITY);
                    }
                    // The tick size comes from getIconResource. Cash exchanges cast
                    // orderDetail.scrip to CashScripInfo; a different type throws and returns the
                    // empty-message failure below.
                    float tick = ((CashScripInfo) orderDetail.scrip).getIconResource(mContext);
                    Triple<Boolean, String, OrderFieldType> triple = validateTickPrice(tick);
                    if (!triple.first) {
                        return new Triple<>(false, "Kindly enter proper tick Price.", triple.third);
                    }
                    break;

                case MX:
                case NX:
                    if (triggerPrice > 0.0 && disclosedQuantity > 0) {
                        return new Triple<>(false, "Trigger orders cannot have disclosed Quantity", OrderFieldType.DISCLOSED_QUANTITY);
                    }
                    // On these exchanges, call and put options must carry a limit price, because a
                    // zero price means market.
                    if (((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE) {
                        if (price == 0.0) {
                            return new Triple<>(false, "Market orders are not allowed for options", OrderFieldType.PRICE);
                        }
                    }
                    tick = scrip.getIconResource(mContext);
                    triple = validateTickPrice(tick);
                    if (!triple.first) {
                        return new Triple<>(false, "Kindly enter proper tick Price.", triple.third);
                    }
                    break;

                case BF:
                case NF:
                    // BIGTRADEPLUS on these exchanges refuses a market price combined with a
                    // trigger.
                    if (productType == ProductType.BIGTRADEPLUS) {
                        if (price == 0.0 && triggerPrice > 0.0) {
                            return new Triple<>(false, "Market Order with trigger price not allowed", OrderFieldType.PRICE);
                        }
                    }

                    // A market-priced call or put is refused unless the description or trading
                    // symbol matches one of the five listed names.
                    if (((!scrip.getDescription(mContext).equalsIgnoreCase("NIFTY")) && (!scrip.getDescription(mContext).equalsIgnoreCase("BANKNIFTY"))) && ((!scrip.getTradingSymbol().equalsIgnoreCase("FINNIFTY")) && (!scrip.getTradingSymbol().equalsIgnoreCase("SENSEX"))) && ((!scrip.getTradingSymbol().equalsIgnoreCase("BANKEX")) && (((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE) && price == 0.0)) {
                        return new Triple<>(false, "Market orders are allowed only for selected contracts of NIFTY, BANKNIFTY, FINNIFTY, SENSEX, BANKEX options", OrderFieldType.PRICE);
                    }

                    // Any option here also refuses a market price with a positive trigger, and the
                    // focus goes to the trigger field.
                    if (price == 0.0 & triggerPrice > 0.0 && ((((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE))) {
                        return new Triple<>(false, "Market Order with trigger price not allowed in options", OrderFieldType.TRIGGER_PRICE);
                    }

                    tick = scrip.getIconResource(mContext);
                    triple = validateTickPrice(tick);
                    if (!triple.first) {
                        return new Triple<>(false, "Kindly enter proper tick Price.", triple.third);
                    }
                    break;

                // Currency derivatives check the tick first, so a tick error is reported before a
                // trigger/disclosed conflict or an option market-price rule.
                case RM:
                case RN:
                    tick = orderDetail.scrip.getIconResource(mContext);
                    triple = validateTickPrice(tick);
                    if (!triple.first) {
                        return new Triple<>(false, "Kindly enter proper tick Price.", triple.third);
                    }

                    if (triggerPrice > 0 && disclosedQuantity > 0) {
                        return new Triple<>(false, "Trigger orders cannot have disclosed Quantity", OrderFieldType.DISCLOSED_QUANTITY);
                    }

                    if (((IDerScrip) scrip).getOptionType() == OptionType.CE || ((IDerScrip) scrip).getOptionType() == OptionType.PE) {
                        if (price == 0.0) {
                            return new Triple<>(false, "Market orders are not allowed for options", OrderFieldType.PRICE);
                        }
                    }
            }
        } catch (Exception e) {
            e.getMessage();
            // The failure message is empty on exception, so callers see only the NONE focus.
            return new Triple<>(false, "", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    /**
     * Blocks zero quantity, index scrips on cash exchanges, quantities that are not whole lots,
     * quantities above the split limit, and the exchange freeze limit when checkExchangeLimit is
     * set.
     */
    public final Triple validateLotAndQty(FragmentActivity mContext) {
        try {
            if (quantity == 0) {
                // RM and RN quantities are entered in lots, so the message and the focus field
                // differ.
                if (scrip.getExchange() == Exchanges.RM || scrip.getExchange() == Exchanges.RN) {
                    return new Triple<>(false, "Quantity in lot cannot be zero/empty", OrderFieldType.QUANTITYINLOT);
                } else {
                    return new Triple<>(false, "Quantity cannot be zero/empty", OrderFieldType.QUANTITY);
                }
            }

            long lotSizeMkt = 0;
            float q = 0;

            switch (scrip.getExchange()) {
                case BC:
                case NC:
                    int response = ScripQueries.getInstance().checkIndicesAvailability(mContext, scrip.getExchange().getValue(), scrip.getTradingSymbol());
                    // checkIndicesAvailability returning 1 marks an index scrip, which cannot be
                    // bought or sold.
                    if (response == 1) {
                        return new Triple<>(false, "Index Scrip not allow for Buy/Sell.", OrderFieldType.NONE);
                    }
                    break;
                case NX:
                case MX:
                case BF:
                case NF:
                    int lotSize = ((DerivativesScripInfo) scrip).fetchLotSize(mContext, true);
                    // Worked example with lot size 50 and quantity 120: q is 20, lowerLot is 100
                    // and higherLot is 150.
                    q = quantity % lotSize;
                    if (q != 0) {
                        float lowerLot = quantity - q;
                        float higherLot = quantity + (lotSize - q);
                        if (lowerLot == 0) {
                            // With quantity 30 and lot 50, lowerLot is 0, so quantity is raised to
                            // 50. The check still fails, but the caller now holds the suggested
                            // value.
                            quantity = lotSize;
                            return new Triple<>(false, "Minimum Lot Size  should be " + ((DerivativesScripInfo) scrip).fetchLotSize(mContext, true) + ".", OrderFieldType.QUANTITY);
                        } else {
                            // Quantity is snapped down to the lower lot. The message shows float
                            // values such as 100.0 or 150.0.
                            quantity = (int) lowerLot;
                            return new Triple<>(false, "Invalid Lot Size. The Nearest Lot Sizes are " + lowerLot + " or " + higherLot + ".", OrderFieldType.QUANTITY);
                        }
                    }
            }

            if ((scrip.getExchange() == Exchanges.NF) || (scrip.getExchange() == Exchanges.BF)) {
                // The split limit is read from a JSON string in shared preferences. An empty
                // setting leaves the limit at 0, which disables the check. A missing
                // SPLITORDERLIMIT key or a non-numeric value throws and ends in the catch.
                String setting = CommonSharedPrefs.getInstance(mContext).commonPrefs.getString("additonalSetting", "");

                if (!setting.isEmpty()) {
                    JSONObject jsonObject = new JSONObject(setting);
                    lotSizeMkt = Long.parseLong(jsonObject.getString("SPLITORDERLIMIT"));
                }

                // With a limit of 1800, a quantity of 1850 is refused and 1800 passes.
                if (lotSizeMkt > 0 && quantity > lotSizeMkt) {
                    return new Triple<>(false, "Maximum allowed quantity for this order cannot exceed " + lotSizeMkt, OrderFieldType.TOAST);
                }
            }
            if (checkExchangeLimit && scrip.getPriceInfo() == Segment.FNO) {
                long freezeQty = ScripQueries.getInstance().getFreezedQty(mContext, (DerivativesScripInfo) scrip);
                // A freeze quantity of 0 means no limit is known, so only a positive limit below
                // quantity blocks the order.
                if (freezeQty != 0 && freezeQty < quantity) {
                    return new Triple<>(false, "Your order exceeds the Exchange quantity limit for \"" + scrip.getTradingSymbol() + " is " + freezeQty + "\". Request you to place an order below the exchange limit", OrderFieldType.QUANTITY);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "Exception in Qty Validation..!", OrderFieldType.NONE);
        }
        return new Triple<>(true, null, OrderFieldType.NONE);
    }

    /**
     * The tick size is expressed in the smallest price unit: hundredths, or ten-thousandths for
     * currency derivatives.
     */
    public Triple<Boolean, String, OrderFieldType> validateTickPrice(float tick) {
        try {
            // currency derivatives carry four decimals, everything else two
            int decimals = 2;
            int multiplier = 100;
            if (scrip.getExchange() == Exchanges.RM || scrip.getExchange() == Exchanges.RN) {
                decimals = 4;
                multiplier = 10000;
            }

            // The price is first rounded to the exchange's decimals through formatDouble, then
            // checked. This local shadows the price field.
            double price = Double.parseDouble(AppUtils.getInstance().formatDouble(this.price, decimals));

            if (!isValidTick(price, tick, multiplier)) {
                return new Triple<>(false, "", OrderFieldType.PRICE);
            }

            // The trigger gets the same rounding. A zero trigger always passes, since 0 leaves no
            // remainder.
            double triggerPrice = Double.parseDouble(AppUtils.getInstance().formatDouble(this.triggerPrice, decimals));

            if (!isValidTick(triggerPrice, tick, multiplier)) {
                return new Triple<>(false, "", OrderFieldType.TRIGGER_PRICE);
            }
        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "Error: FeedOrder Validation..", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    @Override
    public final ProductType getStrategy()
    {
        return productType;
    }

    /**
     * Applies only when both prices are non-zero. A buy needs trigger <= price, and a sell or SAM
     * needs trigger >= price. For example, a buy at 100 with trigger 101 is refused. Other sides
     * skip the comparison.
     */
    public final Triple<Boolean, String, OrderFieldType> validateTriggerPrice()
    {
        try {
            if (triggerPrice != 0 && price != 0) {
                switch (transactionType) {
                    case BUY:
                        if (price < triggerPrice) {
                            return new Triple<>(false, "Trigger price should be less than or equal to order price in case of Buy order", OrderFieldType.TRIGGER_PRICE);
                        }
                        break;
                    case SELL:
                    case SAM:
                        if (price > triggerPrice) {
                            return new Triple<>(false, "Trigger price should be greater than or equal to order price in case of Sell", OrderFieldType.TRIGGER_PRICE);
                        }
                        break;
                }

            }

            // Repeats the rule that a trigger order cannot disclose quantity, whichever exchange
            // it is on.
            if (triggerPrice > 0  && disclosedQuantity > 0 ) {
                return new Triple<>(false, "Trigger orders cannot have disclosed Quantity", OrderFieldType.DISCLOSED_QUANTITY);
            }

        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    /**
     * A null validity throws in the switch and returns the empty-message failure. Validities other
     * than MyGTD and GTD pass.
     */
    public final Triple<Boolean, String, OrderFieldType> validateHoliday()
    {
        try {
            switch (validity) {
                case MyGTD:
                case GTD:
                    // GTD-type validity is refused for both BIGTRADE products before any holiday
                    // lookup.
                    if (productType == ProductType.BIGTRADE || productType == ProductType.BIGTRADEPLUS) {
                        return new Triple<>(false, "MyGTD not allow for MIS", OrderFieldType.VALIDITY);
                    } else {
                        // The chosen date is orderDetail.createTime formatted as yyyyMMdd and
                        // parsed into an eight-digit integer, then looked up as a holiday for this
                        // exchange.
                        boolean isHoliday = ScripQueries.getInstance().isHoliday2(context, scrip.getExchange().getValue(), Integer.parseInt(AppUtils.getInstance().formatTimestamp(orderDetail.createTime, "yyyyMMdd")));
                        if (isHoliday) {
                            return new Triple<>(false, "The selected date is a holiday. Please select another " + validity.name() + " date.", OrderFieldType.DATEPICKER);
                        }
                    }
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            e.getMessage();
            return new Triple<>(false, "", OrderFieldType.NONE);
        }
        return new Triple<>(true, "", OrderFieldType.NONE);
    }

    /**
     * index is the bit position in the request. A null return means the field is absent, and
     * buildRequestBytes then writes a 0 bit for it. Every case swallows its own exception, so a
     * failing field is left out rather than aborting the whole request. Strings are a two-byte
     * length followed by getBytes().
     */
    public byte[] getFieldBytes(int index, int decimal) {
        byte[] fieldBytes = null;
        switch (index) {

            // Positions 0 and 1 are written directly by buildRequestBytes, whose loop starts at 2,
            // so these two cases are never reached from there.
            case 0:
                try {
                    fieldBytes = NetworkUtils.shortToBytes((short) scrip.getExchange().getValue());
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 1: //customerId
                try {
                    fieldBytes = NetworkUtils.longToBytes(Long.parseLong(CustomerSession.getInstance().customerId));
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 2:
                try {
                    // A null s2kCustId throws on length(), leaving the field out. An empty id
                    // sends the single byte "0" with no length prefix.
                    fieldBytes = CustomerSession.getInstance().s2kCustId.length() > 0 && CustomerSession.getInstance().s2kCustId != null ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) CustomerSession.getInstance().s2kCustId.length()), CustomerSession.getInstance().s2kCustId.getBytes()) : "0".getBytes();
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 3://marketlot
                try {
                    // Always four bytes, with 0 for a non-positive lot size.
                    fieldBytes = scrip.getLotSize() > 0 ? NetworkUtils.intToBytes(scrip.getLotSize()) : NetworkUtils.intToBytes(0);
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 4://symbolName
                try {
                    fieldBytes = scrip.getTradingSymbol().length() > 0 && scrip.getTradingSymbol() != null ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) scrip.getTradingSymbol().length()), scrip.getTradingSymbol().getBytes()) : "0".getBytes();
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 5: //origOrderNo
                try {
                    // Without a detail, only the raw "0" byte is sent.
                    fieldBytes = orderDetail != null ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) orderDetail.orderNumber.length()), orderDetail.orderNumber.getBytes()) : "0".getBytes();
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 6: //flag_bs
                try {
                    // The side code depends on the product and the price segment, not just buy or
                    // sell.
                    fieldBytes = NetworkUtils.shortToBytes((short) transactionType.getValue(productType, scrip.getPriceInfo()));
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 7: //tradeqty
                try {
                    // A non-positive quantity leaves fieldBytes null, so its bit is cleared and no
                    // bytes are sent.
                    if (quantity > 0) {
                        fieldBytes = NetworkUtils.longToBytes(quantity);
                    }
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 8://tradePrice
                try {
                    // decimal is 2 or 4, chosen from the exchange value by buildRequestBytes.
                    fieldBytes = NetworkUtils.doubleToBytes(decimal, price);
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 9: //triggerPrice
                try {
                    fieldBytes = NetworkUtils.doubleToBytes(decimal, triggerPrice);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 10:    //disclosedQty
                try {
                    fieldBytes = NetworkUtils.longToBytes(disclosedQuantity);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 11://remining Qty
                try {
                    if (orderDetail != null) {
                        // With no detail or no pending quantity, an eight-byte zero is sent.
                        fieldBytes = orderDetail.pendingQuantity > 0 ? NetworkUtils.longToBytes(orderDetail.pendingQuantity) : NetworkUtils.longToBytes(0);
                    } else {
                        fieldBytes = NetworkUtils.longToBytes(0);
                    }
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 12: //averagePrice
                try {
                    if (orderDetail != null) {
                        // A zero average is encoded as a four-byte int rather than through
                        // floatToBytes.
                        fieldBytes = orderDetail.averagePrice > 0 ? NetworkUtils.floatToBytes(orderDetail.averagePrice, decimal) : NetworkUtils.intToBytes(0);
                    } else {
                        fieldBytes = NetworkUtils.intToBytes(0);
                    }
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 13:
                try {
                    fieldBytes = orderNumber != null && orderNumber.length() > 0 ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) orderNumber.length()), orderNumber.getBytes()) : "0".getBytes();
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 14://productCode
                try {
                    fieldBytes = (productCode != null && productCode.length() > 0) ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) productCode.length()), productCode.getBytes()) : "0".getBytes();

                } catch (Exception e) {
                    //ignored
                }
                break;
            case 15: // AFTERHOURS
                try {
                    // Always a two-byte short, either 1 or 0.
                    fieldBytes = afterHours > 0 ? NetworkUtils.shortToBytes((short) afterHours) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;
            case 16: //orderType
                try {
                    // The wire code comes from the product and order type together.
                    fieldBytes = NetworkUtils.intToBytes(OrderType.getOrderTypeForSendOrder(productType, orderType));
                } catch (Exception e) {
                    //ignored
                }

                break;
            case 17: //expiry date
                try {
                    // Cash sends an eight-byte zero. A derivative with a positive expiry sends it.
                    // A derivative without one yields null and clears its bit.
                    fieldBytes = scrip.getPriceInfo() != Segment.CASH ? ((IDerScrip) scrip).getExpiryDate() > 0 ? NetworkUtils.longToBytes(((IDerScrip) scrip).getExpiryDate()) : null : NetworkUtils.longToBytes(0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 18: /// instrument type
                try {
                    // The instrument type is derived from the scrip's display name, using the
                    // stored context.
                    fieldBytes = scrip.getPriceInfo() != Segment.CASH ? NetworkUtils.shortToBytes((short) InstrumentType.getInstrumetTypeFromString(scrip.getDisplayName(context)).toValue()) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 19: /// option type
                try {
                    fieldBytes = scrip.getPriceInfo() != Segment.CASH ? NetworkUtils.shortToBytes((short) ((IDerScrip) scrip).getOptionType().getValue()) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 20: /// strike price
                try {
                    // Futures and XX types send a four-byte zero strike. Options send the strike
                    // with the request's decimals.
                    fieldBytes = scrip.getPriceInfo() != Segment.CASH ? (((IDerScrip) scrip).getOptionType() == OptionType.FUT) || (((IDerScrip) scrip).getOptionType() == OptionType.XX) ? NetworkUtils.intToBytes(0) : NetworkUtils.floatToBytes(((IDerScrip) scrip).getStrikePrice(), decimal) : NetworkUtils.intToBytes(0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 21: /// appChannel
                try {
                    // A null channel, for example after a parcel restore, throws and leaves the
                    // field out.
                    fieldBytes = NetworkUtils.shortToBytes(channel.toValue());
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 22: /// userId
                try {
                    fieldBytes = userId != null && userId.length() > 0 ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) userId.length()), userId.getBytes()) : "0".getBytes();

                } catch (Exception e) {
                    //ignored
                }
                break;

            case 23: /// accountType
                try {
                    // None maps to 0. A null accountType also throws and leaves the field out.
                    fieldBytes = accountType != ClientType.None ? NetworkUtils.shortToBytes((short) accountType.getValue()) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 24://remark
                try {
                    // An empty remark is sent as length 1 plus "0", unlike the other strings,
                    // whose fallback has no prefix.
                    fieldBytes = remark != null && remark.length() > 0 ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) remark.length()), remark.getBytes()) :
                            ArrayUtils.addAll(NetworkUtils.shortToBytes((short) 1), "0".getBytes());
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 25: /// orderValidity
                try {
                    fieldBytes = validity != OrderValidity.NONE ? NetworkUtils.shortToBytes((short) validity.getValue()) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 26: //validityTime bytes
                try {
                    // Only GTD-type orders send a time, which is createTime divided by 1000,
                    // dropping the milliseconds. Other validities send an eight-byte zero.
                    if (validity.toString().equals(OrderValidity.MyGTD.toString())
                            || validity.toString().equals(OrderValidity.GTD.toString())) {

                        fieldBytes = orderDetail.createTime > 0 ? NetworkUtils.longToBytes(orderDetail.createTime / 1000) : NetworkUtils.longToBytes(0);
                    } else {
                        fieldBytes = NetworkUtils.longToBytes(0);
                    }
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 27: ///dpclientId
                try {
                    // The session's dpClientId1 is sent only for a positive orderId. Otherwise the
                    // length-1 "0" form is sent.
                    fieldBytes = orderId > 0 ? ArrayUtils.addAll(NetworkUtils.shortToBytes((short) CustomerSession.getInstance().dpClientId1.length()), CustomerSession.getInstance().dpClientId1.getBytes()) : ArrayUtils.addAll(NetworkUtils.shortToBytes((short) 1), "0".getBytes());

                } catch (Exception e) {
                    //ignored
                }
                break;

            case 28: /// orderCategory
                try {
                    // None maps to 0. Other actions send their toValue code.
                    fieldBytes = orderCategory != OrderAction.None ? NetworkUtils.shortToBytes((short) orderCategory.toValue()) : NetworkUtils.shortToBytes((short) 0);
                } catch (Exception e) {
                    //ignored
                }
                break;

            case 29://time
                try {
                    // A non-positive ack time is sent as an eight-byte zero.
                    fieldBytes = ackTime > 0 ? NetworkUtils.longToBytes(ackTime) : NetworkUtils.longToBytes(0);
                } catch (Exception e) {
                    //ignored
                }
                break;

        }
        return fieldBytes;
    }

    /**
     * Returns the header plus every present field, and as a side effect stores the presence bits
     * in fieldMask.
     */
    public final byte[] buildRequestBytes() {

        int bitCount;
        StringBuilder requestFiledBits = new StringBuilder();
        byte[] requestBytes = null;

        try {
            // An exchange value ending in 3 uses four decimals, so 13 gives 4 and 12 gives 2.
            int decimal = scrip.getExchange().getValue() % 10 == 3 ? 4 : 2;
            requestBytes = NetworkUtils.shortToBytes((short) scrip.getExchange().getValue());
            // customerId must parse as a long after trimming. If it does not, the catch returns
            // only the exchange short and leaves fieldMask unchanged.
            requestBytes = ArrayUtils.addAll(requestBytes, NetworkUtils.longToBytes(Long.parseLong(CustomerSession.getInstance().customerId.trim())));
            // exchange and customer id are always present; each further field sets its bit only when written
            requestFiledBits.append("11");
            // The first bit appended is the most significant. With digitCount 5 and field 4
            // absent, the bits read "11110", giving a mask of 30.
            for (bitCount = 2; bitCount < digitCount; bitCount++) {
                byte temp[] = getFieldBytes(bitCount, decimal);
                if (temp != null) {
                    requestBytes = ArrayUtils.addAll(requestBytes, temp);
                    requestFiledBits.append("1");
                } else {
                    requestFiledBits.append("0");
                }
            }
            // Long.parseLong accepts at most 63 ones in base 2. A longer all-ones string throws,
            // and fieldMask keeps its old value.
            fieldMask = Long.parseLong(requestFiledBits.toString(), 2);

        } catch (Exception e) {
            e.getMessage();
        }
        return requestBytes;
    }

    /**
     * buildRequestBytes must run before "req" is stored, because it computes fieldMask. A
     * LinkedHashMap keeps the three keys in insertion order.
     */
    public LinkedHashMap toRequestMap() {
        LinkedHashMap requestMap = new LinkedHashMap();
        try {
            byte[] requestBytes = buildRequestBytes();

            requestMap.put("req", fieldMask);
            requestMap.put("digits", digitCount);
            requestMap.put("data", requestBytes);

        } catch (Exception e) {
            e.getMessage();
        }
        return requestMap;
    }

    /**
     * Without a network, a dialog is shown and the callback is never invoked.
     */
    public final void sendOrderRequest(final AbstractOrder order, final OrderCallback callback) {

        if (NetworkUtils.isNetworkAvailable(context)) {
            AbstractOrder currentOrder = order;
            // toRequestMap is built immediately, so the payload captures the order as it is at
            // this call. 3009 is the request code passed to SkRequestSender.
            new SkRequestSender(context, currentOrder.toRequestMap(), 3009, "https://trading.example/skleap/service/order/leapPlaceOrderToExchange", new SkRequestSender.ResponseListener() {
                @Override
                public void onData(int status, byte[] data) {
                    String orderNumber = "";
                    String logKey;
                    String message;
                    ByteReader buffer;
                    // The reply layout is: one byte, a log key, an ack string, a stored order
                    // number, the order number given to the callback, and a message. Empty or null
                    // data gives empty strings to the callback.
                    if (data != null && (buffer = new ByteReader(data)).remaining() > 0) {
                        buffer.remaining();
                        buffer.readByte();
                        logKey = buffer.readString();
                        buffer.readString();///ack
                        // AbstractOrder.this is the instance sendOrderRequest was called on. That
                        // may differ from the order argument when another order is passed.
                        AbstractOrder.this.orderNumber = buffer.readString();
                        orderNumber = buffer.readString();
                        message = buffer.readString();
                    } else {
                        logKey = "";
                        message = "";
                    }
                    callback.onOrderUpdate(orderNumber, message, logKey);
                }

                @Override
                public void onError(String error) {
                    // Failures reach the callback in the same shape as init's failure path, with
                    // log key "0".
                    callback.onOrderUpdate(error, error, "0");
                }
            }).sendPostRequest(1);

        } else {
            DialogManager.getInstance(context).showNoNetworkAlert();
        }
    }


    /**
     * The price string is parsed as a BigDecimal in US format, scaled by the multiplier, rounded,
     * and tested for a zero remainder. For example, 101.25 with tick 5 and multiplier 100 gives
     * 10125, which is valid, while 101.27 gives 10127, which is not.
     */
    public boolean isValidTick(Double price, float tick, int multiplier) {
        String current_price = price.toString();
        long round_price = 0;
        long temp = 0;

        try {
            DecimalFormat dec = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            dec.setParseBigDecimal(true);
            BigDecimal bd = (BigDecimal) dec.parse(current_price);
            round_price = Math.round(bd.doubleValue() * multiplier);
            temp = round_price;
            // A tick below 1 truncates to 0, so the modulo throws ArithmeticException and the
            // catch lets the method return true.
            if (temp % (long) tick != 0) {
                return false;
            }
        } catch (Exception e) {
            //ignored
        }
        return true;
    }

    /**
     * Collects warnings the user may confirm past, each with a focus field. The band check runs
     * first, then surveillance, trigger and 2% price warnings, then the ban list.
     */
    @Override
    public ArrayList getValidationErrors(FragmentActivity mContext, OrderCallback callback) {

        ArrayList list = new ArrayList();
        // The daily band runs from the formatted stop-loss price to the formatted target. The
        // trigger is tested first, and only when it is inside the band is the price tested, so at
        // most one band warning is added.
        if (feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0 && triggerPrice > 0 && (triggerPrice < Double.parseDouble(feedOrder.formatStopLossPrice()) || triggerPrice > Double.parseDouble(feedOrder.formatTargetPrice()))) {
            list.add(new Triple<>(false, StringHelper.newStringBuilder("Price should be within the Daily Price Range ( ").append(feedOrder.formatStopLossPrice()).append(" - ").append(feedOrder.formatTargetPrice()).append(" )").toString(), OrderFieldType.TOAST));
        } else if (feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0 && (price > 0 && (price < Double.parseDouble(feedOrder.formatStopLossPrice()) || price > Double.parseDouble(feedOrder.formatTargetPrice())))) {
            list.add(new Triple<>(false, StringHelper.newStringBuilder("Price should be within the Daily Price Range ( ").append(feedOrder.formatStopLossPrice()).append(" - ").append(feedOrder.formatTargetPrice()).append(" )").toString(), OrderFieldType.TOAST));
        }

        try {

            // Surveillance and trade-to-trade warnings apply only to cash scrips and only to NEW
            // orders. Each of the three cases adds one TRADETOTRADE entry.
            if (orderDetail.scrip.getPriceInfo() == Segment.CASH) {
                String surCode = ScripQueries.getInstance().getSurveillanceCode(mContext, scrip.getExchange().getValue(), scrip.getLotSize());
                InstrumentType it = InstrumentType.getInstrumetTypeFromString(orderDetail.scrip.getDisplayName(mContext));
                // The trade-to-trade set is decided only by the instrument type parsed from the
                // display name.
                boolean isT2TSegment = (it == InstrumentType.BE || it == InstrumentType.BZ || it == InstrumentType.ST || it == InstrumentType.T || it == InstrumentType.XT || it == InstrumentType.P || it == InstrumentType.Z || it == InstrumentType.ZP || it == InstrumentType.MT);

                if (surCode.isEmpty() && isT2TSegment && orderDetail.orderStatus.equals(OrderAction.NEW)) {
                    list.add(new Triple<>(false, "This scrip is in the Trade-to-Trade segment (T2T). You will not be able to square it off on the same day, you will be able to see/sell the shares in/from Holding after settlement."
                            + "\nWould you want to continue?",OrderFieldType.TRADETOTRADE));

                }   else if (!surCode.isEmpty() && isT2TSegment && orderDetail.orderStatus.equals(OrderAction.NEW)) {
                    String msgStr = "Caution: Security is under Surveillance Measure - " + surCode + " and Trade-to-Trade Segment T2T. You will not be able to Square it Off on the Same Day, you will be able to see/sell the shares in/from Holding after settlement. Would you like to continue?";
                    list.add(new Triple<>(false, msgStr, OrderFieldType.TRADETOTRADE));

                } else if (!surCode.isEmpty() && !isT2TSegment && orderDetail.orderStatus.equals(OrderAction.NEW)) {
                    String msgStr = "Caution: Security is under Surveillance Measure - " + surCode + ", would you like to continue?";
                    list.add(new Triple<>(false, msgStr, OrderFieldType.TRADETOTRADE));
                }


            }

            // feedOrder.price is the market price. A buy trigger below it, or a sell/SAM trigger
            // above it, adds a warning.
            if (triggerPrice > 0) {
                switch (transactionType) {
                    case BUY:
                        if (triggerPrice < feedOrder.price) {
                            String msg = "Trigger Price should be greater than Market Price for buy order. Do you want to continue?";
                            list.add(new Triple<>(false, msg, OrderFieldType.TRIGGER_PRICE));
                        }
                        break;
                    case SELL:
                    case SAM:
                        if (triggerPrice > feedOrder.price) {
                            String msg = "Trigger Price should be less than Market Price for Sell order. Do you want to continue?";
                            list.add(new Triple<>(false, msg, OrderFieldType.TRIGGER_PRICE));
                        }
                        break;
                }
            }

            // Uses a 2% band around the market price. With a market price of 200, a buy above 204
            // or a sell below 196 with no trigger adds a warning.
            if (price > 0 && orderDetail.orderState != OrderStatus.FullyExecuted) {
                // Switches on orderDetail.exchange, the same value the OrderDetail constructor
                // copied into transactionType.
                switch (orderDetail.exchange) {
                    case BUY:
                        if (((double) feedOrder.price + ((2 * feedOrder.price) / 100)) < price && triggerPrice == 0) {
                            // Cash BIGTRADEPLUS and FNO BIGTRADEPLUS get the "higher than market"
                            // wording instead of the wording about executing at market price.
                            if (!bigTradePlusCash && !(scrip.getPriceInfo() == Segment.FNO && orderDetail.productType == ProductType.BIGTRADEPLUS)) {
                                list.add(new Triple<>(false, "Trade will execute at market price since input price is higher than LTP, Do you want to continue ?", OrderFieldType.PRICE));
                            } else {
                                list.add(new Triple<>(false, "Price enter by you is higher than current market price, Do you want to continue ?", OrderFieldType.PRICE));
                            }
                        }
                        break;
                    case SAM:
                    case SELL:
                        if (((double) feedOrder.price - ((2 * feedOrder.price) / 100)) > price && triggerPrice == 0) {
                            if (bigTradePlusCash) {
                                list.add(new Triple<>(false, "Price enter by you is Lower than current market price, Do you want to continue ?", OrderFieldType.PRICE));
                            } else {
                                list.add(new Triple<>(false, "Trade will execute at market price since input price is lower than LTP, Do you want to continue ?", OrderFieldType.PRICE));
                            }
                        }
                        break;
                }
            }

            // shortCodes maps an upper-case symbol to an exchange value. The ban warning is added
            // only when that value is positive and matches this scrip's exchange.
            Short bancode = AppUtils.getInstance().shortCodes.get(scrip.getTradingSymbol().toUpperCase(Locale.US));
            if (bancode != null && bancode > 0 && bancode == scrip.getExchange().getValue()) {
                list.add(new Triple<>(false, "\"Security is in BAN for Trade\",\n would you like to continue?", OrderFieldType.TRADETOTRADE));
            }

        } catch (Exception e) {
            e.getMessage();
        }
        // An exception stops the later checks, but warnings already added are still returned.
        return list;    //fail - contains error msg and focus field
    }

    @Override
    public final IScrip getScrip()
    {
        return scrip;
    }

    /**
     * Must mirror the Parcel constructor field for field, with -1 written for each null enum.
     * context is not written. Any exception stops the write partway, and the remaining fields are
     * not written.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        try {
            parcel.writeParcelable(scrip, flags);
            parcel.writeInt(orderType == null ? -1 : orderType.ordinal());
            parcel.writeInt(orderCategory == null ? -1 : orderCategory.ordinal());
            parcel.writeInt(transactionType == null ? -1 : transactionType.ordinal());
            parcel.writeInt(productType == null ? -1 : productType.ordinal());
            parcel.writeLong(quantity);
            parcel.writeLong(disclosedQuantity);
            parcel.writeDouble(price);
            parcel.writeDouble(triggerPrice);
            parcel.writeLong(orderId);
            parcel.writeInt(validity == null ? -1 : validity.ordinal());
            parcel.writeParcelable(feedOrder, flags);
            parcel.writeParcelable(orderDetail, flags);
            parcel.writeString(orderNumber);
            parcel.writeString(productCode);
            parcel.writeInt(marketSession);
            parcel.writeInt(afterHours);
            parcel.writeInt(channel == null ? -1 : channel.ordinal());
            parcel.writeString(userId);
            parcel.writeInt(accountType == null ? -1 : accountType.ordinal());
            parcel.writeString(remark);
            parcel.writeLong(ackTime);
            parcel.writeInt(digitCount);
            parcel.writeLong(fieldMask);


        } catch (Exception e) {
            //ignored
        }
    }

}

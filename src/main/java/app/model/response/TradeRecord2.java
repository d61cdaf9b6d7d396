package app.model.response;

import hh.a_2;
import hh.c_2;

/**
 * Wire model for one trade; amounts and charges are kept as Strings.
 */
public final class TradeRecord2 {

    @a_2 @c_2(value = "Exchange") public String exchange;
    /**
     * The date is accepted under four spellings of the key, so differing server casing still fills
     * this field.
     */
    @a_2 @c_2(value = "Tradedate", alternate = {"TradeDate", "tradedate", "tradeDate"})public String tradeDate;
    @a_2 @c_2(value = "ScripName") public String scripName;
    @a_2 @c_2(value = "Action") public String action;
    @a_2 @c_2(value = "Qty") public String qty;
    @a_2 @c_2(value = "Rate") public String rate;
    @a_2 @c_2(value = "BrokerageTaxes") public String brokerageTaxes;
    @a_2 @c_2(value = "OrderNumber") public String orderNumber;
    @a_2 @c_2(value = "TradeNumber") public String tradeNumber;
    @a_2 @c_2(value = "Brokerage") public String brokerage;
    @a_2 @c_2(value = "STT") public String stt;
    @a_2 @c_2(value = "Stamp") public String stamp;
    @a_2 @c_2(value = "SGST") public String sgst;
    @a_2 @c_2(value = "IGST") public String igst;
    @a_2 @c_2(value = "CGST") public String cgst;
    @a_2 @c_2(value = "UTGST") public String utgst;
    @a_2 @c_2(value = "ToCharge") public String toCharge;
    @a_2 @c_2(value = "SebiFees") public String sebiFees;
    /**
     * Defaults to empty rather than null when the payload omits the key.
     */
    @a_2 @c_2(value = "Transaction") public String transaction = "";

}

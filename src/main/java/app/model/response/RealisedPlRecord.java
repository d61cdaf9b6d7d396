/*
 * Gson model for one realised profit and loss row per scrip and customer. Rates, values and
 * quantities are strings, while the unrealised, net realised, other credit or debit, brokerage and
 * realised P&L amounts are doubles.
 */
package app.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class RealisedPlRecord {
    @Expose
    @SerializedName("Brokeragetax")
    public String brokeragetax;

    @Expose
    @SerializedName("Sellvalue")
    public String sellValue;

    @Expose
    @SerializedName("SellRate")
    public String sellRate;

    @Expose
    @SerializedName("BuyValue")
    public String buyValue;

    @Expose
    @SerializedName("BuyRate")
    public String buyRate;

    @Expose
    @SerializedName("Qty")
    public String qty;

    @Expose
    @SerializedName("BoScripSrNo")
    public String boScripSrNo;

    @Expose
    @SerializedName("ScripSymbol")
    public String scripSymbol;

    @Expose
    @SerializedName("ScripName")
    public String scripName;

    @Expose
    @SerializedName("CustomerId")
    public String customerId;

    @Expose
    @SerializedName("Segment")
    public String segment;

    /**
     * Primitive doubles default to 0 when the key is absent, unlike the string fields, which stay
     * null.
     */
    @Expose
    @SerializedName("Unrealised")
    public double unrealised;

    @Expose
    @SerializedName("Netrealised")
    public double netrealised;

    @Expose
    @SerializedName("othercrdr")
    public double othercrdr;

    @Expose
    @SerializedName("Brokerage")
    public double brokerage;

    @Expose
    @SerializedName("Realisedpl")
    public double realisedpl;

    /**
     * Unrealisedpl arrives as a string while Unrealised is a double.
     */
    @Expose
    @SerializedName("Unrealisedpl")
    public String unrealisedpl;
}

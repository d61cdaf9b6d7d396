/*
 * Decodes one order or trade book row from a ByteReader and resolves it for display. The origin
 * code decides the wire layout: whether the order type arrives as a string or as a long, and
 * whether a token follows that is used to look up the scrip. After decoding, the raw symbol field
 * is replaced by the order side and a product code is derived. describe() then builds the
 * instrument text from the resolved scrip.
 */
package app.model;

import android.app.Activity;
import android.util.Pair;

import app.core.AppUtils;
import app.instrument.Segment;
import app.io.ByteReader;
import app.order.OrderHelper;
import app.order.OrderSide;
import app.order.ProductType;
import app.scripmaster.ScripQueries;

import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

public final class OrderBookEntry {
    public IScrip scrip;
    public long tradeNo;
    public String orderType = "";
    public String productLabel = "";
    public String symbolName = "";
    public long orderTime = 0L;
    public long quantity = 0L;
    public String segmentLabel = "";
    public long price = 0L;
    public String remarks = "";
    public String scripText = "";
    public String productCode = "";
    public String tokenText;

    public OrderBookEntry(Activity activity, short origin, ByteReader bytes) {
        try {
            this.tradeNo = bytes.readLong();
            String exchangeName = bytes.readString();
            // An origin of 30 sends the order type as text; every other origin sends a number,
            // which is stored as its decimal string.
            this.orderType = origin == 30 ? bytes.readString() : String
                    .valueOf(bytes.readLong());
            this.productLabel = bytes.readString();
            this.symbolName = bytes.readString();
            this.scripText = bytes.readString();

            this.orderTime = bytes.readLong();
            this.quantity = bytes.readLong();
            this.segmentLabel = bytes.readString();
            this.price = bytes.readLong();
            // Only non-zero origins carry a token; for origin 0 the next field is the remarks, and
            // scrip stays null. A token that is not numeric throws, so the catch skips the
            // remaining steps: remarks and productCode stay empty.
            if (origin != 0) {
                this.tokenText = bytes.readString();

                this.scrip = ScripQueries.getInstance().getScripInfo(activity, Exchanges
                        .getExchange(exchangeName),
                    Integer.parseInt(this.tokenText));
            }
            this.remarks = bytes.readString();

            // symbolName still holds the raw wire value here and is overwritten with the side on
            // the next step, so this parse must come first.
            Pair<OrderSide, ProductType> details = OrderHelper
                .parseSideAndProduct(Segment.getSegment(Exchanges
                    .fromReportString(exchangeName)),
                    this.symbolName);
            this.symbolName = ((OrderSide) details.first)
                .toString();
            this.productCode = OrderHelper
                .getProductLabel((ProductType) details.second, origin == 0);
            // An empty label from the helper falls back to CNC.
            if (this.productCode.isEmpty()) {
                this.productCode = "CNC";
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns only scripText when the scrip is not a derivative, including when it is null.
     * Futures and XX add the expiry date.
     */
    public final String describe() {

        if (this.scrip instanceof DerivativesScripInfo) {

            OptionType option = ((DerivativesScripInfo) this.scrip)
                .optionType;
            if ((option == OptionType.XX) ||
                (option == OptionType.FUT)) {

                return this.scripText + " " + AppUtils
                    .getInstance().formatDate(((DerivativesScripInfo) this.scrip).expiryDate);
            }
            // options also show type and strike; currency strikes use four decimals
            return this.scripText + " " + AppUtils
                .getInstance().formatDate(((DerivativesScripInfo) this.scrip).expiryDate) + " " +
                ((DerivativesScripInfo) this.scrip).optionType.toString() + " " + AppUtils.getInstance()
                .formatFloatDigits(((DerivativesScripInfo) this.scrip).strikePrice,
                    this.scrip.getPriceInfo() == Segment.CURRENCY ? 4 : 2);
        }

        return this.scripText;
    }
}

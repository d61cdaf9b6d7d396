/*
 * Adds exit prices for bracket-style orders (book profit, stop loss, limit loss, trailing prices
 * and a bracket target) to the base order. It layers extra checks on these prices over the base
 * validation, wire encoding and parcelling. validate runs the base checks first and then
 * validateStopLossAgainstMarket, which sends NC and BC scrips on to validatePrices. Each step
 * returns a Triple of success flag, message and field to highlight, and the first broken rule
 * wins. getValidationErrors adds daily-range errors to the base list, getFieldBytes extends the
 * base encoder with ids 30 to 38, and writeToParcel and the Parcel constructor must handle the
 * same four doubles in the same order.
 */
package com.renbevel.espressomobile.orders.orderengine.orders;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.orders.orderengine.FeedOrder;
import com.renbevel.espressomobile.orders.orderengine.OrderDetail;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import network.NetworkUtils;

import app.order.OrderSide;
import app.order.OrderFieldType;
import app.order.OrderCallback;
import app.order.OrderStatus;
import app.order.OrderType;
import app.order.OrderValidity;
import app.order.ProductType;
import app.order.Triple;

/**
 * A price field left at 0.0 counts as unset. Most checks below only fire when a price is above
 * zero, and getFieldBytes sends a zero integer for it.
 */
public abstract class AbstractAdvancedOrder extends AbstractOrder{
    public AbstractAdvancedOrder(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(in) returns and before the reads below, so the 0.0
     * defaults never overwrite values taken from the parcel. The reads mirror writeToParcel's
     * order. bracketTargetPrice, secondaryPrice and trailingProfitPrice are not read and stay 0.0.
     * If a read throws, the error is swallowed and the later fields keep 0.0.
     */
    public AbstractAdvancedOrder(Parcel in) {
        super(in);
        try {
            bookProfitPrice = in.readDouble();
            limitLossPrice = in.readDouble();
            stopLossPrice = in.readDouble();
            trailingStopPrice = in.readDouble();
        }catch (Exception e){
        }
    }

    /**
     * The extra price fields are not taken from orderDetail here and start at 0.0.
     */
    public AbstractAdvancedOrder(Context context, OrderDetail orderDetail) {
        super(context, orderDetail);
    }

    /**
     * Limit loss price. It is required to be non-zero for MyGTD validity, is checked against the
     * stop loss and the daily band, and is sent as field id 33.
     */
    public double limitLossPrice = 0.0;
    /**
     * Book profit exit price, sent as field id 32. A BUY needs it above the entry reference
     * (market, limit or trigger) and a sell needs it below.
     */
    public double bookProfitPrice = 0.0;
    /**
     * Stop loss price, sent as field id 34. It lies below the entry reference for a BUY and above
     * it for a sell.
     */
    public double stopLossPrice = 0.0;
    /**
     * Sent under both field id 30 and field id 37. It is not carried through the parcel.
     */
    public double bracketTargetPrice = 0.00;
    public double secondaryPrice = 0.0;
    /**
     * Range-checked only for TSL orders and sent as field id 31. It is not carried through the
     * parcel.
     */
    public double trailingProfitPrice = 0.0;
    /**
     * Sent as field id 35 and carried through the parcel. No rule in this class checks it.
     */
    public double trailingStopPrice = 0.0;

    /**
     * The extra prices are not added to the request map here.
     */
    @Override
    public LinkedHashMap toRequestMap() {
        return super.toRequestMap();
    }


    /**
     * Appends at most one daily-range error to the base class's errors. The daily band runs from
     * feedOrder.stopLossPrice to feedOrder.targetPrice and is used only when both are positive.
     * Its bounds are formatted to strings and parsed back, so comparisons use the displayed
     * precision.
     */
    @Override
    public final ArrayList getValidationErrors(FragmentActivity activity, OrderCallback onResponse) {
        // This list is replaced on the next line by the base class's list, so base errors are kept
        // and returned together with any added here.
        ArrayList errors = new ArrayList();
        errors = super.getValidationErrors(activity, onResponse);
        // For BIGTRADEPLUS the first failing check adds its error and returns at once, which skips
        // the TSL check. Example: with a band of 95.00 to 105.00, a bookProfitPrice of 110 adds
        // the book profit error.
        if(productType == ProductType.BIGTRADEPLUS) {
            if (feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0 && bookProfitPrice > 0) {
                if (!(bookProfitPrice >= Double.parseDouble(feedOrder.formatStopLossPrice()) && bookProfitPrice <= Double.parseDouble(feedOrder.formatTargetPrice()))) {
                    errors.add(new Triple(false, "Book Profit Price should be within the Daily Price Range.( " + feedOrder.stopLossPrice + " - " + feedOrder.formatTargetPrice() + " )", OrderFieldType.TOAST));
                    return errors;
                }
            }
            // Unlike the book profit check, this one has no stopLossPrice > 0 guard. An unset stop
            // loss of 0 therefore falls below any known band and fails.
            if (feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0) {
                if (!(stopLossPrice >= Double.parseDouble(feedOrder.formatStopLossPrice()) && stopLossPrice <= Double.parseDouble(feedOrder.formatTargetPrice()))) {
                    errors.add(new Triple(false, "StopLoss Price should be within the Daily Price Range ( " + feedOrder.formatStopLossPrice() + " - " + feedOrder.formatTargetPrice() + " )", OrderFieldType.TOAST));
                    return errors;
                }
            }
        }
        // The error is appended without an early return, so the list is handed back by the final
        // line.
        if (orderType == OrderType.TSL) {
            if (feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0 && trailingProfitPrice > 0) {
                if (!(trailingProfitPrice >= Double.parseDouble(feedOrder.formatStopLossPrice()) && trailingProfitPrice <= Double.parseDouble(feedOrder.formatTargetPrice()))) {
                    errors.add(new Triple(false, "Book Profit Price should be within the Daily Price Range.( " + feedOrder.stopLossPrice + " - " + feedOrder.formatTargetPrice() + " )", OrderFieldType.TOAST));
                }
            }
        }
        return errors;
    }
    /**
     * Chains the base validation and then validateStopLossAgainstMarket, returning the first
     * failing Triple. Any exception from super.validate, or from casting a null first value,
     * becomes a generic failure flagged with OrderFieldType.NONE.
     */
    @Override
    public final Triple validate(FragmentActivity mContext, OrderCallback callback) {
        try {
            Triple triple = super.validate(mContext, callback);
            boolean isValidateSucess = (boolean) triple.first;
            if (!isValidateSucess)
                return triple;

            Triple validateStopLossAgainstMarket = validateStopLossAgainstMarket(mContext);
            if (!((Boolean)validateStopLossAgainstMarket.first)) {

                return validateStopLossAgainstMarket;
            }



        }
        catch (Exception ex)
        {
            return new Triple<>(false,"Validation Failed...!!!Pls check with Customer Care", OrderFieldType.NONE);
        }
        // On success the message is empty and the field is null. validateStopLossAgainstMarket
        // instead signals success with a null message and NONE.
        return new Triple(true,"",null);
    }

    /**
     * Compares exit prices with the entry reference and returns the first broken rule as a failed
     * Triple naming the field to highlight. The side-specific rules apply only to NF and BF scrips
     * or bigTradePlusCash orders. The equality checks after them apply to all orders, and NC and
     * BC scrips then go through validatePrices. Any exception yields (false, null, NONE), a
     * failure with no message.
     */
    public Triple validateStopLossAgainstMarket(FragmentActivity mContext) {
        try {
            // Exchanges are compared by their getValue() numbers, not by reference.
            if( scrip.getExchange().getValue()==Exchanges.NF.getValue()|| scrip.getExchange().getValue()==Exchanges.BF.getValue() || bigTradePlusCash) {
                FeedOrder feedOrder = this.feedOrder;
                {
                    // The stop loss is mandatory on this path, so zero or a negative value fails
                    // before any side rule runs.
                    if (stopLossPrice <= 0) {
                        return new Triple(false, "StopLoss Price should be greater than Zero", OrderFieldType.STOP_LOSS_PRICE);
                    }
                    // On the BUY side the stop loss must sit below the reference and the book
                    // profit above it. Every other side, SAM included, takes the mirrored else
                    // branch.
                    if (this.transactionType == OrderSide.BUY) {
                        // Once the orderDetail shows a fully executed BIGTRADEPLUS order, only the
                        // order of stop loss and book profit is checked, not the entry price.
                        if (this.orderDetail.orderState == OrderStatus.FullyExecuted && this.orderDetail.productType == ProductType.BIGTRADEPLUS) {
                            if (bookProfitPrice > 0 && stopLossPrice > bookProfitPrice) {
                                return new Triple(false, "StopLoss Price should be less than book profit price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        }
                        else {
                            // For a market order with no trigger, the feed price is the reference
                            // (CMP), and a feed price of 0 skips both checks. Example: with CMP
                            // 100, a stopLossPrice of 100 fails because it must be strictly below,
                            // and a bookProfitPrice of 99 fails as below CMP.
                            if (this.price == 0 && this.triggerPrice == 0) {
                                float ltpInt = feedOrder.price;
                                if (ltpInt != 0 && stopLossPrice >= ltpInt && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                    return new Triple(false, "StopLoss Price should be less than CMP", OrderFieldType.STOP_LOSS_PRICE);
                                }
                                if (bookProfitPrice > 0 && ltpInt != 0 && bookProfitPrice < ltpInt) {
                                    return new Triple(false, "Book Profit Price should be greater than CMP", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                }
                            } else {
                                // For a limit below the market, the limit price is the reference.
                                // Example: price 98, CMP 100 and stopLossPrice 99 fail as above
                                // the limit.
                                if (this.price > 0 && feedOrder.price != 0 && this.price < feedOrder.price) {
                                    if (stopLossPrice > (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                        return new Triple(false, "StopLoss Price should be less than limit price.", OrderFieldType.STOP_LOSS_PRICE);
                                    }
                                    if (bookProfitPrice > 0 && bookProfitPrice < (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                        return new Triple(false, "Book Profit Price should be greater than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                    }
                                } else if (this.price > 0 && this.triggerPrice == 0 && feedOrder.price != 0) {
                                    if (this.price > feedOrder.price) {
                                        if (feedOrder.price != 0 && stopLossPrice > feedOrder.price) {

                                            return new Triple(false, "StopLoss Price should be less than CMP.", OrderFieldType.STOP_LOSS_PRICE);
                                        }
                                        if (bookProfitPrice > 0 && bookProfitPrice < (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                            return new Triple(false, "Book Profit Price should be greater than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                        }
                                    }
                                }
                            }
                            // These BIGTRADEPLUS trigger checks sit inside the not-fully-executed
                            // branch. An order whose orderDetail is a fully executed BIGTRADEPLUS
                            // never reaches them.
                            if (this.price > 0 && this.triggerPrice > 0 && this.productType == ProductType.BIGTRADEPLUS) {
                                if (bookProfitPrice > 0 && bookProfitPrice < (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                    return new Triple(false, "Book Profit Price should be greater than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                }
                            }
                            // A stop loss equal to the trigger also fails, since the test is >=.
                            if (this.triggerPrice > 0 && this.productType == ProductType.BIGTRADEPLUS) {
                                if (stopLossPrice >= (this.triggerPrice)) {

                                    return new Triple(false, "StopLoss Price should be less than trigger price.", OrderFieldType.STOP_LOSS_PRICE);
                                }
                            }
                        }
                    }

                    else {
                        // Sell-side mirror: after full execution of a BIGTRADEPLUS order, the stop
                        // loss must not be below the book profit.
                        if (this.orderDetail.orderState == OrderStatus.FullyExecuted && this.orderDetail.productType == ProductType.BIGTRADEPLUS) {
                            if (this.bookProfitPrice > 0 && this.stopLossPrice < this.bookProfitPrice) {
                                return new Triple(false, "StopLoss Price should be greater than book profit price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        }
                        else {
                            // For a market order the chain stops at the first match, in this
                            // order: book profit above CMP, stop loss at or below CMP (only with
                            // no trigger), then limit loss above CMP. Example: with CMP 100, a
                            // bookProfitPrice of 101 fails first even if the stop loss is also
                            // off.
                            if (this.price == 0 && this.bookProfitPrice > 0 && feedOrder.price != 0 && this.bookProfitPrice > feedOrder.price) {
                                return new Triple(false, "Book Profit Price should be less than CMP", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                            } else if (this.price == 0 && stopLossPrice > 0 && feedOrder.price != 0 && stopLossPrice <= feedOrder.price && this.triggerPrice == 0) {
                                return new Triple(false, "StopLoss Price should be greater than CMP", OrderFieldType.STOP_LOSS_PRICE);
                            } else if (this.price == 0 && this.limitLossPrice > 0 && feedOrder.price != 0 && this.limitLossPrice > feedOrder.price) {
                                return new Triple(false, "Limitloss Price should be lesser than CMP", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                            } else {
                                // Reached for a market order only when none of those checks fired.
                                // A set limit loss must then lie inside the daily band, whose
                                // bounds are parsed as float here.
                                if (this.price == 0 && this.limitLossPrice > 0 && feedOrder.stopLossPrice != 0 && feedOrder.targetPrice != 0) {
                                    if (this.limitLossPrice > 0 && feedOrder.stopLossPrice > 0 && feedOrder.targetPrice > 0) {
                                        if (!(this.limitLossPrice >= Float.parseFloat(feedOrder.formatStopLossPrice()) && limitLossPrice <= Float.parseFloat(feedOrder.formatTargetPrice()))) {
                                            return new Triple(false, "Limitloss Price should be within the Daily Price Range.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                        }
                                    }
                                } else if (this.price > 0) {
                                    // For a limit below the market with no trigger, the stop loss
                                    // must be at or above CMP and the book profit at or below the
                                    // limit.
                                    if (this.triggerPrice == 0 && feedOrder.price != 0 && this.price < feedOrder.price) {
                                        if (feedOrder.price != 0 && stopLossPrice < feedOrder.price && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                            return new Triple(false, "StopLoss Price should be greater than CMP", OrderFieldType.STOP_LOSS_PRICE);
                                        }
                                        if (bookProfitPrice > 0 && bookProfitPrice > (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                            return new Triple(false, "Book Profit Price should be less than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                        }
                                    } else if (this.price > 0 && feedOrder.price != 0 && this.price > feedOrder.price) {
                                        if (stopLossPrice < (this.price)) {
                                            return new Triple(false, "StopLoss Price should be greater than limit price", OrderFieldType.STOP_LOSS_PRICE);
                                        }
                                        if (bookProfitPrice > 0 && bookProfitPrice > (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                            return new Triple(false, "Book Profit Price should be less than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                                        }
                                    }
                                }
                            }
                        }
                        // Unlike the buy side, these BIGTRADEPLUS trigger checks sit outside the
                        // fully-executed test, so they run for every sell order.
                        if (this.price > 0 && this.triggerPrice > 0 && this.productType == ProductType.BIGTRADEPLUS) {
                            if (bookProfitPrice > 0 && bookProfitPrice > (this.price) && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                                return new Triple(false, "Book Profit Price should be less than limit price", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                            }
                        }
                        if (this.triggerPrice > 0 && this.productType == ProductType.BIGTRADEPLUS) {
                            // A stop loss equal to the trigger fails here too, since the test is
                            // <=.
                            if (stopLossPrice <= (this.triggerPrice)) {
                                return new Triple(false, "StopLoss Price should be greater than trigger price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        }
                    }
                }

            }
            // Equality checks apply to every exchange and side once the side rules pass. The two
            // limit comparisons are skipped after full execution, but the
            // book-profit-against-stop-loss check is not.
            if (price > 0 && stopLossPrice > 0 && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                if (price == stopLossPrice) {
                    return new Triple(false, "StopLoss Price should not be equal to limit price.", OrderFieldType.STOP_LOSS_PRICE);
                }
            }
            if (bookProfitPrice > 0 && stopLossPrice > 0) {
                if (bookProfitPrice == stopLossPrice) {
                    return new Triple(false, "Book profit price & Stop loss Price can not be equal, For Bracket Buy/Sell Order.", OrderFieldType.STOP_LOSS_PRICE);
                }
            }
            if (price > 0 && bookProfitPrice > 0 && this.orderDetail.orderState != OrderStatus.FullyExecuted) {
                if (price == bookProfitPrice) {
                    return new Triple(false, "Book profit Price should not be equal to limit price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                }
            }
            // NC and BC scrips also go through validatePrices, and its failure is returned
            // unchanged.
            if( scrip.getExchange().getValue()==Exchanges.NC.getValue()|| scrip.getExchange().getValue()==Exchanges.BC.getValue()) {
                Triple triple2 = validatePrices();
                if (!((boolean) triple2.first)) {
                    return triple2;
                }
            }

        } catch (Exception ex) {
            // The exception is read and dropped, and the caller gets a failure with a null
            // message.
            ex.getMessage();
            ex.getStackTrace();
            return new Triple<>(false,null, OrderFieldType.NONE);
        }

        return new Triple(true,null,OrderFieldType.NONE);
    }

    /**
     * Rejects exit prices that are zero, that match the limit, trigger or market price, or that
     * sit on the wrong side of the entry reference. It returns the first failure with the field to
     * highlight. For bigTradePlusCash a book profit of 0 counts as unset, and most book profit
     * rules skip it. Any exception is swallowed and falls through to the success result.
     */
    public final Triple<Boolean, String, OrderFieldType> validatePrices() {
        try {
            // flag picks the field a duplicate-price error points at: true for the stop loss,
            // otherwise book profit or trigger.
            boolean flag = false;

            if (!bigTradePlusCash) {
                if (bookProfitPrice == 0) {
                    return new Triple<>(false, "Book Profit Price cannot be zero", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                }
            }
            if (stopLossPrice == 0) {
                return new Triple<>(false, "Stop Loss Price cannot be zero", OrderFieldType.STOP_LOSS_PRICE);
            }
            // Example: price 0, triggerPrice 0, stopLossPrice 95 and bookProfitPrice 110 pass both
            // inequality tests. A CMP of 95 then raises the market-price error, flagged on the
            // stop loss.
            if (price != stopLossPrice && price != bookProfitPrice) {
                if (triggerPrice != stopLossPrice && triggerPrice != bookProfitPrice) {
                    if (price == 0 && (feedOrder.price == stopLossPrice || feedOrder.price == bookProfitPrice)) {
                        if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                            if (feedOrder.price == stopLossPrice) {
                                flag = true;
                            }
                            return new Triple<>(false, "Market price should not be equal to Book profit price or Stop loss price", flag ? OrderFieldType.STOP_LOSS_PRICE : OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                    }
                } else if (!bigTradePlusCash) {
                    if (triggerPrice == stopLossPrice) {
                        flag = true;
                    }
                    return new Triple<>(false, "Trigger price should not be equal to Book profit price or Stop loss price", flag ? OrderFieldType.STOP_LOSS_PRICE : OrderFieldType.TRIGGER_PRICE);
                }

            } else {
                // Reached when the limit equals the stop loss or book profit. A bigTradePlusCash
                // market order with book profit 0 lands here and passes, as does any fully
                // executed order.
                if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                    if (!bigTradePlusCash) {
                        if (price == stopLossPrice) {
                            flag = true;
                        }
                        return new Triple<>(false, "Limit price should not be equal to Book profit price or Stop loss price", flag ? OrderFieldType.STOP_LOSS_PRICE : OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                    }
                }

            }
            // MyGTD validity needs a non-zero limit loss on either side.
            if (validity == OrderValidity.MyGTD && limitLossPrice == 0) {
                return new Triple<>(false, "In MyGTD order Limit loss to field cannot be zero", OrderFieldType.LIMIT_LOSS);
            }

            // Only BUY, SELL and SAM have rules here; other sides pass.
            switch (transactionType) {
                case BUY:
                    if (price == 0 && this.triggerPrice == 0) {
                        // && binds tighter than ||, so this reads as (below market and not
                        // bigTradePlusCash) or (bigTradePlusCash, book profit set and below
                        // market). Example: with CMP 100 and bookProfitPrice 0, a bigTradePlusCash
                        // order passes, while a non-bigTradePlusCash order fails.
                        if (bookProfitPrice < feedOrder.price && !bigTradePlusCash || bigTradePlusCash && bookProfitPrice != 0 && bookProfitPrice < feedOrder.price) {
                            if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                                return new Triple<>(false, "Book profit price should be greater than the Market Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                            }
                        }
                    } else if (triggerPrice > 0 && productType != ProductType.BIGTRADEPLUS) {
                        if (bookProfitPrice < triggerPrice) {
                            return new Triple<>(false, "Book profit price should be greater than the Trigger Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                        if (orderDetail.orderState != OrderStatus.FullyExecuted && bookProfitPrice < this.price) {
                            return new Triple<>(false, "Book profit price should be greater than the Limit Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                        if (bookProfitPrice < feedOrder.price && orderDetail.orderState != OrderStatus.FullyExecuted) {
                            return new Triple<>(false, "Book profit price should be greater than the Market Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                    } else if ((bookProfitPrice < this.price && !bigTradePlusCash || bigTradePlusCash && bookProfitPrice != 0 && bookProfitPrice < this.price) && orderDetail.orderState != OrderStatus.FullyExecuted) {
                        return new Triple<>(false, "Book profit price should be greater than the Limit Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                    } else if (bookProfitPrice < stopLossPrice && !bigTradePlusCash || bigTradePlusCash && bookProfitPrice != 0 && bookProfitPrice < stopLossPrice) {
                        return new Triple<>(false, "Book profit price should be greater than the StopLoss Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);

                    }

                    // The stop loss must sit below the reference: the market price for a market
                    // order, otherwise the trigger if set, otherwise the limit. Example: price
                    // 100, no trigger and stopLossPrice 101 fail.
                    if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                        if (price == 0 && this.triggerPrice == 0) {
                            if (stopLossPrice > feedOrder.price) {
                                return new Triple<>(false, "Stop loss price should be less than the Market Price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        } else if (triggerPrice > 0) {
                            if (stopLossPrice > triggerPrice) {
                                return new Triple<>(false, "Stop loss price should be less than the Trigger Price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        } else if (stopLossPrice > price) {
                            return new Triple<>(false, "Stop loss price should be less than the Limit Price.", OrderFieldType.STOP_LOSS_PRICE);
                        }
                    }
                    // A set limit loss may not exceed the stop loss for a non-bigTradePlusCash
                    // buy. Example: stopLossPrice 95 and limitLossPrice 96 fail.
                    if (limitLossPrice != 0 && (limitLossPrice > stopLossPrice && !bigTradePlusCash)) {
                        return new Triple<>(false, "Limit loss price should be less than the Stop loss price.", OrderFieldType.LIMIT_LOSS);
                    } else if (stopLossPrice <= 0) {
                        return new Triple<>(false, "Stop loss price should not be zero.", OrderFieldType.STOP_LOSS_PRICE);
                    } else if (limitLossPrice < 0 && !bigTradePlusCash) {
                        return new Triple<>(false, "Limit loss price should not be less than.", OrderFieldType.LIMIT_LOSS);
                    }
                    break;

                // SAM shares the sell rules: the book profit sits below the entry reference and
                // the stop loss above it.
                case SELL:
                case SAM:
                    if (bookProfitPrice < 0) {
                        return new Triple<>(false, "Book profit price should not be less than zero.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                    }
                    // Same precedence reading as the buy side, so a bigTradePlusCash order with
                    // book profit 0 passes.
                    if (this.price == 0 && triggerPrice == 0) {
                        if (!bigTradePlusCash && bookProfitPrice > feedOrder.price || bigTradePlusCash && bookProfitPrice != 0 && bookProfitPrice > feedOrder.price) {
                            if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                                return new Triple<>(false, "Book profit price should be less than the Market price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                            }
                        }
                    } else if (triggerPrice > 0 && productType != ProductType.BIGTRADEPLUS) {
                        if (bookProfitPrice > triggerPrice) {
                            return new Triple<>(false, "Book profit price should be less than the Trigger price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                    } else if (bookProfitPrice > this.price) {
                        if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                            return new Triple<>(false, "Book profit price should be less than the Limit price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);
                        }
                    } else if (bookProfitPrice > stopLossPrice) {
                        return new Triple<>(false, "Book profit price should be less than the StopLoss Price.", OrderFieldType.BOOK_PROFIT_TRIGGER_PRICE);

                    }

                    // Unless fully executed, the stop loss must sit above the reference. Example:
                    // a SELL at market with CMP 100 and stopLossPrice 99 fails.
                    if (orderDetail.orderState != OrderStatus.FullyExecuted) {
                        if (price == 0 && triggerPrice == 0) {
                            if (stopLossPrice < feedOrder.price) {
                                return new Triple<>(false, "Stop loss price should be greater than the Market price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        } else if (triggerPrice > 0) {
                            if (stopLossPrice < triggerPrice) {
                                return new Triple<>(false, "Stop loss price should be greater than the Trigger price.", OrderFieldType.STOP_LOSS_PRICE);
                            }
                        } else if (stopLossPrice < price) {
                            return new Triple<>(false, "Stop loss price should be greater than the Limit price.", OrderFieldType.STOP_LOSS_PRICE);
                        }
                    }
                    // A set limit loss must be at or above the stop loss. Example: stopLossPrice
                    // 105 and limitLossPrice 104 fail.
                    if (stopLossPrice <= 0) {
                        return new Triple<>(false, "Limit loss price should not be 0.", OrderFieldType.STOP_LOSS_PRICE);
                    } else if (limitLossPrice != 0 && stopLossPrice > limitLossPrice) {
                        return new Triple<>(false, "Stop loss price should be less than Limit Loss to Price in case of Sell/Short Sell orders.", OrderFieldType.STOP_LOSS_PRICE);
                    }
                    break;
                default:
                    break;
            }

        } catch (Exception ex) {
            // The exception is dropped and the method reports success.
            ex.getMessage();
        }
        return new Triple<Boolean, String, OrderFieldType>(true, null, OrderFieldType.NONE);
    }

    /**
     * Encodes one order field by id for the TLV request. A price above zero is encoded as a double
     * with the given tlvType, while zero or a negative price is sent as the integer 0. Ids 30 and
     * 37 both carry bracketTargetPrice, and 36 and 38 are always 0. Any other id, or an exception,
     * yields null.
     */
    @Override
    public final byte[] getFieldBytes(int id, int tlvType) {
        byte[] bytes = null;
        try {
            // field ids up to 29 are encoded by the base order
            if (id <= 29) {
                return super.getFieldBytes(id, tlvType);
            }

            switch (id) {
                case 30:
                    if (bracketTargetPrice > 0) {
                        if (bracketTargetPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, bracketTargetPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);

                    break;
                case 31:
                    if (trailingProfitPrice > 0) {
                        if (trailingProfitPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, trailingProfitPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;
                // Example: a bookProfitPrice of 250.5 goes out as a double under tlvType, and 0
                // goes out as encodeInt(0).
                case 32:
                    if (bookProfitPrice > 0) {
                        if (bookProfitPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, bookProfitPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;
                case 33:
                    if (limitLossPrice > 0) {
                        if (limitLossPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, limitLossPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;
                case 34:
                    if (stopLossPrice > 0) {
                        if (stopLossPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, stopLossPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;

                case 35:
                    if (trailingStopPrice > 0) {
                        if (trailingStopPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, trailingStopPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;
                // Always sends 0; no field of this class feeds it.
                case 36:
                    bytes = NetworkUtils.encodeInt(0);
                    break;
                case 37:
                    if (bracketTargetPrice > 0) {
                        if (bracketTargetPrice > 0)
                            bytes = NetworkUtils.encodeDouble(tlvType, bracketTargetPrice);

                        else
                            bytes = NetworkUtils.encodeInt(0);
                    } else
                        bytes = NetworkUtils.encodeInt(0);
                    break;
                case 38:
                    bytes = NetworkUtils.encodeInt(0);
                    break;
                default:
                    break;
            }
        } catch (Exception ex) {

        }
        return bytes;
    }

    /**
     * Base fields come first, then four doubles in exactly the order the Parcel constructor reads
     * them. Changing either side alone shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        try {
            dest.writeDouble(bookProfitPrice);
            dest.writeDouble(limitLossPrice);
            dest.writeDouble(stopLossPrice);
            dest.writeDouble(trailingStopPrice);
        } catch (Exception ex) {

        }
    }

    /**
     * Always builds a BracketPlusTsl, so parcels read through this creator come back as that
     * subclass. A subclass that declares no CREATOR of its own inherits this public static field
     * and is also recreated as BracketPlusTsl.
     */
    public static final Parcelable.Creator<BracketPlusTsl> CREATOR = new Parcelable.Creator<BracketPlusTsl>() {
        public BracketPlusTsl createFromParcel(Parcel source) {
            return new BracketPlusTsl(source);
        }

        // The returned array has the requested size with every entry null.
        public BracketPlusTsl[] newArray(int size) {
            return new BracketPlusTsl[size];
        }

    };
}

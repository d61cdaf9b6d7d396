/*
 * Turns binary report responses into model objects and hands them to a caller's callback, and also
 * builds and sends the matching report requests. sendRequest stores the activity, callback,
 * request parameters and URL on this handler, then posts the request with this object as the
 * response listener. onData later checks the result code, reads a record count and routes to a
 * parser, first by URL and then by request.disclosedQty. Parsers must run after sendRequest,
 * because they read request, callback and activity. Most parsers report zero records through
 * onError, but parseCombinedReport and parseOrderBook then deliver an empty list instead.
 */
package app.orderactions

import android.app.Activity
import android.text.TextUtils
import analytics.Analytics
import app.core.AppUtils
import app.core.SkRequestSender
import app.dialog.AppChannel
import app.dialog.ErrorCode
import app.instrument.Segment
import app.io.ByteReader
import app.marketstatus.LeapCombinedReport
import app.model.AmountRecord
import app.model.BracketInfo
import app.model.ChargeBreakdown
import app.model.MarginValues
import app.model.OrderBookEntry
import app.model.PositionSnapshot
import app.model.ReportRow
import app.model.ScripHolding
import app.model.ScripPosition
import app.model.SummaryLeg
import app.model.TradeRecord
import app.model.TradeSummary
import app.order.OrderHelper
import app.order.OrderSide
import app.order.OrderStatus
import app.order.OrderType
import app.order.ProductType
import app.scripmaster.ScripQueries
import app.sort.IndexedComparator
import app.ui.SortingComparator
import com.renbevel.espressomobile.pushnotification.FirebaseMessaging
import com.renbevel.espressomobile.reports.activity.DpToMarginOrEMFActivity
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo
import com.renbevel.genericmodule.scripmaster.models.Exchanges
import com.renbevel.genericmodule.scripmaster.models.IScrip
import java.security.SecureRandom
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds the per-request state (activity, request, callback, listener, url) between sendRequest and
 * the response, so one instance serves one request at a time; a second sendRequest overwrites that
 * state.
 */
class ReportResponseHandler : SkRequestSender.ResponseListener {

    /**
     * Looks up cash scrips for a set of quoted trading-symbol keys, first on the request's
     * exchange and then, for any keys still unresolved, on the other of Exchanges.BC and
     * Exchanges.NC. For example, keys {'A','B','C'} with A and B found leaves {'C'} for the second
     * lookup. Needs activity and request to be set.
     */
    fun fetchScrips(scripKeys: HashSet<String?>, query: String): ArrayList<IScrip> {
        // Rebinding lets the full-match case swap in an empty set without touching the caller's
        // set, while remove() in the other branch does change the caller's set.
        var scripKeys = scripKeys
        val scripList: ArrayList<IScrip> = ArrayList<IScrip>(0)
        var scrips =
                ScripQueries.getCashScripInfos(activity,
                        request.exchangeCode.toInt(),
                        query) as ArrayList<IScrip>?
        if (scrips != null) {
            scripList.addAll(scrips)
            // Equal sizes are taken to mean every key was found, so the second lookup is skipped
            // entirely without checking which symbols came back.
            if (scripKeys.size == scrips.size) {
                scripKeys = HashSet<String?>(0)
            } else {
                // Keys carry single quotes around the symbol, so each found symbol is wrapped the
                // same way before it is removed.
                for (scripInfo: IScrip in scrips) {
                    scripKeys.remove("'" + scripInfo.tradingSymbol.toString() + "'")
                }
            }
        }
        // Leftover keys are joined with commas and queried on the other exchange: Exchanges.NC
        // when the request exchange is Exchanges.BC, otherwise Exchanges.BC.
        if (scripKeys.size > 0) {
            val joinedKeys: String = TextUtils.join(",", scripKeys)
            scrips =
                    ScripQueries.getCashScripInfos(activity,
                            if (request.exchangeCode.toInt() == Exchanges.BC.value) Exchanges.NC.value else Exchanges.BC.value,
                            joinedKeys) as ArrayList<IScrip>?
            if (scrips != null) {
                scripList.addAll(scrips)
            }
        }
        return scripList
    }
    
    /**
     * Reads count order records and sorts them into normal orders (entityList) and bracket-leg
     * records (entityList1). It then attaches scrip data and display text to the normal orders and
     * copies each bracket leg's details onto the orders it matches. scripKeys and segmentKeys are
     * filled here and then resolved to scrips. scripList may already hold scrips, which are
     * matched as well.
     */
    fun processOrderBook(count: Int,
            reader: ByteReader,
            entityList: ArrayList<ReportOrderBookModel>,
            entityList1: ArrayList<ReportOrderBookModel>,
            scripList: ArrayList<IScrip>,
            scripKeys: LinkedHashSet<String?>,
            segmentKeys: LinkedHashSet<String?>) {
        // Records on exchanges other than the seven listed below are read, to keep the reader in
        // step, and then dropped.
        for (i: Int in 0 until count) {
            // Each record is preceded by an int that is read and discarded before the model
            // constructor consumes the rest.
            reader.readInt() // structure
            val entity: ReportOrderBookModel = ReportOrderBookModel(reader)
            // Any exchange code containing MCX or MX, compared in upper case, is normalised to
            // exactly "MCX" before the exchange number is looked up.
            entity.exchangeCode?.let {
                if (it.uppercase(Locale.US)
                                .contains("MCX") || entity.exchangeCode
                                .uppercase(Locale.US)
                                .contains("MX")
                ) {
                    entity.exchangeCode = "MCX"
                }
            }
            val scripCode: Int = Exchanges.getExchangeNumber(entity.exchangeCode).toInt()
            // For cash and derivative exchanges, a record whose quantityText is not "0" and whose
            // type prints as "Normal" (case-insensitive) is treated as a bracket leg. Everything
            // else is a normal order.
            if (Exchanges.NC.value == scripCode || Exchanges.BC.value == scripCode) {
                if ((entity.quantityText != "0") && (entity.orderType.toString().equals("Normal", ignoreCase = true))) {
                    entityList1.add(entity)
                } else {
                    entityList.add(entity)
                }
                // Cash orders are keyed "instrument:exchangeNumber". The LinkedHashSet drops
                // duplicates and keeps first-seen order.
                if (!TextUtils.isEmpty(entity.instrument)) {
                    scripKeys.add("" + entity.instrument + ":" + scripCode)
                }
            } else if (Exchanges.NF.value == scripCode || Exchanges.BF.value == scripCode) {
                if ((entity.quantityText != "0") && (entity.orderType.toString()
                                .equals("Normal", ignoreCase = true))) {
                    entityList1.add(entity)
                } else {
                    entityList.add(entity)
                }
                // Derivative and commodity orders are keyed by their filled value instead of a
                // symbol, and that value is parsed as an int scrip id further down.
                segmentKeys.add("" + entity.filled + ":" + scripCode)
            } else if (Exchanges.RM.value == scripCode || Exchanges.RN.value == scripCode || Exchanges.MX.value == scripCode) {
                // Records on Exchanges.RM, RN and MX always go to the normal-order list, never the
                // bracket list.
                entityList.add(entity)
                segmentKeys.add("" + entity.filled + ":" + scripCode)
            }
        }
        // Splits each cash key at the colon into symbol and exchange number. A key without a colon
        // is skipped, and a non-numeric exchange part throws out of this method.
        for (key: String? in scripKeys) {
            if (key != null && key.contains(":")) {
                val scripSymbol: String = key.split(":".toRegex(), limit = 0)
                    .toTypedArray()[0]
                val exch: String = key.split(":".toRegex(), limit = 0)
                    .toTypedArray()[1]
                // Scrips that cannot be found are skipped, so their orders keep no scrip and get
                // no remark text from the next pass.
                val scripInfo: IScrip? = ScripQueries.getScripInfo3(activity, exch.toInt(), scripSymbol)
                if (scripInfo != null) {
                    scripList.add(scripInfo)
                }
            }
        }
        // Only entityList is enriched here; bracket-leg records in entityList1 never get a scrip
        // or remarks. An exception anywhere ends the whole pass, leaving later scrips unapplied.
        try {
            scripList.forEach { scripInfo: IScrip ->
                val filteredEntityList: MutableList<ReportOrderBookModel> = mutableListOf()
                for (entity: ReportOrderBookModel in entityList) {
                    // Null-safe equality on the symbol plus an exact exchange-number match. A
                    // scrip listed twice just reapplies the same values.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entity.instrument,
                                    scripInfo.tradingSymbol) &&
                                    Exchanges.getExchangeNumber(entity.exchangeCode).toInt() ==
                                    scripInfo.exchange.value) {
                        filteredEntityList.add(entity)
                    }
                }
                filteredEntityList.forEach { entity: ReportOrderBookModel ->
                    entity.scrip = scripInfo
                    // The true flag is passed for cash orders and false for segment orders below.
                    // Prices are shown to two digits here.
                    entity.remark1 =
                            OrderHelper.getProductLabel(entity.productType, true)
                    entity.remark3 = AppUtils
                        .formatFloatDigits(entity.price, 2)
                    entity.remark4 = AppUtils
                        .formatFloatDigits(entity.triggerPrice, 2)
                    entity.remark5 = AppUtils
                        .formatFloatDigits(entity.limitPrice, 2)
                }
            }
        } catch (e: Exception) {
        }
        // Resolves the derivative and commodity keys through getScripInfo2, using the numeric
        // scrip id from the key.
        val segmentScrips: ArrayList<IScrip> = ArrayList()
        for (key: String? in segmentKeys) {
            if (key != null && key.contains(":")) {
                val scripId: String = key.split(":".toRegex(), limit = 0)
                    .toTypedArray()[0]
                val exch: String = key.split(":".toRegex(), limit = 0)
                    .toTypedArray()[1]
                val scripInfo: IScrip? = ScripQueries.getInstance()
                    .getScripInfo2(activity, exch.toInt(), scripId.toInt())
                if (scripInfo != null) {
                    segmentScrips.add(scripInfo)
                }
            }
        }
        // Matching compares the order's filled value, as text, with the scrip's lotSize, as text,
        // on the same exchange. Cash exchanges are excluded, so the cash pass above is never
        // overwritten.
        try {
            segmentScrips.forEach { scripInfo: IScrip ->
                val filteredEntityList: MutableList<ReportOrderBookModel> = mutableListOf()
                for (entity: ReportOrderBookModel in entityList) {
                    if (kotlin.jvm.internal.Intrinsics.areEqual(entity.filled.toString(),
                                    scripInfo.lotSize.toString()) &&
                                    Exchanges.getExchangeNumber(entity.exchangeCode).toInt() ==
                                    scripInfo.exchange.value &&
                                    Exchanges.getExchangeNumber(entity.exchangeCode).toInt() !=
                                    Exchanges.NC.value &&
                                    Exchanges.getExchangeNumber(entity.exchangeCode).toInt() !=
                                    Exchanges.BC.value) {
                        filteredEntityList.add(entity)
                    }
                }
                filteredEntityList.forEach { entity: ReportOrderBookModel ->
                    entity.scrip = scripInfo
                    entity.remark1 =
                            OrderHelper.getProductLabel(entity.productType, false)
                    // Currency scrips use raw values: both times are multiplied by the fetched lot
                    // size and all three prices are divided by 100. For example, lot size 1000
                    // turns orderTime 5 into createTime 5000, and a price of 7525 becomes 75.25,
                    // formatted to four digits.
                    if (scripInfo.priceInfo == Segment.CURRENCY) {
                        // The scrip must be a DerivativesScripInfo. Otherwise the cast throws and
                        // the surrounding catch ends the rest of the segment pass.
                        val `val`: Int = (entity.scrip as DerivativesScripInfo).fetchLotSize(
                                activity,
                                false)
                        entity.createTime = entity.orderTime * `val`.toLong()
                        entity.updateTime = entity.lastTime * `val`.toLong()
                        entity.price /= 100f
                        entity.triggerPrice /= 100f
                        entity.limitPrice /= 100f
                        entity.remark3 = AppUtils
                            .formatFloatDigits(entity.price, 4)
                        entity.remark4 = AppUtils
                            .formatFloatDigits(entity.triggerPrice, 4)
                        entity.remark5 = AppUtils
                            .formatFloatDigits(entity.limitPrice, 4)
                    } else {
                        entity.remark3 = AppUtils
                            .formatFloatDigits(entity.price, 2)
                        entity.remark4 = AppUtils
                            .formatFloatDigits(entity.triggerPrice, 2)
                        entity.remark5 = AppUtils
                            .formatFloatDigits(entity.limitPrice, 2)
                    }
                }
            }
        } catch (e: Exception) {
        }
        // Bracket merging needs both an order to receive data and a bracket leg to supply it, so
        // it stops when either list is empty.
        if (entityList.size <= 0 || entityList1.size <= 0) {
            return
        }
        // copy each bracket leg's details onto the orders it belongs to
        try {
            // For every bracket leg, finds cash orders whose type name contains "Bracket" and
            // whose quantityText equals the leg's symbol as text, then fills in their bracket
            // fields and the status and amount columns.
            entityList1.forEach { bracketItem: ReportOrderBookModel? ->
                val filteredEntityList: MutableList<ReportOrderBookModel> = mutableListOf()
                for (entity: ReportOrderBookModel in entityList) {
                    if (entity.scrip?.priceInfo == Segment.CASH &&
                                    entity.orderType.toString()
                                        .contains("Bracket") &&
                                    kotlin.jvm.internal.Intrinsics.areEqual(entity.quantityText,
                                            bracketItem!!.symbol.toString())) {
                        filteredEntityList.add(entity)
                    }
                }
                // The leg's symbol, trigger, ids, times, price, message and trail amount are
                // copied into the order's existing BracketInfo before any status logic runs.
                filteredEntityList.forEach { entity: ReportOrderBookModel ->
                    val bracketInfo: BracketInfo = entity.bracket
                    bracketInfo.symbol = bracketItem!!.symbol
                    bracketInfo.triggerPrice = bracketItem.triggerPrice
                    bracketInfo.clientId = bracketItem.clientId
                    bracketInfo.sentTime = bracketItem.sentTime
                    bracketInfo.lastTime = bracketItem.lastTime
                    bracketInfo.price = bracketItem.price
                    bracketInfo.rejectionReason = bracketItem.message
                    // Taken after lastTime was overwritten, so this holds the leg's lastTime and
                    // is used only as the closing time in the rejected case.
                    val leg1LastTime: Long = bracketInfo.lastTime
                    bracketInfo.trailAmount = bracketItem.trailAmount
                    // BIGTRADEPLUS orders take their status from the leg in all three branches.
                    // Other products are updated only when their own trailingStatus contains
                    // "COMPLETED".
                    if (entity.productType === ProductType.BIGTRADEPLUS) {
                        // A rejected leg rejects the whole order: the close time is the leg's
                        // lastTime and pending amount and charges are zero.
                        if (bracketItem.status === OrderStatus.Rejected) {
                            entity.exchangeStatus = OrderStatus.Rejected
                            entity.clientStatus = OrderStatus.Rejected
                            entity.brokerage = bracketInfo.stopLoss
                            entity.charges = 0f
                            entity.tradedAmount = bracketInfo.entryPrice
                            entity.pendingAmount = 0f
                            entity.createdAt = entity.orderTime
                            val tempTime: Long = entity.createdAt
                            entity.closedAt = leg1LastTime
                            entity.updatedAt = tempTime
                            entity.cancelledAt = 0L
                            // Returns from this lambda only, so the next matched order, and then
                            // the next bracket leg, are still processed.
                            return@forEach
                        } else if (bracketItem.message != "0") {
                            entity.exchangeStatus = bracketItem.status
                            // When the leg's message is not "0", the leg status becomes the
                            // exchange status. The client status is NotSentToExch unless the leg
                            // was fully executed, in which case it is Cancelled.
                            if (entity.exchangeStatus != OrderStatus.FullyExecuted) {
                                entity.clientStatus = OrderStatus.NotSentToExch
                            } else {
                                entity.clientStatus = OrderStatus.Cancelled
                                // A trailing-stop bracket whose leg has zero stopLoss is shown as
                                // a plain Bracket, and its label is rebuilt to match.
                                if (entity.orderType === OrderType.BracketTSL && bracketItem.stopLoss == 0f) {
                                    entity.orderType = OrderType.Bracket
                                    entity.typeLabel =
                                            OrderHelper.getBracketLabel(entity.orderType)
                                }
                            }
                            // On a "Modify" leg the bracket stop takes the leg's targetPrice, and
                            // a trailing-stop order's stopLoss is offset from the leg's limit by
                            // the leg's stopLoss. With limit 100 and stopLoss 2, a BUY gets 102
                            // and a SELL gets 98.
                            if (kotlin.jvm.internal.Intrinsics.areEqual(bracketItem.orderNumber, "Modify")) {
                                entity.bracket.stopLoss = bracketItem.targetPrice
                                if (entity.orderType === OrderType.BracketTSL) {
                                    if (entity.side === OrderSide.BUY) {
                                        entity.stopLoss =
                                                bracketItem.limitPrice + bracketItem.stopLoss
                                    } else {
                                        entity.stopLoss =
                                                bracketItem.limitPrice - bracketItem.stopLoss
                                    }
                                }
                            }
                            // The leg's price fills in for the entry price only when the leg
                            // reports a zero bracket entry.
                            if (bracketItem.bracketEntry == 0f) {
                                entity.bracket.entryPrice = bracketItem.price
                            }
                            // In this branch the cancel time is the bracket's lastTime, the close
                            // time is zero, and the pending amount is the trigger price.
                            val tempEntity: BracketInfo = entity.bracket
                            entity.brokerage = tempEntity.stopLoss
                            entity.charges = 0f
                            entity.tradedAmount = tempEntity.entryPrice
                            entity.pendingAmount = tempEntity.triggerPrice
                            entity.createdAt = entity.orderTime
                            val tempTime: Long = entity.createdAt
                            entity.closedAt = 0L
                            entity.updatedAt = tempTime
                            entity.cancelledAt = tempEntity.lastTime
                        } else {
                            // When the leg's message is "0" the roles swap: the leg status becomes
                            // the client status and the exchange side is NotSentToExch or
                            // Cancelled.
                            entity.clientStatus = bracketItem.status
                            if (entity.clientStatus !== OrderStatus.FullyExecuted) {
                                entity.exchangeStatus = OrderStatus.NotSentToExch
                            } else {
                                entity.exchangeStatus = OrderStatus.Cancelled
                                if (entity.orderType === OrderType.BracketTSL && bracketItem.stopLoss == 0f) {
                                    entity.orderType = OrderType.Bracket
                                    entity.typeLabel =
                                            OrderHelper.getBracketLabel(entity.orderType)
                                }
                                // A fully executed leg's price becomes the bracket stop, which
                                // then becomes the brokerage column below.
                                entity.bracket.stopLoss = bracketItem.price
                            }
                            val tempEntity: BracketInfo = entity.bracket
                            entity.brokerage = tempEntity.stopLoss
                            entity.charges = tempEntity.triggerPrice
                            entity.tradedAmount = tempEntity.entryPrice
                            entity.pendingAmount = 0f
                            entity.createdAt = entity.orderTime
                            val tempTime: Long = entity.createdAt
                            entity.closedAt = tempEntity.lastTime
                            entity.updatedAt = tempTime
                            entity.cancelledAt = 0L
                        }
                    } else {
                        // Unlike the BIGTRADEPLUS branch, the choice below checks the order's own
                        // message rather than the leg's, and there is no rejected case or label
                        // change.
                        if (entity.trailingStatus.uppercase(Locale.US)
                                        .contains("COMPLETED")) {
                            if (entity.message != "0") {
                                entity.exchangeStatus = bracketItem.status
                                if (entity.exchangeStatus != OrderStatus.FullyExecuted) {
                                    entity.clientStatus = OrderStatus.NotSentToExch
                                } else {
                                    entity.clientStatus = OrderStatus.Cancelled
                                }
                                val tempEntity: BracketInfo = entity.bracket
                                entity.brokerage = tempEntity.stopLoss
                                entity.charges = 0f
                                entity.tradedAmount = tempEntity.entryPrice
                                entity.pendingAmount = tempEntity.triggerPrice
                                entity.createdAt = entity.orderTime
                                val tempTime: Long = entity.createdAt
                                entity.closedAt = 0L
                                entity.updatedAt = tempTime
                                entity.cancelledAt = tempEntity.lastTime
                            } else {
                                entity.clientStatus = bracketItem.status
                                if (entity.clientStatus !== OrderStatus.FullyExecuted) {
                                    entity.exchangeStatus = OrderStatus.NotSentToExch
                                } else {
                                    entity.exchangeStatus = OrderStatus.Cancelled
                                }
                                val tempEntity: BracketInfo = entity.bracket
                                entity.brokerage = tempEntity.stopLoss
                                entity.charges = tempEntity.triggerPrice
                                entity.tradedAmount = tempEntity.entryPrice
                                entity.pendingAmount = 0f
                                entity.createdAt = entity.orderTime
                                val tempTime: Long = entity.createdAt
                                entity.closedAt = tempEntity.lastTime
                                entity.updatedAt = tempTime
                                entity.cancelledAt = 0L
                            }
                        }
                    }
                }
                // Derivative orders (scrip on Exchanges.NF or BF) whose quantityText equals this
                // leg's symbol get a new BracketInfo built from the leg. This covers any type
                // name, so it can include orders in the cash pass above.
                val extraItems: MutableList<ReportOrderBookModel> = mutableListOf()
                entityList.forEach { orderItem: ReportOrderBookModel ->
                    if ((orderItem.scrip?.exchange == Exchanges.NF || orderItem.scrip?.exchange == Exchanges.BF) &&
                                    kotlin.jvm.internal.Intrinsics.areEqual(orderItem.quantityText,
                                            bracketItem!!.symbol.toString())) {
                        extraItems.add(orderItem)
                    }
                }
                extraItems.forEach { brackItem: ReportOrderBookModel ->
                    brackItem.bracket = BracketInfo()
                    val tempEntity: BracketInfo = brackItem.bracket
                    tempEntity.stopLoss = bracketItem!!.bracketStop
                    val sLoss: Float = tempEntity.stopLoss
                    tempEntity.targetPrice = bracketItem.bracketTarget
                    val tgPrice: Float = tempEntity.targetPrice
                    tempEntity.entryPrice = bracketItem.bracketEntry
                    val enPrice: Float = tempEntity.entryPrice
                    tempEntity.symbol = bracketItem.symbol
                    tempEntity.triggerPrice = bracketItem.triggerPrice
                    val trPrice: Float = tempEntity.triggerPrice
                    tempEntity.lastTime = bracketItem.lastTime
                    tempEntity.clientId = bracketItem.clientId
                    tempEntity.sentTime = bracketItem.sentTime
                    tempEntity.price = bracketItem.price
                    tempEntity.rejectionReason = bracketItem.message
                    brackItem.initialStatus = bracketItem.status
                    // The leg's status decides the three cases: Pending, then a leg message of
                    // "P", then everything else.
                    if (brackItem.initialStatus === OrderStatus.Pending) {
                        brackItem.clientStatus = OrderStatus.NotSentToExch
                        brackItem.exchangeStatus = brackItem.initialStatus
                        brackItem.createdAt = bracketItem.orderTime
                        val cTime: Long = brackItem.createdAt
                        brackItem.closedAt = 0L
                        brackItem.updatedAt = cTime
                        brackItem.cancelledAt = 0L
                        brackItem.brokerage = sLoss
                        // A BIGTRADEPLUS sell shows the target instead of the stop in the
                        // brokerage column. The same swap is applied in the last branch.
                        if (brackItem.productType === ProductType.BIGTRADEPLUS && brackItem.side === OrderSide.SELL) {
                            brackItem.brokerage = tgPrice
                        }
                        brackItem.charges = trPrice
                        brackItem.tradedAmount = enPrice
                        brackItem.pendingAmount = trPrice
                    } else if (bracketItem.message == "P") {
                        brackItem.clientStatus = bracketItem.status
                        brackItem.exchangeStatus = OrderStatus.Cancelled
                        brackItem.createdAt = brackItem.orderTime
                        val cTime: Long = brackItem.createdAt
                        brackItem.closedAt = bracketItem.lastTime
                        brackItem.updatedAt = cTime
                        brackItem.cancelledAt = 0L
                        // In this branch and the next, stop, entry and target come from the
                        // order's own fields, while the rest of the data comes from the leg.
                        brackItem.brokerage = brackItem.bracketStop
                        brackItem.charges = bracketItem.triggerPrice
                        brackItem.tradedAmount = brackItem.bracketEntry
                        brackItem.pendingAmount = 0f
                    } else {
                        brackItem.clientStatus = OrderStatus.Cancelled
                        brackItem.exchangeStatus = bracketItem.status
                        brackItem.createdAt = brackItem.orderTime
                        val cTime: Long = brackItem.createdAt
                        brackItem.closedAt = 0L
                        brackItem.updatedAt = cTime
                        brackItem.cancelledAt = bracketItem.lastTime
                        brackItem.brokerage = brackItem.bracketStop
                        if (brackItem.productType === ProductType.BIGTRADEPLUS && brackItem.side === OrderSide.SELL) {
                            brackItem.brokerage = brackItem.bracketTarget
                        }
                        brackItem.charges = 0f
                        brackItem.tradedAmount = brackItem.bracket.entryPrice
                        brackItem.pendingAmount = bracketItem.triggerPrice
                    }
                }
            }
        } catch (e: Exception) {
        }
    }
    
    /**
     * Handles a stock-transfer response. It turns the server's message into a short status text
     * and updates the listening DpToMarginOrEMFActivity screen. The screen's counter,
     * initialCount, isReady and isEmptyShown fields are shared across the responses of one batch
     * and decide when the progress dialog closes and when the report is refreshed. A response with
     * no records still counts toward the batch.
     */
    fun handleTransferResult(count: Int, reader: ByteReader) {
        if (count > 0) {
            // Only the first record is read; any further records are left unread.
            reader.readInt() // structure
            val message: String = reader.readString()
            var fsuccess: String? = null
            // Checks run in this order, so a message containing both "Successfully" and "closed"
            // maps to "Market is Closed.".
            if (message.contains("Closed") || message.contains("closed") || message.contains("close") || message.contains(
                            "CLOSE")) {
                fsuccess = "Market is Closed."
            } else if (message.contains("Success") || message.contains("success") || message.contains(
                            "Successfully")) {
                fsuccess = "Request Accepted"
            } else if (message.contains("Your account is in Debit")) {
                // Keeps the server's text from the debit phrase to the end, dropping anything
                // before it.
                fsuccess = message.substring(message.indexOf("Your account is in Debit"))
            } else if (message.contains("Failure") || message.contains("failure") || message.contains(
                            "fail") || message.uppercase(
                            Locale.getDefault()).contains("FAIL")) fsuccess = "Request Failed" else fsuccess =
                    ErrorCode.ERR_CODE_UNKNOWN.errDescription
            // The transfer screen is updated only when a listener is set. The status text is still
            // computed without one but goes nowhere.
            if (listener != null) {
                // These OrderParams fields carry transfer data here: validity is the row index on
                // the screen, remarks the scrip id shown in messages, and disclosedQty the request
                // type.
                val quantity: Int = request.validity
                val scripId: String = request.remarks
                val requestType: Int = request.disclosedQty
                val listener1: TransferListener = this.listener!!
                // The listener must be a DpToMarginOrEMFActivity. Any other implementation throws
                // ClassCastException here.
                listener1 as DpToMarginOrEMFActivity
                if (requestType == 9002 || requestType == 9003) {
                    try {
                        // Clears the quantity input of the row this request came from. An index
                        // outside rowControls throws and is swallowed with the rest of this block.
                        val data = listener1.rowControls[quantity].quantityInput
                        data.setText("")
                        // A batch of one shows the result in a toast and refreshes the report at
                        // once if the request was accepted.
                        if (listener1.initialCount == 1) {
                            AppUtils.getInstance().dismissProgress()
                            AppUtils
                                    .showToast(listener1.activity,
                                            1,
                                            "$scripId : $fsuccess")
                            if (fsuccess == "Request Accepted") listener1.requestReport()
                        } else {
                            // In a larger batch only the first response shows the "in process"
                            // toast, because isReady is cleared right after. Each result then goes
                            // out as a local notification with a random id.
                            if (listener1.isReady) {
                                AppUtils.showToast(listener1.activity,
                                        1,
                                        "Transfer in process, check notification for status")
                            }
                            listener1.isReady = false
                            FirebaseMessaging.showLocalNotification(SecureRandom().nextInt(),
                                    null,
                                    listener1.activity,
                                    "$scripId : $fsuccess")
                            // Records that at least one transfer in the batch was accepted, so a
                            // refresh happens when the batch finishes.
                            if (fsuccess == "Request Accepted") listener1.isEmptyShown =
                                    true
                            listener1.counter++
                            AppUtils.getInstance().dismissProgress()
                            // The report is refreshed only after the last response of the batch
                            // arrives and only if something was accepted.
                            if (listener1.counter == listener1.initialCount && listener1.isEmptyShown)
                                listener1.requestReport()
                        }
                    } catch (e: Exception) {
                    }
                }
            }
        } else {
            // An empty response still advances the batch counter, so a batch whose last response
            // is empty can still close the dialog and refresh. This path does not check the
            // request type.
            if (listener != null) {
                val listener1: TransferListener =
                        listener!!
                listener1 as DpToMarginOrEMFActivity
                listener1.counter++
                if (listener1.counter == listener1.initialCount) {
                    AppUtils.getInstance().dismissProgress()
                    if (listener1.isEmptyShown) {
                        listener1.requestReport()
                    }
                }
            }
        }
    }
    
    fun parseSquareUpReport(count: Int, reader: ByteReader) {
        if (count > 0) {
            try {
                // The payload is a length-prefixed string holding a JSON array. Its first object
                // carries the summary result set, and a second object, if present, carries the
                // legs.
                val info: String = reader.readString(reader.readInt())
                val res = TradeSummary()
                // Each result set is itself a JSON array encoded inside a string. A missing key
                // yields an empty string, which fails to parse and ends in onError.
                val rootArray: JSONArray = JSONArray(info)
                if (rootArray.length() >= 1) {
                    val rootObj: JSONObject = rootArray.getJSONObject(0)
                    val resultText1: String = rootObj.optString("SQUAREUPResultSet1")
                    val resultArray: JSONArray = JSONArray(resultText1)
                    if (resultArray.length() > 0) {
                        val resultObj: JSONObject = resultArray.getJSONObject(0)
                        // optDouble gives NaN and optLong gives 0 for missing keys, so absent
                        // fields show up as those values rather than failing.
                        res.title = resultObj.optString("Sqroffdate")
                        res.subtitle = resultObj.optString("Beffivedate")
                        res.totalBuy = resultObj.optDouble("Tagdbffvtacbal")
                        res.totalSell = resultObj.optDouble("Tagdfunds")
                        res.netAmount = resultObj.optDouble("Tagdsettcr")
                        res.grossAmount = resultObj.optDouble("Tagdunsettcr")
                        res.taxAmount = resultObj.optDouble("Tagdshrtdr")
                        res.feeAmount = resultObj.optDouble("Tagdshrtval")
                        res.count = resultObj.optLong("Tagagingdays")
                        res.ratio = resultObj.optLong("Tagdasonacbal")
                        res.allLegs = ArrayList<SummaryLeg>(0)
                        // Legs are read only when the root array has exactly two entries; a longer
                        // array is ignored after the first.
                        if (rootArray.length() == 2) {
                            val rootObject1: JSONObject = rootArray.getJSONObject(1)
                            val resultText2: String = rootObject1.optString("SQUAREUPResultSet2")
                            val resultArray2: JSONArray = JSONArray(resultText2)
                            for (i: Int in 0 until resultArray2.length()) {
                                val resultObj: JSONObject = resultArray2.getJSONObject(i)
                                val leg: SummaryLeg = SummaryLeg()
                                leg.label = resultObj.optString("Scptlongnm")
                                leg.count = resultObj.optLong("Tsslbulkqty")
                                leg.debit = resultObj.optDouble("Tssdcurrrate")
                                leg.credit = resultObj.optDouble("Tssdbulkvalue")
                                res.allLegs.add(leg)
                            }
                        }
                    }
                }
                // An empty root array or an empty first result set still reaches onResult, with a
                // TradeSummary whose fields are left unset.
                callback?.onResult(request.disclosedQty, res)
            } catch (je: JSONException) {
                callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
            } catch (ise: Exception) {
                callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
            }
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    /**
     * Receives either a parsed result, tagged with the request type that produced it, or an error
     * text. The result's type depends on the request type.
     */
    interface ResultCallback<T> {
        
        fun onResult(requestType: Int, data: T)
        
        fun onError(error: String?)
    }
    
    /**
     * Marker type for the transfer screen. handleTransferResult casts it to
     * DpToMarginOrEMFActivity to reach its fields.
     */
    interface TransferListener
    
    /**
     * Context passed to the scrip lookups and model constructors; set by sendRequest.
     */
    @JvmField
    var activity: Activity? = null
    /**
     * Must be set by sendRequest before any response arrives. Reading it uninitialised in onData
     * throws inside onData's try and is swallowed.
     */
    lateinit var request: OrderParams
    /**
     * Stored through an unchecked cast in sendRequest, so the caller must expect whatever type the
     * parser for its request type delivers.
     */
    @JvmField
    var callback: ResultCallback<Any?>? = null
    /**
     * Set directly by the caller; used only by the transfer path.
     */
    var listener: TransferListener? = null
    /**
     * Transport failures reported by SkRequestSender are passed on unchanged to the callback.
     */
    override fun onError(message: String?) {
        if (callback != null) {
            callback!!.onError(message)
        }
    }
    
    /**
     * Reads count key and decimal-value pairs into an ordered map. The LinkedHashMap keeps the
     * server's order, and a repeated key keeps its first position but takes the later value.
     */
    fun parseValueMap(count: Int, entityMap: ByteReader) {
        if (count > 0) {
            val response: MutableMap<String?,Float?> = LinkedHashMap()
            for (i: Int in 0 until count) {
                entityMap.readInt() // structure
                val key: String = entityMap.readString()
                val value: Float = entityMap.readDecimal(2f)
                response.put(key, value)
            }
            callback?.onResult(request.disclosedQty, response)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }

    /**
     * Entry point for every response. It first moves the analytics traces for the three
     * position-style request types, even on failure. It then rejects empty data and non-success
     * codes, reads the record count and dispatches to the parser. Any exception is swallowed, so a
     * failed parse leaves the callback without a result or error.
     */
    override fun onData(resultCode: Int, data: ByteArray?) {
        try {
            // Each of these request types stops one trace and starts another. Analytics failures
            // are ignored so they cannot block parsing.
            when (request.disclosedQty) {
                9018 -> {
                    try {
                        Analytics.getInstance()
                                .stopTrace(9)
                        Analytics.getInstance()
                                .startTrace(10)
                    } catch (ignored: Exception) {
                    }
                }
                
                9025 -> {
                    try {
                        Analytics.getInstance()
                                .stopTrace(13)
                        Analytics.getInstance()
                                .startTrace(12)
                    } catch (ignored: Exception) {
                    }
                }
                
                9053 -> {
                    try {
                        Analytics.getInstance()
                                .stopTrace(15)
                        Analytics.getInstance()
                                .startTrace(14)
                    } catch (ignored: Exception) {
                    }
                }
            }
            if (data == null || data.size == 0) {
                callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                return
            }
            // No-record and server-error codes both reach the caller as "no record found". Any
            // other non-success code gets a generic message.
            if (resultCode == ErrorCode.ERR_CODE_NO_RECORD_FOUND.value ||
                            resultCode == ErrorCode.ERR_CODE_ERROR_WITH_SERVER.value) {
                callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                return
            } else if (resultCode != ErrorCode.ERR_CODE_SUCCESS.value) {
                callback?.onError("Something went wrong.")
                return
            }
            val reader: ByteReader = ByteReader(data)
            reader.setPosition(0)
            // Every payload starts with the record count. Each parser reads its records from here
            // on.
            val count: Int = reader.readInt()
            // The two fixed report URLs are routed before the request-type switch, so for those
            // URLs disclosedQty is only echoed back and not used for dispatch.
            if (url.equals("https://mobile.trading.example/leap/service/report/getLeapOrderReportById", ignoreCase = true)) {
                parseCombinedReport(count, reader)
                return
            }
            if (url.equals("https://mobile.trading.example/leap/service/report/getLeapCombinedLSReport/", ignoreCase = true)) {
                if (count > 0) {
                    // Skips the per-record leading int before the combined report model reads
                    // itself. Only one record is read whatever the count.
                    reader.readInt()
                    val lsReportModel: LeapCombinedReport = LeapCombinedReport(reader)
                    callback?.onResult(request.disclosedQty, lsReportModel)
                } else {
                    callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                }
                return
            }
            when (request.disclosedQty) {
                201, 5011 -> {
                    parseOrderSummaries(count, reader)
                }
                
                9005 -> {
                    parseSquareUpReport(count, reader)
                }
                
                // Skips a leading int and a long, then delivers the first record's string as is.
                1104 -> {
                    if (count == 0) {
                        callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                    } else {
                        reader.readInt()
                        reader.readLong()
                        val info: String = reader.readString()
                        callback?.onResult(request.disclosedQty, info)
                    }
                }
                
                // Each record is a leading int followed by a ReportRow; all count rows are
                // delivered together.
                906 -> {
                    if (count > 0) {
                        val list: ArrayList<ReportRow> = ArrayList()
                        var j: Int = 0
                        while (j < count) {
                            reader.readInt() // structure
                            val order: ReportRow = ReportRow(reader)
                            list.add(order)
                            j++
                        }
                        callback?.onResult(request.disclosedQty, list)
                    } else {
                        callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                    }
                }
                
                908 -> {
                    parseSegmentBalances(count, reader)
                }
                
                1102 -> {
                    parseActivityList(count, reader)
                }
                
                1103 -> {
                    parseActivityItems(count, reader)
                }
                
                1010, 9073 -> {
                    if (count > 0) {
                        reader.readInt() // structure
                        // The same MarginValues model is built for both types, with 4 passed for
                        // 1010 and 2 for 9073.
                        val entity: MarginValues = MarginValues(if (request.disclosedQty == 1010) 4 else 2, reader)
                        callback?.onResult(request.disclosedQty, entity)
                    } else {
                        callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                    }
                }
                
                9078, 9079 -> {
                    if (count > 0) {
                        reader.readInt() // structure
                        // Here the request type itself is passed as the first constructor
                        // argument.
                        val details: MarginValues = MarginValues(request.disclosedQty, reader)
                        callback?.onResult(request.disclosedQty, details)
                    } else {
                        callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
                    }
                }
                
                9001 -> {
                    parseResultList(count, reader)
                }
                
                9002,
                9003,
                -> {
                    handleTransferResult(count, reader)
                }
                
                9004 -> {
                    parseBenefits(count, reader)
                }
                
                909 -> {
                    filterSegmentOrders(count, reader)
                }
                
                1101 -> {
                    parseValueMap(count, reader)
                }
                
                // 9018 also moved analytics traces above. Parsing then runs on a new thread
                // through PositionLoadTask, which shares the scrips list with the handler created
                // here.
                9018 -> {
                    val scrips: ArrayList<Any?> = ArrayList(0)
                    val summaries: ArrayList<Any?> = ArrayList(0)
                    val scripUpdateHandler = OrderListUpdateHandler(this, scrips)
                    Thread(
                            PositionLoadTask(this, count, reader, scrips, summaries, scripUpdateHandler))
                        .start()
                }
                
                9025 -> {
                    val scrips: ArrayList<Any?> = ArrayList(0)
                    val listHandler = NetPositionUpdateHandler(this, scrips)
                    // Same pattern as 9018 but through ScripLoadTask with mode 1; 9053 below
                    // passes mode 0 with a HoldingUpdateHandler.
                    Thread(ScripLoadTask(this, count, reader, scrips, listHandler, 1)).start()
                }
                
                9053 -> {
                    val scrips: ArrayList<Any?> = ArrayList(0)
                    val resultHandler = HoldingUpdateHandler(this, scrips)
                    Thread(ScripLoadTask(this, count, reader, scrips, resultHandler, 0)).start()
                }
                
                2012,
                2013,
                2014,
                -> {
                    // Request types not listed in this switch produce no callback at all.
                    parseOrderBook(count, reader)
                }
                
                else -> {
                }
            }
        } catch (ignored: Exception) {
        }
    }
    
    /**
     * Keeps only the charge rows for the segment named in request.statusMessage. An F&O request
     * keeps NSEFO/BSEFO rows and relabels "Margin" products as "MIS+". A currency request keeps
     * CURR rows. Any other value, including one that does not map to a segment, keeps MCX rows.
     */
    fun filterSegmentOrders(count: Int, reader: ByteReader) {
        if (count > 0) {
            val list: ArrayList<ChargeBreakdown> = ArrayList(0)
            for (j: Int in 0 until count) {
                reader.readInt() // structure
                val entity: ChargeBreakdown = ChargeBreakdown(reader)
                // Matching uses contains, so any exchange text with the marker as a substring
                // passes.
                if (Segment.fromString(request.statusMessage) === Segment.FNO) {
                    if (entity.exchange.contains("NSEFO") ||
                                    entity.exchange.contains("BSEFO")) {
                        if (entity.productType.equals("Margin", ignoreCase = true))
                            entity.productType = "MIS+"
                        list.add(entity)
                    }
                } else if (Segment.fromString(request.statusMessage) === Segment.CURRENCY) {
                    if (entity.exchange.contains("CURR")) {
                        list.add(entity)
                    }
                } else {
                    if (entity.exchange.contains("MCX")) {
                        list.add(entity)
                    }
                }
            }
            // The filtered list is delivered even when no row matched, so the caller can get an
            // empty list from a non-empty response.
            callback?.onResult(request.disclosedQty, list)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    /**
     * Splits each raw position record into up to four product rows (MIS, MIS+, EMF, CNC), each
     * built from the same record. For example, a record where only cncQuantity is non-zero yields
     * one CNC row, and an all-zero record yields none.
     */
    fun parseSegmentBalances(count: Int, reader: ByteReader) {
        if (count > 0) {
            val entityList: ArrayList<PositionSnapshot> = ArrayList(0)
            var i: Int = 0
            var entity: PositionSnapshot
            while (i < count) {
                reader.readInt()
                entity = PositionSnapshot(reader)
                // Each product row is kept when any of its three figures is non-zero. The fields
                // checked differ per product, as written in each condition.
                if (entity.tradeQuantity != 0L || entity.misQuantity != 0L || entity.misRate != 0f) {
                    entityList.add(PositionSnapshot(entity, "MIS"))
                }
                if (entity.orderQuantity != 0L || entity.misPlusQuantity != 0L || entity.misPlusRate != 0f) entityList.add(
                        PositionSnapshot(
                                entity,
                                "MIS+"))
                if (entity.marginQuantity != 0L || entity.emfQuantity != 0L || entity.emfRate != 0f) {
                    entityList.add(PositionSnapshot(entity, "EMF"))
                }
                if (entity.cncQuantity != 0L || entity.cncAmount != 0L || entity.cncRate != 0f) {
                    entityList.add(PositionSnapshot(entity, "CNC"))
                }
                i++
            }
            // Delivered even if every record was all zeros, giving an empty list.
            callback?.onResult(request.disclosedQty, entityList)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    fun parseResultList(count: Int, reader: ByteReader) {
        if (count > 0) {
            val list: ArrayList<AmountRecord> = ArrayList()
            for (i: Int in 0 until count) {
                reader.readInt() // structure
                val entity: AmountRecord = AmountRecord(reader)
                list.add(entity)
                // A record whose text contains "No Records Found" ends parsing at once and
                // delivers an empty list, discarding records already read and leaving the rest
                // unread.
                if (entity.text.contains("No Records Found")) {
                    callback?.onResult(request.disclosedQty, ArrayList<Any?>(0))
                    return
                }
            }
            callback?.onResult(request.disclosedQty, list)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    /**
     * Reads count records as ScripHolding models, passing the activity to each constructor, and
     * delivers them in server order.
     */
    fun parseActivityItems(count: Int, reader: ByteReader) {
        if (count > 0) {
            val list: ArrayList<ScripHolding> = ArrayList()
            for (i: Int in 0 until count) {
                reader.readInt() // structure
                val entity: ScripHolding = ScripHolding(activity,reader)
                list.add(entity)
            }
            callback?.onResult(request.disclosedQty, list)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    /**
     * Same as parseActivityItems but builds ScripPosition models.
     */
    fun parseActivityList(count: Int, reader: ByteReader) {
        if (count > 0) {
            val list: ArrayList<ScripPosition> = ArrayList()
            for (i: Int in 0 until count) {
                reader.readInt() // structure
                val entity: ScripPosition = ScripPosition(activity,reader)
                list.add(entity)
            }
            callback?.onResult(request.disclosedQty, list)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    /**
     * Parses the combined order report through processOrderBook and delivers only the normal-order
     * list; bracket-leg records are used for merging and then dropped. A zero count delivers an
     * empty list rather than an error, and any exception ends without a callback.
     */
    fun parseCombinedReport(count: Int, reader: ByteReader) {
        try {
            val tempData: ArrayList<ReportOrderBookModel> = ArrayList(0)
            val tempData1: ArrayList<ReportOrderBookModel> = ArrayList(0)
            val scripList: ArrayList<IScrip> = ArrayList()
            val scripKeys: LinkedHashSet<String?> = LinkedHashSet<String?>()
            val segmentKeys: LinkedHashSet<String?> = LinkedHashSet<String?>()
            processOrderBook(count,
                    reader,
                    tempData,
                    tempData1,
                    scripList,
                    scripKeys,
                    segmentKeys)
            callback?.onResult(request.disclosedQty, tempData)
        } catch (e: Exception) {
        }
    }
    
    /**
     * Parses corporate-benefit records from a length-prefixed JSON string. It keeps entries dated
     * on or after the cutoff from OrderActions.getStartOfDayThreeYearsAgo, marks past ones active,
     * formats their date and sorts the list.
     */
    fun parseBenefits(count: Int, reader: ByteReader) {
        if (count > 0) {
            // Skips the record's leading int; the next int is the string length.
            reader.readInt()
            val rawString: String = reader.readString(reader.readInt())
            val history: ArrayList<TradeRecord> = ArrayList(0)
            try {
                if (!TextUtils.isEmpty(rawString)) {
                    val resultArray: JSONArray = JSONArray(rawString)
                    // The current time is read once so the cutoff and the active check use the
                    // same instant.
                    val currentTime: Long = AppUtils.getInstance().timestamp
                    val cutoffTime: Long =
                            OrderActions.getStartOfDayThreeYearsAgo(currentTime)
                    for (i: Int in 0 until resultArray.length()) {
                        val entity: TradeRecord = TradeRecord()
                        val resultObj: JSONObject = resultArray.getJSONObject(i)
                        entity.symbol = resultObj.optString("BenefitType")
                        // A missing R1 or R2 defaults to "0.00". A non-numeric value throws, and
                        // the catch below then delivers the entries collected so far, unsorted.
                        entity.price = resultObj.optString("R1", "0.00").toFloat()
                        entity.rate = resultObj.optString("R2", "0.00").toFloat()
                        entity.count = resultObj.optInt("RATIO_FROM", 0)
                        entity.size = resultObj.optInt("RATIO_TO", 0)
                        // The date field is in seconds and is scaled to milliseconds; for example,
                        // 1000 becomes 1000000. A missing date gives 0.
                        entity.timestamp = resultObj.optLong("corpActionDate", 0) * 1000
                        if (entity.timestamp >= cutoffTime) {
                            // Only dates strictly before now are active, so an entry stamped
                            // exactly at the current time stays inactive.
                            if (currentTime > entity.timestamp) entity.active = true
                            entity.label = AppUtils
                                    .formatDateWithPattern(entity.timestamp, "dd/MM/yyyy")
                            history.add(entity)
                        }
                    }
                    history.sortWith(IndexedComparator(7))
                }
            } catch (ignored: Exception) {
            }
            // Delivered even when parsing failed or the string was empty; an empty string gives an
            // empty list.
            callback?.onResult(request.disclosedQty, history)
        } else {
            callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
        }
    }
    
    fun parseOrderSummaries(count: Int, reader: ByteReader) {
        try {
            if (count > 0) {
                val entityList: ArrayList<OrderBookEntry> = ArrayList(0)
                for (i: Int in 0 until count) {
                    reader.readInt() // structure
                    // Each entry is built with the activity and the request's exchange code, and
                    // the list is then sorted by SortingComparator(5) before delivery.
                    val summary: OrderBookEntry = OrderBookEntry(activity,request.exchangeCode,reader)
                    entityList.add(summary)
                }
                entityList.sortWith(SortingComparator(5))
                callback?.onResult(request.disclosedQty, entityList)
            } else {
                callback?.onError(ErrorCode.ERR_CODE_NO_RECORD_FOUND.errDescription)
            }
        } catch (ignored: Exception) {
        }
    }
    
    /**
     * Parses order-book records and fills the brokerage and traded-amount columns from different
     * fields depending on the exchange. A zero count delivers an empty list.
     */
    fun parseOrderBook(count: Int, reader: ByteReader) {
        try {
            val orderList: ArrayList<ReportOrderBookModel> = ArrayList(0)
            for (i: Int in 0 until count) {
                reader.readInt() // structure
                val order: ReportOrderBookModel = ReportOrderBookModel(reader)
                val exchange: Int = Exchanges.getExchangeNumber(order.exchangeCode).toInt()
                // Cash orders show target price and limit price. Other orders show the bracket
                // target for BUY or the bracket stop for SELL, plus the bracket entry.
                if (Exchanges.NC.value == exchange || Exchanges.BC.value == exchange) {
                    order.brokerage = order.targetPrice
                    order.tradedAmount = order.limitPrice
                } else {
                    if (order.side === OrderSide.BUY) order.brokerage = order.bracketTarget else order.brokerage =
                            order.bracketStop
                    order.tradedAmount = order.bracketEntry
                }
                orderList.add(order)
            }
            callback?.onResult(request.disclosedQty, orderList)
        } catch (ignored: Exception) {
        }
    }
    
    /**
     * Stores the call's state on this handler, builds the request body and posts it with this
     * object as the response listener. The body's keys depend first on the URL and then on
     * request.disclosedQty. Several OrderParams fields are reused under other names, such as
     * marketProtection for the customer id and remarks for the scrip name.
     */
    fun sendRequest(
            activity: Activity?,
            url: String,
            request: OrderParams,
            callback: ResultCallback<*>?,
    ) {
        // These assignments must happen before the post, because onData and the parsers read them
        // when the response arrives.
        this.activity = activity
        @Suppress("UNCHECKED_CAST")
        this.callback = callback as ResultCallback<Any?>?
        this.request = request
        this.url = url
        // A LinkedHashMap keeps keys in insertion order for the request body.
        val requestMap: LinkedHashMap<String, Any> = LinkedHashMap()
        // URLs are compared ignoring case and must match exactly, with no extra trailing slash.
        if (this.url.equals("https://mobile.trading.example/leap/service/report/getLeapOrderReportById", ignoreCase = true)) {
            requestMap.put("req", request.quantity)
            requestMap.put("digit", request.productType)
            requestMap.put("custId", request.marketProtection)
            requestMap.put("orderId", request.tag)
        } else if (this.url.equals("https://mobile.trading.example/leap/service/report/getLeapCombinedLSReport/", ignoreCase = true)) {
            // The combined report sends an empty dateTime and passes disclosedQty as pType.
            requestMap.put("adminId", request.separator)
            requestMap.put("loginId", request.symbol)
            requestMap.put("customerId", request.marketProtection)
            requestMap.put("dateTime", "")
            requestMap.put("scrip", request.remarks)
            requestMap.put("pType", request.disclosedQty)
            requestMap.put("orderId", request.tag)
            requestMap.put("req", request.quantity)
            requestMap.put("digit", request.productType)
        } else {
            when (request.disclosedQty) {
                // These three request types share one body; s2kId comes from request.separator.
                1101, 1102, 1103 -> {
                    requestMap.put("req", request.quantity)
                    requestMap.put("digit", request.productType)
                    requestMap.put("pType", request.disclosedQty)
                    requestMap.put("s2kId", request.separator)
                }
                
                // productType is always sent as 1, product as "CNC", and the channel as the mobile
                // channel value. The trigger price field carries the quantity.
                1104 -> {
                    requestMap.put("req", request.quantity)
                    requestMap.put("digit", request.productType)
                    requestMap.put("custId", request.marketProtection)
                    requestMap.put("qty", request.triggerPrice)
                    requestMap.put("exchange", request.exchangeCode)
                    requestMap.put("scripSymbol", request.remarks)
                    requestMap.put("productType", 1.toShort())
                    requestMap.put("buySellType", request.side.value.toShort())
                    requestMap.put("channelCode", AppChannel.MOBILE_AND.toValue())
                    requestMap.put("channelUser", request.symbol)
                    requestMap.put("product", "CNC")
                }
                
                9001 -> {
                    requestMap.put("req", request.quantity)
                    requestMap.put("digit", request.productType)
                    requestMap.put("custId", request.marketProtection)
                }
                
                9002 -> {
                    requestMap.put("customerId", request.marketProtection)
                    requestMap.put("scripName", request.remarks)
                    requestMap.put("transferQty", request.triggerPrice)
                    // 9002 always sends the NSE exchange number with control 1, while 9003 sends
                    // the request's own exchange with control 2.
                    requestMap.put("exchange", Exchanges.getExchangeNumber("NSE"))
                    requestMap.put("user", request.symbol)
                    requestMap.put("control", 1L)
                }
                
                9003 -> {
                    requestMap.put("customerId", request.marketProtection)
                    requestMap.put("scripName", request.remarks)
                    requestMap.put("transferQty", request.triggerPrice)
                    requestMap.put("exchange", request.exchangeCode)
                    requestMap.put("user", request.symbol)
                    requestMap.put("control", 2L)
                }
                
                9004 -> {
                    requestMap.put("fromDate", request.stopPrice)
                    requestMap.put("toDate", request.timestamp)
                    requestMap.put("benifitType", request.remarks)
                }
                
                9005 -> {
                    requestMap.put("custId", request.marketProtection)
                }
                
                else -> {
                    // Every other request type, including the order-book and position types, gets
                    // this general body.
                    requestMap.put("adminId", request.separator)
                    requestMap.put("loginId", request.symbol)
                    requestMap.put("customerId", request.marketProtection)
                    requestMap.put("exchange", request.exchangeCode)
                    requestMap.put("dateTime", "")
                    requestMap.put("scrip", request.remarks)
                    requestMap.put("pType", request.disclosedQty)
                    requestMap.put("orderId", request.tag)
                    requestMap.put("req", request.quantity)
                    requestMap.put("digit", request.productType)
                }
            }
        }
        requestMap.toString()
        // 3008 and the 1 passed to sendPostRequest are forwarded to SkRequestSender unchanged.
        // Responses return to onData or onError on this instance.
        val sender = SkRequestSender(activity,
                requestMap,
                3008,
                url,
                this)
        sender.sendPostRequest(1)
    }
    
    /**
     * Set by sendRequest and compared in onData to route the two fixed report URLs; reading it
     * before sendRequest throws.
     */
    lateinit var url: String
}

/*
 * Filters, sorts and refreshes the in-memory lists behind the report screens: net positions,
 * orders, DP holdings, collateral, square-off legs and execution rows. The filter functions build
 * new lists and never reorder the input list. Several of them also set isSquaredOff to false on
 * the position models they drop. The sort functions reorder the caller's list in place, keyed by
 * the view id of a column and a direction byte. The apply functions attach IScrip data, product
 * labels and lot multipliers to models. recalculatePositions then only touches positions whose
 * iScrip is set and reads those multipliers, so scrips have to be applied before feed ticks
 * produce figures.
 */
package app.orderactions

import android.app.Activity
import calc.BindingUtils
import app.core.AppUtils
import feed.FeedItem
import app.instrument.Segment
import app.model.PositionSnapshot
import app.model.ScripHolding
import app.model.ScripPosition
import app.model.SummaryLeg
import app.order.OrderHelper
import app.order.OrderStatus
import app.order.ProductType
import com.renbevel.espressomobile.R
import com.renbevel.espressomobile.reports.model.ReportDpHoldingModel
import com.renbevel.espressomobile.reports.model.ReportNetPositionModel
import com.renbevel.espressomobile.reports.model.ReportOrderBookModel
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo
import com.renbevel.genericmodule.scripmaster.models.Exchanges
import com.renbevel.genericmodule.scripmaster.models.IScrip
import java.util.Locale
import kotlin.math.pow

/**
 * Has no fields, so calls from different screens share nothing through this object; only the lists
 * and models passed in change.
 */
object ReportFilter {

    // ===== Position Filtering =====

    fun filterPositionsByExchange(
        positionList: ArrayList<ReportNetPositionModel>,
        selectedExchange: String,
        isNetPosition: Boolean
    ): ArrayList<ReportNetPositionModel> {
        // In net-position mode a position is kept only when it is open (netQty not zero) and on
        // the selected exchange. Every other position has isSquaredOff cleared on the caller's own
        // model, so the flag changes even though the model is left out of the result. Example:
        // netQty -25 on NF with "NSEFO" is kept; netQty 0 on NF is dropped and its flag reset.
        var list = ArrayList<ReportNetPositionModel>()

        if (isNetPosition) {
            positionList.forEach { position ->
                if ((position.netQty > 0 || position.netQty < 0)
                    && matchesExchange(position.iScrip.exchange, selectedExchange)) {
                    list.add(position)
                } else {
                    position.isSquaredOff = false
                }
            }
        } else {
            // Outside net-position mode quantity is ignored and isSquaredOff is left alone; only
            // the exchange decides. An unknown exchange label matches nothing, so the result is
            // empty.
            val filtered = ArrayList<ReportNetPositionModel>()
            positionList.forEach { position ->
                if (matchesExchange(position.iScrip.exchange, selectedExchange)) {
                    filtered.add(position)
                }
            }
            // Either branch hands back a new list, so the caller's positionList keeps its size and
            // order.
            list = ArrayList(filtered)
        }

        return list
    }

    fun filterPositionsByText(
        posList: ArrayList<ReportNetPositionModel>,
        text: String,
        isSquareOffMode: Boolean
    ): ArrayList<ReportNetPositionModel> {
        // Text is matched through positionMatchesText, which lowercases the model fields but not
        // the text, so callers pass lowercase text.
        var list = ArrayList<ReportNetPositionModel>()

        // In square-off mode a position is kept only if netQty is not zero and the text matches.
        // The paired <= 0 and >= 0 tests hold only when netQty is exactly 0. Dropped positions get
        // isSquaredOff reset, as in filterPositionsByExchange.
        if (isSquareOffMode) {
            posList.forEach { position ->
                if (position.netQty <= 0 && position.netQty >= 0
                    || !positionMatchesText(position, text)) {
                    position.isSquaredOff = false
                } else {
                    list.add(position)
                }
            }
        } else {
            // Outside square-off mode flat positions are kept too, as long as the text matches.
            // Empty text matches every position, because any string contains the empty string.
            val filtered = ArrayList<ReportNetPositionModel>()
            posList.forEach { position ->
                if (positionMatchesText(position, text)) {
                    filtered.add(position)
                }
            }
            list = ArrayList(filtered)
        }

        return list
    }

    fun filterNonZeroPositions(
        posList: ArrayList<ReportNetPositionModel>
    ): ArrayList<ReportNetPositionModel> {
        // The first pass keeps positions whose netQty is not exactly zero; for example -1 and 3
        // stay and 0 goes. Unlike the other position filters, this one never touches isSquaredOff.
        val list = ArrayList<ReportNetPositionModel>()
        posList.forEach { position ->
            if (!(position.netQty <= 0 && position.netQty >= 0)) {
                list.add(position)
            }
        }
        val nonZeroList = list

        val filtered = ArrayList<ReportNetPositionModel>()
        // Because && binds tighter than ||, a position is dropped when its scrip is null, or when
        // all of the following hold: the scrip is a DerivativesScripInfo, its optionType text is
        // not "XX" (case ignored), and its trading symbol is none of the five listed. Non-null
        // non-derivative scrips and derivatives whose optionType text is "XX" always pass. An
        // option on "NIFTY" passes because its symbol is in the list.
        nonZeroList.forEach { position ->
            val scrip = position.iScrip
            // Positions without a scrip and options on non-index underlyings are left out
            val isExcluded = scrip == null || scrip is DerivativesScripInfo
                    && !scrip.optionType.toString().equals("XX", ignoreCase = true)
                    && scrip.tradingSymbol != "NIFTY"
                    && scrip.tradingSymbol != "BANKNIFTY"
                    && scrip.tradingSymbol != "FINNIFTY"
                    && scrip.tradingSymbol != "SENSEX"
                    && scrip.tradingSymbol != "BANKEX"
            if (!isExcluded) {
                filtered.add(position)
            }
        }
        return ArrayList(filtered)
    }

    fun filterPositionsByProduct(
        positionList: ArrayList<ReportNetPositionModel>,
        selectedProduct: String,
        isNetPosition: Boolean
    ): ArrayList<ReportNetPositionModel> {
        // Product matching is a case-insensitive comparison with productTypeStr. The apply
        // functions below fill that field from OrderHelper.getProductLabel, so until they have run
        // the field holds whatever the model was built with.
        var list = ArrayList<ReportNetPositionModel>()

        // In net mode, open positions with a matching label are kept. Every other position has
        // isSquaredOff reset, including open positions of another product.
        if (isNetPosition) {
            positionList.forEach { position ->
                if (position.netQty <= 0 && position.netQty >= 0
                    || !position.productTypeStr.equals(selectedProduct, ignoreCase = true)) {
                    position.isSquaredOff = false
                } else {
                    list.add(position)
                }
            }
        } else {
            // Outside net mode, any position with a matching label is kept regardless of quantity,
            // and no flags change.
            val filtered = ArrayList<ReportNetPositionModel>()
            positionList.forEach { position ->
                if (position.productTypeStr.equals(selectedProduct, ignoreCase = true)) {
                    filtered.add(position)
                }
            }
            list = ArrayList(filtered)
        }

        return list
    }

    fun filterPositionsByType(
        selectedPositionType: String,
        positionList: ArrayList<ReportNetPositionModel>
    ): ArrayList<ReportNetPositionModel> {
        // Keeps open positions (netQty not 0) for "Open" and flat ones (netQty 0) for "Close",
        // case ignored. Any other selectedPositionType, including an empty one, gives an empty
        // list. Example: netQty 40 with "open" is kept, and the same position with "Close" is
        // dropped. The built list is returned directly, without a further copy.
        val filtered = ArrayList<ReportNetPositionModel>()
        positionList.forEach { position ->
            if (position.netQty != 0L && selectedPositionType.equals("Open", ignoreCase = true)
                || position.netQty == 0L && selectedPositionType.equals("Close", ignoreCase = true)) {
                filtered.add(position)
            }
        }
        return filtered
    }

    // ===== Sorting Functions =====

    fun sortOrderBook(reportOrderBookList: ArrayList<ReportOrderBookModel>, columnId: Int, sortDirection: Byte) {
        // Sorts the caller's list in place. sortDirection 0 gives ascending order and any other
        // byte gives descending order. columnId is matched against view ids and the literal 10;
        // any other id leaves the list as it is. compareValues puts null keys first when ascending
        // and last when descending. Lists with 0 or 1 items are skipped. Java's list sort is
        // stable, so rows with equal keys keep their previous relative order.
        when (columnId) {
            R.id.tvScripName -> {
                // Exceptions thrown while sorting are caught and dropped, so a failed sort gives
                // the caller no error.
                try {
                    if (sortDirection == 0.toByte()) {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { a, b ->
                                compareValues(a.scripName, b.scripName)
                            })
                        }
                    } else {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { x, y ->
                                compareValues(y.scripName, x.scripName)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // Status is compared through its toString() text, so the order is alphabetical by that
            // text rather than any declaration order.
            R.id.tvStatus -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { a, b ->
                                compareValues(a.status.toString(), b.status.toString())
                            })
                        }
                    } else {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { x, y ->
                                compareValues(y.status.toString(), x.status.toString())
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // Side is sorted by its toString() text in the same way.
            R.id.tvBuySell -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { a, b ->
                                compareValues(a.side.toString(), b.side.toString())
                            })
                        }
                    } else {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { x, y ->
                                compareValues(y.side.toString(), x.side.toString())
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // The tvExeQty column sorts by updateTime, using that value's own natural ordering
            // rather than its text.
            R.id.tvExeQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { a, b ->
                                compareValues(a.updateTime, b.updateTime)
                            })
                        }
                    } else {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { x, y ->
                                compareValues(y.updateTime, x.updateTime)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // fillTime is compared as text. If it renders as digits, the order goes character by
            // character: ascending puts "10" before "9", so values with different digit counts do
            // not sort numerically.
            10 -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { a, b ->
                                compareValues(a.fillTime.toString(), b.fillTime.toString())
                            })
                        }
                    } else {
                        if (reportOrderBookList.size > 1) {
                            reportOrderBookList.sortWith(Comparator { x, y ->
                                compareValues(y.fillTime.toString(), x.fillTime.toString())
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortNetPositions(posList: ArrayList<ReportNetPositionModel>, columnId: Int, sortDirection: Byte) {
        // Follows the same in-place pattern as sortOrderBook: direction byte 0 sorts ascending,
        // anything else descending, unknown column ids are ignored and errors are swallowed.
        when (columnId) {
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { a, b ->
                                compareValues(a.scripName, b.scripName)
                            })
                        }
                    } else {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { x, y ->
                                compareValues(y.scripName, x.scripName)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // tvMTM sorts by totalPnl, which recalculatePosition rewrites on each tick. The order
            // therefore reflects the values at the time of the call and is not kept up as later
            // ticks arrive.
            R.id.tvMTM -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { a, b ->
                                compareValues(a.totalPnl, b.totalPnl)
                            })
                        }
                    } else {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { x, y ->
                                compareValues(y.totalPnl, x.totalPnl)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // tvNetQty sorts by netQtyAbs, which applyScripsToPositions sets for currency scrips;
            // other models keep the netQtyAbs they came with.
            R.id.tvNetQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { a, b ->
                                compareValues(a.netQtyAbs, b.netQtyAbs)
                            })
                        }
                    } else {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { x, y ->
                                compareValues(y.netQtyAbs, x.netQtyAbs)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            // tvNetRate sorts by carryPrice. For currency scrips that value has already been
            // divided by 100 in applyScripsToPositions, and for equity positions it holds
            // unrealisedPnl.
            R.id.tvNetRate -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { a, b ->
                                compareValues(a.carryPrice, b.carryPrice)
                            })
                        }
                    } else {
                        if (posList.size > 1) {
                            posList.sortWith(Comparator { x, y ->
                                compareValues(y.carryPrice, x.carryPrice)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortEmf(emfList: ArrayList<ScripPosition>, columnId: Int, sortDirection: Byte) {
        // ScripPosition rows sort by these fields: tvScripName by symbol, tvFunded by bidPrice,
        // tvEmfQty by token, and tvProfitLoss by lowPrice. Each column is ascending for direction
        // 0 and descending otherwise.
        when (columnId) {
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { a, b ->
                                compareValues(a.symbol, b.symbol)
                            })
                        }
                    } else {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { x, y ->
                                compareValues(y.symbol, x.symbol)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvFunded -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { a, b ->
                                compareValues(a.bidPrice, b.bidPrice)
                            })
                        }
                    } else {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { x, y ->
                                compareValues(y.bidPrice, x.bidPrice)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvEmfQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { a, b ->
                                compareValues(a.token, b.token)
                            })
                        }
                    } else {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { x, y ->
                                compareValues(y.token, x.token)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvProfitLoss -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { a, b ->
                                compareValues(a.lowPrice, b.lowPrice)
                            })
                        }
                    } else {
                        if (emfList.size > 1) {
                            emfList.sortWith(Comparator { x, y ->
                                compareValues(y.lowPrice, x.lowPrice)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortCollateral(collateralList: ArrayList<ScripHolding>, columnId: Int, sortDirection: Byte) {
        // Collateral rows sort by these fields: tvScripName by scripSymbol, tvCollValue by
        // askPrice, tvCollQty by token, and tvHairCutPercentage by bidPrice. Other ids leave the
        // list untouched.
        when (columnId) {
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { a, b ->
                                compareValues(a.scripSymbol, b.scripSymbol)
                            })
                        }
                    } else {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { x, y ->
                                compareValues(y.scripSymbol, x.scripSymbol)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvCollValue -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { a, b ->
                                compareValues(a.askPrice, b.askPrice)
                            })
                        }
                    } else {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { x, y ->
                                compareValues(y.askPrice, x.askPrice)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvCollQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { a, b ->
                                compareValues(a.token, b.token)
                            })
                        }
                    } else {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { x, y ->
                                compareValues(y.token, x.token)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvHairCutPercentage -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { a, b ->
                                compareValues(a.bidPrice, b.bidPrice)
                            })
                        }
                    } else {
                        if (collateralList.size > 1) {
                            collateralList.sortWith(Comparator { x, y ->
                                compareValues(y.bidPrice, x.bidPrice)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortDpHoldings(dpsrList: ArrayList<ReportDpHoldingModel>, columnId: Int, sortDirection: Byte, isPledge: Boolean) {
        // isPledge only changes the key for tvHoldValue and tvAvgRate. tvScripName (tradingSymbol)
        // and tvProfitLoss (collateralValue) sort the same way in both modes.
        when (columnId) {
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (dpsrList.size > 1) {
                            dpsrList.sortWith(Comparator { a, b ->
                                compareValues(a.tradingSymbol, b.tradingSymbol)
                            })
                        }
                    } else {
                        if (dpsrList.size > 1) {
                            dpsrList.sortWith(Comparator { x, y ->
                                compareValues(y.tradingSymbol, x.tradingSymbol)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvProfitLoss -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (dpsrList.size > 1) {
                            dpsrList.sortWith(Comparator { a, b ->
                                compareValues(a.collateralValue, b.collateralValue)
                            })
                        }
                    } else {
                        if (dpsrList.size > 1) {
                            dpsrList.sortWith(Comparator { x, y ->
                                compareValues(y.collateralValue, x.collateralValue)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvHoldValue -> {
                try {
                    // With isPledge true the hold-value column sorts by haircutValue, otherwise by
                    // pledgeValue.
                    if (isPledge) {
                        if (sortDirection == 0.toByte()) {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { a, b ->
                                    compareValues(a.haircutValue, b.haircutValue)
                                })
                            }
                        } else {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { x, y ->
                                    compareValues(y.haircutValue, x.haircutValue)
                                })
                            }
                        }
                    } else {
                        if (sortDirection == 0.toByte()) {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { a, b ->
                                    compareValues(a.pledgeValue, b.pledgeValue)
                                })
                            }
                        } else {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { x, y ->
                                    compareValues(y.pledgeValue, x.pledgeValue)
                                })
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvAvgRate -> {
                try {
                    // With isPledge true the rate column sorts by pledgeRatio, otherwise by
                    // lastPrice.
                    if (isPledge) {
                        if (sortDirection == 0.toByte()) {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { a, b ->
                                    compareValues(a.pledgeRatio, b.pledgeRatio)
                                })
                            }
                        } else {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { x, y ->
                                    compareValues(y.pledgeRatio, x.pledgeRatio)
                                })
                            }
                        }
                    } else {
                        if (sortDirection == 0.toByte()) {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { a, b ->
                                    compareValues(a.lastPrice, b.lastPrice)
                                })
                            }
                        } else {
                            if (dpsrList.size > 1) {
                                dpsrList.sortWith(Comparator { x, y ->
                                    compareValues(y.lastPrice, x.lastPrice)
                                })
                            }
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortSquareOff(sqOffList: ArrayList<SummaryLeg>, columnId: Int, sortDirection: Byte) {
        // SummaryLeg rows sort by these fields: tvScripName by label, tvValue by credit,
        // tvSqOffQty by count, and tvPClose by debit.
        when (columnId) {
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { a, b ->
                                compareValues(a.label, b.label)
                            })
                        }
                    } else {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { x, y ->
                                compareValues(y.label, x.label)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvValue -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { a, b ->
                                compareValues(a.credit, b.credit)
                            })
                        }
                    } else {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { x, y ->
                                compareValues(y.credit, x.credit)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvSqOffQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { a, b ->
                                compareValues(a.count, b.count)
                            })
                        }
                    } else {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { x, y ->
                                compareValues(y.count, x.count)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvPClose -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { a, b ->
                                compareValues(a.debit, b.debit)
                            })
                        }
                    } else {
                        if (sqOffList.size > 1) {
                            sqOffList.sortWith(Comparator { x, y ->
                                compareValues(y.debit, x.debit)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    fun sortExecutions(execList: ArrayList<PositionSnapshot>, columnId: Int, sortDirection: Byte) {
        // tvExeQty, tvPositionValue and tvMargin sort by primaryAmount, secondaryAmount and
        // tertiaryAmount respectively, and tvScripName sorts by symbol.
        when (columnId) {
            R.id.tvExeQty -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { a, b ->
                                compareValues(a.primaryAmount, b.primaryAmount)
                            })
                        }
                    } else {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { x, y ->
                                compareValues(y.primaryAmount, x.primaryAmount)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvPositionValue -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { a, b ->
                                compareValues(a.secondaryAmount, b.secondaryAmount)
                            })
                        }
                    } else {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { x, y ->
                                compareValues(y.secondaryAmount, x.secondaryAmount)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvMargin -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { a, b ->
                                compareValues(a.tertiaryAmount, b.tertiaryAmount)
                            })
                        }
                    } else {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { x, y ->
                                compareValues(y.tertiaryAmount, x.tertiaryAmount)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
            R.id.tvScripName -> {
                try {
                    if (sortDirection == 0.toByte()) {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { a, b ->
                                compareValues(a.symbol, b.symbol)
                            })
                        }
                    } else {
                        if (execList.size > 1) {
                            execList.sortWith(Comparator { x, y ->
                                compareValues(y.symbol, x.symbol)
                            })
                        }
                    }
                } catch (e: Exception) { }
            }
        }
    }

    // ===== Scrip and Feed Updates =====

    fun updateOrderFeedPrices(reportList: ArrayList<ReportOrderBookModel>, list: ArrayList<FeedItem>) {
        // For each feed item, the orders whose scrip's lotSize equals the item's scripCode receive
        // the new ltp() in extraFeeA, after the previous extraFeeA has moved into extraFeeB.
        // Swapping the two assignments would lose the earlier price. Orders with a null iScrip are
        // skipped. Example: extraFeeA 101.0 and a tick of 102.5 leave extraFeeB 101.0 and
        // extraFeeA 102.5. If the list has several items with the same code, the shift happens
        // once per item.
        list.forEach { feedItem ->
            val list2 = reportList.filter { it.iScrip != null && it.iScrip?.lotSize == feedItem.scripCode }
            list2.forEach {
                it.extraFeeB = it.extraFeeA
                it.extraFeeA = feedItem.ltp()
            }
        }
    }

    fun applyScripsToPositions(context: Activity, list: ArrayList<ReportNetPositionModel>, list1: ArrayList<IScrip>) {
        // The try wraps the whole loop, so the first exception stops processing for all remaining
        // scrips and models. One example is a ClassCastException when a currency, NF, BF, MX, RM
        // or RN scrip is not a DerivativesScripInfo. Models handled before the exception keep
        // their changes.
        try {
            // A model matches when its segmentId equals the scrip's lotSize and its exchange text
            // maps to the scrip's exchange number. Models on NC or BC are never matched here, so
            // they keep whatever scrip they already had.
            list1.forEach { scrip ->
                val list2 = list.filter { model ->
                    model.segmentId == scrip.lotSize
                            && Exchanges.getExchangeNumber(model.exchange).toInt() == scrip.exchange.value
                            && !(Exchanges.getExchangeNumber(model.exchange).toInt() == Exchanges.NC.value)
                            && !(Exchanges.getExchangeNumber(model.exchange).toInt() == Exchanges.BC.value)
                }

                // Each matched model takes this scrip and a product label from
                // OrderHelper.getProductLabel with false as the second argument;
                // applyScripsToEquityPositions passes true instead. If several scrips match one
                // model, the last one in list1 wins.
                list2.forEach { model ->
                    model.iScrip = scrip
                    model.productTypeStr = OrderHelper.getProductLabel(model.productCategory, false)

                    // Format net rate with 4 digits for currency
                    if (scrip.priceInfo == Segment.CURRENCY) {
                        // netQtyAbs becomes netQty times the lot size and keeps the sign of
                        // netQty. Example: netQty 3 with lot size 1000 gives 3000.
                        model.netQtyAbs = model.netQty * (model.iScrip as DerivativesScripInfo).fetchLotSize(context, false)
                        // carryPrice is divided on the model itself, for example 7450.0 becomes
                        // 74.5. Running this again on the same model divides it once more, so it
                        // belongs on freshly loaded models.
                        model.carryPrice /= 100.0f
                        model.netRateStr = AppUtils.formatFloatDigits(model.carryPrice, 4)
                    } else {
                        model.netRateStr = AppUtils.formatFloatDigits(model.carryPrice, 2)
                    }

                    // Set lotMultiplier based on exchange
                    if (scrip.exchange == Exchanges.NF || scrip.exchange == Exchanges.BF || scrip.exchange == Exchanges.MX) {
                        // NF, BF and MX take the scrip's getMultiplier2 value truncated to Int. RM
                        // takes the lot size times that truncated value, and RN takes the lot size
                        // alone. Other exchanges leave lotMultiplier unchanged. Example: RM with
                        // lot size 1000 and multiplier 1.0 gives 1000.
                        model.lotMultiplier = (scrip as DerivativesScripInfo).getMultiplier2(context).toInt()
                    } else if (scrip.exchange == Exchanges.RM) {
                        model.lotMultiplier = (scrip as DerivativesScripInfo).fetchLotSize(context, false) * scrip.getMultiplier2(context).toInt()
                    } else if (scrip.exchange == Exchanges.RN) {
                        model.lotMultiplier = (scrip as DerivativesScripInfo).fetchLotSize(context, false)
                    }
                }
            }
        } catch (e: Exception) { }
    }

    fun applyScripsToEquityPositions(eqList: ArrayList<ReportNetPositionModel>, list: ArrayList<IScrip>) {
        // As in applyScripsToPositions, one exception ends the whole pass.
        try {
            // BIGTRADEPLUS positions must match the scrip on symbol (case ignored) and on
            // exchange. Every other product matches on symbol alone, so for a symbol listed on two
            // exchanges the scrip that comes later in the list wins.
            list.forEach { scrip ->
                val list2 = eqList.filter { position ->
                    if (position.productCategory == ProductType.BIGTRADEPLUS
                        && position.scripName.equals(scrip.tradingSymbol, ignoreCase = true)
                        && Exchanges.getExchangeNumber(position.exchange).toInt() == scrip.exchange.value)
                        return@filter true
                    if (position.productCategory != ProductType.BIGTRADEPLUS
                        && position.scripName.equals(scrip.tradingSymbol, ignoreCase = true))
                        return@filter true
                    return@filter false
                }

                // Matched positions take the scrip's exchange name, which for non-BIGTRADEPLUS
                // rows can replace the exchange they came with. carryPrice is copied from
                // unrealisedPnl and then formatted into netRateStr with 2 as the digit count.
                list2.forEach { position ->
                    position.iScrip = scrip
                    position.exchange = Exchanges.getExchangeName(scrip.exchange)
                    position.carryPrice = position.unrealisedPnl
                    position.productTypeStr = OrderHelper.getProductLabel(position.productCategory, true)
                    position.netRateStr = AppUtils.formatFloatDigits(position.carryPrice, 2)
                }
            }
        } catch (e: Exception) { }
    }

    fun applyScripsToDpHoldings(dpsrList: ArrayList<ReportDpHoldingModel>, list: ArrayList<IScrip>) {
        // A holding matches when Exchanges.fromReportString recognises its current exchangeString
        // and its tradingSymbol equals the scrip's, case ignored. The recognised exchange is not
        // compared with the scrip's exchange.
        try {
            list.forEach { scrip ->
                val list2 = dpsrList.filter { holding ->
                    val exchanges = Exchanges.fromReportString(holding.exchangeString)
                    if (exchanges != null && holding.tradingSymbol.equals(scrip.tradingSymbol, ignoreCase = true)) {
                        return@filter true
                    }
                    return@filter false
                }

                // Matched holdings take the scrip and an exchange string rebuilt from the scrip's
                // exchange value. When several scrips match, the last one in the list decides
                // both.
                list2.forEach { holding ->
                    holding.scrip = scrip
                    holding.exchangeString = Exchanges.getExchangeString(scrip.exchange.value)
                }
            }
        } catch (e: Exception) { }
    }

    fun recalculatePositions(list: ArrayList<ReportNetPositionModel>, list1: ArrayList<FeedItem>) {
        // For each feed item, positions with a non-null iScrip whose lotSize equals the item's
        // scripCode are recalculated; positions with no scrip applied are skipped. If the list has
        // several items with the same code, a position is recalculated once per item, and each
        // pass shifts currentLtp into previousLtp again.
        list1.forEach { feedModel ->
            val list2 = list.filter { position ->
                if (position.iScrip != null && position.iScrip.lotSize == feedModel.scripCode) {
                    return@filter true
                }
                return@filter false
            }

            list2.forEach { position ->
                recalculatePosition(position, feedModel)
            }
        }
    }

    fun recalculatePosition(position: ReportNetPositionModel, feedModel: FeedItem) {
        // previousLtp takes the old currentLtp before the feed price replaces it, so the pair
        // holds the last two ticks. multiplierPrice is set to the feed's prevClose(), and the
        // derived ltp and the BindingUtils calls below read it.
        position.previousLtp = position.currentLtp
        position.currentLtp = feedModel.ltp()
        position.multiplierPrice = feedModel.prevClose()

        // Branches are tried in order: cash scrips by priceInfo first, then NF/BF, then RM/RN,
        // then every other exchange. A cash scrip therefore never reaches the exchange branches,
        // even if its exchange is one of them.
        if (position.iScrip.priceInfo == Segment.CASH) {
            // Cash: MTM from the current price against the average of the open side
            val sellValueAverageForRecal = if (position.productCategory == ProductType.BIGTRADE) position.carryPrice else position.sellAvgPrice
            // For BIGTRADE the average is carryPrice, and for other products it is sellAvgPrice. A
            // long position (qty > 0) uses that average, while a flat or short one uses sellValue.
            // Example: qty 10, ltp 105 and average 100 give (105 − 100) × 10 = 50; qty −10, ltp 95
            // and sellValue 100 give (95 − 100) × −10 = 50.
            val currentLtp = position.currentLtp
            // A zero feed price leaves totalPnl as it was, instead of valuing the position at
            // zero.
            if (currentLtp != 0.0f) {
                // netQty is narrowed to Int before multiplying, so only quantities within the Int
                // range keep their value.
                val qty = position.netQty.toInt()
                val pnl = (if (qty > 0) currentLtp - sellValueAverageForRecal else currentLtp - position.sellValue) * qty
                // Rounds by formatting with AppUtils.formatFloatDigits at digit count 2 and
                // parsing the text back to Float.
                val rounded = AppUtils.formatFloatDigits(pnl, 2).toFloat()
                // Float == follows IEEE rules, where -0.0 equals 0.0. This check therefore stores
                // 0.0 for either zero and the rounded value otherwise.
                position.totalPnl = if (rounded != -0.0f) rounded else 0.0f
            }

        } else if (position.iScrip.exchange == Exchanges.NF || position.iScrip.exchange == Exchanges.BF) {
            // Recalculate NF/BF positions
            position.buyAvgPrice = position.buyQty * position.sellAvgPrice
            // buyValue becomes sellQty × sellValue, matching the buyQty × sellAvgPrice product
            // written to buyAvgPrice just above. Example: buyQty 50 and sellAvgPrice 100.0 give
            // 5000.0. Neither product is scaled by lotMultiplier in this branch, unlike the RM/RN
            // and remaining-exchange branches.
            position.buyValue = position.sellQty * position.sellValue

            // calcMtm receives the stored quantities and prices, the feed ltp(), carryPrice,
            // lotMultiplier and the prevClose now held in multiplierPrice. Its result is not
            // scaled further in this branch.
            var mtm = BindingUtils.calcMtm(position.netQty, position.buyQty,
                position.sellAvgPrice, position.sellQty, position.sellValue,
                feedModel.ltp(), position.carryPrice, position.lotMultiplier, position.multiplierPrice)

            // The ltp field is overwritten with a derived amount rather than the feed price, which
            // stays in currentLtp. The amount is (multiplierPrice − dayPrice) × multiplierQty,
            // with the difference taken on values scaled by 1000. Example: 101.5 and 100.0 with
            // multiplierQty 50 give (101500 − 100000) / 1000 × 50 = 75. No lotMultiplier factor is
            // applied here.
            position.ltp = (position.multiplierPrice * 1000.0f - position.dayPrice * 1000.0f) / 1000.0f * position.multiplierQty

            // calcBrokerage gets 2 as its last argument here, while the RM/RN branch passes 4. The
            // result is multiplied by lotMultiplier only when it is stored below.
            val brokerage = BindingUtils.calcBrokerage(position.buyQty, position.sellAvgPrice,
                position.sellQty, position.sellValue, position.multiplierPrice,
                position.multiplierQty, 2)

            // Any zero mtm, signed or not, is stored as 0.0, because Float == treats -0.0 and 0.0
            // as equal.
            if (mtm == -0.0f) mtm = 0.0f

            // calcTotalPnl reads position.ltp, so the derived-ltp assignment above must run first.
            // mtm is added on top of the result.
            position.totalPnl = BindingUtils.calcTotalPnl(2, position.dayPrice, position.ltp,
                position.multiplierPrice, position.lotMultiplier, position.buyQty,
                position.sellQty, position.multiplierQty) + mtm

            // calcRealisedPnl gets a unit multiplier of 1.0, and its result is stored without
            // lotMultiplier scaling.
            val realisedPnlByFormula = BindingUtils.calcRealisedPnl(2, position.sellAvgPrice,
                position.sellValue, position.dayPrice, 1.0f, position.buyQty, position.sellQty, position.multiplierQty)

            position.mtm = mtm
            position.brokerage = brokerage * position.lotMultiplier
            position.realisedPnl = realisedPnlByFormula

        } else if (position.iScrip.exchange == Exchanges.RM || position.iScrip.exchange == Exchanges.RN) {
            // Recalculate RM/RN positions, prices arrive scaled by 100
            val sellAvgConverted = position.sellAvgPrice / 10.0.pow(2.0).toFloat()
            // netQty is narrowed through Int and widened back to Long, so only values within the
            // Int range pass through unchanged.
            val netQtyLong = position.netQty.toInt().toLong()
            // sellAvgPrice, sellValue and dayPrice are divided by 10^2 = 100 into locals; for
            // example 7450 becomes 74.5. The stored fields keep their scaled values, so every tick
            // starts from the same inputs.
            val sellValueConverted = position.sellValue / 10.0.pow(2.0).toFloat()
            val prevDayPrice = position.dayPrice / 10.0.pow(2.0).toFloat()

            // The calcMtm result is multiplied by unitMultiplier, and any zero is then normalised
            // to 0.0.
            var mtm = BindingUtils.calcMtm(netQtyLong, position.buyQty,
                sellAvgConverted, position.sellQty, sellValueConverted, feedModel.ltp(),
                position.carryPrice, position.lotMultiplier, position.multiplierPrice) * position.unitMultiplier
            if (mtm == -0.0f) mtm = 0.0f

            // Computed like the NF/BF derived ltp, but from the unscaled previous-day price and
            // multiplied by lotMultiplier as well. Example: multiplierPrice 74.6, prevDayPrice
            // 74.5, multiplierQty 2 and lotMultiplier 1000 give about 0.1 × 2 × 1000 = 200.
            position.ltp = (position.multiplierPrice * 1000.0f - prevDayPrice * 1000.0f) / 1000.0f * position.multiplierQty * position.lotMultiplier

            // calcBrokerage gets 4 as its last argument, and its result is then scaled by both
            // unitMultiplier and lotMultiplier.
            val brokerage = BindingUtils.calcBrokerage(position.buyQty, sellAvgConverted,
                position.sellQty, sellValueConverted, position.multiplierPrice,
                position.multiplierQty, 4)
            val multipliedBrokerage = position.unitMultiplier * position.lotMultiplier * brokerage

            // calcTotalPnl reads the ltp written just above, so that assignment has to come first.
            val totalPnlByFormula = BindingUtils.calcTotalPnl(4, prevDayPrice, position.ltp,
                position.multiplierPrice, position.lotMultiplier, position.buyQty,
                position.sellQty, position.multiplierQty) + mtm

            // Realised P&L gets unitMultiplier here instead of 1.0, and it is multiplied by
            // lotMultiplier when stored.
            val realisedPnlByFormula = BindingUtils.calcRealisedPnl(4, sellAvgConverted,
                sellValueConverted, prevDayPrice, position.unitMultiplier, position.buyQty,
                position.sellQty, position.multiplierQty)

            // buyAvgPrice and buyValue use the unscaled prices times quantity times lotMultiplier.
            // Example: 74.5 × 2 × 1000 = 149000.
            position.buyAvgPrice = sellAvgConverted * position.buyQty * position.lotMultiplier * 1.0f
            position.buyValue = sellValueConverted * position.sellQty * position.lotMultiplier * 1.0f
            position.mtm = mtm
            position.totalPnl = totalPnlByFormula
            position.brokerage = multipliedBrokerage
            position.realisedPnl = realisedPnlByFormula * position.lotMultiplier

        } else {
            // Recalculate positions of the remaining exchanges
            var mtm = BindingUtils.calcMtm(position.netQty, position.buyQty,
                position.sellAvgPrice, position.sellQty, position.sellValue,
                feedModel.ltp(), position.carryPrice, position.lotMultiplier, position.multiplierPrice)
            if (mtm == -0.0f) mtm = 0.0f

            // The derived ltp uses dayPrice unscaled and is multiplied by both multiplierQty and
            // lotMultiplier. No unitMultiplier is applied anywhere in this branch.
            position.ltp = (position.multiplierPrice * 1000.0f - position.dayPrice * 1000.0f) / 1000.0f * position.multiplierQty * position.lotMultiplier

            // Brokerage is multiplied by lotMultiplier inside this expression, so the value stored
            // below is already scaled.
            val brokerage = BindingUtils.calcBrokerage(position.buyQty, position.sellAvgPrice,
                position.sellQty, position.sellValue, position.multiplierPrice,
                position.multiplierQty, 2) * position.lotMultiplier

            // calcTotalPnl gets 4 as its first argument here, compared with 2 in the NF/BF branch,
            // and it reads the derived ltp set just above.
            val totalPnlByFormula = BindingUtils.calcTotalPnl(4, position.dayPrice, position.ltp,
                position.multiplierPrice, position.lotMultiplier, position.buyQty, position.sellQty, position.multiplierQty) + mtm

            val realisedPnlByFormula = BindingUtils.calcRealisedPnl(4, position.sellAvgPrice,
                position.sellValue, position.dayPrice, 1.0f, position.buyQty, position.sellQty, position.multiplierQty)

            // As in the RM/RN branch, buyAvgPrice and buyValue are price × quantity ×
            // lotMultiplier, here without dividing by 100.
            position.buyAvgPrice = position.sellAvgPrice * position.buyQty * position.lotMultiplier * 1.0f
            position.buyValue = position.sellValue * position.sellQty * position.lotMultiplier * 1.0f
            position.mtm = mtm
            position.totalPnl = totalPnlByFormula
            position.brokerage = brokerage
            position.realisedPnl = realisedPnlByFormula * position.lotMultiplier
        }
    }

    // ===== Order Filtering and Matching =====

    fun matchesExchange(exchanges: Exchanges, selectedExchange: String): Boolean {
        // Labels are matched exactly and case-sensitively: "NSE" to NC, "NSEFO" to NF, "BSE" to
        // BC, "BSEFO" to BF, "MCX" to MX, "NSECURR" to RN, and "MSEI" to RM. Any other label,
        // including "nse" or an empty string, returns false, so the exchange filters then return
        // an empty list.
        return when (selectedExchange) {
            "NSE" -> exchanges == Exchanges.NC
            "NSEFO" -> exchanges == Exchanges.NF
            "BSE" -> exchanges == Exchanges.BC
            "BSEFO" -> exchanges == Exchanges.BF
            "MCX" -> exchanges == Exchanges.MX
            "NSECURR" -> exchanges == Exchanges.RN
            "MSEI" -> exchanges == Exchanges.RM
            else -> false
        }
    }

    fun filterOrdersByExchange(selectedExchange: String, orderList: ArrayList<ReportOrderBookModel>): ArrayList<ReportOrderBookModel> {
        // Orders are compared by the exchange of their attached iScrip, not by their own exchange
        // text.
        val filtered = ArrayList<ReportOrderBookModel>()
        orderList.forEach { it ->
            val exchanges = it.iScrip.exchange
            if (matchesExchange(exchanges, selectedExchange)) {
                filtered.add(it)
            }
        }
        return ArrayList(filtered)
    }

    fun filterOrdersByStatus(filterType: Int, orderList: ArrayList<ReportOrderBookModel>): ArrayList<ReportOrderBookModel> {
        // filterType 1 keeps Pending orders, plus BIGTRADEPLUS orders marked FullyExecuted whose
        // exchangeStatus or clientStatus is still Pending. filterType 2 keeps FullyExecuted orders
        // except those BIGTRADEPLUS ones, so each order of that kind lands in exactly one of the
        // two. filterType 3 keeps Rejected orders. Any other value keeps orders that are in none
        // of those three statuses, for example PartlyExecuted.
        val filtered = ArrayList<ReportOrderBookModel>()
        orderList.forEach { model ->
            var shouldInclude = false
            if (filterType == 1) {
                // Pending filter
                if (model.status == OrderStatus.Pending || (model.productType == ProductType.BIGTRADEPLUS &&
                            model.status == OrderStatus.FullyExecuted &&
                            (model.exchangeStatus == OrderStatus.Pending || model.clientStatus == OrderStatus.Pending))) {
                    shouldInclude = true
                }
            } else if (filterType == 2) {
                // Executed filter
                if (model.status == OrderStatus.FullyExecuted) {
                    if (model.productType == ProductType.BIGTRADEPLUS) {
                        if (model.exchangeStatus != OrderStatus.Pending && model.clientStatus != OrderStatus.Pending) {
                            shouldInclude = true
                        }
                    } else {
                        shouldInclude = true
                    }
                }
            } else if (filterType == 3) {
                // Rejected filter
                if (model.status == OrderStatus.Rejected) {
                    shouldInclude = true
                }
            } else {
                // Any other status
                if (model.status != OrderStatus.Pending &&
                    model.status != OrderStatus.FullyExecuted &&
                    model.status != OrderStatus.Rejected) {
                    shouldInclude = true
                }
            }
            if (shouldInclude) {
                filtered.add(model)
            }
        }
        return ArrayList(filtered)
    }

    /**
     * Keeps the orders whose product label matches the selected product, ignoring case.
     */
    fun filterOrdersByProduct(orderList: ArrayList<ReportOrderBookModel>, selectedProduct: String): ArrayList<ReportOrderBookModel> {
        // productTypeStr is compared with case ignored but without trimming, so a label with extra
        // spaces does not match. The built list is returned directly, without a further copy.
        val filtered = ArrayList<ReportOrderBookModel>()
        orderList.forEach { model ->
            if (model.productTypeStr.equals(selectedProduct, ignoreCase = true)) {
                filtered.add(model)
            }
        }
        return filtered
    }

    fun filterOrdersByText(text: String, orderList: ArrayList<ReportOrderBookModel>): ArrayList<ReportOrderBookModel> {
        // Each order is tested field by field and kept at the first field that contains text. Text
        // fields are lowercased with Locale.US but text itself is not, so the caller passes
        // lowercase text; "NIFTY" would never match a lowercased name. Empty text matches every
        // order.
        val filtered = ArrayList<ReportOrderBookModel>()

        orderList.forEach { model ->
            var matchesAny = false

            // The two time values and the price strings are compared as they stand, without
            // lowercasing.
            if (model.scripName.lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.exchange.lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.productTypeStr.lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.orderTypeStr.lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.side.toString().lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.createTime.toString().contains(text)) {
                matchesAny = true
            } else if (model.updateTime.toString().contains(text)) {
                matchesAny = true
            } else if (model.orderStatusStr.lowercase(Locale.US).contains(text)) {
                matchesAny = true
            } else if (model.orderPriceStr.contains(text)) {
                matchesAny = true
            } else {
                // EXECUTED ORDERS ALSO MATCH ON EXECUTION OR TRIGGER PRICE
                if (model.status == OrderStatus.FullyExecuted || model.status == OrderStatus.PartlyExecuted) {
                    // Execution and trigger price strings are checked only for fully or partly
                    // executed orders.
                    if (model.exePriceStr.contains(text)) {
                        matchesAny = true
                    } else if (model.triggerPriceStr.contains(text)) {
                        matchesAny = true
                    }
                }
                // Derivative orders that still have no match fall back to matchesScripText, which
                // checks strike, option type and expiry.
                if (!matchesAny && model.iScrip is DerivativesScripInfo) {
                    if (matchesScripText(model.iScrip, text)) {
                        matchesAny = true
                    }
                }
            }

            if (matchesAny) {
                filtered.add(model)
            }
        }

        return ArrayList(filtered)
    }

    fun matchesScripText(scrip: IScrip, text: String): Boolean {
        // A scrip that is not a DerivativesScripInfo makes the cast throw, and the catch turns
        // that into false. For scrips whose optionType text is not "XX" (case ignored), the
        // formatted strike and the lowercased option type are tried first. Every derivative that
        // has not matched by then goes on to the expiry check.
        try {
            if (!(scrip as DerivativesScripInfo).optionType.toString().equals("XX", ignoreCase = true)) {
                // CHECK FOR STRIKE PRICE MATCH
                val formattedStrike = scrip.formattedStrike
                val contains = formattedStrike.contains(text)
                if (contains) {
                    return true
                }
                // CHECK FOR OPTION TYPE MATCH
                val optType = scrip.optionType.toString().lowercase(Locale.US)
                if (optType.contains(text)) {
                    return true
                }
            }
            // CHECK FOR EXPIRY MATCH
            val expiry = AppUtils.getInstance().getDateTime((scrip as DerivativesScripInfo).expiryDate, "dd-MMM-yyyy").lowercase(Locale.US)
            // The expiry is formatted through AppUtils with the "dd-MMM-yyyy" pattern and
            // lowercased, so lowercase text can match part of it. Any exception while formatting
            // also yields false.
            return expiry.contains(text)
        } catch (e: Exception) {
            return false
        }
    }

    fun positionMatchesText(model: ReportNetPositionModel, text: String): Boolean {
        // Returns true as soon as one field contains text. The order is the lowercased scrip name,
        // the lowercased product label, netQtyAbs as number text, then netRateStr. Example:
        // netQtyAbs 75 matches the text "7". Only when all four miss is a derivative scrip tested
        // with matchesScripText; any other position returns false.
        val contains = model.scripName.lowercase(Locale.US).contains(text)
        if (!contains) {
            if (!model.productTypeStr.lowercase(Locale.US).contains(text)) {
                if (!model.netQtyAbs.toString().contains(text)) {
                    if (!model.netRateStr.contains(text)) {
                        // The null check skips positions with no scrip applied, though they can
                        // still match on the four fields above.
                        if (model.iScrip != null && (model.iScrip is DerivativesScripInfo)) {
                            if (matchesScripText(model.iScrip, text)) {
                                return true
                            }
                        }
                        return false
                    }
                }
            }
        }
        return true
    }

}

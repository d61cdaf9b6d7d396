package com.renbevel.espressomobile.reports.model;

import app.core.AppUtils;
import app.order.ProductType;

import com.renbevel.genericmodule.dravabex.models.IScrip;

import app.io.ByteReader;

/**
 * One row of the net position report (request 9025). The record is read in wire order; the scrip,
 * its product label and the net rate text are filled afterwards from the scrip master
 * (ReportFilter.applyScripsToEquityPositions / applyScripsToPositions), and the P&L fields are
 * recalculated on each feed tick (ReportFilter.recalculatePosition).
 */
public class ReportNetPositionModel {

    public String exchange, symbol, scripName, productCode, productName, description, displayDate;
    public String productTypeStr = "", netRateStr = "", carryPriceText = "";
    public int token, segmentId, lotMultiplier = 1;
    public long netQty, netQuantity, netQtyAbs, buyQty, sellQty, carryQty, pendingQuantity, bigTradeQty,
            bracketQuantity, multiplierQty = 1;
    public ProductType productType, productCategory;
    public IScrip scrip;
    public boolean isSquaredOff, isSelected;
    /**
     * sellAvgPrice and sellValue are the buy-side and sell-side average rates the server reports;
     * buyAvgPrice and buyValue the buy and sell values, that recalculatePosition rebuilds from them.
     */
    public float sellAvgPrice, sellValue, buyAvgPrice, buyValue, averagePrice, carryPrice, netValue,
            unrealisedPnl, dayPrice, closePrice, ltp, lastPrice, priceChange, previousLtp, currentLtp,
            multiplierPrice, totalPnl, mtm, brokerage, realisedPnl, unitMultiplier = 1f;

    public ReportNetPositionModel(ByteReader r) {
        exchange = r.readString();
        symbol = scripName = r.readString();
        token = segmentId = r.readInt();
        productCode = productName = r.readString();
        productType = productCategory = ProductType.getSProductTypeFromLActionType(productCode);
        netQty = netQuantity = r.readLong();
        netQtyAbs = Math.abs(netQty);
        buyQty = r.readLong();
        sellQty = r.readLong();
        carryQty = r.readLong();
        pendingQuantity = r.readLong();
        sellAvgPrice = r.readFloat(2);
        sellValue = r.readFloat(2);
        buyAvgPrice = sellAvgPrice * buyQty;
        buyValue = sellValue * sellQty;
        carryPrice = unrealisedPnl = averagePrice = r.readFloat(2);
        closePrice = dayPrice = r.readFloat(2);
        lastPrice = ltp = currentLtp = multiplierPrice = r.readFloat(2);
        realisedPnl = r.readFloat(2);
        totalPnl = r.readFloat(2);
        description = r.readString();
        displayDate = r.readString();
        netValue = carryPrice * netQty;
        priceChange = lastPrice - closePrice;
        carryPriceText = AppUtils.formatFloatDigits(carryPrice, 2);
        if (productType == ProductType.BIGTRADE || productType == ProductType.BIGTRADEPLUS) {
            bigTradeQty = netQtyAbs;
        }
    }

    /** The scrip under the name ReportFilter uses. */
    public IScrip getIScrip() {
        return scrip;
    }

    public void setIScrip(IScrip iScrip) {
        scrip = iScrip;
    }
}

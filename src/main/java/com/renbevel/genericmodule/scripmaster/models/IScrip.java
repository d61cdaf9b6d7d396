package com.renbevel.genericmodule.scripmaster.models;

import android.content.Context;
import android.os.Parcelable;

import app.instrument.Segment;

/************
 * IScrip interface
 ***********/

/**
 * The Interface IScrip.
 */
public interface IScrip extends Parcelable {

    /**
     * Both text getters take a Context because the returned text can depend on app resources.
     */
    String getDescription(Context context);

    String getDisplayName(Context context);

    void setExchange(Exchanges exchange);

    Exchanges getExchange();

    void setTradingSymbol(String newTSymbol);

    void setLotSize(int newLotSize);

    /** Get the instrument name */
    String getInstrumentName();

    /** Get the trading symbol */
    String getTradingSymbol();

    /** Get the lot size */
    int getLotSize();

    /**
     * Segment comes from app.instrument.
     */
    Segment getPriceInfo();

    /** Check if this scrip is available */
    boolean isAvailable(Context context);

    /**
     * Returns an Android resource id for the scrip's icon.
     */
    int getIconResource(Context context);
}

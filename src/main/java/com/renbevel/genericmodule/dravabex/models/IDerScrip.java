package com.renbevel.genericmodule.dravabex.models;

/**
 * The Interface IDerScrip.
 */
public interface IDerScrip extends IScrip {
    /**
     * Extends IScrip with the option type, expiry and strike of a derivative.
     */
    OptionType getOptionType();
    long getExpiryDate();
    float getStrikePrice();
}

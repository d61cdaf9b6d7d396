/*
 * Extends a scrip with the option type, expiry and strike that derivatives carry.
 */
package com.renbevel.genericmodule.scripmaster.models;

/**
 * The Interface IDerScrip.
 */
public interface IDerScrip extends IScrip {
    OptionType getOptionType();
    long getExpiryDate();
    float getStrikePrice();
}

package com.renbevel.espressomobile.ipo.model;

/**
 * One placed tender offer order as the tender offer report card shows it. The amount is in paise
 * as text; the card divides it by 100.
 */
public class TenderOfferReport {
    public String name;
    public String type;
    public String oType;
    public String side;
    public String status;
    public String amount;
    public String acceptedQty;
}

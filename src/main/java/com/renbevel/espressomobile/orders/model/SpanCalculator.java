package com.renbevel.espressomobile.orders.model;

/**
 * Span and exposure margin of a derivative, per side, as the span calculator service returns
 * them (text; "0" until loaded).
 */
public class SpanCalculator {
    public String buySpan = "";
    public String buyExposure = "0";
    public String sellSpan = "";
    public String sellExposure = "0";

    @Override
    public String toString() {
        return "SpanCalculator{buySpan=" + buySpan + ", buyExposure=" + buyExposure + ", sellSpan=" + sellSpan
                + ", sellExposure=" + sellExposure + "}";
    }
}

/*
 * Bar value an endpoint is tied to; move skips getValueAt for NONE.
 */
package com.renbevel.espressomobile.chartEngine.tools;

public  enum EndPointType_OHLC
{
    OPEN,
    HIGH,
    LOW,
    CLOSE,
    NONE
}

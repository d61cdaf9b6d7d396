package com.renbevel.espressomobile.eod.fragments;

import java.util.List;

import app.model.response.BillChargesRecord;
import app.model.response.BillHeaderRecord;

/**
 * The three sections of a bill summary reply: the bill headers, the second section as it comes,
 * and the charges of each bill that the bill's detail sheet shows.
 */
public final class BillSummarySections {
    public List<BillHeaderRecord> headers;
    public List<Object> others;
    public List<BillChargesRecord> charges;
}

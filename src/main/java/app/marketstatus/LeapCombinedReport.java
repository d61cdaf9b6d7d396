package app.marketstatus;

import app.io.ByteReader;

/**
 * The combined limit report of the main screen's limit dialog: balance, MTM and booked P&L per
 * segment group. Reply record: each value a long in hundredths, in the order of the fields.
 */
public final class LeapCombinedReport {
    public float cashBalance;
    public float cashMTM;
    public float cashBPL;
    public float fnoMTM;
    public float fnoBPL;
    public float currBalance;
    public float currBPL;
    public float currMTM;
    public float commBalance;
    public float commBPL;
    public float commMTM;

    public LeapCombinedReport() {
    }

    public LeapCombinedReport(ByteReader reader) {
        cashBalance = reader.readDecimal(2);
        cashMTM = reader.readDecimal(2);
        cashBPL = reader.readDecimal(2);
        fnoMTM = reader.readDecimal(2);
        fnoBPL = reader.readDecimal(2);
        currBalance = reader.readDecimal(2);
        currBPL = reader.readDecimal(2);
        currMTM = reader.readDecimal(2);
        commBalance = reader.readDecimal(2);
        commBPL = reader.readDecimal(2);
        commMTM = reader.readDecimal(2);
    }
}

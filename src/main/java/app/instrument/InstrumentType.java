/*
 * Enum of instrument type codes, each with a short integer value and a one-element array holding
 * its text code, plus lookups between text, number and constant. Text maps to a constant through
 * getInstrumetTypeFromString, or to a short number through getInstrumetTypeFromStringType;
 * getInstrumetTypeFromInt turns that number back into a constant, using the segment to settle the
 * one value that two constants share. Unknown input falls back to None, whose value is 0.
 */
package app.instrument;

public enum InstrumentType {
    None(0, new String[]{""}),
    FI(1, new String[]{"FI"}),
    FS(2, new String[]{"FS"}),
    OI(3, new String[]{"OI"}),
    OS(4, new String[]{"OS"}),
    FUTIRF(5, new String[]{"FUTIRF"}),
    FUTCUR(6, new String[]{"FUTCUR"}),
    OPTCUR(7, new String[]{"OPTCUR"}),
    FUTCOM(8, new String[]{"FUTCOM"}),
    BE(9, new String[]{"BE"}),
    BZ(10, new String[]{"BZ"}),
    ST(11, new String[]{"ST"}),
    T(12, new String[]{"T"}),
    XT(13, new String[]{"XT"}),
    P(14, new String[]{"P"}),
    Z(15, new String[]{"Z"}),
    ZP(16, new String[]{"ZP"}),
    MT(17, new String[]{"MT"}),
    /**
     * Its ordinal is 18 but its value reuses BZ's 10, so toValue alone cannot tell OC from BZ;
     * only the text code or the segment keeps them apart.
     */
    OC(10, new String[]{"OC"});

    private final int intValue;
    /**
     * Every constant holds exactly one string, so index 0 is the only valid position.
     */
    private final String[] stringValues;

    InstrumentType(final int newIntValue, final String[] newStringValues) {
        this.intValue = newIntValue;
        this.stringValues = newStringValues;
    }

    /**
     * Returns the declared value, not the ordinal; the two differ only for OC.
     */
    public int toValue() {
        return intValue;
    }

    public String toStringValue() {
        return this.toStringValue(0);
    }

    /**
     * Indexes the array directly; any i other than 0 throws ArrayIndexOutOfBoundsException, since
     * each array has length one.
     */
    public String toStringValue(int i) {
        return stringValues[i];
    }

    /**
     * Exact, case-sensitive match; both the empty string and unknown text give None, e.g. "fi"
     * gives None, and null throws NullPointerException.
     */
    public static InstrumentType getInstrumetTypeFromString(String s) {
        switch (s) {
            case "": return InstrumentType.None;
            case "FI": return InstrumentType.FI;
            case "FS": return InstrumentType.FS;
            case "OI": return InstrumentType.OI;
            case "OS": return InstrumentType.OS;
            case "FUTIRF": return InstrumentType.FUTIRF;
            case "FUTCUR": return InstrumentType.FUTCUR;
            case "OPTCUR": return InstrumentType.OPTCUR;
            case "FUTCOM": return InstrumentType.FUTCOM;
            case "BE": return InstrumentType.BE;
            case "BZ": return InstrumentType.BZ;
            case "ST": return InstrumentType.ST;
            case "T": return InstrumentType.T;
            case "XT": return InstrumentType.XT;
            case "P": return InstrumentType.P;
            case "Z": return InstrumentType.Z;
            case "ZP": return InstrumentType.ZP;
            case "MT": return InstrumentType.MT;
            case "OC": return InstrumentType.OC;
        }
        return InstrumentType.None;
    }

    /**
     * Case-insensitive, unlike getInstrumetTypeFromString. "OC" yields 10, the same value as BZ;
     * unknown text yields 0, the None value; null input throws.
     */
    public static short getInstrumetTypeFromStringType(String s) {
        // Uppercasing first lets "fs" match "FS" and return 2; the cast to short keeps every
        // value, as none exceeds 17.
        s = s.toUpperCase();
        switch (s) {
            case "FI": return (short)InstrumentType.FI.toValue();
            case "FS": return (short)InstrumentType.FS.toValue();
            case "OI": return (short)InstrumentType.OI.toValue();
            case "OS": return (short)InstrumentType.OS.toValue();
            case "FUTIRF": return (short)InstrumentType.FUTIRF.toValue();
            case "FUTCUR": return (short)InstrumentType.FUTCUR.toValue();
            case "OPTCUR": return (short)InstrumentType.OPTCUR.toValue();
            case "FUTCOM": return (short)InstrumentType.FUTCOM.toValue();
            case "BE": return (short)InstrumentType.BE.toValue();
            case "BZ": return (short)InstrumentType.BZ.toValue();
            case "ST": return (short)InstrumentType.ST.toValue();
            case "T": return (short)InstrumentType.T.toValue();
            case "XT": return (short)InstrumentType.XT.toValue();
            case "P": return (short)InstrumentType.P.toValue();
            case "Z": return (short)InstrumentType.Z.toValue();
            case "ZP": return (short)InstrumentType.ZP.toValue();
            case "MT": return (short)InstrumentType.MT.toValue();
            case "OC": return (short)InstrumentType.OC.toValue();
        }
        return (short)InstrumentType.None.toValue();
    }

    /**
     * Inverse of getInstrumetTypeFromStringType; segment is read only for value 10, so a null
     * segment there yields BZ, and values outside 0 to 17 give None.
     */
    public static InstrumentType getInstrumetTypeFromInt(short i, Segment segment) {
        switch (i) {
            case 0: return None;
            case 1: return FI;
            case 2: return FS;
            case 3: return OI;
            case 4: return OS;
            case 5: return FUTIRF;
            case 6: return FUTCUR;
            case 7: return OPTCUR;
            case 8: return FUTCOM;
            case 9: return BE;
            case 10:
                // BZ and OC share the value 10; the segment decides
                if (segment == Segment.COMMODITY) return OC;
                return BZ;
            case 11: return ST;
            case 12: return T;
            case 13: return XT;
            case 14: return P;
            case 15: return Z;
            case 16: return ZP;
            case 17: return MT;
        }
        return None;
    }
}

/*
 * Names option and futures instrument kinds, each with a numeric id, and parses ids and free-text
 * labels into them. XX and FUT share id 6, and no parser here returns FUT, so futures come back as
 * XX. Parceling stores the ordinal.
 */
package com.renbevel.genericmodule.scripmaster.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Locale;

public enum OptionType implements Parcelable {
	None(0),
	XX(6),
	CE(2),//for call
	PE(3),//for put
	CA(4),//for call
	PA(5),//for put
	FUT(6);//for futures



	private final int id;
	
	OptionType(int id) { 
		this.id = id;
	}
	
	public int getValue() { return id; }

	/**
	 * Ids 1 and 6 both give XX; any unlisted id, including 0, gives None rather than null.
	 */
	static public OptionType fromInteger(int value) {
	    switch(value) {
	    	case 2:return CE;
	    	case 3 : return PE;
	    	case 4: return CA;
	    	case 5 : return PA;
	    	case 1:return XX;
			case 6:return XX;
	    }
	    return None;
	}

	/**
	 * Upper-cases with Locale.US, so matching ignores case whatever the device locale is. CA and
	 * PA keep their own constants, while the call, put and futures spellings collapse to CE, PE
	 * and XX. Unknown text gives None, and a null input throws.
	 */
	static public OptionType fromString(String typeStr) {
	    typeStr = typeStr.toUpperCase(Locale.US);
	    switch(typeStr) {
    	case "C": return CE;  
    	case "CA": return CA;
    	case "CE"   : return CE;
    	case "CALL" : return CE;
    	case "PA": return PA;
    	case "PUT" : 
    	case "P" : 
    	case "PE"   : return PE;
    	case "F" :
    	case "FS" : return XX;
		case "XX" : return XX;
    	case "FUT" :
		case "FUTURES" :
		case "FUTURE" :return XX;
	    }
	    return None;
	}

	/**
	 * Unlike fromString, this folds CA into CE and PA into PE, and it upper-cases with the default
	 * locale.
	 */
	public static OptionType fromStringForSearch(String typeStr) {
		typeStr = typeStr.toUpperCase();
		switch (typeStr) {
			case "C":
			case "CA":
			case "CE":
			case "CALL":
				return CE;
			case "P":
			case "PA":
			case "PE":
			case "PUT":
				return PE;
			case "F":
			case "FS":
			case "FUT":
			case "XX":
			case "FUTURE":
			case "FUTURES":
				return XX;
		}
		return None;
	}

	/**
	 * Returns an id: call spellings give 2, put spellings give 3, and anything else, including "C"
	 * or "CA", falls back to XX's 6.
	 */
	public static short fromStringType(String typeStr) {
	    typeStr = typeStr.toUpperCase(Locale.US);
	    switch(typeStr) {
    	case "CE"   : return (short) CE.getValue();
    	case "CALL" : return (short) CE.getValue();
	    
    	case "PE"   : return (short) PE.getValue();
    	case "PUT" : return (short) PE.getValue();
	    }
	    return (short) XX.getValue();
	}

	/**
	 * None, CA and PA have no label and give null.
	 */
	public static String getStringFromOptionType(OptionType optionType) {
		switch (optionType) {
			case CE:
				return "Call";
			case PE:
				return "Put";
			case XX:
			case FUT:
				return "Futures";
		}
		return null;
	}
	
	@Override
    public int describeContents() {
            return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
            // Writes the ordinal, which separates XX from FUT even though they share an id.
            dest.writeInt(ordinal());
    }

    // this is used to regenerate your object. All Parcelables must have a CREATOR that implements these two methods
    public static final Parcelable.Creator<OptionType> CREATOR = new Creator<OptionType>() {
            public OptionType[] newArray(int size) {return new OptionType[size];}

            public OptionType createFromParcel(Parcel in) {
                    return OptionType.values()[in.readInt()];
            }
    };
}

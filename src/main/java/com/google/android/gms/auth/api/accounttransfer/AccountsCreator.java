package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class AccountsCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        ArrayList<String> firstList = null;
        ArrayList<String> secondList = null;
        ArrayList<String> thirdList = null;
        ArrayList<String> fourthList = null;
        ArrayList<String> fifthList = null;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0001':
                    version = SafeParcelReader.readInt(parcel, header);
                    break;
                case '\u0002':
                    firstList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0003':
                    secondList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0004':
                    thirdList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0005':
                    fourthList = SafeParcelReader.createStringList(parcel, header);
                    break;
                case '\u0006':
                    fifthList = SafeParcelReader.createStringList(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new zzs(version, firstList, secondList, thirdList, fourthList, fifthList);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzs[size];
    }
}

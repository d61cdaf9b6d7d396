package com.google.android.gms.auth.api.accounttransfer;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class AccountStatusCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet<Integer> hashSet = new HashSet();
        int version = 0;
        zzw details = null;
        String firstText = null;
        String secondText = null;
        String thirdText = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            char fieldId = (char) header;
            if (fieldId == '\u0001') {
                version = SafeParcelReader.readInt(parcel, header);
                hashSet.add(1);
            } else if (fieldId == '\u0002') {
                details = SafeParcelReader.createParcelable(parcel, header, zzw.CREATOR);
                hashSet.add(2);
            } else if (fieldId == 3) {
                firstText = SafeParcelReader.createString(parcel, header);
                hashSet.add(3);
            } else if (fieldId == 4) {
                secondText = SafeParcelReader.createString(parcel, header);
                hashSet.add(4);
            } else if (fieldId != 5) {
                SafeParcelReader.skipUnknownField(parcel, header);
            } else {
                thirdText = SafeParcelReader.createString(parcel, header);
                hashSet.add(5);
            }
        }
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new zzu(hashSet, version, details, firstText, secondText, thirdText);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzu[size];
    }
}

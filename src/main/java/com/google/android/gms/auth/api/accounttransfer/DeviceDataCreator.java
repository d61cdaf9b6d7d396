package com.google.android.gms.auth.api.accounttransfer;

import android.app.PendingIntent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.HashSet;

public final class DeviceDataCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        HashSet<Integer> hashSet = new HashSet();
        byte[] payload = null;
        DeviceMetaData deviceMetaData = null;
        PendingIntent pendingIntent = null;
        String text = null;
        int state = 0;
        int version = 0;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // the low 16 bits of the header hold the field id
            switch ((char) header) {
                case '\u0001':
                    version = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(1);
                    break;
                case '\u0002':
                    text = SafeParcelReader.createString(parcel, header);
                    hashSet.add(2);
                    break;
                case '\u0003':
                    state = SafeParcelReader.readInt(parcel, header);
                    hashSet.add(3);
                    break;
                case '\u0004':
                    payload = SafeParcelReader.createByteArray(parcel, header);
                    hashSet.add(4);
                    break;
                case '\u0005':
                    pendingIntent = SafeParcelReader.createParcelable(parcel, header, PendingIntent.CREATOR);
                    hashSet.add(5);
                    break;
                case '\u0006':
                    deviceMetaData = SafeParcelReader.createParcelable(parcel, header, DeviceMetaData.CREATOR);
                    hashSet.add(6);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        if (parcel.dataPosition() != end) {
            throw new SafeParcelReader.ParseException("Overread allowed size end=" + end, parcel);
        }
        return new zzw(hashSet, version, text, state, payload, pendingIntent, deviceMetaData);
    }

    @Override
    public final Object[] newArray(int size) {
        return new zzw[size];
    }
}

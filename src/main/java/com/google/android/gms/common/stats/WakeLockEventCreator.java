package com.google.android.gms.common.stats;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {
    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long eventTimeMillis = 0L;
        long elapsedRealtime = 0L;
        long totalDuration = 0L;
        String wakeLockName = null;
        ArrayList<String> calledPackageNames = null;
        String eventKey = null;
        String theme = null;
        String calledPackage = null;
        String basePackageName = null;
        int primaryWakeLockType = 0;
        int eventType = 0;
        int secondaryWakeLockType = 0;
        int timeout = 0;
        float progress = 0.0f;
        boolean isScreenOff = false;

        while (parcel.dataPosition() < end) {
            int position = parcel.readInt();
            switch ((char) position) {
                case '\u0001':
                    primaryWakeLockType = SafeParcelReader.readInt(parcel, position);
                    break;
                case '\u0002':
                    eventTimeMillis = SafeParcelReader.readLong(parcel, position);
                    break;

                case '\u0004':
                    wakeLockName = SafeParcelReader.createString(parcel, position);
                    break;
                case '\u0005':
                    secondaryWakeLockType = SafeParcelReader.readInt(parcel, position);
                    break;
                case '\u0006':
                    calledPackageNames = SafeParcelReader.createStringList(parcel, position);
                    break;
                case '\b':
                    elapsedRealtime = SafeParcelReader.readLong(parcel, position);
                    break;
                case '\n':
                    theme = SafeParcelReader.createString(parcel, position);
                    break;
                case '\u000b':
                    eventType = SafeParcelReader.readInt(parcel, position);
                    break;
                case '\f':
                    eventKey = SafeParcelReader.createString(parcel, position);
                    break;

                case '\r':
                    calledPackage = SafeParcelReader.createString(parcel, position);
                    break;
                case '\u000e':
                    timeout = SafeParcelReader.readInt(parcel, position);
                    break;
                case '\u000f':
                    progress = SafeParcelReader.readFloat(parcel, position);
                    break;
                case '\u0010':
                    totalDuration = SafeParcelReader.readLong(parcel, position);
                    break;
                case '\u0011':
                    basePackageName = SafeParcelReader.createString(parcel, position);
                    break;
                case '\u0012':
                    isScreenOff = SafeParcelReader.readBoolean(parcel, position);
                    break;

                default:
                    SafeParcelReader.skipUnknownField(parcel, position);
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new WakeLockEvent(primaryWakeLockType, eventTimeMillis, eventType, wakeLockName, secondaryWakeLockType, calledPackageNames, eventKey, elapsedRealtime, timeout, theme, calledPackage, progress, totalDuration, basePackageName, isScreenOff);
    }


    @Override
    public Object[] newArray(int size) {
        return new WakeLockEvent[size];
    }
}

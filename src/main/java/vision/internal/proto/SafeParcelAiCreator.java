/*
 * Rebuilds zzag objects from a Parcel for the Android Parcelable mechanism and makes arrays of
 * them.
 */
package vision.internal.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzag;

public final class SafeParcelAiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzag[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        // validateObjectHeader yields the object's end position, which bounds the skip loop and is
        // checked again by ensureAtEnd.
        int u = SafeParcelReader.validateObjectHeader(parcel);
        // zzag carries no fields, so every header is skipped.
        while (parcel.dataPosition() < u) {
            SafeParcelReader.skipUnknownField(parcel, parcel.readInt());
        }
        SafeParcelReader.ensureAtEnd(parcel, u);
        return new zzag();
    }
}

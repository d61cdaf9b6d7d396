package vision.internal.proto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.internal.vision.zzai;

public final class SafeParcelAiCreator implements Parcelable.Creator {
    @Override // android.os.Parcelable.Creator
    public final Object[] newArray(int i) {
        return new zzai[i];
    }

    @Override // android.os.Parcelable.Creator
    public final Object createFromParcel(Parcel parcel) {
        int u = SafeParcelReader.u(parcel);
        // zzai carries no fields, so every header is skipped.
        while (parcel.dataPosition() < u) {
            SafeParcelReader.t(parcel, parcel.readInt());
        }
        SafeParcelReader.l(parcel, u);
        return new zzai();
    }
}

package parts.libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.accounttransfer.AccountsCreator;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaData;
import com.google.android.gms.auth.api.accounttransfer.DeviceMetaDataCreator;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.common.stats.WakeLockEvent;
import com.google.android.gms.common.stats.WakeLockEventCreator;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The parcel creators read what Play services' own parcelables write. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ParcelCreatorsTest {

    @Test
    public void deviceMetaDataRoundTripsThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeInt(parcel, 1, 1);
        SafeParcelWriter.writeBoolean(parcel, 2, true);
        SafeParcelWriter.writeLong(parcel, 3, 5000L);
        SafeParcelWriter.writeString(parcel, 9, "unknown field, skipped", false);
        SafeParcelWriter.writeBoolean(parcel, 4, true);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);
        DeviceMetaData read = (DeviceMetaData) new DeviceMetaDataCreator().createFromParcel(parcel);

        Parcel again = Parcel.obtain();
        read.writeToParcel(again, 0);
        again.setDataPosition(0);
        DeviceMetaData back = (DeviceMetaData) new DeviceMetaDataCreator().createFromParcel(again);
        assertTrue(back.isLockScreenSolved() && back.isChallengeAllowed());
        assertEquals(5000L, back.getMinAgeOfLockScreen());
    }

    @Test
    public void accountsAndWakeLockEventsReadAsTheLibraryReadsThem() {
        Parcel accounts = Parcel.obtain();
        int start = SafeParcelWriter.beginObjectHeader(accounts);
        SafeParcelWriter.writeInt(accounts, 1, 1);
        SafeParcelWriter.writeStringList(accounts, 2, Arrays.asList("a@127.0.0.1", "b@127.0.0.1"), false);
        SafeParcelWriter.writeStringList(accounts, 4, Arrays.asList("c@127.0.0.1"), false);
        SafeParcelWriter.finishObjectHeader(accounts, start);
        assertSameRead(accounts, new AccountsCreator(),
                com.google.android.gms.auth.api.accounttransfer.zzs.CREATOR);

        Parcel event = Parcel.obtain();
        start = SafeParcelWriter.beginObjectHeader(event);
        SafeParcelWriter.writeInt(event, 1, 1);
        SafeParcelWriter.writeLong(event, 2, 1000L);
        SafeParcelWriter.writeString(event, 4, "upload", false);
        SafeParcelWriter.writeInt(event, 11, 7);
        SafeParcelWriter.writeFloat(event, 15, 0.5f);
        SafeParcelWriter.writeBoolean(event, 18, true);
        SafeParcelWriter.finishObjectHeader(event, start);
        assertSameRead(event, new WakeLockEventCreator(), WakeLockEvent.CREATOR);
    }

    private static void assertSameRead(Parcel parcel, Parcelable.Creator<?> ours, Parcelable.Creator<?> library) {
        parcel.setDataPosition(0);
        String expected = library.createFromParcel(parcel).toString();
        parcel.setDataPosition(0);
        assertEquals(expected, ours.createFromParcel(parcel).toString());
    }
}

package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.SignatureDrawActivity;
import com.cynolin.uao.interfaces.IImageEditingListener;
import com.cynolin.uao.viewmodel.SignatureDrawViewModel;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The signature pad: an empty pad is refused, a drawn signature comes back as an image file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignatureTest {

    @Test
    public void emptyPadIsRefusedAndADrawnSignatureIsReturnedAsAFile() throws Exception {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
        Bitmap[] edited = {null};
        DIYGlobals.imageEditingListener = new IImageEditingListener() {
            @Override
            public void onEditingDone(Bitmap bitmap) {
                edited[0] = bitmap;
            }

            @Override
            public void onEditingCancelled() {
            }
        };
        SignatureDrawActivity activity = Robolectric.buildActivity(SignatureDrawActivity.class).setup().get();
        SignatureDrawViewModel vm = (SignatureDrawViewModel) RegistrationTest.field(activity, "viewModel");

        vm.submitSignature();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.isFinishing());
        assertNull(edited[0]);

        View pad = activity.findViewById(R.id.signature_draw);
        long now = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        vm.submitSignature();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertNotNull(edited[0]);
        assertTrue(new File(shadowOf(activity).getResultIntent().getStringExtra("file")).length() > 0);
    }
}

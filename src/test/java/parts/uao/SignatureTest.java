package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.SignatureDrawActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The signature pad the Upload tab opens: an empty pad is refused, a drawn signature goes to the tab that opened it and back as a file. */
@RunWith(RobolectricTestRunner.class)
public class SignatureTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    @Test
    public void emptyPadIsRefusedAndADrawnSignatureComesBackAsAFile() {
        UAOTabActivity tabs = Uao.register(server, "9876500061", "meera@example.com", "pun");
        // The PAN & Bank tab reports its stage done, as its save does once it is joined (issue #33).
        DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PanAndBank.getStage());
        Launch.settle();
        // the Upload tab, which opens the pad and takes the drawn signature back
        Uao.touch(((TabLayout) tabs.findViewById(R.id.tabs)).getTabAt(3).view);

        SignatureDrawActivity pad = Uao.open(tabs, SignatureDrawActivity.class, new Intent());
        MaterialButton save = Uao.first(pad.getWindow().getDecorView(), MaterialButton.class);
        Uao.tap(save);
        assertFalse(pad.isFinishing());

        View canvas = pad.findViewById(R.id.signature_draw);
        long now = SystemClock.uptimeMillis();
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 60, 40, 0));
        canvas.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 60, 40, 0));
        Uao.tap(save);
        assertTrue(pad.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(pad).getResultCode());
        assertTrue(new File(shadowOf(pad).getResultIntent().getStringExtra("file")).length() > 0);
    }
}

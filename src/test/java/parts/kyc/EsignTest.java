package parts.kyc;

import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.cynolin.uao.CustStartEsignActivity;
import com.cynolin.uao.UAOTabActivity;
import com.google.android.material.button.MaterialButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** E-sign of an application the customer hasn't submitted: the back end refuses the form, and its reason shows. */
@RunWith(RobolectricTestRunner.class)
public class EsignTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Kyc.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    private static View button(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = button(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view instanceof MaterialButton && view.isShown() ? view : null;
    }

    @Test
    public void formRefusedByTheBackEndShowsItsReasonAndSubmitsNothing() {
        UAOTabActivity tabs = Kyc.tabs(server, "9876500071");
        // the e-sign step of the application's steps (AppStepperAdapter's review step)
        CustStartEsignActivity esign = Kyc.open(tabs, CustStartEsignActivity.class, new Intent());
        Kyc.tap(button(esign.getWindow().getDecorView()));
        Launch.waitFor("the refusal", () -> Launch.texts(esign.getWindow().getDecorView()).contains("Application is not submitted"));
        assertFalse(esign.isFinishing());
        assertFalse(server.accountOpening().application(1).has("Submit"));
    }
}

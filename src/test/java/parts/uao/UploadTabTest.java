package parts.uao;

import android.app.Activity;
import android.view.View;

import com.cynolin.uao.CapturePanActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOAddressActivity;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.fragment.UploadDocumentFragment;
import com.cynolin.uao.okyc.OfflineKycActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The Upload tab's PAN capture and Aadhaar offline e-KYC, each opened by its button. */
@RunWith(RobolectricTestRunner.class)
public class UploadTabTest {

    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = Uao.host();
    }

    @After
    public void stop() {
        Launch.stop(server);
    }

    private View upload(String mobile) {
        UAOTabActivity tabs = Uao.register(server, mobile, "meera@example.com", "pun");
        Uao.panAndBank(tabs);
        return Uao.tab(tabs, 3, UploadDocumentFragment.class);
    }

    @Test
    public void panCaptureOpensThePanStep() {
        Uao.step(Uao.labelled(upload("9876500111"), "Capture PAN"), CapturePanActivity.class);
    }

    @Test
    public void offlineEkycOpensTheAddressStepWhichStartsTheEkyc() {
        Uao.step(Uao.labelled(upload("9876500112"), "Start offline e-KYC"), UAOAddressActivity.class);
        Launch.onTop(Launch.next(OfflineKycActivity.class));
    }

    @Test
    public void saveIsRefusedUntilTheAddressIsIn() {
        View upload = upload("9876500113");
        Uao.tap(Uao.labelled(upload, upload.getContext().getString(R.string.lang_save_n_continue)));
        Uao.waitToShow((Activity) upload.getContext(), upload.getContext().getString(R.string.lang_enter_address));
    }
}

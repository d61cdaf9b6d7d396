package parts.uao;

import static org.junit.Assert.assertEquals;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.databinding.ActivityUaoTabBinding;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.mobiliteam.networkrepo.NetworkResponse;

import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tabs of an application's stages, which the welcome screen opens, against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountTabsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        AccountFlowTest.startServer();
    }

    @AfterClass
    public static void stopServer() {
        AccountFlowTest.stopServer();
    }

    @Before
    public void startModule() {
        DIY.initialize(RuntimeEnvironment.getApplication(), DIYBuildType.PROD, null, null);
    }

    @After
    public void forgetTheScreen() {
        DIYGlobals.updateListener = null;
        DIYGlobals.application = null;
        DIYGlobals.steppers.clear();
    }

    @Test
    public void tabsShowTheStagesAndTheProgressOfACompletedStage() throws Exception {
        Intent open = AccountFlowTest.signInAndOpenApplication("9876500031", new ArrayList<NetworkResponse>());
        int id = open.getIntExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 0);
        UAOTabActivity screen = Robolectric.buildActivity(UAOTabActivity.class, open).setup().get();
        ActivityUaoTabBinding binding = (ActivityUaoTabBinding) field(screen, "binding");
        int stages = AccountFlowTest.server.accountOpening().application(id).getAsJsonArray("ApplicationStageMappings").size();
        await(() -> binding.tabs.getTabCount() == stages);
        assertEquals("PAN & Bank", ((TextView) binding.tabs.getTabAt(0).view.findViewById(R.id.text_uao_tab)).getText().toString());
        assertEquals(0, binding.progress.getProgress());

        // the PAN and bank tab reports its stage done through the listener the screen installed
        DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PanAndBank.getStage());
        await(() -> binding.progress.getProgress() == Math.round(100f / stages));
        assertEquals(2, AccountFlowTest.server.accountOpening().application(id)
                .getAsJsonArray("ApplicationStageMappings").get(0).getAsJsonObject().get("StatusID").getAsInt());
    }
}

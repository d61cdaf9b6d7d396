package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;

import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOTabActivity;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.server.StandInServer;
import start.Launch;

/** The tabs of a new application's stages: the Plan tab's charges, and the stages that open once the first is done. */
@RunWith(RobolectricTestRunner.class)
public class AccountTabsTest {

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
    public void planTabShowsTheChargesAndTheNextStagesOpenOnceTheFirstIsDone() {
        UAOTabActivity tabs = Uao.register(server, "9876500011", "meera@example.com", "pun");
        // the Plan tab, kept beside the first: the default plan's fee and the account-opening charge
        assertTrue(Uao.shown(tabs).containsAll(List.of("Product fee", "499", "300")));

        // The PAN & Bank tab reports its stage done, as its save does once it is joined (issue #33).
        DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PanAndBank.getStage());
        ProgressBar progress = tabs.findViewById(R.id.progress);
        Launch.waitFor("the progress", () -> progress.getProgress() == Math.round(100f / 6));
        assertEquals(2, Uao.application(server).getAsJsonArray("ApplicationStageMappings").get(0).getAsJsonObject().get("StatusID").getAsInt());

        TabLayout stages = tabs.findViewById(R.id.tabs);
        for (int tab = 2; tab <= 4; tab++) {
            Uao.touch(stages.getTabAt(tab).view);
            assertEquals(tab, stages.getSelectedTabPosition());
        }
    }
}

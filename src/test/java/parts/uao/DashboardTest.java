package parts.uao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static parts.uao.RegistrationTest.await;
import static parts.uao.RegistrationTest.field;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.cynolin.uao.AppStepperActivity;
import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYBuildType;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.DashboardActivity;
import com.cynolin.uao.R;
import com.cynolin.uao.UAOAccountListActivity;
import com.cynolin.uao.UAOApplicationDataSource;
import com.cynolin.uao.UAONetworkState;
import com.cynolin.uao.adapter.UAOApplicationListAdapter;
import com.cynolin.uao.databinding.ActivityApplicationStepperBinding;
import com.cynolin.uao.databinding.ActivityUaoAccountApplicationStatusBinding;
import com.cynolin.uao.model.ApplicationStageEnum;
import com.cynolin.uao.model.User;
import com.cynolin.uao.sync.TransactionSyncIntentService;
import com.j256.ormlite.dao.Dao;
import com.mobiliteam.dbrepo.offlinesync.SyncMapping;
import com.mobiliteam.networkrepo.NetworkResponse;

import database.DatabaseHelper;

import java.util.ArrayList;

import offline.SyncStatus;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The dashboard, the stepper of an application's stages and the agent's list of applications, against the back end's stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DashboardTest {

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
        DIYGlobals.accountApplication = null;
        DIYGlobals.clear();
    }

    @Test
    public void dashboardShowsItsLayout() {
        DashboardActivity screen = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) screen.findViewById(android.R.id.content)).getChildCount());
    }

    @Test
    public void stepperCountsTheStepsLeftAndSavesAReportedStage() throws Exception {
        Intent open = AccountFlowTest.signInAndOpenApplication("9876500041", new ArrayList<NetworkResponse>());
        int id = open.getIntExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 0);
        AppStepperActivity screen = Robolectric.buildActivity(AppStepperActivity.class,
                open.setClass(RuntimeEnvironment.getApplication(), AppStepperActivity.class)).setup().get();
        ActivityApplicationStepperBinding binding = (ActivityApplicationStepperBinding) field(screen, "binding");
        TextView title = (TextView) field(binding, "mboundView1");
        int stages = AccountFlowTest.server.accountOpening().application(id).getAsJsonArray("ApplicationStageMappings").size();
        String away = screen.getString(R.string.lang_loan_is_just) + " %d " + screen.getString(R.string.lang_steps_away);
        // the welcome screen left the application at no stage: every step is still ahead
        await(() -> String.format(away, stages).equals(title.getText().toString()));
        assertEquals(stages, binding.recyclerCommon.getAdapter().getItemCount());

        // a step reports its stage through the listener the screen installed: the stage is saved and counted
        DIYGlobals.updateListener.updateUI(ApplicationStageEnum.PanAndBank.getStage());
        await(() -> String.format(away, stages - 1).equals(title.getText().toString()));
        assertEquals(ApplicationStageEnum.PanAndBank.getStage().getID(),
                AccountFlowTest.server.accountOpening().application(id).get("StageID").getAsInt());
    }

    @Test
    public void accountListShowsTheAgentsApplicationsAndFiltersByStatus() throws Exception {
        DIYGlobals.dsaUser = new User();
        DIYGlobals.dsaUser.setID(4242);
        int id = AccountFlowTest.signInAndOpenApplication("9876500042", new ArrayList<NetworkResponse>())
                .getIntExtra(AppStepperActivity.EXTRA_APPLICATION_ID, 0);
        UAOAccountListActivity screen = Robolectric.buildActivity(UAOAccountListActivity.class).setup().get();
        UAOApplicationListAdapter adapter = (UAOApplicationListAdapter) field(screen, "adapter");
        await(() -> adapter.getItemCount() == 1);
        assertEquals(id, adapter.getCurrentList().get(0).getID());
        Object first = adapter.getCurrentList().getDataSource();

        // picking "Submitted" in the status popup reloads the list with that status only
        ((ActivityUaoAccountApplicationStatusBinding) field(screen, "binding")).ivFilter.performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().size() > 1);
        for (int i = 0; i < popup.getMenu().size(); i++) {
            if ("Submitted".equals(popup.getMenu().getItem(i).getTitle().toString())) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().getItem(i));
            }
        }
        await(() -> adapter.getCurrentList().getDataSource() != first
                && ((UAOApplicationDataSource) adapter.getCurrentList().getDataSource()).getNetworkState().getValue() == UAONetworkState.LOADED);
        assertEquals(0, adapter.getItemCount());
    }

    @Test
    public void transactionSyncLeavesAQueuedChangeItHasNoCallForAndStops() throws Exception {
        Dao<SyncMapping, ?> queue = ((DatabaseHelper) DIY.getInstance().getDatabaseRepository()).getDao(SyncMapping.class);
        queue.executeRaw("INSERT INTO SyncMapping (localid, entity, syncMethod, syncStatus) VALUES (?, ?, ?, ?)",
                "7", "ApplicationNominee", "POST", "NeedSync");
        ServiceController<TransactionSyncIntentService> sync = Robolectric.buildService(TransactionSyncIntentService.class).create();
        sync.get().onHandleIntent(new Intent());
        assertTrue(TransactionSyncIntentService.isRunning());
        assertEquals(SyncStatus.NeedSync, queue.queryForAll().get(0).getSyncStatus());
        sync.destroy();
        assertFalse(TransactionSyncIntentService.isRunning());
    }
}

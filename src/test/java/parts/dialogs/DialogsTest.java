package parts.dialogs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.core.ConfirmationDialogs;
import app.dialog.DialogManager;
import app.resources2.IdRes;
import com.renbevel.espressomobile.R;

/** The app's dialogs as its screens open them through DialogManager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DialogsTest {

    private FragmentActivity activity;
    private DialogManager dialogs;

    @Before
    public void setUp() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        activity = controller.setup().get();
        DialogManager.noNetworkAlertShown = false;
        dialogs = DialogManager.getInstance(activity);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmationRunsTheChosenAnswerAndCloses() {
        List<String> answers = new ArrayList<>();
        dialogs.showTwoButtonAlert("Exit", "Close the app?", "Yes", "No", -1, false,
                new DialogManager.ConfirmDialogCallback() {
                    @Override
                    public void onPositiveButtonClicked() {
                        answers.add("yes");
                    }

                    @Override
                    public void onNegativeButtonClicked() {
                        answers.add("no");
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Close the app?", text(dialog, IdRes.msgTextView));
        dialog.findViewById(IdRes.okBtn).performClick();
        assertEquals(List.of("yes"), answers);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void noNetworkAlertIsNotStackedUntilAcknowledged() {
        dialogs.showNoNetworkAlert();
        Dialog first = ShadowDialog.getLatestDialog();
        dialogs.showNoNetworkAlert();
        assertSame(first, ShadowDialog.getLatestDialog());
        first.findViewById(IdRes.okBtn).performClick();
        assertFalse(first.isShowing());
        dialogs.showNoNetworkAlert();
        assertNotSame(first, ShadowDialog.getLatestDialog());
    }

    @Test
    public void emptyWatchlistNameIsRefusedAndTheDialogReopens() {
        List<String> names = new ArrayList<>();
        DialogManager.WatchlistCallback callback = new DialogManager.WatchlistCallback() {
            @Override
            public void onSubmit(String watchlistName, short watchlistType) {
                names.add(watchlistName + "/" + watchlistType);
            }

            @Override
            public void onNegativeButtonClicked() {
            }
        };
        dialogs.showCreateWatchlistDialog(activity, (short) 4, callback);
        Dialog create = ShadowDialog.getLatestDialog();
        ((EditText) create.findViewById(IdRes.edtWatchName)).setText("   ");
        create.findViewById(IdRes.tvSubmit).performClick();
        assertFalse(create.isShowing());
        Dialog error = ShadowDialog.getLatestDialog();
        assertEquals("Please Enter Valid Name", text(error, IdRes.msgTextView));
        error.findViewById(IdRes.okBtn).performClick();

        Dialog again = ShadowDialog.getLatestDialog();
        assertNotSame(create, again);
        ((EditText) again.findViewById(IdRes.edtWatchName)).setText("  Tech ");
        again.findViewById(IdRes.tvSubmit).performClick();
        assertEquals(List.of("Tech/4"), names);
        assertFalse(again.isShowing());
    }

    @Test
    public void downloadDialogKeepsTheQuarterRangeInOrder() {
        int[] exported = new int[2];
        ConfirmationDialogs.getInstance().resetState();
        dialogs.showDownloadDialog(activity, "Ledger", true, true, false, true,
                new DialogManager.DownloadOptionsCallback() {
                    @Override
                    public void onExportRequested(Dialog dialog, String fromDate, String toDate, int allOrFilter,
                                                  int fromQuarter, int toQuarter) {
                        exported[0] = fromQuarter;
                        exported[1] = toQuarter;
                    }

                    @Override
                    public void onEmailRequested(Dialog dialog, String fromDate, String toDate, int allOrFilter,
                                                 int fromQuarter, int toQuarter) {
                    }
                });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(IdRes.layoutToQ).performClick();
        dialogs.listPopup.performItemClick(1);
        dialog.findViewById(IdRes.layoutFromQ).performClick();
        dialogs.listPopup.performItemClick(2);
        assertEquals("Q3", text(dialog, IdRes.tvFromQ));
        assertEquals("Q3", text(dialog, IdRes.tvToQ));

        dialog.findViewById(IdRes.layoutPdf).performClick();
        assertEquals(2, exported[0]);
        assertEquals(2, exported[1]);
    }
}

/*
 * Turns a device shake into opening the FeelItSayItFragment feedback screen over the current
 * activity. register stores the activity and support fragment manager on the shared instance and
 * attaches a ShakeListener to the accelerometer. When the listener reports a shake, the callback
 * closes the main drawer if needed and calls addFragment. addFragment captures a screenshot, calls
 * dismissAllPopups to close dialogs, dropdowns, tooltips and progress, and then adds the fragment.
 * register must run before any shake, because both other methods read context and fragmentManager.
 */
package app.shake;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.core.AppUtils;
import app.dialog.DialogManager;
import app.core2.ErrorLogger;
import app.popup.OrderPopupHelper;
import com.renbevel.espressomobile.FeelItSayIt.ScreenShot;
import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.globalFiles.BaseActivity;

import java.util.List;

public final class ShakeHandler {
    /**
     * A single shared instance. Each register call overwrites its activity and fragment manager.
     */
    public static final ShakeHandler instance = new ShakeHandler();
    public FragmentActivity context;
    /**
     * Static, so it survives across register calls; register uses it to unregister the earlier
     * listener.
     */
    public static SensorManager sensorManager;
    public static ShakeListener shakeListener;
    public FragmentManager fragmentManager;

    public final void register(FragmentActivity context, FragmentManager fragmentManager) {
        this.context = context;
        this.fragmentManager = fragmentManager;
        // Removes the previous listener before a new one is registered, so only one listener is
        // attached through this handler at a time.
        if (sensorManager != null && shakeListener != null) {
            sensorManager.unregisterListener(shakeListener);
        }
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The full sensor list is scanned only for accelerometers. A new ShakeListener is created
        // for each accelerometer entry, and the last one created is kept.
        List<Sensor> list = (sensorManager != null) ?
                sensorManager.getSensorList(Sensor.TYPE_ALL) : null;
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getType() == Sensor.TYPE_ACCELEROMETER) {
                    shakeListener = new ShakeListener();
                }
            }
        }
        // shakeListener is static, so a listener from an earlier call is still non-null here. It
        // is registered again even when this device list held no accelerometer.
        if (shakeListener != null) {
            if (sensorManager != null) {
                // SENSOR_DELAY_UI sets the event rate. ShakeListener's time windows are measured
                // with the wall clock, not by counting events.
                sensorManager.registerListener(shakeListener,
                        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                        SensorManager.SENSOR_DELAY_UI);
            }
            // The callback reads ShakeHandler.this.context when a shake happens, so it acts on
            // whichever activity the latest register call stored.
            shakeListener.callback = new ShakeListener.ShakeCallback() {
                @Override
                public void onShake() {
                    // Compares the activity's simple class name, ignoring case, before casting;
                    // any other activity skips closeDrawer.
                    if (ShakeHandler.this.context.getClass().getSimpleName().equalsIgnoreCase("MainActivity")) {
                        ((MainActivity) ShakeHandler.this.context).closeDrawer();
                    }
                    addFragment();
                }
            };
        }
    }

    /**
     * Closes overlays in a fixed order. First come three local broadcasts for any registered
     * receivers, then the dialog, list popup, autocomplete dropdowns and color picker held by
     * DialogManager. The connection tooltip follows, and the progress indicator is last.
     */
    public final void dismissAllPopups() {
        Intent intent = new Intent().setAction("WATCHLIST_COLUMN_WINDOW");
        // LocalBroadcastManager delivers only within this process. If no receiver is registered
        // for an action, that broadcast has no effect.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        intent = new Intent().setAction("CHART_SEARCH_WINDOW");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        intent = new Intent().setAction("PORTFOLIO_SESSION_VALIDATION_DISMISSED");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        // Each dismissal needs both a non-null object and an isShowing check, so missing or
        // already closed dialogs are skipped.
        if (DialogManager.getInstance(context).currentDialog != null && DialogManager.getInstance(context).currentDialog.isShowing()) {
            DialogManager.getInstance(context).currentDialog.dismiss();
        }
        if (DialogManager.getInstance(context).listPopup != null && DialogManager.getInstance(context).listPopup.isShowing()) {
            DialogManager.getInstance(context).listPopup.dismiss();
        }
        // A null or empty list skips the loop; otherwise every view's dropdown is closed in turn.
        if (DialogManager.getInstance(context).autoCompleteViews != null
                && DialogManager.getInstance(context).autoCompleteViews.size() > 0) {
            for (int i = 0; i < DialogManager.getInstance(context).autoCompleteViews.size(); i++)
                DialogManager.getInstance(context).autoCompleteViews.get(i).dismissDropDown();
        }

        // isAdded ensures that dismiss is called only on a fragment that is attached.
        if (DialogManager.getInstance(context).colorPickerFragment != null && DialogManager.getInstance(context).colorPickerFragment.isAdded()) {
            DialogManager.getInstance(context).colorPickerFragment.dismiss();
        }
        // Dismiss the connection tooltip only once while it is showing.
        AppUtils appUtils = AppUtils.getInstance();
        OrderPopupHelper tooltip = appUtils.tooltip;
        if (tooltip != null) {
            PopupWindow popupWindow = tooltip.popupWindow;
            if (popupWindow != null && popupWindow.isShowing()) {
                OrderPopupHelper shownTooltip = appUtils.tooltip;
                // The flag is set before dismiss. A later call finds it true and skips this
                // tooltip, even if its window is showing again.
                if (!shownTooltip.dismissed) {
                    shownTooltip.dismissed = true;
                    PopupWindow shownPopup = shownTooltip.popupWindow;
                    if (shownPopup != null) {
                        shownPopup.dismiss();
                    }
                }
            }
        }
        // Runs whether or not any popup was open.
        AppUtils.getInstance().dismissProgress();
    }

    /**
     * Opens the feedback fragment with a screenshot of the current screen. If the fragment is
     * already on the support back stack, it returns to it instead.
     */
    public final void addFragment() {
        Class fClass = FeelItSayItFragment.class;
        // This searches the platform fragment manager, not the support manager passed to register.
        // A FeelItSayItFragment found there is popped first.
        Fragment fragment = context.getFragmentManager().findFragmentById(R.id.frame_container);
        if (fragment != null && fragment.getClass().getName().equals(fClass.getName())) {
            context.getFragmentManager().popBackStackImmediate();
        }
        try {
            String fragName = fClass.getName();
            // popBackStackImmediate(name, 0) pops back to an existing entry with that name and
            // returns true. A new fragment is built only when no such entry exists and no fragment
            // carries the tag. The title entry below is written in every case.
            if (!fragmentManager.popBackStackImmediate(fragName, 0) && fragmentManager.findFragmentByTag(fragName) == null) {
                FeelItSayItFragment fragment_ = new FeelItSayItFragment();

                Bitmap bitmap;
                // On the ChartFullScreen activity or on API 26 (O), the decor view's drawing cache
                // is copied; everywhere else, ScreenShot.captureScreen takes the image.
                if (context.getClass().getSimpleName().equals("ChartFullScreen")
                        || Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
                    Window window = context.getWindow();
                    View view = window.getDecorView().getRootView();
                    view.setDrawingCacheEnabled(true);
                    bitmap = Bitmap.createBitmap(view.getDrawingCache());
                    view.setDrawingCacheEnabled(false);
                } else {
                    bitmap = ScreenShot.captureScreen(context);
                }

                // The screenshot is taken before dismissAllPopups, so any popups open at the
                // moment of the shake appear in the image.
                fragment_.screenshot = bitmap;
                dismissAllPopups();

                // If a column chooser fragment is present, a back press is sent before the new
                // fragment is added.
                if (context.getSupportFragmentManager().findFragmentById(R.id.column_chooser_container) != null)
                    context.onBackPressed();
                final FragmentTransaction transaction = fragmentManager.beginTransaction();
                // The class name serves as both tag and back stack name, which is exactly what the
                // check above looks for.
                transaction.add(R.id.frame_container, fragment_, fragName);
                transaction.addToBackStack(fragName);
                // commitAllowingStateLoss lets the commit go through even after the activity has
                // saved its state; the change is lost if that saved state is restored.
                transaction.commitAllowingStateLoss();
            }
            ((BaseActivity) context).fragmentTitles.put(fClass.getName(), "Feel It Say It");
        } catch (Exception e) {
            // Any exception, including a failed BaseActivity cast, is logged and not rethrown.
            new ErrorLogger(context).logError("addFragment", "Error", e, "SensorSingleton");
        }
    }
}

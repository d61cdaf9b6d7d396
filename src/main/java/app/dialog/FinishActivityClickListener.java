/*
 * Click handler that closes its dialog, sets result code 100 on the stored activity and finishes
 * the activity on top of BaseActivity.activityStack.
 */
package app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.genericmodule.globalFiles.BaseActivity;

import java.util.ArrayList;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final Activity activity;
    public FinishActivityClickListener(Dialog dialog, FragmentActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    /**
     * The finished activity is the last stack entry, which need not be the stored one; with one or
     * zero entries nothing is finished. A null activity skips both steps after the dismissal.
     */
    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (activity != null){
            activity.setResult(100);
            ArrayList<Activity> activities = BaseActivity.activityStack;
            if (activities.size() > 1) {
            activities.get(activities.size() - 1).finish();
            }
        }
        }
}

package drawer;

import android.app.Activity;
import android.view.View;

/**
 * The toolbar's navigation button on a screen opened from the drawer: goes back to the screen
 * with the drawer, as the back key does.
 */
public final class DrawerNavigationClickListener implements View.OnClickListener {
    public final Activity activity;

    public DrawerNavigationClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}

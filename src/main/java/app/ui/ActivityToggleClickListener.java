/*
 * Click listener that always collapses the MainActivity footer by calling
 * setFooterExpanded(false); it never expands it, whatever the current state.
 */
package app.ui;

import android.view.View;

import com.renbevel.espressomobile.MainActivity;

public final class ActivityToggleClickListener implements View.OnClickListener {
   public final MainActivity activity;

   public ActivityToggleClickListener(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View view) {
      this.activity.setFooterExpanded(false);
   }
}

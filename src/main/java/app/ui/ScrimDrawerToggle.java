/*
 * Drawer toggle that slides MainActivity's main layout along with the drawer and sets a
 * translucent gray scrim.
 */
package app.ui;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

public final class ScrimDrawerToggle extends ActionBarDrawerToggle {
   public final MainActivity activity;

   /**
    * hostActivity goes to the base toggle, while activity supplies the layout and drawer that are
    * adjusted.
    */
   public ScrimDrawerToggle(MainActivity activity, Activity hostActivity, DrawerLayout drawerLayout) {
      super(hostActivity, drawerLayout, R.string.pOpen, R.string.close);
      this.activity = activity;
   }

   @Override
   public final void onDrawerSlide(View drawerView, float slideOffset) {
      super.onDrawerSlide(drawerView, slideOffset);
      // A 300-pixel drawer half open (offset 0.5) shifts the content by 150 pixels; a fully closed
      // drawer returns it to 0.
      float translation = (float)drawerView.getWidth() * slideOffset;
      this.activity.mainLayout.setTranslationX(translation);
      MainActivity mainActivity = this.activity;
      mainActivity.drawerLayout.setScrimColor(mainActivity.getResources().getColor(R.color.tranperent_gray));
   }
}

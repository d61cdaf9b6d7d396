package app.pricealert.ui;

import android.view.View;

import com.renbevel.espressomobile.pricealert.PriceAlertActivity;

/**
* The BackButtonListener class is responsible for managing the behavior of the back button in the PriceAlertActivity.
*/
public final class BackButtonListener implements View.OnClickListener {

    /**
     * Holds the activity strongly for as long as the view keeps this listener.
     */
    public final PriceAlertActivity activity;

    /**
    * Constructor for the BackButtonListener class. Initializes the activity reference.
    *
    * @param activity The PriceAlertActivity reference.
    */
    public BackButtonListener(PriceAlertActivity activity) {
        this.activity = activity;
    }

    /**
    * Handles the click event for the back button.
    * Calls the activity's onBackPressed method to return to the previous screen.
    *
    * @param v The View that was clicked.
    */
    @Override
    public void onClick(View v) {
        // This delegates to the activity's own back handling, so any overrides there apply.
        this.activity.onBackPressed();
    }
}

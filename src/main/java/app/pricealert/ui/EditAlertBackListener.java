package app.pricealert.ui;

import android.view.View;

import com.renbevel.espressomobile.pricealert.EditAlertActivity;

/**
 * The EditAlertBackListener class is responsible for managing
 * the behavior of the back button click listener for the EditAlertActivity.
 */
public final class EditAlertBackListener implements View.OnClickListener {

    /**
     * A strong reference, so the listener keeps the activity alive as long as the view holds it.
     */
    public final EditAlertActivity activity;


    /**
     * Constructor for the EditAlertBackListener class. Initializes the activity reference.
     *
     * @param activity The EditAlertActivity reference.
     */
    public EditAlertBackListener(EditAlertActivity activity) {
        this.activity = activity;
    }

    /**
     * Handles the back button click event.
     * Calls the activity's onBackPressed method to return to the previous screen.
     *
     * @param view The View that was clicked.
     */
    @Override
    public void onClick(View view) {
        // This goes through the activity's own back handling rather than just finishing it.
        this.activity.onBackPressed();
    }
}

/*
 * Click handler that passes any click on its view to the activity's onBackPressed, so the view
 * acts like the back key.
 */
package app.optionchain.listeners;

import android.view.View;

import com.renbevel.espressomobile.optionchain.OptionChainActivity;

public final class BackClickListener implements View.OnClickListener
{
    public final OptionChainActivity activity;

    public BackClickListener(OptionChainActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        activity.onBackPressed();
    }
}

/*
 * Click handler that makes any click on its view act like pressing back in the given
 * CdslGenratePinActivity.
 */
package trading.edis;

import android.view.View;

import com.renbevel.espressomobile.Edis.CdslGenratePinActivity;

public final class BackClickListener implements View.OnClickListener {
    public final CdslGenratePinActivity activity;

    public BackClickListener(CdslGenratePinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}

/*
 * Handles the dnd icon: sets the "dnd" flag in the price alert preferences and closes the dialog.
 */
package app.pricealert.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.sharedPreferences.CommonSharedPrefs;

import app.core.AppUtils;

public final class DndClickListener implements View.OnClickListener {
  public final AlertAdapter adapter;

  public DndClickListener(AlertAdapter adapter) {
    this.adapter = adapter;
  }

  @Override public void onClick(View view) {
    // Only a false-to-true change writes the flag and shows the toast; when already set, the click
    // just dismisses. Nothing here clears the flag.
    if (!CommonSharedPrefs.getInstance(adapter.context).priceAlertPrefs.getBoolean("dnd", false)){
      SharedPreferences.Editor editor = CommonSharedPrefs.getInstance(adapter.context).priceAlertPrefs.edit();
      editor.putBoolean("dnd", true);
      editor.apply();
      AppUtils.getInstance()
          .showToast(adapter.context, Toast.LENGTH_SHORT, adapter.context.getString(R.string.str_dnd_enable));
    }

    adapter.dialog.dismiss();
  }
}

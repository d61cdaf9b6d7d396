/*
 * Closes a market status dialog when the view is clicked, cancelling it only while it is showing,
 * so a second click does nothing.
 */
package app.marketstatus;

import android.view.View;

import com.renbevel.genericmodule.marketStatus.MarketStatusBaseDialog;

public final class DismissClickListener implements View.OnClickListener{

	
	public DismissClickListener(final MarketStatusBaseDialog dialog){
		this.dialog = dialog;
	}
	public final MarketStatusBaseDialog dialog;
	@Override
	public void onClick(View v) {
		if(dialog.isShowing()){
			dialog.cancel();
		}
	}
	
}

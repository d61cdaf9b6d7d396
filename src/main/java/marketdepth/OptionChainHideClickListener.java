/*
 * Click handler that calls the owning option-chain fragment's openChartActivity with true as the
 * flag.
 */
package marketdepth;

import android.view.View;

public final class OptionChainHideClickListener implements View.OnClickListener {
  public final OptionChainFragment owner;

  public OptionChainHideClickListener(OptionChainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    OptionChainFragment.openChartActivity(owner, true);
  }
}

/*
 * Click handler for the owning option-chain fragment; the false flag is the only thing that sets
 * it apart from the hide handler.
 */
package marketdepth;

import android.view.View;

/**
 * Calls openChartActivity with false; OptionChainHideClickListener passes true.
 */
public final class OptionChainShowClickListener implements View.OnClickListener {
  public final OptionChainFragment owner;

  public OptionChainShowClickListener(OptionChainFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    OptionChainFragment.openChartActivity(owner, false);
  }
}

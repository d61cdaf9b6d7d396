/*
 * Holds an OptionChainFragment as a ChainSelectionListener and declares no methods beyond its
 * constructor.
 */
package marketdepth;

import optionchain.ChainSelectionListener;

public final class OptionChainSelectionListener implements ChainSelectionListener {
  public final OptionChainFragment owner;

  public OptionChainSelectionListener(OptionChainFragment owner) {
    this.owner = owner;
  }
}

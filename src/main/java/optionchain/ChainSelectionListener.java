package optionchain;

/**
 * The option chain screen's handle on its chain fragment for tab picks
 * (marketdepth.OptionChainSelectionListener), kept by OptionChainActivity.
 */
public interface ChainSelectionListener {
}

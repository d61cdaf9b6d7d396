package app.adapter;

/**
 * The option chain screen's handle on its chain fragment (OptionChainHolder), kept by
 * OptionChainActivity for the chart/list toggle.
 */
public interface ViewHolderCallback {
}

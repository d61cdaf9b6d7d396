/*
 * ViewHolderCallback that only holds a reference to its option chain fragment.
 */
package marketdepth;

import app.adapter.ViewHolderCallback;

public final class OptionChainHolder implements ViewHolderCallback {
    public final OptionChainFragment fragment;

    public OptionChainHolder(final OptionChainFragment owner) {
        fragment = owner;
    }
}

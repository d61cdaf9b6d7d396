/*
 * Posted to the view pager when no arguments name a page; once the IPO tab fragment is attached,
 * it opens that tab with an empty sub-page.
 */
package ipo.ui;

public final class DefaultIpoPageLoader implements Runnable {
    public final IpoMainFragment fragment;

    public DefaultIpoPageLoader(IpoMainFragment ipoMainFragment) {
        this.fragment = ipoMainFragment;
    }

    @Override
    public final void run() {
        if (fragment.ipoTab.isAdded()) {
            fragment.ipoTab.selectTab("");
        }
    }
}

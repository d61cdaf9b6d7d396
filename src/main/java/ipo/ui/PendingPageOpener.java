package ipo.ui;

import ipo.ofs.OfsListFragment;

/**
 * Posted by IpoMainFragment to open the requested tab's content after the pager has attached its
 * fragments. Page 0 passes the sub-page to the IPO tab, page 1 clicks one of the OFS tab's two
 * options, and page 2 loads bonds; other indexes do nothing.
 */
public final class PendingPageOpener implements Runnable {
    public final IpoMainFragment fragment;
    public final int pageIndex;
    public final String subPage;

    public PendingPageOpener(IpoMainFragment ipoMainFragment, int pageIndex, String subPage) {
        this.fragment = ipoMainFragment;
        this.pageIndex = pageIndex;
        this.subPage = subPage;
    }

    @Override // java.lang.Runnable
    public final void run() {
        if (pageIndex == 0) {
            fragment.ipoTab.selectTab(subPage);
        } else if (pageIndex == 1) {
            OfsListFragment ofsTab = fragment.ofsTab;
            // Matching ignores case: "reports" picks the second option, while "currentofs" and any
            // other value pick the first.
            if (subPage.equalsIgnoreCase("currentofs")) {
                ofsTab.binding.ipoOptions.radioFirst.performClick();
            } else if (subPage.equalsIgnoreCase("reports")) {
                ofsTab.binding.ipoOptions.radioSecond.performClick();
            } else {
                ofsTab.binding.ipoOptions.radioFirst.performClick();
            }
        } else if (pageIndex == 2) {
            fragment.bondTab.loadBonds(false);
        }
    }
}

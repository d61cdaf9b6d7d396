/*
 * Refreshes the tab the user lands on in IpoMainFragment's pager. The IPO tab goes back to its
 * default sub-page, the OFS tab reloads its active list and the bond tab reloads, with false
 * passed to each loader. The scroll callbacks do nothing.
 */
package ipo.ui;

import androidx.viewpager.widget.ViewPager;

public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final IpoMainFragment fragment;

    public TabPageChangeListener(IpoMainFragment ipoMainFragment) {
        this.fragment = ipoMainFragment;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int i) {
        if (i == 0) {
            fragment.ipoTab.selectTab("");
        } else if (i == 1) {
            fragment.ofsTab.loadActiveOfs(false);
        } else if (i == 2) {
            fragment.bondTab.loadBonds(false);
        }
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }
}

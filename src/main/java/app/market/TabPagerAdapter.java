/*
 * Keeps two parallel lists, fragments and titles, both appended by addTab, so index n in each list
 * describes the same page. The FragmentPagerAdapter callbacks read these lists by position.
 */
package app.market;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;

public final class TabPagerAdapter extends FragmentPagerAdapter {
    public final ArrayList fragments = new ArrayList();
    public final ArrayList titles = new ArrayList();

    public TabPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }


    public final void addTab(Fragment fragment, String title) {
        fragments.add(fragment);
        titles.add(title);
    }

    public final Fragment getFragmentAt(int index) {
        // Returns null at or past the end. A negative index still reaches get and throws.
        if (fragments.size() <= 0 || fragments.size() <= index)
            return null;

        return (Fragment) fragments.get(index);
    }

    @Override                   // FragmentPagerAdapter
    public final int getCount() {
        return fragments.size();
    }

    @Override                   // FragmentPagerAdapter
    public final Fragment getItem(int pos) {
        // Returns the stored instance each time instead of creating a new fragment.
        return (Fragment) fragments.get(pos);
    }


    @Override                   // FragmentPagerAdapter
    public final CharSequence getPageTitle(int pos) {
        return (String) titles.get(pos);
    }
}

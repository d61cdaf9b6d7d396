/*
 * Hosts a three-tab view pager of IPO, OFS and bond fragments and keeps a reference to each tab,
 * so posted runnables and the page-change listener can drive them. On view creation it builds the
 * tabs and hands the pager, with the parsed user settings, to MainActivity. It then opens the page
 * named in its arguments, or the IPO tab when there are no arguments. Tab content loading is
 * deferred with post so it runs after the pager has attached its fragments.
 */
package ipo.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import app.binding.ViewPagerBinding4;

import app.bonds.dashboard.BondDashboardFragment;

import app.core.AppUtils;
import app.core.StatusInfo;

import app.market.TabPagerAdapter;

import org.greenrobot.eventbus.EventBus;

import ipo.ofs.OfsListFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class IpoMainFragment extends Fragment {
    public ViewPagerBinding4 binding;
    public CurrentIpoFragment ipoTab;
    public OfsListFragment ofsTab;
    public BondDashboardFragment bondTab;
    /**
     * Sub-page key read from the arguments, such as "reports"; it stays empty when none is passed.
     */
    public String subPage = "";

    public final void openPage(int i) {
        try {
            this.binding.viewPager.setCurrentItem(2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.binding = (ViewPagerBinding4) DataBindingUtil.inflate(layoutInflater, R.layout.fragment_ipo_main, viewGroup, false, null);
        EventBus.getDefault().post(new StatusInfo("mkt/wl", true));
        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getChildFragmentManager());
        CurrentIpoFragment currentIpoFragment = new CurrentIpoFragment();
        this.ipoTab = currentIpoFragment;
        tabPagerAdapter.addTab(currentIpoFragment, "  IPO  ");
        OfsListFragment ofsListFragment = new OfsListFragment();
        this.ofsTab = ofsListFragment;
        tabPagerAdapter.addTab(ofsListFragment, "  OFS  ");
        BondDashboardFragment bondDashboardFragment = new BondDashboardFragment();
        this.bondTab = bondDashboardFragment;
        tabPagerAdapter.addTab(bondDashboardFragment, "  BOND  ");
        this.binding.viewPager.setAdapter(tabPagerAdapter);
        // A limit of 2 keeps the other two tabs alive from any page, so switching tabs does not
        // recreate them.
        this.binding.viewPager.setOffscreenPageLimit(2);
        // Starts as an empty object, so unparsable settings text still yields a usable object for
        // bindViewPager.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject = new JSONObject(AppUtils.getInstance().userSettingsData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bindViewPager(this.binding.viewPager, IpoMainFragment.class.getName(), jSONObject);
        }
        if (getArguments() != null) {
            // pageToOpen defaults to 0, the IPO tab, when the argument is absent.
            final int pageToOpen = getArguments().getInt("pageToOpen", 0);
            if (getArguments().containsKey("subPageToload")) {
                this.subPage = getArguments().getString("subPageToload");
            }
            final String subPageToOpen = this.subPage;
            // The page is switched now, but its content is opened only after the post, once the
            // tab fragments exist.
            this.binding.viewPager.setCurrentItem(pageToOpen);
            this.binding.viewPager.post(new PendingPageOpener(this, pageToOpen, subPageToOpen));
        } else {
            this.binding.viewPager.post(new DefaultIpoPageLoader(this));
        }
        // Added after the initial setCurrentItem, so that switch does not trigger it; the listener
        // then handles later tab changes.
        this.binding.viewPager.addOnPageChangeListener(new TabPageChangeListener(this));
        return this.binding.getRoot();
    }
}

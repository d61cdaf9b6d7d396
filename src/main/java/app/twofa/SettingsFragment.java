/*
 * Builds a pager with a general settings tab and a fingerprint authentication tab, and picks the
 * starting tab from its arguments. A TwoFAIntro value is forwarded to the authentication tab's
 * arguments and opens that tab; otherwise selectedModule chooses the tab. Each view creation posts
 * a StatusInfo event on the default EventBus. Any pager scroll clears the validation error on the
 * settings tab.
 */
package app.twofa;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;

import org.greenrobot.eventbus.EventBus;

import app.binding.GeneralSettingsBinding;
import app.binding.PagerBinding;
import app.core.StatusInfo;
import app.market.TabPagerAdapter;

/**
 * Host fragment with two tabs: "Settings" and "Authentication".
 */
public class SettingsFragment extends Fragment {

    public PagerBinding binding;
    public int selectedModule = 0;
    public int introFlag;
    public boolean twoFAIntroRequested;

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false, null);

        // selectedModule wins when present. Without it, TwoFAIntro is read and defaults to 0 if
        // absent, which still counts as an intro request and starts the enable flow on the
        // authentication tab.
        if (getArguments() != null) {
            if (getArguments().containsKey("selectedModule")) {
                selectedModule = getArguments().getInt("selectedModule", 0);
            } else {
                introFlag = getArguments().getInt("TwoFAIntro");
                twoFAIntroRequested = true;
            }
        }

        EventBus.getDefault().post(new StatusInfo("mkt/wl", true));

        // Uses the child fragment manager, so the tabs live within this fragment.
        TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager());
        adapter.addTab(new GeneralSettingsFragment(), "Settings");

        FingerprintAuthFragment authFragment = new FingerprintAuthFragment();
        // The intro value reaches FingerprintAuthFragment only through these arguments, which it
        // reads in its onCreateView.
        if (twoFAIntroRequested) {
            Bundle bundle = new Bundle();
            bundle.putInt("TwoFAIntro", introFlag);
            authFragment.setArguments(bundle);
        }

        adapter.addTab(authFragment, "Authentication");
        binding.viewPager.setAdapter(adapter);

        // The cast assumes the host is MainActivity; any other host throws ClassCastException.
        if (getActivity() != null) {
            ((MainActivity) getActivity()).bindViewPager(binding.viewPager, SettingsFragment.class.getName(), null);
        }

        // Index 1 is the Authentication tab, since it was added second. selectedModule is used
        // directly as a tab index, so a value of 1 opens Authentication too.
        if (twoFAIntroRequested) {
            binding.viewPager.setCurrentItem(1);
        } else if (selectedModule != 0) {
            binding.viewPager.setCurrentItem(selectedModule);
        }

        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Reset error on settings tab
                GeneralSettingsFragment gsFrag = (GeneralSettingsFragment) adapter.getItem(0);
                // The settings tab's binding is null until its view is created, hence the check.
                // This runs on every scroll callback.
                GeneralSettingsBinding gsBinding = gsFrag.binding;
                if (gsBinding != null) {
                    gsBinding.validationTime.setError(null);

                }
            }

            @Override
            public final void onPageSelected(int position) {}

            @Override
            public final void onPageScrollStateChanged(int state) {}
        });

        return binding.getRoot();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}

/*
 * Handles a tap on the drawer's profile header by closing the drawer and starting
 * ProfileDetailActivity from the fragment.
 */
package app.drawer;

import android.content.Intent;
import android.view.View;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.hamburgerDrawer.ProfileDetailActivity;

/**
 * The drawer's profile header: closes the drawer and opens the profile details.
 */
public final class ProfileClickListener implements View.OnClickListener {
    public final NavigationDrawerFragment fragment;

    public ProfileClickListener(NavigationDrawerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A fragment without an activity ignores the tap instead of failing on the cast or the
        // intent.
        if (fragment.getActivity() == null) {
            return;
        }
        ((MainActivity) fragment.getActivity()).closeDrawer();
        fragment.startActivity(new Intent(fragment.getActivity(), ProfileDetailActivity.class));
    }
}

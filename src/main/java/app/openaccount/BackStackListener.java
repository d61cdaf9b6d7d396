/*
 * Clears the error text and focus of the six input fields on the owning OpenAccountFragment each
 * time the fragment back stack changes. Errors are cleared before focus, and any exception is
 * swallowed, which skips the calls after the one that threw.
 */
package app.openaccount;

import androidx.fragment.app.FragmentManager;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final OpenAccountFragment owner;

    public BackStackListener(OpenAccountFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBackStackChanged() {
        OpenAccountFragment owner = this.owner;
        try {
            owner.nameInput.setError(null);
            owner.mobileInput.setError(null);
            owner.emailInput.setError(null);
            owner.cityInput.setError(null);
            owner.branchInput.setError(null);
            owner.pinInput.setError(null);
            owner.nameInput.clearFocus();
            owner.mobileInput.clearFocus();
            owner.emailInput.clearFocus();
            owner.cityInput.clearFocus();
            owner.branchInput.clearFocus();
            owner.pinInput.clearFocus();
        } catch (Exception e) {}
    }
}

/*
 * Ties a GoogleApiManager to an activity's lifecycle through a headless lifecycle fragment.
 * attachTo finds or creates that fragment and caches it per activity. It then gets or creates the
 * helper stored on the fragment, adds the ApiKey and registers the helper with the manager.
 * onStart and onResume re-register the helper while it holds keys, and onStop unregisters it only
 * if it is still the manager's current helper. Connection failures and retries are forwarded as
 * messages to the manager's handler.
 */
package app.apiclient;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.zzb;

import app.collection.CompactSet;
import ipo.ui.StringHelper;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class ConnectionlessLifecycleHelper extends LifecycleCallbacks {
    public final GoogleApiManager manager;
    /**
     * Keys are added by attachTo. A non-empty set is what makes onStart and onResume register the
     * helper again.
     */
    public final CompactSet<ApiKey<?>> apiKeys;

    public ConnectionlessLifecycleHelper(LifecycleHost fragment, GoogleApiManager manager) {
        super(fragment);
        this.apiKeys = new CompactSet<>();
        this.manager = manager;
        // Registering under this tag lets a later attachTo find this instance through getCallback
        // instead of creating another.
        fragment.addCallback("ConnectionlessLifecycleHelper", this);
    }

    public static void attachTo(Activity activity, GoogleApiManager manager, ApiKey<?> key) {
        LifecycleHost fragment;
        if (activity == null) {
            throw new NullPointerException("Activity must not be null");
        }
        if (activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            // The cache maps each activity weakly to a weak reference to its fragment, so it keeps
            // neither alive. A cleared reference falls through to the fragment manager lookup
            // below.
            WeakHashMap fragments = SupportLifecycleFragment.activityFragments;

            Reference reference = (WeakReference) fragments.get(fragmentActivity);
            fragment = reference != null ? (LifecycleHost) reference.get() : null;
            if (fragment == null) {
                SupportLifecycleFragment supportLifecycleFragment;
                // A fragment already added under the tag but of another type raises
                // ClassCastException, which is rethrown as IllegalStateException.
                try {
                    supportLifecycleFragment = (SupportLifecycleFragment) fragmentActivity.getSupportFragmentManager().C("SupportLifecycleFragmentImpl");
                    fragment = supportLifecycleFragment;
                } catch (ClassCastException e_) {
                    throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl", e_);
                }
                // A missing fragment, or one that is being removed, is replaced by a new one added
                // under the same tag.
                if (supportLifecycleFragment == null || supportLifecycleFragment.isRemoving()) {
                    supportLifecycleFragment = new SupportLifecycleFragment();
                    fragment = supportLifecycleFragment;
                    androidx.fragment.app.FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = StringHelper.newFragmentTransaction(fragmentManager, fragmentManager);
                    transaction.e(0, supportLifecycleFragment, "SupportLifecycleFragmentImpl", 1);
                    transaction.k();
                }
                fragments.put(fragmentActivity, new WeakReference<>(fragment));
            }
        } else {
            // Plain activities take the same path, using the platform fragment manager, zzb and
            // the "LifecycleFragmentImpl" tag.
            WeakHashMap fragments2 = zzb.d;
            Reference reference2 = (WeakReference) fragments2.get(activity);
            fragment = reference2 != null ? (LifecycleHost) reference2.get() : null;
            if (fragment == null) {
                zzb lifecycleFragment;
                try {
                    lifecycleFragment = (zzb) activity.getFragmentManager().findFragmentByTag("LifecycleFragmentImpl");
                    fragment = lifecycleFragment;
                } catch (ClassCastException e2) {
                    throw new IllegalStateException("Fragment with tag LifecycleFragmentImpl is not a LifecycleFragmentImpl", e2);
                }
                if (lifecycleFragment == null || lifecycleFragment.isRemoving()) {
                    lifecycleFragment = new zzb();
                    fragment = lifecycleFragment;
                    // commitAllowingStateLoss lets the add go through even after the activity has
                    // saved its state.
                    activity.getFragmentManager().beginTransaction().add(lifecycleFragment, "LifecycleFragmentImpl").commitAllowingStateLoss();
                }
                fragments2.put(activity, new WeakReference<>(fragment));
            }
        }
        // Reusing the helper already stored on the fragment keeps one helper per fragment, so keys
        // from repeated calls collect in one set.
        ConnectionlessLifecycleHelper helper = (ConnectionlessLifecycleHelper) fragment.getCallback(ConnectionlessLifecycleHelper.class, "ConnectionlessLifecycleHelper");
        if (helper == null) {
            helper = new ConnectionlessLifecycleHelper(fragment, manager);
        }
        helper.apiKeys.add(key);
        manager.registerHelper(helper);
    }

    @Override
    public final void onResume() {
        if (!this.apiKeys.isEmpty()) {
            this.manager.registerHelper(this);
        }
    }

    @Override
    public final void onStart() {
        this.started = true;
        if (!this.apiKeys.isEmpty()) {
            this.manager.registerHelper(this);
        }
    }

    /**
     * Clears the manager's helper and helperKeys under GoogleApiManager.lock, but only while this
     * helper is still the registered one. Stopping an older helper therefore does not drop a newer
     * registration.
     */
    @Override
    public final void onStop() {
        this.started = false;
        GoogleApiManager manager_ = this.manager;
        manager_.getClass();
        synchronized (GoogleApiManager.lock) {
            if (manager_.lifecycleHelper == this) {
                manager_.lifecycleHelper = null;
                manager_.helperKeys.clear();
            }
        }
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result, int apiKeyIdentifier) {
        GoogleApiManager googleApiManager = this.manager;
        // When resolveError returns false, the failure goes to the handler as message 5, with the
        // key identifier as arg1 and the result as obj.
        if (!googleApiManager.resolveError(result, apiKeyIdentifier)) {
            Handler handler = googleApiManager.handler;
            handler.sendMessage(handler.obtainMessage(5, apiKeyIdentifier, 0, result));
        }
    }

    @Override
    public final void onRetry() {
        Handler handler = this.manager.handler;
        handler.sendMessage(handler.obtainMessage(3));
    }
}

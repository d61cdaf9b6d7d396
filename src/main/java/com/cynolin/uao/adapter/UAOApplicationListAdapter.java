/*
 * Shows account applications from a paged list, each as a card with its status name and
 * last-modified time, and opens WelcomeActivity for the tapped one. Items arrive through
 * PagedListAdapter, which compares them with AccountApplication.DIFF_CALLBACK. When networkState
 * is set to anything other than LOADED, the last position is drawn as a network row whose spinner
 * appears only while the status is RUNNING. Tapping a card stores the application in
 * DIYGlobals.application and then starts the activity with its id.
 */
package com.cynolin.uao.adapter;

import androidx.paging.PagedListAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cynolin.uao.DIY;
import com.cynolin.uao.DIYGlobals;
import com.cynolin.uao.UAONetworkState;
import com.cynolin.uao.WelcomeActivity;
import com.cynolin.uao.databinding.ListItemAccountApplicationBinding;
import com.cynolin.uao.databinding.NetworkItemBinding;
import com.cynolin.uao.model.AccountApplication;
import com.cynolin.uao.model.Status;

import database.DatabaseHelper;
import database.DatabaseRepository;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UAOApplicationListAdapter  extends PagedListAdapter<AccountApplication, RecyclerView.ViewHolder> {
    private Context context;
    /**
     * View types that separate the network/progress row from a normal application card.
     */
    private static final int TYPE_PROGRESS = 0;
    private static final int TYPE_ITEM = 1;
    /**
     * One formatter shared by all rows; because SimpleDateFormat keeps mutable state, the method
     * that uses it is synchronized.
     */
    private transient SimpleDateFormat simpleDateFormat;
    private UAONetworkState networkState;

    public UAOApplicationListAdapter(Context context) {
        super(AccountApplication.DIFF_CALLBACK);
        this.context = context;
        this.simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.ENGLISH);
    }

    /**
     * True for any state other than LOADED; a null state counts as no extra row.
     */
    private boolean hasExtraRow() {
        return networkState != null && networkState != UAONetworkState.LOADED;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 20 items and a non-LOADED state, position 19 gets the progress type; with
        // a null or LOADED state, every position is an item.
        if (hasExtraRow() && position == getItemCount() - 1) {
            return TYPE_PROGRESS;
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * A null date becomes an empty string; otherwise the result is day-month-year with 24-hour
     * hours and minutes, using the English locale so the output does not change with the device
     * language.
     */
    public synchronized String getModifiedOnFormatted(Date modifiedOn) {
        String moddifiedOnFormatted = "";
        if (modifiedOn != null) {
            moddifiedOnFormatted  = simpleDateFormat.format(modifiedOn);
        }
        return moddifiedOnFormatted;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Each view type inflates its own binding, and the holder class chosen here is what
        // onBindViewHolder tests with instanceof.
        if (viewType == TYPE_PROGRESS) {
            NetworkItemBinding binding = NetworkItemBinding.inflate(inflater, parent, false);
            return new NetworkStateItemViewHolder(binding);

        } else {
            ListItemAccountApplicationBinding binding = ListItemAccountApplicationBinding.inflate(inflater, parent, false);
            return new ApplicationItemViewHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any holder that is not an application card is the network row, which receives the
        // current networkState.
        if (holder instanceof ApplicationItemViewHolder) {
            AccountApplication item = getItem(position);
            ((ApplicationItemViewHolder)holder).bindTo(item);
        } else {
            ((NetworkStateItemViewHolder)holder).bindView(networkState);
        }
    }


    public class NetworkStateItemViewHolder extends RecyclerView.ViewHolder {
        private NetworkItemBinding binding;
        public NetworkStateItemViewHolder(NetworkItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bindView(UAONetworkState networkState) {
            if (networkState != null && networkState.getStatus() == UAONetworkState.Status.RUNNING) {
                binding.progressBar.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.GONE);
            }
        }
    }

    public class ApplicationItemViewHolder extends RecyclerView.ViewHolder {
        private ListItemAccountApplicationBinding binding;
        public ApplicationItemViewHolder(ListItemAccountApplicationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the data-binding item first, then fills the status and modified time by hand.
         */
        public void bindTo(AccountApplication application) {
            binding.setItem(application);
            DatabaseRepository databaseRepository = DIY.getInstance().getDatabaseRepository();
            // The status is looked up by id in the local database through DIY's repository, which
            // is cast to DatabaseHelper to reach findById; the card shows its external name.
            Status applicationStatus = ((DatabaseHelper) databaseRepository).findById(Status.class, application.getStatusID());
            binding.status.setText(applicationStatus.getExternalName());
            // A new listener on every bind ties the click to this item, since the holder is reused
            // for other positions.
            AccountClickListener accountClickListener = new AccountClickListener(application);
            binding.cardAcApplication.setOnClickListener(accountClickListener);
            binding.modifiedOn.setText(getModifiedOnFormatted(application.getModifiedOn()));
        }
    }

    public class AccountClickListener implements View.OnClickListener {
        public AccountApplication application;

        public AccountClickListener(AccountApplication application) {
            this.application = application;
        }

        @Override
        public void onClick(View v) {
            // The chosen application is published through a global before the activity starts; its
            // id also travels as the ApplicationID extra.
            DIYGlobals.application = application;
            showApplication(application.getID());
        }
    }

    private void showApplication(int applicationID) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        intent.putExtra("ApplicationID", applicationID);
        context.startActivity(intent);
    }
}

/*
 * Supplies the notification rows and their sticky headers to a RecyclerView. Rows are grouped by
 * ageLabel: sortKeys gives each label one number, and getHeaderId returns it, so rows with
 * matching labels share a header that shows the label. Each bound row shows the time, the title
 * and a category derived from the item's kind. Taps are forwarded to the listener as type 1 for
 * the row and type 2 for the action button. The constructor and updateNotifications both take a
 * list and rebuild sortKeys from it.
 */
package com.renbevel.espressomobile.notification;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;
import app.core.ShapeDrawableBuilder;

import app.binding.RowNotificationListBinding;

import headers.HeaderProvider;

import ipo.ui.StringHelper;

import app.notifications.NotificationItem;

import theme.AppTheme;

import java.util.HashMap;
import java.util.List;

public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements HeaderProvider {

    public Activity activity;
    public List<NotificationItem> notifications;
    /**
     * Maps each ageLabel to the text of the list size plus the index of the label's last row;
     * rebuilt whenever the list is set. Example: labels New, New, Earlier in a list of 3 give
     * New→"4" and Earlier→"5".
     */
    public HashMap<String, String> sortKeys = new HashMap<>();
    /**
     * Set by NotificationActivity. The click handlers cast it to NotificationActionHandler and
     * skip the call while it is null.
     */
    public OnNotificationActionListener listener;

    public ShapeDrawableBuilder backgroundHelper;

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public TextView headerName;
        public ImageView settingsMenu;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerName = (TextView) itemView.findViewById(R.id.txtHeaderName);
            settingsMenu = (ImageView) itemView.findViewById(R.id.ivnotificationSettingsMenu);

        }
    }

    public final class NotificationViewHolder extends RecyclerView.ViewHolder {
        public RowNotificationListBinding binding;

        public NotificationViewHolder(RowNotificationListBinding b) {
            super(b.getRoot());
            this.binding = b;
        }
    }

    /**
     * Declares no methods; calls reach the handler through the cast in onBindViewHolder.
     */
    public interface OnNotificationActionListener {
    }

    public NotificationAdapter(Activity activity, List<NotificationItem> list) {
        this.activity = activity;
        this.notifications = list;

        sortKeys.clear();
        for (int i = 0; i < list.size(); i++) {
            NotificationItem alert = list.get(i);
            sortKeys.put(alert.ageLabel, String.valueOf(list.size() + i));
        }
        backgroundHelper = new ShapeDrawableBuilder(activity);
        backgroundHelper.setStrokeColorRes(R.color.appBrandColor);
        // The same builder is reused for every row; its background colour is set again on each
        // bind before applyDrawable, so rows don't keep the colour of an earlier row.
        backgroundHelper.cornerRadii = new float[]{10.0F, 10.0F, 10.0F, 10.0F};

    }

    /**
     * Keeps the passed list object itself, so it stays shared with the caller's
     * filteredNotifications.
     */
    public void updateNotifications(List<NotificationItem> list) {
        this.notifications = list;
        sortKeys.clear();
        for (int i = 0; i < list.size(); i++) {
            NotificationItem alert = list.get(i);
            sortKeys.put(alert.ageLabel, String.valueOf(list.size() + i));
        }
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.notifications.size();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int childType) {
        RowNotificationListBinding binding = (RowNotificationListBinding) StringHelper.inflate(parent, R.layout.row_notification_list, parent, false, null);
        return new NotificationViewHolder(binding);
    }

    @Override
    public long getHeaderId(int position) {
        try {
            NotificationItem alert = notifications.get(position);
            String key = sortKeys.get(alert.ageLabel);

            // A row's header id is its label's number, so rows with the same label share one id. A
            // row in range always gets at least 1, because the number is the size plus an index; a
            // position past the end gets 0.
            return Long.parseLong(key);
        } catch (IndexOutOfBoundsException e) {
            return 0;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_center_header_item, parent, false);
        return new HeaderViewHolder(v);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            HeaderViewHolder heder = (HeaderViewHolder) holder;
            NotificationItem alertItem = notifications.get(position);

            heder.headerName.setText(alertItem.ageLabel);
            // Only the header for position 0 shows the settings icon.
            if (position == 0) {
                heder.settingsMenu.setVisibility(View.VISIBLE);
            } else {
                heder.settingsMenu.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof NotificationViewHolder) {
            final NotificationViewHolder viewHolder = (NotificationViewHolder) holder;
            final NotificationItem item = notifications.get(i);

            viewHolder.binding.timeText.setText(AppUtils.getInstance().formatTimestamp(item.timestamp, "dd-MMM-yyyy HH:mm"));
            viewHolder.binding.titleText.setText(item.title);

            // Kinds 3023 and 3019 match the Price Alert and Executed Orders chips and are the only
            // rows given the action button; every other kind is labelled General Message.
            boolean hasAction = false;
            String typeStr;
            if (item.kind == 3023) {
                typeStr = "Price Alert";
                hasAction = true;
            } else if (item.kind == 3019) {
                typeStr = "Executed Orders";
                hasAction = true;
            } else {
                typeStr = "General Message";
            }
            viewHolder.binding.categoryText.setText(typeStr);
            // The colour is reset on every bind because holders are recycled; only a New row in
            // theme mode 1 overrides it.
            viewHolder.binding.categoryText.setTextColor(AppUtils.getInstance().getThemeColor(activity, R.attr.appTextStyle));
            if (item.ageLabel.equalsIgnoreCase("new")) {
                if (AppTheme.themeMode == 1) {
                    viewHolder.binding.categoryText.setTextColor(ContextCompat.getColor(this.activity, R.color.black1));
                }
                backgroundHelper.fillColor = AppUtils.getInstance().getThemeColor(this.activity, R.attr.notificationNewTextBackground);
            } else {
                backgroundHelper.fillColor = AppUtils.getInstance().getThemeColor(this.activity, R.attr.notificationEarlierTextBackground);
            }
            backgroundHelper.applyDrawable(viewHolder.binding.categoryText);

            // The action button sends type 2, which NotificationActionHandler treats as delete;
            // the row itself sends type 1.
            if (hasAction) {
                viewHolder.binding.actionButton.setVisibility(View.VISIBLE);
                viewHolder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            ((NotificationActionHandler) listener).onNotificationAction(item, (byte) 2);
                        }
                    }
                });
            } else {
                viewHolder.binding.actionButton.setVisibility(View.GONE);

            }
            // The last row hides its divider; visibility is set both ways because holders are
            // reused.
            if (i == notifications.size() - 1) {
                viewHolder.binding.divider.setVisibility(View.GONE);
            } else {
                viewHolder.binding.divider.setVisibility(View.VISIBLE);
            }
            viewHolder.binding.rowContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        ((NotificationActionHandler) listener).onNotificationAction(item, (byte) 1);
                    }
                }
            });
        }
    }


}

/*
 * Shows incoming price alerts as a paged dialog. Alerts come from the "model" argument or, while
 * resumed, from a local broadcast; createScrip resolves each to a scrip before it is appended to
 * alerts and drawn by AlertAdapter in a snapping horizontal list. Buy and sell go through
 * openTrade, which checks user type, segment access and optional confirmation before
 * sendTradeOrder hands a ScripState to the main activity. The symbol, expiry, option type and
 * strike fields carry parse results from parseScripName into createScrip. isAlertPopupShowing is
 * raised while the view is created or resumed and lowered on pause and destroy.
 */
package app.pricealert.ui2;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.MainActivity;
import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.IScrip;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import broadcast.LocalBroadcaster;
import app.core.AppUtils;
import app.core.ConfirmationDialogs;
import app.core.ScripState;
import app.dialog.DialogManager;
import app.dialog.UserTypeChecker;
import app.instrument.Segment;
import app.core2.ErrorLogger;
import app.order.OrderSide;
import app.scripmaster.ScripQueries;
import app.twofa2.ActionType;

import java.util.ArrayList;

public class PriceAlertDialogFragment extends DialogFragment {
  public CustomTextView notificationNumberText;
  public ImageView rightArrow;
  public ImageView leftArrow;
  /**
   * Appended to in onCreateView and by the receiver, never trimmed; the adapter holds this same
   * list object.
   */
  public ArrayList<PriceAlertNotificationModel> alerts = new ArrayList<>();

  /**
   * Written by parseScripName and read by createScrip right after; the values stay from one alert
   * to the next.
   */
  public String scriptSymbol;
  public long expiryTime;
  public OptionType optionType = OptionType.FUT;
  public BroadcastReceiver receiver;
  public float strikePrice = 0.0f;
  /**
   * Static, so it holds the last attached activity and is shared by every instance. Cleared when
   * that activity detaches.
   */
  public static AppCompatActivity hostActivity;
  public LocalBroadcaster broadcastManager;
  /**
   * Last scrip resolved by createScrip, overwritten on each non-cash or cash lookup even when it
   * returns null.
   */
  public IScrip scrip;

  public RecyclerView recyclerView;
  public AlertAdapter adapter;

  /**
   * A null alert does nothing; any failure is logged and leaves the alert as far as it was
   * updated.
   */
  public void createScrip(PriceAlertNotificationModel alert) {
    try {
      if (alert != null) {
        if (Segment.getSegment(Exchanges.fromInteger(alert.segment)) != Segment.CASH) {
          // A name without a space parses nothing, so the lookup below uses the values left by the
          // previous alert.
          parseScripName(alert.companyName);

          scrip = ScripQueries.getInstance()
              .getDerivativesScripInfo(hostActivity, alert.segment, scriptSymbol, expiryTime,
                  (short) optionType.getValue(), strikePrice);
          // On success the alert's alertId becomes the scrip code and its companyName the trading
          // symbol; on a null result the alert is left as it was.
          if (scrip != null) {
            alert.alertId = ((DerivativesScripInfo) scrip).scripCode;
            alert.companyName = ((DerivativesScripInfo) scrip).getTradingSymbol();
            alert.scrip = scrip;
          }
        } else {
          alert.scrip = scrip =
              ScripQueries.getInstance().getScripInfo3(getContext(), alert.segment, alert.companyName);
        }
      }
    } catch (Exception e) {
      new ErrorLogger(getActivity()).logError("createIScripObject", "Error", e,
          "PriceAlertDialogFragment");
    }
  }

  /**
   * Uses the derivative scrip resolved for this alert by createScrip. Does nothing without
   * ScripState.instance or when the derivative was not resolved.
   */
  public void sendTradeOrder(String orderSide, PriceAlertNotificationModel alert) {
    IScrip tempScrip;
    if (ScripState.instance != null) {
      if (Segment.getSegment(Exchanges.fromInteger(alert.segment)) != Segment.CASH) {
        tempScrip = alert.scrip;
        if (tempScrip == null) {
          return;
        }
        alert.alertId = ((DerivativesScripInfo) tempScrip).scripCode;
      } else {
        tempScrip = ScripQueries.getInstance()
            .getScripInfo3(hostActivity, alert.segment, alert.companyName);
      }
      ScripState scripState = new ScripState();
      scripState.scrip = tempScrip;
      // Side strings are compared ignoring case; any other string leaves segment at ScripState's
      // default.
      if (orderSide.equalsIgnoreCase("buy")) {
        scripState.segment = OrderSide.BUY.value;
      } else if (orderSide.equalsIgnoreCase("sell")) {
        scripState.segment = OrderSide.SELL.value;
      }
      scripState.activity = getActivity();
      ((MainActivity) (ScripState.instance)).handleAction((short) 14, scripState);
    }
  }

  /**
   * Non-trading users get no response. For an enabled segment the order goes out at once or, with
   * confirmation on, only from onConfirmed, while dismissing the prompt just hides the keyboard. A
   * disabled segment shows a one-button alert naming the exchange.
   */
  public void openTrade(final String orderSide, PriceAlertNotificationModel alert) {
    if (UserTypeChecker.isTradingUser()) {
      try {
        if (AppUtils.getInstance().isSegmentEnabled(alert.segment)) {
          if (ConfirmationDialogs.getInstance().isConfirmationEnabled()) {
            ConfirmationDialogs.getInstance()
                .showConfirmation(ActionType.NONE, true, 2, new ConfirmationDialogs.ConfirmationCallback() {
                  @Override public void onDismissed() {
                    AppUtils.getInstance().hideKeyboard(hostActivity);
                  }

                  @Override public void onConfirmed() {
                    sendTradeOrder(orderSide, alert);
                  }
                });
          } else {
            sendTradeOrder(orderSide, alert);
          }
        } else {
          DialogManager.getInstance(hostActivity)
              .showSingleButtonAlert("Alert", getString(R.string.access_rights_string_Report,
                  Exchanges.getExchangeNameFromEnum(alert.segment)), "Ok", 0,
                  false, null);
        }
      } catch (Exception e) {
        new ErrorLogger(getActivity()).logError("openTrade", "Error", e, "PriceAlertDialogFragment");
      }
    }
  }

  // Splits a scrip name into symbol, expiry date and, when present, option type and strike price.
  public void parseScripName(String notificationTitle) {
    try {
      if (notificationTitle.contains(" ")) {
        // Splits on runs of spaces. Four or more parts are read as symbol, expiry, option type and
        // strike. Two or three parts reset the option type and strike to the future defaults.
        String[] scripNameArray = notificationTitle.split(" +");
        // For example "ABC <expiry> <type> 150" gives symbol ABC, expiry in seconds from the
        // second part, type from the third and strike 150.0. A failing step is logged and keeps
        // whatever fields were set before it.
        if (scripNameArray.length > 3) {
          scriptSymbol = scripNameArray[0];
          expiryTime =
              AppUtils.getInstance().parseIstToSeconds(scripNameArray[1], "dd-MMM-yyyy");
          optionType = OptionType.fromString(scripNameArray[2]);
          strikePrice = Float.parseFloat(scripNameArray[3]);
        } else {
          scriptSymbol = scripNameArray[0];
          expiryTime =
              AppUtils.getInstance().parseIstToSeconds(scripNameArray[1], "dd-MMM-yyyy");
          optionType = OptionType.FUT;
          strikePrice = 0.0f;
        }
      }
    } catch (Exception e) {
      new ErrorLogger(getActivity()).logError("splitScripNameForExpiry", "Error", e,
          "PriceAlertDialogFragment");
    }
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Any context that is not an AppCompatActivity makes this cast throw.
    hostActivity = (AppCompatActivity) context;
  }

  @Override public void onDetach() {
    // Cleared only if it still points to this fragment's activity, so an activity stored by a
    // later attach is not wiped.
    if (hostActivity == getActivity()) {
      hostActivity = null;
    }
    super.onDetach();
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // hostActivity is already set here because onAttach runs before onCreate.
    this.broadcastManager = LocalBroadcaster.getInstance(hostActivity);

    // Registered only between onResume and onPause, after onCreateView has made the adapter. The
    // counter text is not changed here; it updates on the next scroll state change.
    this.receiver = new BroadcastReceiver() {
      @Override public void onReceive(Context context, Intent intent) {
        PriceAlertNotificationModel alert;
        alert = intent.getParcelableExtra("model");
        alerts.add(alert);
        createScrip(alert);

        adapter.notifyDataSetChanged();
      }
    };
  }

  @NonNull @Override public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);

    dialog.setCanceledOnTouchOutside(false);
    // The title feature must be requested before content is added, which DialogFragment does after
    // this method returns.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    // Transparent, so only the layout's own background shows around the pages.
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    return dialog;
  }

  @Nullable @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_price_alert_dialog, container);

    if (getArguments() != null) {
      PriceAlertNotificationModel alert = getArguments().getParcelable("model");

      // Resolved before it is added, so the first bind already sees its scrip and any rewritten
      // name.
      createScrip(alert);

      alerts.add(alert);
    }

    ImageView dismissPopup = v.findViewById(R.id.dismissPopup);
    dismissPopup.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        dismiss();
      }
    });

    notificationNumberText = v.findViewById(R.id.notificationNumberTV);
    rightArrow = v.findViewById(R.id.rightArrowIV);
    leftArrow = v.findViewById(R.id.leftArrowIV);

    // The arrows step one page from the first visible item; notifyDataSetChanged rebinds the pages
    // so arrow visibility is recomputed.
    leftArrow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        if (firstItem - 1 >= 0) {
          recyclerView.smoothScrollToPosition(firstItem - 1);
          adapter.notifyDataSetChanged();
        }
      }
    });

    rightArrow.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        if (firstItem + 1 <= alerts.size()) {
          recyclerView.smoothScrollToPosition(firstItem + 1);
          adapter.notifyDataSetChanged();
        }
      }
    });

    recyclerView = v.findViewById(R.id.recycler_view);
    LinearLayoutManager layoutManager = new LinearLayoutManager(v.getContext(), LinearLayoutManager.HORIZONTAL, false);
    PageSnapHelper snapHelper = new PageSnapHelper();
    // Attached before the layout manager is set; PageSnapHelper keeps each fling to one page.
    snapHelper.attachToRecyclerView(recyclerView);
    recyclerView.setLayoutManager(layoutManager);
    // Starts at "1/N"; afterwards only ScrollPositionListener changes it.
    notificationNumberText.setText(("1/") + alerts.size());

    // The adapter uses the static hostActivity as its context for inflating pages and logging
    // errors.
    adapter = new AlertAdapter(hostActivity, alerts, this);

    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
    recyclerView.addOnScrollListener(new ScrollPositionListener(this));

    AppUtils.getInstance().isAlertPopupShowing = true;

    return v;
  }

  @Override public void onDestroy() {
    super.onDestroy();

    AppUtils.getInstance().isAlertPopupShowing = false;
  }

  @Override public void onPause() {
    super.onPause();

    AppUtils.getInstance().isAlertPopupShowing = false;
    try {
      // Wrapped so a failed unregister is logged instead of ending the pause.
      this.broadcastManager.unregisterReceiver(receiver);
    } catch (Exception e) {
      e.toString();
      new ErrorLogger(getActivity()).logError("onPause", "Error", e, "PriceAlertDialogFragment");
    }
  }

  @Override public void onResume() {
    super.onResume();

    AppUtils.getInstance().isAlertPopupShowing = true;
    // Listens for the "priceAlertReceiverDF" action only while resumed; onPause unregisters it.
    this.broadcastManager.registerReceiver(receiver, new IntentFilter("priceAlertReceiverDF"));
  }
}

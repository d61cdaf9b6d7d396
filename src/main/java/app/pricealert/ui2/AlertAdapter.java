/*
 * Binds each price alert in the dialog's list to one page of its horizontal list, showing scrip
 * name, contract details for derivatives, exchange, time, target price and condition text. Each
 * bind also hooks the page's buy, sell, revise and dnd icons to listener objects that call back
 * into the owning dialog. It also sets that dialog's left and right arrows from the bound
 * position. The list is the dialog's own alerts list, so the dialog appends items and then calls
 * notifyDataSetChanged.
 */
package app.pricealert.ui2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.pricealert.model.PriceAlertNotificationModel;
import com.renbevel.genericmodule.customViews.CustomTextView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;
import com.renbevel.genericmodule.scripmaster.models.OptionType;

import app.core.AppUtils;
import app.instrument.Segment;
import app.core2.ErrorLogger;

import java.util.ArrayList;
import java.util.Locale;

public final class AlertAdapter extends RecyclerView.Adapter {

  public Context context;
  /**
   * Same list object the dialog holds as alerts, so items it appends appear once it calls
   * notifyDataSetChanged; getItemCount reads its size directly.
   */
  public ArrayList<PriceAlertNotificationModel> models;
  /**
   * Owning dialog: listeners reach it through this field to open trades and dismiss, and each bind
   * sets its arrow views.
   */
  public PriceAlertDialogFragment dialog;


  public AlertAdapter(AppCompatActivity hostActivity, ArrayList<PriceAlertNotificationModel> models,
      PriceAlertDialogFragment dialog) {
    this.context = hostActivity;
    this.models = models;
    this.dialog = dialog;
  }

  @Override public int getItemCount() {
    return models.size();
  }

  /**
   * Any exception in the body, such as a failed cast, a null message or an unparsable alertValue,
   * is logged, and the steps after it are skipped for this bind.
   */
  @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
    AlertViewHolder holder = (AlertViewHolder) viewHolder;
    try {
      PriceAlertNotificationModel model = models.get(position);
      holder.scriptName.setText(model.companyName);
      // Non-cash scrips are assumed to be DerivativesScripInfo; a different type throws and is
      // logged. For cash, the contract line is hidden.
      if (model.scrip.getPriceInfo() != Segment.CASH) {
        holder.contract.setVisibility(View.VISIBLE);
        // XX and FUT show only the expiry date, another non-null type shows expiry, type and
        // formatted strike, and a null type hides the line.
        if (((DerivativesScripInfo) model.scrip).getOptionType() == OptionType.XX
            || ((DerivativesScripInfo) model.scrip).getOptionType() == OptionType.FUT) {
          String date = AppUtils.getInstance()
              .formatTimestamp(((DerivativesScripInfo) model.scrip).getExpiryDate(),
                  "dd-MMM-yyyy");
          holder.contract.setText(date);
        } else if (((DerivativesScripInfo) model.scrip).getOptionType() != null) {
          String desc = AppUtils.getInstance()
              .formatTimestamp(((DerivativesScripInfo) model.scrip).getExpiryDate(),
                  "dd-MMM-yyyy")
              + " "
              + ((DerivativesScripInfo) model.scrip).getOptionType().toString()
              + " "
              + ((DerivativesScripInfo) model.scrip).getFormattedStrike();
          holder.contract.setText(desc);
        } else {
          holder.contract.setVisibility(View.GONE);
        }
      } else {
        holder.contract.setVisibility(View.GONE);
      }
      holder.exchange.setText(Exchanges.getOrderString(model.scrip.getExchange().getValue()));
      holder.timestamp.setText(AppUtils.getInstance()
          .formatTimestamp(model.date, "dd MMM yyyy, hh:mm a"));

      String targetPrice = "";
      if (model.alertValue != null) {
        // Example: segment 13 gives 13 % 10 = 3, so an alertValue of "12.5" shows as "12.5000";
        // segment 11 would show "12.50". A null alertValue leaves the price empty.
        if (model.segment % 10 == 3) {
          targetPrice =
              String.format(Locale.US, "%.4f", Float.parseFloat(model.alertValue));
        } else {
          targetPrice =
              String.format(Locale.US, "%.2f", Float.parseFloat(model.alertValue));
        }
      }

      // A message of "na" in any case hides the line. A null message throws.
      if (!model.message.equalsIgnoreCase("na")) {
        holder.conditionMsg.setVisibility(View.VISIBLE);
        holder.conditionMsg.setText(model.message);
      } else {
        holder.conditionMsg.setVisibility(View.GONE);
      }

      // Conditions 1 to 4 choose the text; any other value leaves the view's text untouched.
      if (model.condition == 1) {
        holder.conditionMainMsg.setText("Price >= " + targetPrice);
      } else if (model.condition == 2) {
        holder.conditionMainMsg.setText("Price <= " + targetPrice);
      } else if (model.condition == 3) {
        holder.conditionMainMsg.setText("Price hits 52 Week High - " + targetPrice);
      } else if (model.condition == 4) {
        holder.conditionMainMsg.setText("Price hits 52 Week Low - " + targetPrice);
      }

      // A new listener is made on every bind so each icon acts on the model now shown by this
      // holder, not on one it showed before being recycled.
      holder.resetIcon.setOnClickListener(new ReviseAlertClickListener(this, model));

      holder.dndIcon.setOnClickListener(new DndClickListener(this));

      holder.buyIcon.setOnClickListener(new BuyClickListener(this, model));

      // Example: with three alerts, binding position 0 hides the left arrow, position 2 hides the
      // right one, and position 1 shows both; with a single alert both are hidden.
      if (position <= 0) {
        dialog.leftArrow.setVisibility(View.INVISIBLE);
      } else {
        dialog.leftArrow.setVisibility(View.VISIBLE);
      }

      if (position == models.size() - 1) {
        dialog.rightArrow.setVisibility(View.INVISIBLE);
      } else {
        dialog.rightArrow.setVisibility(View.VISIBLE);
      }

      holder.sellIcon.setOnClickListener(new SellClickListener(this, model));
    } catch (Exception e) {
      new ErrorLogger(context).logError("onBindViewHolder", "Error", e, "PriceAlertAdapter");
    }
  }

  @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    // Inflated with the adapter's context and not attached here, because RecyclerView adds the
    // page to the list itself.
    View view = LayoutInflater.from(context).inflate(R.layout.price_alert_dialog_new, parent, false);

    return new AlertViewHolder(view);
  }

  /**
   * Looks up a page's views once per inflated page and sets the four action icons' images in code.
   */
  public static final class AlertViewHolder extends RecyclerView.ViewHolder {
    public CustomTextView scriptName, contract, exchange, timestamp, conditionMsg, conditionMainMsg;
    public ImageView buyIcon, sellIcon, resetIcon, dndIcon;

    public AlertViewHolder(View view) {
      super(view);

      scriptName = view.findViewById(R.id.scriptNameTV);
      contract = view.findViewById(R.id.tvContract);
      exchange = view.findViewById(R.id.tvExchange);
      timestamp = view.findViewById(R.id.timestampTV);
      buyIcon = view.findViewById(R.id.buyTradeIV);
      resetIcon = view.findViewById(R.id.resetIV);
      dndIcon = view.findViewById(R.id.dndIV);
      ImageView snoozeIcon = view.findViewById(R.id.snoozeIV);
      sellIcon = view.findViewById(R.id.sellTradeIV);
      conditionMsg = view.findViewById(R.id.conditionMsgTV);
      conditionMainMsg = view.findViewById(R.id.conditionMainMsgTV);

      buyIcon.setImageResource(R.drawable.ic_buy);
      sellIcon.setImageResource(R.drawable.ic_sell);
      resetIcon.setImageResource(R.drawable.ic_refresh_popup);
      dndIcon.setImageResource(R.drawable.ic_dnd);
    }
  }
}

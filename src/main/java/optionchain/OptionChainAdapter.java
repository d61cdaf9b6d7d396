/*
 * Shows an option chain as a RecyclerView list, one row per strike, with call values on one side
 * and put values on the other. The constructor stores the row models and works out the
 * at-the-money (ATM) strike. onBindViewHolder then colours each row, fills the two summary columns
 * according to sortMode and attaches click handlers. When actionsVisible is set, it also shows the
 * per-side action views. selectOption marks one call or put across every row, looks up its scrip
 * and hands it to the listener's fragment before redrawing. The state is the public fields models,
 * atmStrike, sortMode and actionsVisible, which are read at bind time, so changes show only after
 * the adapter is notified.
 */
package optionchain;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.detailquote.model.optionchain.OptionListModel;
import com.renbevel.genericmodule.customViews.FontTextView;
import com.renbevel.genericmodule.scripmaster.models.DerivativesScripInfo;
import com.renbevel.genericmodule.scripmaster.models.IScrip;

import app.core.AppUtils;

import app.binding.OptionChainItemBinding;

import app.instrument.PriceValue;

import app.scripmaster.ScripQueries;

import ipo.ui.StringHelper;

import marketdepth.OptionChainCallbacks;

import compat.ColorResolver;

import resources.ResourceHelper;

import theme.AppTheme;

import java.util.ArrayList;
import java.util.Locale;

public final class OptionChainAdapter extends RecyclerView.Adapter {
    public Context context;
    public Listener listener;
    public ArrayList<OptionListModel> models;
    /**
     * -1 means no ATM strike is known, and onBindViewHolder then skips ATM highlighting entirely.
     */
    public float atmStrike = -1;
    /**
     * Chooses what fills oiText and ivText. The switch handles "IV", "OI", "Performance",
     * "Volume", "Greeks" and "Rollover"; any other value leaves those views and their column
     * visibility as they were from the row's previous bind.
     */
    public String sortMode = "OI";
    /**
     * When false, the call and put icons and the rhoText and breakEvenText views are all hidden.
     */
    public boolean actionsVisible = false;

    public OptionChainAdapter(FragmentActivity context, ArrayList<OptionListModel> models, ArrayList<PriceValue> atmDropDownFilter) {
        this.context = context;
        this.models = models;
        updateAtmStrike(atmDropDownFilter);
    }

    /**
     * Takes the strike from the label of the second entry (index 1), so at least two entries are
     * needed. With null or a shorter list, atmStrike keeps its previous value rather than being
     * reset. A non-numeric label resets it to -1. Example: labels ["x", "22500"] give 22500f.
     * Callers must notify the adapter for rows to redraw.
     */
    public void updateAtmStrike(ArrayList<PriceValue> atmDropDownFilter) {
        if (atmDropDownFilter != null && atmDropDownFilter.size() > 1) {
            try {
                atmStrike = Float.parseFloat(atmDropDownFilter.get(1).label);
            } catch (NumberFormatException e) {
                atmStrike = -1;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OptionChainItemBinding binding = (OptionChainItemBinding) StringHelper.inflate(parent, R.layout.optionchain_list_row, parent, false, null);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder vholder, int pos) {
        ViewHolder holder = (ViewHolder) vholder;
        // pos indexes models directly, so the list must not change without a matching notify call.
        final OptionListModel model = models.get(pos);
        holder.binding.setOptionItem(model);
        // model.symbol holds the strike as text and is parsed here; a non-numeric symbol throws
        // NumberFormatException. Matching uses exact float equality, so "22500" and "22500.0" both
        // match an atmStrike of 22500f.
        if (atmStrike != -1) {
            // Each branch sets colours for both the ATM and the non-ATM case, because recycled
            // views would otherwise keep a previous row's highlight. Only the non-zero theme
            // branch also resets the font and text colour of gammaText.
            if (AppTheme.themeMode == 0) {
                if (Float.parseFloat(model.symbol) == atmStrike) {
                    holder.binding.actionsLayout.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optionChainATMWhite));
                    holder.binding.gammaText.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optionChainATMWhite));
                } else {
                    holder.binding.gammaText.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optChainVerticalWhite));
                    holder.binding.actionsLayout.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.whiteColor));
                }
            } else {
                if (Float.parseFloat(model.symbol) == atmStrike) {
                    holder.binding.gammaText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.dark_theme_text_color));

                    holder.binding.actionsLayout.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optChainAtm));
                    holder.binding.gammaText.setTextViewFont(null, Typeface.BOLD);
                    holder.binding.gammaText.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.optChainAtm));
                } else {
                    holder.binding.gammaText.setTextViewFont(null, Typeface.NORMAL);
                    holder.binding.gammaText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.dark_theme_text_color));

                    holder.binding.actionsLayout.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.mirage));
                    holder.binding.gammaText.setBackgroundColor(ResourceHelper.getColor(context.getResources(), R.color.tuna));
                }

            }
        }
        // Runs on every bind, whatever the ATM state, so recycled rows always get theme-correct
        // strike and LTP colours.
        if (AppTheme.themeMode == 0) {
            holder.binding.ltpText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.blackRussian));
            holder.binding.strikeText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.blackRussian));
        } else {
            holder.binding.ltpText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.dark_theme_text_color));
            holder.binding.strikeText.setTextColor(ResourceHelper.getColor(context.getResources(), R.color.dark_theme_text_color));
        }

        // The call's close and last prices drive the colour of bidPriceText; the next line does
        // the same for callLtpText with the put's prices.
        AppUtils.getInstance().setChangeTextColor(context, holder.binding.bidPriceText, model.call.closePrice, model.call.lastPrice);
        AppUtils.getInstance().setChangeTextColor(context, holder.binding.callLtpText, model.put.closePrice, model.put.lastPrice);
        // Colours are based on the sign of the same model fields that Greeks mode prints into
        // these views below, so each number's colour matches its own value.
        setChangeColor(holder.binding.bidQtyText, model.call.bidPrice);

        setChangeColor(holder.binding.changeText, model.call.askPrice);
        setChangeColor(holder.binding.askPriceText, model.call.lowPrice);
        setChangeColor(holder.binding.changePercentText, model.call.openPrice);
        setChangeColor(holder.binding.volumeText, model.call.highPrice);
        setChangeColor(holder.binding.callOiText, model.put.bidPrice);
        setChangeColor(holder.binding.putOiText, model.put.askPrice);
        setChangeColor(holder.binding.putLtpText, model.put.lowPrice);
        setChangeColor(holder.binding.thetaText, model.put.openPrice);
        setChangeColor(holder.binding.deltaText, model.put.highPrice);
        switch (sortMode) {
            case "IV":
                setColumnVisibility(holder.binding, false);
                // Series ending in 3 (series % 10 == 3) get four decimals and all others get two.
                // Example: 0.12345 prints as "0.1235" for series 13 and "0.12" for series 12.
                holder.binding.oiText.setText(model.call.series % 10 == 3 ? String.format(Locale.US, "%.4f", model.call.impliedVolatility) : String.format(Locale.US, "%.2f", model.call.impliedVolatility));
                holder.binding.ivText.setText(model.put.series % 10 == 3 ? String.format(Locale.US, "%.4f", model.put.impliedVolatility) : String.format(Locale.US, "%.2f", model.put.impliedVolatility));
                break;
            case "OI":
                setColumnVisibility(holder.binding, false);
                // A prevOpenInterest of -1 becomes 0, and zero or negative values display "N/A".
                // Larger values are scaled. Example: 25,000,000 gives 2.5 with " Cr", 350,000
                // gives 3.5 with " Lk", and 4200 prints as "4200.00".
                float oi = model.call.prevOpenInterest != -1 ? model.call.prevOpenInterest : 0.0f;
                String formattedOi = "N/A";
                if (oi > 0) {
                    if (oi >= 10000000) {
                        formattedOi = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{oi / 10000000}, new StringBuilder(), " Cr");
                    } else if (oi >= 100000) {
                        formattedOi = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{oi / 100000}, new StringBuilder(), " Lk");
                    } else {
                        formattedOi = String.format(Locale.US, "%.2f", oi);
                    }
                }
                holder.binding.oiText.setText(formattedOi);

                // Applies the same scaling to the put side's prevOpenInterest, which goes into
                // ivText.
                float iv = model.put.prevOpenInterest != -1 ? model.put.prevOpenInterest : 0.0f;
                String formattedIv = "N/A";
                if (iv > 0) {
                    if (iv >= 10000000) {
                        formattedIv = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{iv / 10000000}, new StringBuilder(), " Cr");
                    } else if (iv >= 100000) {
                        formattedIv = StringHelper.formatAppend(Locale.US, "%.2f", new Object[]{iv / 100000}, new StringBuilder(), " Lk");
                    } else {
                        formattedIv = String.format(Locale.US, "%.2f", iv);
                    }
                }
                holder.binding.ivText.setText(formattedIv);
                break;
            case "Performance":
                setColumnVisibility(holder.binding, false);
                // formatChange returns text that is parsed back to a float, and a non-numeric
                // result throws. A change of exactly zero counts as a price rise.
                boolean callIncrease = Float.parseFloat(model.call.formatChange()) >= 0;
                // Open interest unchanged from the previous one counts as rising, so no change in
                // either gives "Long Build Up".
                boolean callOpen = model.call.openInterest >= model.call.prevOpenInterest;
                // Example: price down with open interest up gives "Short Build Up".
                holder.binding.oiText.setText(buildUpLabel(callIncrease, callOpen));
                boolean putIncrease = Float.parseFloat(model.put.formatChange()) >= 0;
                boolean putOpen = model.put.openInterest >= model.put.prevOpenInterest;
                holder.binding.ivText.setText(buildUpLabel(putIncrease, putOpen));
                break;
            case "Volume":
                setColumnVisibility(holder.binding, false);
                // Volumes are shown raw, without the Cr/Lk scaling used in OI mode.
                holder.binding.oiText.setText(String.valueOf(model.call.volume));
                holder.binding.ivText.setText(String.valueOf(model.put.volume));
                break;
            case "Greeks":
                // Greeks mode shows the two row layouts and fills ten views with values formatted
                // to four decimals. Here the call and put price fields supply the displayed
                // numbers.
                setColumnVisibility(holder.binding, true);
                holder.binding.bidQtyText.setText(AppUtils.getInstance().formatDouble(model.call.bidPrice,4));
                holder.binding.changeText.setText(AppUtils.getInstance().formatDouble(model.call.askPrice,4));
                holder.binding.volumeText.setText(AppUtils.getInstance().formatDouble(model.call.highPrice,4));
                holder.binding.askPriceText.setText(AppUtils.getInstance().formatDouble(model.call.lowPrice,4));
                holder.binding.changePercentText.setText(AppUtils.getInstance().formatDouble(model.call.openPrice,4));

                holder.binding.callOiText.setText(AppUtils.getInstance().formatDouble(model.put.bidPrice,4));
                holder.binding.putOiText.setText(AppUtils.getInstance().formatDouble(model.put.askPrice,4));
                holder.binding.deltaText.setText(AppUtils.getInstance().formatDouble(model.put.highPrice,4));
                holder.binding.putLtpText.setText(AppUtils.getInstance().formatDouble(model.put.lowPrice,4));
                holder.binding.thetaText.setText(AppUtils.getInstance().formatDouble(model.put.openPrice,4));
                break;
            case "Rollover":
                setColumnVisibility(holder.binding, false);
                // Rollover has no data source here, so both columns always read "N/A".
                holder.binding.oiText.setText("N/A");
                holder.binding.ivText.setText("N/A");
                break;
        }

        // Handlers are recreated on every bind so they capture this row's current model and
        // holder. The toggle handlers also capture pos, which becomes stale if rows move without a
        // rebind.
        holder.binding.depthLayout.setOnClickListener(new CallClickListener(OptionChainAdapter.this, model, holder));


        holder.binding.strikeLayout.setOnClickListener(new PutClickListener(OptionChainAdapter.this, model, holder));
        holder.binding.depthLayout.setOnLongClickListener(new CallLongClickListener(OptionChainAdapter.this, model));
        holder.binding.strikeLayout.setOnLongClickListener(new PutLongClickListener(OptionChainAdapter.this, model));
        holder.binding.callIcon.setOnClickListener(new CallToggleListener(OptionChainAdapter.this, model, holder, pos));
        holder.binding.putIcon.setOnClickListener(new PutToggleListener(OptionChainAdapter.this, model, holder, pos));



        // On each side exactly one of the icon and the traded-state view is visible: rhoText when
        // the call is traded, breakEvenText when the put is traded.
        if (actionsVisible) {
            if (model.call.traded) {
                holder.binding.rhoText.setVisibility(View.VISIBLE);
                holder.binding.callIcon.setVisibility(View.GONE);
            } else {

                holder.binding.callIcon.setVisibility(View.VISIBLE);
                holder.binding.rhoText.setVisibility(View.GONE);
            }
            if (model.put.traded) {
                holder.binding.breakEvenText.setVisibility(View.VISIBLE);
                holder.binding.putIcon.setVisibility(View.GONE);
            } else {
                holder.binding.putIcon.setVisibility(View.VISIBLE);
                holder.binding.breakEvenText.setVisibility(View.GONE);
            }
        } else {
            holder.binding.callIcon.setVisibility(View.GONE);
            holder.binding.putIcon.setVisibility(View.GONE);
            holder.binding.rhoText.setVisibility(View.GONE);
            holder.binding.breakEvenText.setVisibility(View.GONE);
        }
        // Backgrounds follow the selected flags that selectOption sets, so re-binding is enough to
        // show a new selection.
        holder.binding.callIcon.setBackground(model.call.selected ? holder.selectedBackground : holder.normalBackground);
        holder.binding.putIcon.setBackground(model.put.selected ? holder.selectedBackground : holder.normalBackground);
        // Applies pending data-binding changes now, so the recycled row shows this model before it
        // is drawn rather than a frame later.
        holder.binding.executePendingBindings();
    }

    // Column visibility configuration for different modes.
    public static void setColumnVisibility(OptionChainItemBinding binding, boolean isGreeksMode) {
        binding.callRowLayout.setVisibility(isGreeksMode ? View.VISIBLE : View.GONE);
        binding.putRowLayout.setVisibility(isGreeksMode ? View.VISIBLE : View.GONE);
        binding.oiText.setVisibility(isGreeksMode ? View.GONE : View.VISIBLE);
        binding.ivText.setVisibility(isGreeksMode ? View.GONE : View.VISIBLE);
        binding.bidPriceText.setVisibility(isGreeksMode ? View.GONE : View.VISIBLE);
        binding.callLtpText.setVisibility(isGreeksMode ? View.GONE : View.VISIBLE);
        binding.ltpText.setVisibility(isGreeksMode ? View.GONE : View.VISIBLE);
        binding.strikeText.setVisibility(!isGreeksMode ? View.VISIBLE : View.GONE);
    }

    // Helper to build build-up labels for performance mode.
    public static String buildUpLabel(boolean priceUp, boolean oiUp) {
        if (priceUp && oiUp) return "Long Build Up";
        if (priceUp && !oiUp) return "Short Covering";
        if (!priceUp && oiUp) return "Short Build Up";
        if (!priceUp && !oiUp) return "Long Unwinding";
        return "";
    }

    /**
     * Keeps selection to one side. Every row whose call token (or put token) equals the chosen
     * token is marked, every other row on that side is cleared, and all flags on the opposite side
     * are cleared. The selected option's series and token are then used to look up its scrip.
     */
    public static void selectOption(OptionChainAdapter adapter, boolean isCallSelected, OptionListModel model, int position) {
        int optionToken;
        int optionSeries;
        int itemCount = adapter.models.size();

        if (isCallSelected) {
            optionToken = model.call.token;
            optionSeries = model.call.series;
            for (int i = 0; i < itemCount; i++) {
                if (adapter.models.get(i).call.token == optionToken) {
                    adapter.models.get(i).call.selected = true;
                } else {
                    adapter.models.get(i).call.selected = false;
                }
                adapter.models.get(i).put.selected = false;
            }
        } else {
            optionToken = model.put.token;
            optionSeries = model.put.series;
            for (int i = 0; i < itemCount; i++) {
                if (adapter.models.get(i).put.token == optionToken) {
                    adapter.models.get(i).put.selected = true;
                } else {
                    adapter.models.get(i).put.selected = false;
                }
                adapter.models.get(i).call.selected = false;
            }
        }

        IScrip selectedScrip = ScripQueries.getInstance().getScripInfo(adapter.context, optionSeries, optionToken);
        ((DerivativesScripInfo) selectedScrip).strikePrice = Float.parseFloat(model.symbol);
        // With no listener, the flags still change and the list redraws, but the fragment receives
        // nothing.
        if (adapter.listener != null) {
            // The listener must actually be an OptionChainCallbacks; otherwise this cast throws
            // ClassCastException.
            OptionChainCallbacks callbackListener = (OptionChainCallbacks) adapter.listener;
            callbackListener.fragment.basketScrip = selectedScrip;
            callbackListener.fragment.selectedPosition = position;
        }
        // A full refresh is needed because flags may have changed on any row, not just the tapped
        // one.
        adapter.notifyDataSetChanged(); // Refresh UI
    }


    /**
     * Negative values are red, positive values green, and zero grey in a theme-dependent shade.
     * NaN fails all three comparisons, so the view keeps whatever colour it already had.
     */
    public void setChangeColor(FontTextView view, double changeValue) {
        if (0 > changeValue) {
            view.setTextColor(ColorResolver.resolve(context, R.color.red));
        } else if (0 < changeValue) {
            view.setTextColor(ColorResolver.resolve(context, R.color.bnp_green));
        } else if (0 == changeValue) {
            if (AppTheme.themeMode == 0) {
                view.setTextColor(ColorResolver.resolve(context, R.color.darkGray));
            } else {
                view.setTextColor(ColorResolver.resolve(context, R.color.gray3));
            }
        }
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so a row's id changes whenever rows shift.
        return position;
    }

    /**
     * An inner class, so it can load both icon drawables from the adapter's context; each holder
     * loads its own pair once, at creation.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public OptionChainItemBinding binding;

        public Drawable normalBackground;
        public Drawable selectedBackground;

        public ViewHolder(OptionChainItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            normalBackground = ColorResolver.DrawableLoader.load(context, R.drawable.ic_add_tomw);
            selectedBackground = ColorResolver.DrawableLoader.load(context, R.drawable.ic_add_selected_oc);
        }
    }
    // Callback interface for selection events.
    public interface Listener {
        void onScripClicked(IScrip scrip);

        void onBasketSelected(int exchange);
    }
}

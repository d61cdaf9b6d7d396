/*
 * Binds each PortfolioHolder in items to one list row showing holding figures, the last traded
 * price, and unrealised and today's profit or loss with percentages. Each figure is colored by
 * sign through setProfitColor. Every row holds a horizontal scroll view that getView keeps at the
 * shared scrollOffset, so all rows scroll together, and resetScroll requests a return to the
 * start. A tap anywhere on a row passes that row's CashScripInfo to selectionListener.
 */
package portfolio.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.MyHorizontalScrollView;
import com.renbevel.genericmodule.scripmaster.models.CashScripInfo;

import app.core.AppUtils;

import app.portfolio.PortfolioHolder;

import compat.ColorResolver;

import theme.AppTheme;

import java.util.List;

public final class ScripPortfolioAdapter extends BaseAdapter
{
    /**
     * Used to resolve colors in setProfitColor and to create the inflater.
     */
    public Context context;

    /**
     * Set from outside after construction and may stay null, in which case row taps do nothing.
     */
    public ScripSelectionListener selectionListener;

    /**
     * Kept by reference, so changes made to the caller's list show up once the adapter is
     * notified.
     */
    public List<PortfolioHolder> items;

    /**
     * The inflater which will inflate our row view.
     */
    public LayoutInflater inflater;

    /**
     * Horizontal scroll position that getView moves every bound row's scroll view to.
     */
    public int scrollOffset;

    /**
     * One-shot request to scroll back to the start; getView clears it as soon as it acts on it.
     */
    public boolean resetScroll = false;

    /**
     * Shared listener attached to each row's scroll view when the row is first inflated.
     */
    public MyHorizontalScrollView.ScrollListener scrollListener;

    /**
     * A constructor which initializes the adapter with the data which needs to be populated on rows.
     *
     * @param context the context
     * @param items   the rows
     */
    public ScripPortfolioAdapter(FragmentActivity context,
            List items, MyHorizontalScrollView.ScrollListener scrollListener)
    {
        // The raw List is stored unchecked as List<PortfolioHolder>, so a wrong element type only
        // fails when getView reads it.
        this.scrollListener = scrollListener;
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Compares the second argument against the first as a reference. The text turns red when the
     * second is smaller, green when it is larger, and gray when they are equal (darkGray when
     * AppTheme.themeMode is 0, gray3 otherwise). For example, reference 0 and value -12.5 give
     * red. If either value is NaN, no branch matches and the color stays unchanged.
     */
    public void setProfitColor(TextView textView,
            double profitResult, double loss)
    {
        if (profitResult > loss) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.red));
        } else if (profitResult < loss) {
            textView.setTextColor(ColorResolver.getColor(context, R.color.bnp_green));
        } else if (profitResult == loss) {
            if (AppTheme.themeMode == 0) {
                textView.setTextColor(ColorResolver.getColor(context, R.color.darkGray));
            } else {
                textView.setTextColor(ColorResolver.getColor(context,
                        R.color.gray3));
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getCount()
    {
        return items.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Object getItem(int position)
    {
        return items.get(position);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public long getItemId(int position)
    {
        // Uses the position as the id, so ids do not stay attached to a holding when rows are
        // inserted or removed.
        return position;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        ScripRowHolder holder;
        // Views are looked up once per inflated row and cached in the view's tag; recycled rows
        // reuse that holder.
        if (convertView == null) {

            /**
             * Inflate the row view only if our row is null for reusability.
             */
            convertView = inflater.inflate(R.layout.row_scrip_wise_portfolio, parent, false);

            holder = new ScripRowHolder();
            holder.contentScrollView = convertView.findViewById(R.id.contentScrollView);
            holder.contentLayout = convertView.findViewById(R.id.layoutContent);
            holder.contentScrollView.setOnScrollListener(scrollListener, "portfolio");
            holder.scripName = convertView.findViewById(R.id.tvScripName);
            holder.quantity = convertView.findViewById(R.id.tvQty);
            holder.netRate = convertView.findViewById(R.id.tvNetRate);
            holder.realPL = convertView.findViewById(R.id.tvRealPL);
            holder.holdValue = convertView.findViewById(R.id.tvHoldValue);
            holder.marketValue = convertView.findViewById(R.id.tvMktValue);
            holder.lastTradedPrice = convertView.findViewById(R.id.tvLtp);

            holder.unrealPL = convertView.findViewById(R.id.tvUnrealPL);
            holder.unrealPLPercent = convertView.findViewById(R.id.tvUnrealPLPercent);

            holder.todaysPL = convertView.findViewById(R.id.tvTodaysPL);
            holder.todaysPLPercent = convertView.findViewById(R.id.tvTodaysPLPercent);

            holder.parentLayout = convertView.findViewById(R.id.layoutParent);
            convertView.setTag(holder);
        } else {
            holder = (ScripRowHolder) convertView.getTag();
        }

        // The reset runs before the offset check below, so a nonzero scrollOffset moves the row
        // straight back to that offset.
        if (resetScroll) {
            resetScroll = false;
            holder.contentScrollView.scrollTo(0, 0);
        }

        // A row whose scroll position differs from the shared offset is moved there, and the
        // adapter asks the list to rebind so other rows catch up.
        if (scrollOffset != holder.contentScrollView.getScrollX()) {
            holder.contentScrollView.scrollTo(scrollOffset, 0);
            notifyDataSetChanged();
        }

        final PortfolioHolder portfolio = items.get(position);

        holder.scripName.setText(portfolio.holding.scripName);
        holder.quantity.setText(
                String.valueOf(portfolio.holding.qty));

        holder.netRate.setText(AppUtils
                .getInstance().formatFloatDigits(portfolio.holding.avgBuyPrice, 2));

        holder.realPL.setText(AppUtils
                .getInstance().formatSignedTwoDecimals(portfolio.holding.realisedPl));

        // Uses 0 as the reference, so a negative realised P/L shows red and a positive one green.
        setProfitColor(holder.realPL, 0.0, portfolio.holding.realisedPl);

        holder.holdValue.setText(AppUtils
                .getInstance().formatFloatDigits(portfolio.holding.computeCost(), 2));

        // Market value is quantity times the current LTP; for example, 10 × 105.0 gives 1050.00.
        holder.marketValue.setText(AppUtils
                .getInstance().formatFloatDigits(portfolio.holding.qty * portfolio.client.getLtp(), 2));

        holder.lastTradedPrice.setText(portfolio.client.getFormattedLtp());

        // Colors the LTP against its previous value: green when it rose, red when it fell.
        setProfitColor(holder.lastTradedPrice, portfolio.client.getPreviousLtp(),
                portfolio.client.getLtp());

        // Unrealised P/L is market value minus cost, forced to 0 when market value is 0. For
        // example, qty 10, LTP 105 and cost 1000 give 1050 − 1000 = 50.
        float unrealUnRountOff =
                (portfolio.holding.qty * portfolio.client.getLtp())
                        != 0 ? (portfolio.holding.qty * portfolio.client.getLtp()
                        - portfolio.holding.computeCost()) : 0;

        // Uses the same expression as above; this value feeds the percentage.
        float unrealRoundOff =
                (portfolio.holding.qty * portfolio.client.getLtp())
                        != 0 ? (portfolio.holding.qty * portfolio.client.getLtp()
                        - portfolio.holding.computeCost()) : 0;

        float pernrealRoundOff = 0;
        float temp = portfolio.holding.computeCost();
        // The percentage is taken over cost and is 0 when either the P/L or the cost is 0, so it
        // never divides by zero. With the numbers above, 50 / 1000 × 100 = 5.
        pernrealRoundOff = unrealRoundOff != 0 && temp != 0 ? (unrealRoundOff / temp) * 100 : 0;

        setProfitColor(holder.unrealPL, 0,
                unrealUnRountOff);
        // Only positive values get an explicit "+"; zero and negative values get no prefix here.
        String buindString = unrealUnRountOff > 0 ? "+" : "";
        holder.unrealPL.setText(
                buindString + AppUtils
                        .getInstance().formatAmountGrouped(unrealUnRountOff, true, 2));

        setProfitColor(holder.unrealPLPercent, 0,
                pernrealRoundOff);
        String percSign = pernrealRoundOff > 0 ? "+" : "";
        holder.unrealPLPercent
                .setText(percSign + AppUtils
                        .getInstance().formatAmountGrouped(pernrealRoundOff, true, 2) + "%");

        // Today's P/L is the move from the previous close times the quantity. For example, LTP
        // 105, previous close 100 and qty 10 give 50, and the percentage below gives 5.
        float todaysPL =
                (portfolio.client.getLtp() - portfolio.client.getPreviousClose())
                        * portfolio.holding.qty;

        float todaysPlPERC = 0;

        // A zero previous close yields 0% instead of a division by zero.
        if (portfolio.client.getPreviousClose() != 0) {
            todaysPlPERC =
                    ((portfolio.client.getLtp() - portfolio.client.getPreviousClose()))
                            / portfolio.client.getPreviousClose() * 100;
        }
        else {
            todaysPlPERC = 0;
        }

        holder.todaysPL.setText(AppUtils
                .getInstance().formatSignedTwoDecimals(todaysPL));
        holder.todaysPLPercent.setText(AppUtils
                .getInstance().formatSignedTwoDecimals(todaysPlPERC) + "%");

        setProfitColor(holder.todaysPL, 0, todaysPL);

        setProfitColor(holder.todaysPLPercent, 0,
                todaysPlPERC);

        // Listeners are replaced on every bind so a recycled row reports the scrip at its current
        // position; parentLayout and contentLayout both forward the same scripInfo.
        holder.parentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectionListener != null) {
                    selectionListener.onScripSelected(portfolio.scripInfo);
                }

            }
        });
        holder.contentLayout.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (selectionListener != null) {
                    selectionListener.onScripSelected(portfolio.scripInfo);
                }
            }
        });

        return convertView;
    }

    /**
     * An inner view holder class which is used to avoid inflation of all the layouts redundantly
     * and saves multiple lookup for views in a list.
     */
    public final class ScripRowHolder
    {
        public MyHorizontalScrollView contentScrollView;

        public LinearLayout contentLayout;

        public TextView scripName;

        public TextView quantity;

        public TextView netRate;

        public TextView realPL;

        public TextView holdValue;

        public TextView marketValue;

        public TextView lastTradedPrice;

        public TextView unrealPL;

        public TextView unrealPLPercent;

        public TextView todaysPL;

        public TextView todaysPLPercent;

        public LinearLayout parentLayout;
    }

    /**
     * Receives the CashScripInfo of the row that was tapped.
     */
    public interface ScripSelectionListener
    {
        void onScripSelected(CashScripInfo scrip);
    }
}

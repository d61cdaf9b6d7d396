package portfolio.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.espressomobile.R;

import app.core.AppUtils;

import app.binding.TripleTextBinding;

import app.model.response.PriceLevel;

import ipo.ui.StringHelper;

import java.util.List;

/**
 * RecyclerView adapter showing one row per sector: a colour swatch, the trimmed label and its
 * ratio as a percentage.
 */
public final class SectorPortfolioAdapter
        extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;

    public List<PriceLevel> sectors;

    /**
     * A constructor which initializes the adapter with the data which needs to be populated on rows.
     *
     * @param context the context
     * @param portfolioSector   the sector rows
     */
    public SectorPortfolioAdapter(FragmentActivity context,
            List portfolioSector)
    {
        this.sectors = portfolioSector;
        this.context = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount()
    {
        return sectors.size();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder genericHolder, int position)
    {
        SectorRowHolder holder = (SectorRowHolder) genericHolder;

        PriceLevel portfolioSector = sectors.get(position);

        // Ratio is shown with two decimals inside the percentage placeholder, e.g. 12.5 becomes
        // "12.50" plus the placeholder's text.
        holder.binding.thirdText.setText(
                context.getString(R.string.placeholder_percentage,
                        AppUtils.getInstance()
                                .formatFloatDigits(portfolioSector.ratio, 2)));

        holder.binding.secondText.setText(portfolioSector.label.trim());

        ((GradientDrawable) holder.binding.firstText.getBackground())
                .setColor(portfolioSector.count);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        TripleTextBinding itemCellBinding = (TripleTextBinding) StringHelper.inflate(parent, R.layout.row_sector_wise_portfolio, parent,
                false, null);

        return new SectorRowHolder(itemCellBinding);
    }

    /**
     * An inner view holder class which is used to avoid inflation of all the layouts redundantly
     * and saves multiple lookup for views in a list.
     */
    public final class SectorRowHolder extends RecyclerView.ViewHolder
    {
        public TripleTextBinding binding;

        public SectorRowHolder(TripleTextBinding binding)
        {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}

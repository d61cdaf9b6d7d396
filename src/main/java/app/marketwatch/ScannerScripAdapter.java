/*
 * Backs a checkable list of ScripSummary entries, showing each one's symbol and exchange beside a
 * checkbox. getView binds rows through a cached ScannerRowHolder and stores the row position on
 * the checkbox. On a tap, the checked state is written back into the shared list's active flag,
 * and then the hosting AddMWActivity is asked to refresh its selection.
 */
package app.marketwatch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.marketwatch.ocr.AddMWActivity;
import com.renbevel.genericmodule.scripmaster.models.Exchanges;

import app.instrument.ScripSummary;

import java.util.List;

public final class ScannerScripAdapter extends BaseAdapter
{
    public Context context;
    public LayoutInflater inflater;
    public List<ScripSummary> scrips;

    public ScannerScripAdapter(Context context, List<ScripSummary> list)
    {
        this.context = context;
        // "layout_inflater" is the string value of Context.LAYOUT_INFLATER_SERVICE, so this looks
        // up the system layout inflater.
        inflater = (LayoutInflater)context.getSystemService("layout_inflater");
        scrips = list;
    }

    @Override
    public final int getCount()
    {
        return scrips.size();
    }

    @Override
    public final Object getItem(int position)
    {
        // An empty list or an out-of-range position gets a fresh empty ScripSummary instead of an
        // exception.
        return (scrips.size() == 0 || position >= scrips.size()) ? new ScripSummary() : scrips.get(position);
    }

    @Override
    public final long getItemId(int position)
    {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        final ScannerRowHolder rowHolder;
        View v = convertView;

        if(v == null) {
            v = inflater.inflate(R.layout.row_scanner_scrip, parent, false);
            rowHolder = new ScannerRowHolder();
            rowHolder.symbolView = v.findViewById(R.id.symbol);
            rowHolder.exchangeView = v.findViewById(R.id.txtExchange);
            rowHolder.checkBox = v.findViewById(R.id.checkbx_scrip);
            v.setTag(rowHolder);
        }
        else {
            rowHolder = (ScannerRowHolder)v.getTag();
        }

        // the checkbox carries its row position
        rowHolder.checkBox.setTag(Integer.valueOf(position));

        // set data
        if(scrips.size() > position) {
            rowHolder.symbolView.setText(scrips.get(position).symbol);
            rowHolder.exchangeView.setText(Exchanges.getExchangeString(scrips.get(position).token));
            rowHolder.checkBox.setChecked(scrips.get(position).active);
        }

        // A new listener is set on every bind, and it reads the position from the checkbox tag at
        // click time, so a recycled row updates the entry it currently shows.
        rowHolder.checkBox.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The size check skips the write if the list shrank after the row was bound. The
                // cast means this adapter must be built with an AddMWActivity as its context, or a
                // click throws ClassCastException.
                if(scrips.size() > ((Integer)rowHolder.checkBox.getTag()).intValue()) {
                    scrips.get(((Integer)rowHolder.checkBox.getTag()).intValue()).active = rowHolder.checkBox.isChecked();
                    ((AddMWActivity)context).refreshSelection();
                }
            }
        });

        return v;
    }

    public final class ScannerRowHolder
    {
        public TextView symbolView;
        public TextView exchangeView;
        public CheckBox checkBox;
    }
}

/*
 * Backs a list of "Left Extend" and "Right Extend" checkbox rows that control whether the selected
 * chart tool extends past its ends. Each SessionState item serves as a row model: token is the
 * label and loggedIn is the checked state. Binding a row pushes the item's state onto
 * chartView.chartRender, redraws and saves the tools. Clicking the box flips the item, sets the
 * renderer flag through both its setter and its field, redraws, saves and calls
 * notifyDataSetChanged so that getView rebinds from the new state.
 */
package app.chart.menu;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.genericmodule.customViews.CustomCheckbox;

import app.session.SessionState;

import java.util.ArrayList;

public final class ExtendSettingsAdapter extends BaseAdapter {

    public Context context;
    /**
     * Row models; loggedIn is read and written as the extend state of the row labelled by token.
     */
    public ArrayList<SessionState> items;
    public LayoutInflater inflater;
    /**
     * Read on every bind and click, so it must be assigned before the list is shown.
     */
    public ChartView chartView;

    public ExtendSettingsAdapter(Context context, ArrayList<SessionState> items) {
        this.context = context;
        this.items = items;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int i) {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Item ids are list positions, so an id follows the position, not the item.
        return i;
    }

    /**
     * Caches the row's views in the convertView tag so that recycled rows skip findViewById.
     */
    public final class RowHolder {
        public TextView labelView;
        public CustomCheckbox checkBox;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        RowHolder rowHolder;
        try
        {
            // A null convertView means there is no recycled row to reuse, so one is inflated and
            // its holder is attached.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.extend_setting_checkbox, parent, false);
                rowHolder = new RowHolder();
                rowHolder.labelView = convertView.findViewById(R.id.label);
                rowHolder.checkBox = convertView.findViewById(R.id.checkBox);
                convertView.setTag(rowHolder);
            } else {
                rowHolder = (RowHolder) convertView.getTag();
            }

            // setChecked does not fire the recycled row's OnClickListener, which reacts only to
            // clicks, so binding cannot toggle the item.
            rowHolder.checkBox.setChecked(items.get(position).loggedIn);
            rowHolder.labelView.setText(items.get(position).token);

            // Labels are matched case-insensitively. Any other label is shown but changes nothing.
            if (items.get(position).token.equalsIgnoreCase("Left Extend")) {
                // Binding alone writes the state to the renderer and saves the tools, so each
                // rebind of the list also saves them.
                if (rowHolder.checkBox.isChecked()) {
                    chartView.chartRender.setLeftExtended(rowHolder.checkBox.isChecked());
                    chartView.invalidate();
                    chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                } else {
                    chartView.chartRender.setLeftExtended(false);
                    chartView.invalidate();
                    chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                }
            } else if (items.get(position).token.equalsIgnoreCase("Right Extend")) {
                if (rowHolder.checkBox.isChecked()) {
                    chartView.chartRender.setRightExtended(rowHolder.checkBox.isChecked());
                    chartView.invalidate();
                    chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                } else {
                    chartView.chartRender.setRightExtended(false);
                    chartView.invalidate();
                    chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                }
            }

            // A new listener replaces the previous one on every bind and captures position, so a
            // recycled view acts on its current item.
            rowHolder.checkBox.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    if (items.get(position).token.equalsIgnoreCase("Left Extend")) {
                        // The toggle reads the model, not the checkbox. Example: loggedIn true
                        // becomes false, the renderer's left extension is turned off, and the
                        // chart is redrawn and saved.
                        if (items.get(position).loggedIn) {
                            items.get(position).loggedIn = false;
                            chartView.chartRender.setLeftExtended(false);
                            chartView.chartRender.leftExtended = false;
                            chartView.invalidate();
                            chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                        } else {
                            items.get(position).loggedIn = true;
                            chartView.chartRender.setLeftExtended(true);
                            chartView.chartRender.leftExtended = true;
                            chartView.invalidate();
                            chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());

                        }
                    } else if (items.get(position).token.equalsIgnoreCase("Right Extend")) {

                        if (items.get(position).loggedIn) {
                            items.get(position).loggedIn = false;
                            chartView.chartRender.setRightExtended(false);
                            chartView.chartRender.rightExtended = false;
                            chartView.invalidate();
                            chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                        } else {
                            items.get(position).loggedIn = true;
                            chartView.chartRender.setRightExtended(true);
                            chartView.chartRender.rightExtended = true;
                            chartView.invalidate();
                            chartView.chartRender.saveTools(context, chartView.chartRender.getChartKey());
                        }
                    }
                    // Makes getView rebind the rows from the updated items.
                    notifyDataSetChanged();

                }
            });
        }catch (Exception e)
        {

        }

        return convertView;
    }
}

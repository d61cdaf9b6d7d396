/*
 * Handles a click in the tool picker dialog: it closes the dialog, makes the clicked tool the
 * chart's selected tool in edit mode, and reports the choice to a listener. Each row carries a
 * tool key and an end point. The tool type and the left and right extension flags are then read
 * from the chart's own tools by that key.
 */
package chart.render;

import app.chart.ChartToolType;

import android.app.Dialog;
import android.util.Pair;
import android.view.View;
import android.widget.AdapterView;

import com.renbevel.espressomobile.chartEngine.tools.OnToolSelectedListener;
import com.renbevel.espressomobile.chartEngine.tools.SelectedToolsAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ToolSelectListener implements AdapterView.OnItemClickListener {

    public final ChartController chartView;
    public final Dialog d;
    /**
     * Rows in list order, indexed by the clicked position.
     */
    public final List<SelectedToolsAdapter.ToolModel> tools;
    public final OnToolSelectedListener toolSelectedListener;
    /**
     * Touch coordinates handed to onToolSelected as given at construction.
     */
    public final float x;
    public final float y;

    public ToolSelectListener(ChartController chartView, Dialog image_dialog, ArrayList<SelectedToolsAdapter.ToolModel> tools, OnToolSelectedListener toolSelectedListener, float x, float y) {
        this.chartView = chartView;
        this.d = image_dialog;
        this.tools = tools;
        this.toolSelectedListener = toolSelectedListener;
        this.x = x;
        this.y = y;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        d.dismiss();
        // The key must be set first, as the following lookups in chartView.tools use it.
        chartView.selectedToolKey = tools.get(position).toolkey;
        chartView.selectedTool = null;
        chartView.selectedToolType = chartView.tools.get(chartView.selectedToolKey).toolType;
        chartView.dragEndPoint = tools.get(position).endPoint;
        chartView.touchMode = ChartToolType.EDIT_TOOL;
        chartView.rightExtended = chartView.tools.get(chartView.selectedToolKey).isRightExtended;
        chartView.leftExtended = chartView.tools.get(chartView.selectedToolKey).isLeftExtended;


        // The listener runs after all chart fields are set and receives the stored x and y with a
        // pair of the key and the tool's type.
        toolSelectedListener.onToolSelected(x, y, new Pair<>(chartView.selectedToolKey, chartView.tools.get(chartView.selectedToolKey).toolType));
    }
}

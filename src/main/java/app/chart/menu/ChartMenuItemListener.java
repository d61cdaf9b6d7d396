/*
 * Handles taps in the full-screen chart's popup list. One listener serves several menus, and it
 * tells them apart by the anchor view that opened the popup. A tap first updates the selection and
 * action-button icon for the tick-size, chart-type or end-point menu, then redraws the chart. It
 * then switches on the tapped entry's label to change the period, price type, drawing tool, tool
 * end point or settings. Nearly all state lives on the ChartFullScreen screen and its chart
 * renderer, reached through static accessors, and period and price choices are also saved through
 * its preferences object. Finally the selected positions are saved and the popup is dismissed,
 * unless an early return or an exception skips those two steps.
 */
package app.chart.menu;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.chartsettings.controller.ChartSettingsActivityNew;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.study.params.StudyParameters;
import com.renbevel.espressomobile.chartEngine.tools.EndPointType_OHLC;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import app.chart.ChartPeriod;
import app.chart.Period;
import app.chart.ChartToolType;
import app.chart.ChartType2;
import app.chart2.Instrument;
import app.core.AppUtils;
import chart.render.ChartController;
import indicators.StudyType;
import app.core2.ErrorLogger;

/**
 * ChartMenuItemListener
 * <p>FullScreen item listener for list view</p>
 */
public final class ChartMenuItemListener implements AdapterView.OnItemClickListener {
  /**
   * The full-screen chart screen that every branch reads and writes: its views, chart state,
   * renderer and preferences. It is also the Context for resources, toasts and the settings
   * Intent.
   */
  public final ChartFullScreen screen;
  /**
   * The view that opened the popup. onItemClick compares it by reference with the tick-size,
   * chart-type and end-point views to decide which selection and icon to update. Any other anchor
   * skips that step and goes straight to the redraw and the label switch.
   */
  public final View anchorView;

  /**
   * Takes an ImageView but keeps it only as a View, because the listener only compares its
   * identity and never calls ImageView methods on it.
   */
  public ChartMenuItemListener(ChartFullScreen screen, ImageView anchorView) {
    this.screen = screen;
    this.anchorView = anchorView;
  }

  /**
   * Runs once per tap. The position indexes the screen's menu adapter, so that adapter must be the
   * one backing this list. The label of the fetched item, not the position, picks the action in
   * the switch, so reordering menu entries keeps their behaviour as long as labels stay the same.
   */
  @Override
  public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // Any exception below lands in the catch block, which logs it. This includes a
    // ClassCastException from the cast, or a NullPointerException from a null label or a missing
    // layout entry.
    try {
      // Every menu entry is read as an Instrument. The method uses its code for the tick-size
      // range test, its label for matching and the switch, and its name field as a drawable
      // resource name.
      Instrument tick = (Instrument) ChartFullScreen.getMenuAdapter(screen).getItem(position);
      /*
       * Tick sizes
       * */
      if (anchorView == screen.findViewById(R.id.tick_size)) {
        // The array's length bounds which codes count as tick sizes. For example, with 20 entries,
        // codes 0 to 17 select a tick size, while codes 18 and 19 skip the selection and icon
        // update and are handled only by the label switch.
        String[] ticksArray = screen.getResources().getStringArray(R.array.menu_ticks);

        /* Only entries before the last two select a tick size */
        if (tick.getCode() < ticksArray.length - 2) {
          // Fetches the entry at the adapter's current selectedPosition before anything changes,
          // so the tapped label can be compared with the one already chosen.
          Instrument selectedTick = (Instrument) ChartFullScreen.getMenuAdapter(screen)
              .getItem(ChartFullScreen.getMenuAdapter(screen).selectedPosition);
          // Labels compare case-insensitively, so tapping the tick size that is already selected
          // counts as no change.
          if (tick.getLabel().equalsIgnoreCase(selectedTick.getLabel())) {
            // The popup must be closed here, because the return below also skips the dismiss at
            // the end of the method.
            ChartFullScreen.getPopupTicks(screen).dismiss();
            // Returning here also skips the redraw, every switch case and the saving of selected
            // positions, so re-tapping the current period never calls onPeriodSelected again.
            return; // no need to update
          }
          /* Select the tick size */
          ChartFullScreen.selectTickSize(screen,position);

          /* Change the icon on action button after selecting a tick*/
          int image = screen.getResources().getIdentifier(tick.name, "drawable", screen.getPackageName());
          // getIdentifier returns 0 when no drawable carries the entry's name. The icon is then
          // left as it was rather than set to resource 0.
          if (image != 0) {
            ChartFullScreen.getTickIcon(screen).setImageResource(image);
          }
        }
      }
      /* Chart Type */
      else if (anchorView == screen.findViewById(R.id.chart_type)) {
        // Chart-type selection happens for every position. Unlike the tick-size branch, there is
        // no range check and no early return when the same entry is tapped again.
        ChartFullScreen.selectChartType(screen,position);
        /* Change the icon after selecting a chart type*/
        int image = screen.getResources()
            .getIdentifier(tick.name, "drawable", screen.getPackageName());
        // Same zero check as for tick sizes: a name with no matching drawable leaves the
        // chart-type icon unchanged.
        if (image != 0) {
          ChartFullScreen.getChartTypeIcon(screen).setImageResource(image);
        }
      }
      /* Chart EndPoint Type */
      else if (anchorView == screen.findViewById(R.id.chart_toolEndPointType)) {
        // End-point entries are selected by position in the same way; the label switch below then
        // applies the matching OHLC end point type to the renderer.
        ChartFullScreen.selectEndPointType(screen,position);
        /* Change the icon after selecting an end point type*/
        int image = screen.getResources()
            .getIdentifier(tick.name, "drawable", screen.getPackageName());
        // A missing drawable leaves the end-point icon as it was.
        if (image != 0) {
          ChartFullScreen.getEndPointIcon(screen).setImageResource(image);
        }
      }

      // This redraw runs before the switch, so it shows the selection changes above but not the
      // effects of the cases below. That is why the end-point cases redraw again after changing
      // the renderer.
      screen.chartView.redraw();

      /* Match the item with its proper implementation*/
      switch (tick.getLabel()) {

        /* Tick Sizes */
        case "0 Ticks":
          // all ticks
          Period ALLTICKS = Period.TICK_BY_TICK;
          // Tick-by-tick period. The chart state's period and days, and then the preference, are
          // all written before onPeriodSelected is called, so state and preferences already agree
          // when it runs.
          ChartFullScreen.getChartState(screen).period = ALLTICKS;
          // Every intraday entry from here through 4 Hours pairs its Period with
          // ChartPeriod.INTRADAY as the days value.
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          // The preference stores the days value together with the Period's enum name, so renaming
          // a Period constant changes the string that gets saved.
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),ALLTICKS.name());
          // Receives the tapped menu entry rather than the Period value.
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "1 Minute":
          // 1 Minute
          Period ONEMINUTE = Period.ONEMINUTE;
          // Same three writes, in the same order, as the tick-by-tick case, with Period.ONEMINUTE.
          ChartFullScreen.getChartState(screen).period = ONEMINUTE;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),ONEMINUTE.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "2 Minutes":
          // 2 Minutes
          Period TWOMINUTE = Period.TWOMINUTE;
          // Two-minute bars, still paired with the intraday days value.
          ChartFullScreen.getChartState(screen).period = TWOMINUTE;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),TWOMINUTE.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "3 Minutes":
          // 3 Minutes
          Period THREEMINUTES = Period.THREEMINUTES;
          // THREEMINUTES goes into both the chart state and the saved preference name.
          ChartFullScreen.getChartState(screen).period = THREEMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),THREEMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "5 Minutes":
          // 5 Minutes
          Period FIVEMINUTES = Period.FIVEMINUTES;
          // Five-minute bars follow the same write-then-notify order.
          ChartFullScreen.getChartState(screen).period = FIVEMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),FIVEMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "10 Minutes":
          // 10 Minutes
          Period TENMINUTES = Period.TENMINUTES;
          // Ten-minute bars; the days value stays INTRADAY.
          ChartFullScreen.getChartState(screen).period = TENMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),TENMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "15 Minutes":
          // 15 Minutes
          Period FIFTEENMINUTES = Period.FIFTEENMINUTES;
          // Fifteen-minute bars, saved as the FIFTEENMINUTES enum name.
          ChartFullScreen.getChartState(screen).period = FIFTEENMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),FIFTEENMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "30 Minutes":
          // 30 Minutes
          Period THIRTYMINUTES = Period.THIRTYMINUTES;
          // Thirty-minute bars, again paired with INTRADAY.
          ChartFullScreen.getChartState(screen).period = THIRTYMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),THIRTYMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "1 Hour":
          // 1 Hour
          Period SIXTYMINUTES = Period.SIXTYMINUTES;
          // The 1 Hour entry maps to Period.SIXTYMINUTES. Case order in a string switch has no
          // effect, so this case sitting before 45 Minutes changes nothing.
          ChartFullScreen.getChartState(screen).period = SIXTYMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),SIXTYMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "45 Minutes":
          // 45 Minutes
          Period FOURTYFIVEMINUTES = Period.FOURTYFIVEMINUTES;
          // The 45 Minutes entry maps to Period.FOURTYFIVEMINUTES, with the constant name used as
          // it stands.
          ChartFullScreen.getChartState(screen).period = FOURTYFIVEMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),FOURTYFIVEMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "1.5 Hours":
          // 1.5 Hours
          Period NINTYMINUTES = Period.NINTYMINUTES;
          // The 1.5 Hours entry maps to Period.NINTYMINUTES; its saved name is that constant's
          // name.
          ChartFullScreen.getChartState(screen).period = NINTYMINUTES;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),NINTYMINUTES.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "3 Hours":
          // 3 Hours
          Period THREEHOURS = Period.THREEHOURS;
          // Three-hour bars, still intraday for the days value.
          ChartFullScreen.getChartState(screen).period = THREEHOURS;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),THREEHOURS.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "4 Hours":
          // 4 Hours
          Period FOURHOURS = Period.FOURHOURS;
          // 4 Hours is the last entry paired with ChartPeriod.INTRADAY.
          ChartFullScreen.getChartState(screen).period = FOURHOURS;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.INTRADAY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.INTRADAY.getValue(),FOURHOURS.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Daily":
          // Daily
          Period DAILYALL = Period.DAILYALL;
          // Daily is the first entry that leaves the intraday days value: it pairs Period.DAILYALL
          // with ChartPeriod.ALLTICKS.
          ChartFullScreen.getChartState(screen).period = DAILYALL;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.ALLTICKS.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.ALLTICKS.getValue(),DAILYALL.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Weekly":
          // Weekly
          Period WEEKLY = Period.WEEKLY;
          // From Weekly onward, each Period pairs with the ChartPeriod constant of the same name,
          // both for the state and for the saved preference.
          ChartFullScreen.getChartState(screen).period = WEEKLY;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.WEEKLY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.WEEKLY.getValue(),WEEKLY.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Monthly":
          // Monthly
          Period MONTHLY = Period.MONTHLY;
          // Monthly uses ChartPeriod.MONTHLY as days and saves the MONTHLY enum name.
          ChartFullScreen.getChartState(screen).period = MONTHLY;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.MONTHLY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.MONTHLY.getValue(),MONTHLY.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Quarterly":
          // Quarterly
          Period QUATERLY = Period.QUATERLY;
          // The constants are named QUATERLY in both enums. The case label Quarterly is what must
          // match the menu text.
          ChartFullScreen.getChartState(screen).period = QUATERLY;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.QUATERLY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.QUATERLY.getValue(),QUATERLY.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Half Yearly":
          // Half Yearly
          Period HALFYEARLY = Period.HALFYEARLY;
          // Half-yearly period and days, saved in the same way.
          ChartFullScreen.getChartState(screen).period = HALFYEARLY;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.HALFYEARLY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.HALFYEARLY.getValue(),HALFYEARLY.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "Yearly":
          // Yearly
          Period YEARLY = Period.YEARLY;
          // Yearly is the last period case; like the others, it updates state and preferences
          // before notifying the screen.
          ChartFullScreen.getChartState(screen).period = YEARLY;
          ChartFullScreen.getChartState(screen).days = ChartPeriod.YEARLY.getValue();
          ChartFullScreen.getPrefs(screen).saveChartPeriod(ChartPeriod.YEARLY.getValue(),YEARLY.name());
          ChartFullScreen.onPeriodSelected(screen,tick);
          break;

        case "More":
          // More hides the details and Less shows them. Both then dismiss the popup and recompute
          // the tick icon's bounds.
          ChartFullScreen.setDetailsVisible(screen,false);
          ChartFullScreen.getPopupTicks(screen).dismiss();
          ChartFullScreen.updateIconBounds(screen, ChartFullScreen.getTickIcon(screen));
          // Returns instead of breaking, so the selected positions are not saved. The popup was
          // already dismissed just above, so it does not stay open.
          return;

        case "Less":
          // Passing true makes the details visible again, undoing what More did.
          ChartFullScreen.setDetailsVisible(screen,true);
          ChartFullScreen.getPopupTicks(screen).dismiss();
          ChartFullScreen.updateIconBounds(screen, ChartFullScreen.getTickIcon(screen));
          // Same early return as More, skipping the saving of positions after the switch.
          return;

        /* Chart type mappings */
        case "Candle":
          // Candle
          ChartFullScreen.getTickIcon(screen).setVisibility(View.VISIBLE);
          // The tick icon was made visible just above. The layout under currentKey supplies its
          // current visible flag, which is passed back to applyIndicatorParams so changing the
          // price type keeps that visibility. If no entry exists for currentKey, the lookup throws
          // and the error is logged.
          ChartController chartController = screen.chartView.chartRender;
          ChartType2 candleType = ChartType2.CANDLE;
          chartController.applyIndicatorParams(candleType, chartController.currentKey, null,
              chartController.layouts.get(chartController.currentKey).visible, false);
          // Saves the enum name as the price type preference.
          ChartFullScreen.getPrefs(screen).savePriceType(candleType.name());
          // Only the candle case refreshes candle options; Line, Bar and Area otherwise follow the
          // same steps without this call.
          ChartFullScreen.refreshCandleOptions(screen);
          break;

        case "Line":
          // Line
          ChartFullScreen.getTickIcon(screen).setVisibility(View.VISIBLE);
          // Line uses the same call shape as Candle: the current key, null as the third argument
          // and the existing visibility.
          ChartController chartController2 = screen.chartView.chartRender;
          ChartType2 lineType = ChartType2.LINE;
          chartController2.applyIndicatorParams(lineType, chartController2.currentKey, null,
              chartController2.layouts.get(chartController2.currentKey).visible, false);
          ChartFullScreen.getPrefs(screen).savePriceType(lineType.name());
          break;

        case "Bar":
          // Bar
          ChartFullScreen.getTickIcon(screen).setVisibility(View.VISIBLE);
          // Bar applies ChartType2.BAR the same way, keeping the current layout's visibility.
          ChartController chartController3 = screen.chartView.chartRender;
          ChartType2 barType = ChartType2.BAR;
          chartController3.applyIndicatorParams(barType, chartController3.currentKey, null,
              chartController3.layouts.get(chartController3.currentKey).visible, false);
          ChartFullScreen.getPrefs(screen).savePriceType(barType.name());
          break;

        case "Area":
          // Area
          ChartFullScreen.getTickIcon(screen).setVisibility(View.VISIBLE);
          // Area applies ChartType2.AREA. The tools guarded against AREA below will then refuse to
          // activate while this layout is current.
          ChartController chartController4 = screen.chartView.chartRender;
          ChartType2 areaType = ChartType2.AREA;
          chartController4.applyIndicatorParams(areaType, chartController4.currentKey, null,
              chartController4.layouts.get(chartController4.currentKey).visible, false);
          ChartFullScreen.getPrefs(screen).savePriceType(areaType.name());
          break;

        case "Renko":
          // Renko Chart
          ChartFullScreen.getTickIcon(screen).setVisibility(View.VISIBLE);
          // Renko swaps the option panels, showing the Renko layout and hiding the candle layout.
          ChartFullScreen.getRenkoLayout(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getCandleLayout(screen).setVisibility(View.GONE);
          // Unlike the other price types, Renko does not call applyIndicatorParams here; at this
          // point only the preference and the panels change.
          ChartFullScreen.getPrefs(screen).savePriceType(ChartType2.RENKO.name());
          // Renko options open when there is no layout keyed Renko, or when that layout's period
          // text is not Renko, ignoring case. The null test comes first, so the second test is
          // only reached for an existing entry.
          if (screen.chartView.chartRender.layouts.get("Renko") == null
              || !screen.chartView.chartRender.layouts.get("Renko").period.toString().equalsIgnoreCase("Renko")) {
            ChartFullScreen.showRenkoOptions(screen);
          }
          break;

        case "Heikin Ashi":
          // Heikin Ashi
          if (screen.chartView.chartRender.currentKey.equalsIgnoreCase("Heikin Ashi")) {
            break;
          }
          // Fetched from the screen; it supplies the study model for the PRICE study type and the
          // HEIKIN_ASHI chart type.
          StudyParameters studyParameters = StudyParameters.getInstance(screen);
          // Opens the studies dialog with that model, a new Parameters object and false as the
          // last flag, passing the screen as both of the first two arguments.
          screen.showStudiesDialog(screen,screen,
              studyParameters.getStudyModel(screen, StudyType.PRICE.toString(), ChartType2.HEIKIN_ASHI.toString()),new Parameters(),false);
          // The price type is saved here, right after the dialog call, rather than from any result
          // of the dialog.
          ChartFullScreen.getPrefs(screen).savePriceType(ChartType2.HEIKIN_ASHI.name());
          break;

        case "Free Line":
          // Free Line
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_freehand_line));
          // Free-hand drawing. touchMode must be set before the build calls below, because three
          // of them read it; moving this assignment down would build the render, layout and marker
          // for the previous tool. lastMode gets the same tool, and pendingTool is cleared before
          // the new state is attached.
          screen.chartView.chartRender.touchMode = ChartToolType.FREE_HAND;
          screen.chartView.chartRender.lastMode = ChartToolType.FREE_HAND;
          screen.chartView.chartRender.pendingTool = null;
          // buildToolState and buildToolRender are each called twice: the state goes to
          // attachToolState and attachLayout, the render to attachRender and attachMarker. Only
          // the first call passes the constant; the others pass touchMode, which holds the same
          // value here.
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.FREE_HAND));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          // onToolSelected runs after all four attach calls, so the renderer already holds the new
          // tool when the screen is told.
          screen.onToolSelected(ChartToolType.FREE_HAND);
          // The tool label is shown and given the same string resource that ends the toast.
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_freehand_line));
          break;

        case "Trend Line":
          // Trend Line
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_trend_line));
          // Trend line follows the free-hand sequence exactly, with add_tool_text as the toast
          // prefix.
          screen.chartView.chartRender.touchMode = ChartToolType.TREND_LINE;
          screen.chartView.chartRender.lastMode = ChartToolType.TREND_LINE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.TREND_LINE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.TREND_LINE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_trend_line));
          break;

        case "Trend Angle":
          //Trend Angle
          if (screen.chartView.chartRender.layouts
              .get(screen.chartView.chartRender.currentKey).period == ChartType2.AREA) {
            // Trend Angle is refused when the layout under currentKey has AREA as its period.
            // After the toast, break skips every tool change, so touchMode and lastMode keep the
            // previous tool.
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Option not available for area Chart.");
            break;
          }
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_trend_angle));
          // Past the guard, the usual order applies: modes first, then the build and attach calls
          // that read touchMode.
          screen.chartView.chartRender.touchMode = ChartToolType.TREND_ANGLE;
          screen.chartView.chartRender.lastMode = ChartToolType.TREND_ANGLE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.TREND_ANGLE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.TREND_ANGLE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_trend_angle));
          break;

        case "Horizontal Line":
          // Horizontal Line
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_hvtool_text) + " " + screen.getString(R.string.chart_tool_hori_line));
          // Horizontal line, like Vertical Line and Price Label, uses add_hvtool_text as the toast
          // prefix instead of add_tool_text.
          screen.chartView.chartRender.touchMode = ChartToolType.HORIZONTAL_LINE;
          screen.chartView.chartRender.lastMode = ChartToolType.HORIZONTAL_LINE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.HORIZONTAL_LINE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.HORIZONTAL_LINE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_hori_line));
          break;

        case "Vertical Line":
          // Vertical Line
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_hvtool_text) + " " + screen.getString(R.string.chart_tool_ver_line));
          // Vertical line follows the same sequence with VERTICAL_LINE.
          screen.chartView.chartRender.touchMode = ChartToolType.VERTICAL_LINE;
          screen.chartView.chartRender.lastMode = ChartToolType.VERTICAL_LINE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.VERTICAL_LINE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.VERTICAL_LINE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_ver_line));
          break;

        case "Disjoint Angle":
          // Disjoint Angle
          if (screen.chartView.chartRender.layouts
              .get(screen.chartView.chartRender.currentKey).period == ChartType2.AREA) {
            // Disjoint Angle shares the AREA guard with Trend Angle, Flat Top/Bottom, Fib Time
            // Zone and Measure Tool. Tools without this guard still activate on an area layout.
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Option not available for area Chart.");
            break;
          }
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_disjoint_angle));
          // Once the guard passes, the disjoint angle tool is set up like the others.
          screen.chartView.chartRender.touchMode = ChartToolType.DISJOINT_ANGLE;
          screen.chartView.chartRender.lastMode = ChartToolType.DISJOINT_ANGLE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.DISJOINT_ANGLE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.DISJOINT_ANGLE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_disjoint_angle));
          break;

        case "Flat Top/Bottom":
          // Flat Top/Bottom
          if (screen.chartView.chartRender.layouts
              .get(screen.chartView.chartRender.currentKey).period == ChartType2.AREA) {
            // Same AREA refusal for Flat Top/Bottom; nothing below runs on an area layout.
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Option not available for area Chart.");
            break;
          }
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_flat_top_bottom));
          screen.chartView.chartRender.touchMode = ChartToolType.FLAT_TOP_BOTTOM;
          screen.chartView.chartRender.lastMode = ChartToolType.FLAT_TOP_BOTTOM;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.FLAT_TOP_BOTTOM));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.FLAT_TOP_BOTTOM);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_flat_top_bottom));
          break;

        case "Fib Time Zone":
          // Fibonacci Time Zone
          if (screen.chartView.chartRender.layouts
              .get(screen.chartView.chartRender.currentKey).period == ChartType2.AREA) {
            // Fib Time Zone is refused on an area layout as well.
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Option not available for area Chart.");
            break;
          }
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_fib_time_zone));
          // Sets up the Fibonacci time zone tool in the usual order.
          screen.chartView.chartRender.touchMode = ChartToolType.FIB_TIME_ZONE;
          screen.chartView.chartRender.lastMode = ChartToolType.FIB_TIME_ZONE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.FIB_TIME_ZONE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.FIB_TIME_ZONE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_fib_time_zone));
          break;

        case "Parallel Channel":
          // Parallel Channel
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_pitchfork_text) + " " + screen.getString(R.string.chart_tool_parallel_channel));
          // Parallel Channel, Fibonacci Extension and Pitchfork use add_tool_pitchfork_text as the
          // toast prefix.
          screen.chartView.chartRender.touchMode = ChartToolType.PARALLEL_CHANNEL;
          screen.chartView.chartRender.lastMode = ChartToolType.PARALLEL_CHANNEL;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.PARALLEL_CHANNEL));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.PARALLEL_CHANNEL);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_parallel_channel));
          break;

        case "Retracement Line":
          // Retracement Line
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_retracement_line));
          // Retracement line has no AREA guard and uses the plain add_tool_text prefix.
          screen.chartView.chartRender.touchMode = ChartToolType.RETRACEMENT_LINE;
          screen.chartView.chartRender.lastMode = ChartToolType.RETRACEMENT_LINE;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.RETRACEMENT_LINE));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.RETRACEMENT_LINE);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_retracement_line));
          break;

        case "Fibonacci Arc":
          // Fibonacci Arc
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " " + screen.getString(R.string.chart_tool_fibonacci_arc));
          // Fibonacci arc follows the standard sequence without an AREA guard.
          screen.chartView.chartRender.touchMode = ChartToolType.FIBONACCI_ARC;
          screen.chartView.chartRender.lastMode = ChartToolType.FIBONACCI_ARC;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.FIBONACCI_ARC));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.FIBONACCI_ARC);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_fibonacci_arc));
          break;

        case "Fibonacci Extension":
          // Fibonacci Extension
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_pitchfork_text) + " " + screen.getString(R.string.chart_tool_fiboextension));
          // Fibonacci extension uses the pitchfork prefix but otherwise the same setup.
          screen.chartView.chartRender.touchMode = ChartToolType.FIBONACCI_EXTENSION;
          screen.chartView.chartRender.lastMode = ChartToolType.FIBONACCI_EXTENSION;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.FIBONACCI_EXTENSION));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.FIBONACCI_EXTENSION);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_fiboextension));
          break;

        case "Pitchfork":
          // Pitch Fork
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_pitchfork_text) + " " + screen.getString(R.string.chart_tool_pitchfork));
          // Pitchfork tool setup, identical in shape to the other tools.
          screen.chartView.chartRender.touchMode = ChartToolType.PITCHFORK;
          screen.chartView.chartRender.lastMode = ChartToolType.PITCHFORK;
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.PITCHFORK));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.PITCHFORK);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_pitchfork));
          break;

        case "Measure Tool":
          // Measure Tool
          if (screen.chartView.chartRender.layouts
              .get(screen.chartView.chartRender.currentKey).period == ChartType2.AREA) {
            // Measure Tool checks the current layout first; on an area layout the break leaves the
            // current tool untouched.
            AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, "Option not available for area Chart.");
            break;
          }
          // The confirmation toast needs a layout keyed price that is visible and not AREA.
          // Otherwise no toast appears, but the tool is still activated below. For example, with
          // the current layout not AREA and the price layout hidden, the measure tool turns on
          // silently.
          if (screen.chartView.chartRender.layouts.containsKey("price")) {
            if (screen.chartView.chartRender.layouts.get("price").period
                != ChartType2.AREA && screen.chartView.chartRender.layouts.get("price").visible) {
              AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_tool_text) + " "
                  + screen.getString(R.string.chart_tool_measure));
            }
          }
          // pendingTool is cleared before touchMode is set here, the reverse of most tools. The
          // build calls only read touchMode, so they still see MEASURE_TOOL.
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.touchMode = ChartToolType.MEASURE_TOOL;
          screen.chartView.chartRender.lastMode = ChartToolType.MEASURE_TOOL;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.MEASURE_TOOL));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.MEASURE_TOOL);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_measure));
          break;

        case "Price Label":
          //Price Label
          AppUtils.getInstance().showToast(screen, Toast.LENGTH_SHORT, screen.getString(R.string.add_hvtool_text) + " " + screen.getString(R.string.chart_tool_price_label));
          // Price Label uses the measure tool's order, clearing pendingTool first, and the
          // horizontal and vertical prefix for its toast.
          screen.chartView.chartRender.pendingTool = null;
          screen.chartView.chartRender.touchMode = ChartToolType.PRICE_LABEL;
          screen.chartView.chartRender.lastMode = ChartToolType.PRICE_LABEL;
          screen.chartView.chartRender.attachToolState(screen.chartView.chartRender.buildToolState(ChartToolType.PRICE_LABEL));
          screen.chartView.chartRender.attachRender(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachLayout(screen.chartView.chartRender.buildToolState(screen.chartView.chartRender.touchMode));
          screen.chartView.chartRender.attachMarker(screen.chartView.chartRender.buildToolRender(screen.chartView.chartRender.touchMode));
          screen.onToolSelected(ChartToolType.PRICE_LABEL);
          ChartFullScreen.getToolLabel(screen).setVisibility(View.VISIBLE);
          ChartFullScreen.getToolLabel(screen).setText(screen.getString(R.string.chart_tool_price_label));
          break;

        case "Open":
          //Open
          screen.chartView.chartRender.setEndPointType(EndPointType_OHLC.OPEN);
          // This second redraw is needed because the redraw before the switch ran before the end
          // point type changed.
          screen.chartView.redraw();
          break;

        case "High":
          //High
          screen.chartView.chartRender.setEndPointType(EndPointType_OHLC.HIGH);
          screen.chartView.redraw();
          break;

        case "Low":
          //Low
          screen.chartView.chartRender.setEndPointType(EndPointType_OHLC.LOW);
          screen.chartView.redraw();
          break;

        case "Close":
          //Close
          screen.chartView.chartRender.setEndPointType(EndPointType_OHLC.CLOSE);
          screen.chartView.redraw();
          break;

        case "FreeHand Line":
          //FreeHand Line
          screen.chartView.chartRender.setEndPointType(EndPointType_OHLC.NONE);
          screen.chartView.redraw();
          break;

        case "General Settings":
          //General settings
          Intent intent = new Intent(screen, ChartSettingsActivityNew.class);
          // The settings activity is started with IS_RENKO set to true for this menu entry.
          intent.putExtra("IS_RENKO", true);
          // Request code 1 is what the screen's onActivityResult receives with the settings
          // result.
          screen.startActivityForResult(intent, 1);
          break;

        case "Renko Settings":
          //Renko Settings
          ChartFullScreen.showRenkoOptions(screen);
          // Each case that breaks, and any label with no matching case, then reaches the saving of
          // the price type and period indexes and the final dismiss. Only the unchanged-tick
          // return and the More and Less returns skip those steps.
          break;
      }
      /* Update the selected List view position */
      ChartFullScreen.getPrefs(screen).saveSelectedPosition(ChartFullScreen.getPriceTypeIndex(screen), ChartFullScreen.getPeriodIndex(screen));

      /* Finally dismiss the pop out list once the item is clicked*/
      ChartFullScreen.getPopupTicks(screen).dismiss();
    } catch (Exception exception) {
      // The error is logged with the screen as context under fixed tags. The popup stays open
      // because the dismiss in the try block is skipped, and any changes made before the exception
      // are not undone.
      new ErrorLogger(screen).log("mPopupTicks.setOnItemClickListener", "Error", exception, "ChartFullScreen");
    }
  }
}

/*
 * Feeds a popup list of studies, with one row per Parameters entry plus a trailing "More" row that
 * opens StudyListActivity. Ticking a study's checkbox runs chart-type and count checks, then
 * either reshows the study's existing layout or adds the study to the ChartView, and marks its
 * studyStates entry visible. Unticking it hides the layout and removes its label from the parent
 * layout. After either change, the matching entry in the stored indicator list takes the checkbox
 * state and is saved through StudyParameters; then the render's selection and layout are updated
 * and the view redrawn.
 */
package studies;

import app.chart.ChartType;
import app.chart.Period;
import app.chart2.ChartLayout;
import app.core.AppUtils;
import indicators.PivotPointStudy;
import indicators.Study;
import indicators.StudyType;
import app.core2.ErrorLogger;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.ListPopupWindow;

import com.renbevel.espressomobile.R;
import com.renbevel.espressomobile.chartEngine.study.params.Param;
import com.renbevel.espressomobile.chartEngine.study.params.Parameters;
import com.renbevel.espressomobile.chartEngine.study.params.StudyListActivity;
import com.renbevel.espressomobile.chartEngine.study.params.StudyParameters;
import com.renbevel.espressomobile.chartEngine.util.ChartView;
import com.renbevel.espressomobile.chartFiles.controller.ChartFullScreen;

import java.util.ArrayList;
import java.util.Map;

public final class StudySpinnerAdapter extends BaseAdapter
{
	/**
	 * Has no methods; a non-null listener is cast to ChartFullScreen so that its chart render can
	 * be refreshed.
	 */
	public interface StudyChangeListener { }

	public  StudyChangeListener listener;
	public Context context;
	public ChartView chartView;
	/**
	 * Holds the caller's Parameters objects (not copies), so the isvisible updates made here are
	 * seen through the caller's entries too.
	 */
	public ArrayList<Parameters> parameters = new ArrayList<Parameters>();
	public ListPopupWindow popupWindow;

	public StudySpinnerAdapter(Context context, ListPopupWindow popup,
			ArrayList<Parameters> parameters, ChartView chartView)
	{
		this.popupWindow = popup;
		this.parameters.addAll(parameters);
		// The synthetic "More" entry is appended last; getView treats the final index as this row.
		Parameters p = new Parameters();
		p.Add("displayname", new Param("More"));
		this.parameters.add(p);
		this.context = context;
		this.chartView = chartView;
	}

	@Override
	public int getCount()
	{

		// The count includes the "More" row, so it is at least 1.
		return parameters != null ? parameters.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return parameters.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		// Declared final so that the click listeners created below can capture this holder.
		final ViewHolder holder;
		// reuse the row and only create a new one if it doesn't exist
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.study_spinner_row, parent,
					false);
			// initialize the view holder
			holder = new ViewHolder();
			holder.label = (TextView) convertView.findViewById(R.id.label);
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.checkBox);
			convertView.setTag(holder);
		} else {
			// On a recycled row, the listeners below are set again for the new position, replacing
			// those left from the row's earlier position.
			holder = (ViewHolder) convertView.getTag();
		}

		try {
			String ruleId;
			// If the entry has no displayname, toString throws, and the outer catch returns the
			// row without binding it.
			ruleId = parameters.get(position).GetValue("displayname").toString();

			holder.label.setText(ruleId);

			// Only the last index, the "More" row, hides its checkbox and opens the study list
			// screen instead.
			if (position == parameters.size() - 1) {
				holder.checkBox.setVisibility(View.INVISIBLE);
				holder.label.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View v)
					{
						Intent mIntent = new Intent(context,
								StudyListActivity.class);
						context.startActivity(mIntent);
						// The popup may be null, in which case the list screen opens without
						// closing anything.
						if(popupWindow != null) popupWindow.dismiss();
					}
				});
			}
			else {
				holder.checkBox.setVisibility(View.VISIBLE);
				// The cast unboxes the value, so a missing isvisible entry throws here and is
				// caught by the outer catch.
				boolean isChecked = (Boolean) parameters.get(position).GetValue(
						"isvisible");

				holder.checkBox.setChecked(isChecked);

				holder.checkBox.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// CompoundButton toggles itself before calling this listener, so isChecked
						// already holds the new state.
						if (holder.checkBox.isChecked()) {
							String studyType = parameters.get(position)
									.GetValue("studytype").toString();
							// On a Renko chart these study types are refused: the tick is undone
							// and nothing else changes.
							if (chartView.chartRender.currentKey.equalsIgnoreCase("Renko"))
							{
								if (studyType.equals("ADV")
										|| studyType.equals("ICHIMOKU")
										|| studyType.equals("PVT")
										|| studyType.equals("VWAP")
										||  studyType.equals("NVI")
										||  studyType.equals("OBV")
										|| studyType.equals("BOP"))
								{
									holder.checkBox.setChecked(false);
	
									AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,studyType + " cannot be added on Renko Chart");
									return;
								}
	
							}
							// Defaults to NONE when the entry has no pricetype or reading it
							// throws.
							String priceType = "NONE";
							try
							{
								if (parameters.get(position).Contains("pricetype")) {
									priceType = parameters.get(position)
											.GetValue("pricetype").toString();
								}
							} catch (Exception e1)
							{
								priceType = "NONE";
							}
							// A null model, or one with ownChart false, takes the price-chart
							// branch below.
							StudyDescriptor model = StudyParameters
									.getInstance(context).getStudyModel(context,
											studyType, priceType);
	
							if (model != null && model.ownChart)
							{
	
								// Any exception in this own-chart branch is ignored and flow
								// continues to the redraw, leaving the checkbox ticked.
								try
								{
	
									// The limit counts studies across layouts and studyStates;
									// with 5 already present, a sixth is refused.
									if (chartView.chartRender.countStudies(
											chartView.chartRender.layouts,
											chartView.chartRender.studyStates) >= 5)
									{
										holder.checkBox.setChecked(false);
	
										AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,"Cannot show more than 5 studies on multiChart.");
										return;
									}
									String idntifier = (String) parameters.get(
											position).GetValue("identifier");
									parameters.get(position).SetValue(
											"isvisible", true);
	
									// A layout already stored under the identifier is reshown
									// through its flag and the callback; otherwise addStudy builds
									// the study.
									if (chartView.chartRender.layouts
											.containsKey(idntifier))
									{
										chartView.chartRender.layouts.get(idntifier).hasVolume = true;
										if (chartView.chartRender.callback != null)
											((ChartFullScreen) chartView.chartRender.callback)
													.showStudy(idntifier);
									} else
										chartView.addStudy(
												parameters.get(position),
												false);
	
									if (listener != null) {
										((ChartFullScreen) listener).chartView.chartRender.refreshRender();
	
									}
									// Keys are matched ignoring case; only the Boolean flips to
									// true, and the Integer of each matching entry is kept.
									for (Map.Entry<String, Pair<Integer, Boolean>> entry : chartView.chartRender.studyStates
											.entrySet())
									{
										if (entry.getKey().equalsIgnoreCase(
												idntifier)) {
											Pair<Integer, Boolean> data = entry
													.getValue();
											chartView.chartRender.studyStates.put(entry
													.getKey(), new Pair<Integer, Boolean>(
													data.first, true));
										}
	
									}
	
								} catch (Exception e)
								{
								}
	
							} else {
								try
								{
									// Reads the first series of the current chart; a missing
									// series throws and the catch unchecks the study.
									if (chartView.chartRender.seriesMap
											.get(chartView.chartRender.currentKey)
											.get(0).render.chartType == ChartType.AREA)
									{
										holder.checkBox.setChecked(false);
										AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,"Cannot add studies on Area Chart. Please select some other Studies.");
										return;
									}
	
									// At most 5 labels fit on the current price layout; a missing
									// layout throws, and the catch below unticks the study.
									if (chartView.chartRender.layouts
											.get(chartView.chartRender.currentKey).labels 
													.size() >= 5)
									{
										holder.checkBox.setChecked(false);
	
										AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,"We Cannot add more than 5 studies on Price!");
										return;
									}
									// Set before the study is shown or added; if a later step
									// throws, the catch resets it to false.
									parameters.get(position).SetValue(
											"isvisible", true);
	
									String idntifier = (String) parameters.get(
											position).GetValue("identifier");
	
									if (chartView.chartRender.layouts
											.containsKey(idntifier))
									{
										ChartLayout layout = chartView.chartRender.layouts.get(idntifier);
										layout.hasVolume = true;
										// For pivot-type layouts, the matching notice is shown
										// when the chart's period value is at least the study's
										// timeperiod value; the study is still shown. A study that
										// is not a PivotPointStudy fails the cast and is unticked
										// by the catch.
										if (layout.chartModel == StudyType.PIVOT_POINT || layout.chartModel == StudyType.FIBONACCI_PIVOT_POINT || layout.chartModel ==  StudyType.CAMARILLA_POINT)
										{
											Study study = (PivotPointStudy) chartView.chartRender.studies.get( layout.symbol);
	
											if ( chartView.chartState.period.getValue() >=
													chartView.chartState.period.convertTimePeriod(study.params.params.get("timeperiod").Value.toString()).getValue())
											{
												if (study.params.params.get("studytype").Value.equals("CAMARILLA_POINT"))
												{
													AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,chartView.getResources().getString(R.string.camarilla_study_text));
												}
	
												if (study.params.params.get("studytype").Value.equals("PIVOT_POINT"))
												{
													AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,chartView.getResources().getString(R.string.pivot_study_text));
												}
	
												if (study.params.params.get("studytype").Value.equals("FIBONACCI_PIVOT_POINT"))
												{
													AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,chartView.getResources().getString(R.string.fibonacci_pivot_study_text));
												}
											}
										}
	
										if (layout.chartModel == StudyType.ICHIMOKU)
										{
											// The Ichimoku notice appears only on a tick-by-tick
											// period when the chart is not Renko.
											if (chartView.chartState.period == Period.TICK_BY_TICK
													&& !chartView.chartRender.currentKey
															.equalsIgnoreCase("Renko"))
											{
												AppUtils.getInstance().showToast(context,Toast.LENGTH_SHORT,chartView.getResources().getString(R.string.ichimoku_study_text));
											}
	
										}
	
										if (chartView.chartRender.callback != null)
											((ChartFullScreen) chartView.chartRender.callback)
													.showStudy(idntifier);
	
	
									} else
										chartView.addStudy(
												parameters.get(position),
												false);
	
									for (Map.Entry<String, Pair<Integer, Boolean>> entry : chartView.chartRender.studyStates
											.entrySet())
									{
										if (entry.getKey().equalsIgnoreCase(
												idntifier)) {
											Pair<Integer, Boolean> data = entry
													.getValue();
											chartView.chartRender.studyStates.put(entry
													.getKey(), new Pair<Integer, Boolean>(
													data.first, true));
	
										}
	
									}
	
									if (listener != null)
									{
										((ChartFullScreen) listener).chartView.chartRender.refreshRender();
	
									}
	
								} catch (Exception e)
								{
									// Any failure in the price-chart branch reverts both the
									// checkbox and isvisible, and returns before the stored list
									// is updated or the chart redrawn.
									holder.checkBox.setChecked(false);
									parameters.get(position).SetValue(
											"isvisible", false);
									return;
								}
	
							}
	
							// Reached after the own-chart branch, even one whose exception was
							// ignored, or after a price-chart branch that completed.
							chartView.chartRender.refreshRender();
	
						} else
						{
							// Unticking hides the study's layout through hasVolume = false.
							parameters.get(position).SetValue("isvisible",
									false);
							String idntifier = (String) parameters.get(position)
									.GetValue("identifier");
							ChartLayout layout = chartView.chartRender.layouts.get(idntifier);
							if (layout != null) layout.hasVolume = false;
							// A layout that is not visible is listed by its label in the layout
							// named by its title; the first label matching case-insensitively is
							// removed, and the break stops the loop once it is gone.
							if (layout != null && !layout.visible) {
								ChartLayout rootLayout = chartView.chartRender.layouts.get(layout.title);

								for (int i = 0; rootLayout.labels != null 
										&& i < rootLayout.labels.size(); i++) {

									if (idntifier
											.equalsIgnoreCase(rootLayout.labels
													.get(i))) {
										chartView.chartRender.layouts
												.get(layout.title).labels
												.remove(i);
										break;
									}
								}
							}

							// Clears the visible flag of every studyStates entry whose key matches
							// ignoring case, keeping each entry's Integer.
							for (Map.Entry<String, Pair<Integer, Boolean>> entry : chartView.chartRender.studyStates
									.entrySet()) {
								String key = entry.getKey();
								if (key.equalsIgnoreCase(idntifier)) {
									Pair<Integer, Boolean> data = entry
											.getValue();
									chartView.chartRender.studyStates.put(key,
											new Pair<Integer, Boolean>(
													data.first, false));
								}

							}
						}
						// Finds, in the stored indicator list, each entry whose identifier equals
						// the row's (case-sensitive) and gives it the checkbox state; if several
						// match, the last becomes parameters_. Null entries and entries without an
						// identifier are logged and skipped.
						ArrayList<Parameters> listOfParameters = StudyParameters
								.getInstance(context).getIndicatorParamList();

						Parameters parameters_ = null;
						try {

							for (Parameters parameter : listOfParameters) {

								if (parameter != null
										&& parameter.GetValue("identifier") != null) {
									if (parameter
											.GetValue("identifier")
											.equals(parameters.get(position)
													.GetValue("identifier"))) {
										parameter.SetValue("isvisible",
												holder.checkBox.isChecked());
										parameters_ = parameter;
									}
								} else {
									String message = (parameter == null ? "parameters: null"
											: "parameters.GetValue(identifier)=null");
									new ErrorLogger(context).log("getView",
											"Mandatory",
											message, "StudiesSpinnerAdapter",
											null);

								}
							}
						} catch (Exception e) {
							// If the scan throws, the error is logged and parameters_ keeps
							// whatever match was found before the failure.
							new ErrorLogger(context).log("getView",
									"Mandatory",
									e.getMessage(), "StudiesSpinnerAdapter",
									null);
						}
						// The running Study adopts the stored entry, so later edits to that entry
						// also reach the study.
						Study study = chartView.chartRender.studies.get(parameters.get(position)
										.GetValue("identifier"));
						if (study != null && parameters_ != null) study.params = parameters_;

						// The list is saved whether or not a matching entry was found.
						StudyParameters.getInstance(context)
								.saveIndicatorParamToSharePrefs(listOfParameters);

						String identifier = (String) parameters.get(position)
								.GetValue("identifier");
						ChartLayout layout = chartView.chartRender.layouts
								.get(identifier);
						String title = null;
						// A blank or missing title is passed as null; unticking clears the
						// selection by passing nulls for both identifier and title.
						if (layout != null && layout.title != null
								&& !layout.title.trim().isEmpty()) {
							title = layout.title;
						}
						if (holder.checkBox.isChecked()) {
							chartView.chartRender.selectStudy(
									identifier, title, holder.checkBox.isChecked());
						} else {
							chartView.chartRender.selectStudy(null, null,
									holder.checkBox.isChecked());
						}
						// Studies with no stored layout skip the layout update, but the view is
						// still invalidated.
						if (layout != null) {
							chartView.chartRender.updateLayout(layout);
						}
						
						chartView.invalidate();

					}
				});
				holder.label.setOnClickListener(new View.OnClickListener()
				{

					@Override
					public void onClick(View v)
					{
						// A tap on the label goes through the checkbox, toggling it and running
						// the same listener as a tap on the box.
						holder.checkBox.performClick();

					}
				});

			}
		} catch (Exception e)
		{
			// Binding errors are swallowed, and the row is returned as far as it was bound.
			e.getMessage();
		}

		return convertView;
	}

	/**
	 * Cached in each row's tag so that recycled rows skip the findViewById lookups.
	 */
	public final class ViewHolder
	{
		public TextView label;
		public CheckBox checkBox;
	}

}

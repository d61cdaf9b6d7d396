/*
 * Backs a list of chart tools in which each row shows a ToolModel's "name (key)" text and an icon
 * chosen by the tool's name. setData stores the context and the list and sorts the list by key. It
 * must run before getView, which needs that context to inflate rows and load icons. Rows are
 * recycled through a ViewHolder kept in each view's tag.
 */
package com.renbevel.espressomobile.chartEngine.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomTextView;

import app.core.AppUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class SelectedToolsAdapter extends BaseAdapter {

	private LayoutInflater mInflater;

	//Context used for inflating views and loading resources
	private Context mContext;


	/**
	 * Replaced wholesale by setData; until then the adapter reports an empty list.
	 */
	public List<ToolModel> listTools = new ArrayList<ToolModel>();;

	public class ToolModel{
		public String toolkey;
		public String toolName;
		public String displayString;
		public ToolEndPoint endPoint;

		public ToolModel(String toolkey, String toolName, ToolEndPoint lastPoint) {
			super();
			this.toolkey = toolkey;
			this.toolName = toolName;
			// For example, the name "Trend Line" with key "T1" gives "Trend Line (T1)".
			this.displayString = "" + toolName + " (" + toolkey + ")";
			this.endPoint = lastPoint;
		}
	}


	public class ViewHolder {
		public CustomTextView toolsName;
		public ImageView toolIcon;

		private ViewHolder() {}
	}

	/**
	 * The given list is sorted in place, so the caller's own list is reordered too.
	 */
	public void setData(Context context, List list) {
		mContext = context;
		listTools = list;
		// sort tools by key in ascending order
		Collections.sort(listTools, TotoolsAscending);
	}

	// Comparator for sorting the list by tool key
	public Comparator<ToolModel> TotoolsAscending = new Comparator<ToolModel>() {

		// Keys are compared after upper-casing with Locale.US, so "a1" and "A1" tie, and a null
		// key counts as an empty string and sorts first.
		public int compare(ToolModel toolModel1, ToolModel toolModel2) {
			String studyName1 = "";
			String studyName2 = "";
			try {
				//ascending order
				if (toolModel1.toolkey != null) studyName1 = toolModel1.toolkey.toUpperCase(Locale.US);
				if (toolModel2.toolkey != null) studyName2 = toolModel2.toolkey.toUpperCase(Locale.US);
			} catch (Exception e) {
			}
			return studyName1.compareTo(studyName2);
		}

	};

	@Override
	public int getCount() {
		return listTools.size();
	}

	@Override
	public Object getItem(int position) {
		return listTools.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the row position, so it changes whenever setData reorders the list.
		return (long) position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		try {
			ViewHolder holder;
			// Views are inflated and tinted only when no recycled view is supplied; a recycled
			// view already carries its holder and tint.
			if (convertView == null) {
				holder = new ViewHolder();
				mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = mInflater.inflate(R.layout.singletool, parent, false);
				holder.toolsName = (CustomTextView) convertView.findViewById(R.id.toolNameWithKey);
				holder.toolIcon = (ImageView) convertView.findViewById(R.id.toolIcon);

				holder.toolIcon.setColorFilter(AppUtils.getInstance().getThemeColor(mContext, R.attr.hamburgerItemStyle));
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			holder.toolsName.setText(listTools.get(position).displayString);

			String tool = listTools.get(position).toolName;
			// Names are matched exactly. A name that matches no case leaves the icon unchanged,
			// which on a recycled row is the previous row's icon.
			switch(tool){
				case "Trend Line":
					Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_trend_line);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Horizontal Line":
					drawable = mContext.getResources().getDrawable(R.drawable.ic_horizontal_line);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Vertical Line":
					drawable = mContext.getResources().getDrawable(R.drawable.ic_vertical_line);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Free Line":
					drawable = mContext.getResources().getDrawable(R.drawable.ic_free_line);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Measure Tool":
					drawable = mContext.getResources().getDrawable(R.drawable.ic_measure_tool);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Price Label":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_price_label);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Pitchfork":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_pitch_fork);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Retracement Line":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_retracement_line);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Fibonacci Arc":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_fibonacci_arc);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Parallel Channel":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_parellel_chanel);
					holder.toolIcon.setImageDrawable(drawable);
					break;
				case "Fibonacci Extension":
					drawable =  mContext.getResources().getDrawable(R.drawable.ic_fibonacci_extension);
					holder.toolIcon.setImageDrawable(drawable);
					break;
			}

		}catch (Exception e){}
		return convertView;
	}
	
	public ToolModel instantiateToolModel(String toolkey, String toolName, ToolEndPoint lastPoint){
		return new ToolModel(toolkey, toolName, lastPoint);
	}
}

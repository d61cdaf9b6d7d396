/*
 * Holds final references to the views of a detail screen: four LinearLayouts, four
 * RelativeLayouts, eight ImageViews, a swipe-refresh container, twenty-two text views and a
 * divider. A subclass passes all of them to the constructor in declaration order, and each is
 * copied into the field with the same name. Callers then read or change these views directly,
 * since the class binds no data itself.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DetailScreenBinding extends ViewDataBinding {

	/**
	 * Fields are declared in the same order as the constructor parameters, which keeps the two
	 * lists easy to compare when adding a view.
	 */
	public final LinearLayout headerLayout;
	public final LinearLayout bodyLayout;
	public final LinearLayout footerLayout;
	public final LinearLayout actionLayout;
	public final RelativeLayout topPanel;
	public final RelativeLayout middlePanel;
	public final RelativeLayout bottomPanel;
	public final RelativeLayout overlayPanel;
	public final ImageView iconFirst;
	public final ImageView iconSecond;
	public final ImageView iconThird;
	public final ImageView iconFourth;
	public final ImageView iconFifth;
	public final ImageView iconSixth;
	public final ImageView iconSeventh;
	public final ImageView iconEighth;
	public final CustomSwipeRefresh refreshLayout;
	/**
	 * label1 through label22 are filled in parameter order, so label1 is the first CustomTextView
	 * argument after refreshLayout.
	 */
	public final CustomTextView label1;
	public final CustomTextView label2;
	public final CustomTextView label3;
	public final CustomTextView label4;
	public final CustomTextView label5;
	public final CustomTextView label6;
	public final CustomTextView label7;
	public final CustomTextView label8;
	public final CustomTextView label9;
	public final CustomTextView label10;
	public final CustomTextView label11;
	public final CustomTextView label12;
	public final CustomTextView label13;
	public final CustomTextView label14;
	public final CustomTextView label15;
	public final CustomTextView label16;
	public final CustomTextView label17;
	public final CustomTextView label18;
	public final CustomTextView label19;
	public final CustomTextView label20;
	public final CustomTextView label21;
	public final CustomTextView label22;
	public final View divider;

	/**
	 * There are forty arguments after rootContainer, and same-typed neighbours can be swapped
	 * without a compile error. For instance, label3 and label4 are both CustomTextView, as are
	 * iconFirst through iconEighth as ImageViews. The argument order must therefore match the
	 * field order exactly.
	 */
	public DetailScreenBinding(Object bindingComponent, View rootContainer, LinearLayout headerLayout, LinearLayout bodyLayout, LinearLayout footerLayout, LinearLayout actionLayout, RelativeLayout topPanel, RelativeLayout middlePanel, RelativeLayout bottomPanel, RelativeLayout overlayPanel, ImageView iconFirst, ImageView iconSecond, ImageView iconThird, ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView iconSeventh, ImageView iconEighth, CustomSwipeRefresh refreshLayout, CustomTextView label1, CustomTextView label2, CustomTextView label3, CustomTextView label4, CustomTextView label5, CustomTextView label6, CustomTextView label7, CustomTextView label8, CustomTextView label9, CustomTextView label10, CustomTextView label11, CustomTextView label12, CustomTextView label13, CustomTextView label14, CustomTextView label15, CustomTextView label16, CustomTextView label17, CustomTextView label18, CustomTextView label19, CustomTextView label20, CustomTextView label21, CustomTextView label22, View divider) {
		// A local field count of zero means the base observes nothing for this binding.
		super(bindingComponent, rootContainer, 0);
		this.headerLayout = headerLayout;
		this.bodyLayout = bodyLayout;
		this.footerLayout = footerLayout;
		this.actionLayout = actionLayout;
		this.topPanel = topPanel;
		this.middlePanel = middlePanel;
		this.bottomPanel = bottomPanel;
		this.overlayPanel = overlayPanel;
		this.iconFirst = iconFirst;
		this.iconSecond = iconSecond;
		this.iconThird = iconThird;
		this.iconFourth = iconFourth;
		this.iconFifth = iconFifth;
		this.iconSixth = iconSixth;
		this.iconSeventh = iconSeventh;
		this.iconEighth = iconEighth;
		this.refreshLayout = refreshLayout;
		this.label1 = label1;
		this.label2 = label2;
		this.label3 = label3;
		this.label4 = label4;
		this.label5 = label5;
		this.label6 = label6;
		this.label7 = label7;
		this.label8 = label8;
		this.label9 = label9;
		this.label10 = label10;
		this.label11 = label11;
		this.label12 = label12;
		this.label13 = label13;
		this.label14 = label14;
		this.label15 = label15;
		this.label16 = label16;
		this.label17 = label17;
		this.label18 = label18;
		this.label19 = label19;
		this.label20 = label20;
		this.label21 = label21;
		this.label22 = label22;
		this.divider = divider;
	}

}

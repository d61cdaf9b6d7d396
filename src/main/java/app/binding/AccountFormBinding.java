/*
 * Holds direct references to the views of an account form so callers can reach them without
 * lookups. A subclass passes each view to the constructor, which stores it in a final public
 * field. Parameter names and field names differ, so argument position is the only link between
 * them: the thirteen text views passed after the two LinearLayouts fill fieldLabel1 through
 * fieldLabel13 in order.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renbevel.genericmodule.customViews.CustomButton;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class AccountFormBinding extends ViewDataBinding {

	public final View separator;
	public final CustomButton submitButton;
	public final CustomEdittext inputField;
	public final ImageView logoImage;
	public final LinearLayout formContainer;
	public final LinearLayout buttonRow;
	public final CustomTextView fieldLabel1;
	public final CustomTextView fieldLabel2;
	public final CustomTextView fieldLabel3;
	public final CustomTextView fieldLabel4;
	public final CustomTextView fieldLabel5;
	public final CustomTextView fieldLabel6;
	public final CustomTextView fieldLabel7;
	public final CustomTextView fieldLabel8;
	public final CustomTextView fieldLabel9;
	public final CustomTextView fieldLabel10;
	public final CustomTextView fieldLabel11;
	public final CustomTextView fieldLabel12;
	public final CustomTextView fieldLabel13;

	/**
	 * Argument order is the contract. For example, the third CustomTextView argument, tvCrnValue,
	 * ends up in fieldLabel3, and the ninth, likeText, ends up in fieldLabel9. All thirteen share
	 * one type, so reordering them still compiles but changes which label a caller edits.
	 */
	public AccountFormBinding(Object bindingComponent, View rootContainer, View separatorView, CustomButton btnSubmit, CustomEdittext editValue, ImageView ivCardLogo, LinearLayout inputLayout, LinearLayout buttonLayout, CustomTextView tvLabel, CustomTextView textLabel, CustomTextView tvCrnValue, CustomTextView textAudit, CustomTextView counterLabel, CustomTextView txtNoRecord, CustomTextView limitLabel, CustomTextView textPayment, CustomTextView likeText, CustomTextView textMtf, CustomTextView tvNote, CustomTextView noteLabel, CustomTextView usedLabel) {
		// The 0 tells ViewDataBinding that this binding observes no local fields, so no change
		// listeners are registered for it.
		super(bindingComponent, rootContainer, 0);
		this.separator = separatorView;
		this.submitButton = btnSubmit;
		this.inputField = editValue;
		this.logoImage = ivCardLogo;
		this.formContainer = inputLayout;
		this.buttonRow = buttonLayout;
		this.fieldLabel1 = tvLabel;
		this.fieldLabel2 = textLabel;
		this.fieldLabel3 = tvCrnValue;
		this.fieldLabel4 = textAudit;
		this.fieldLabel5 = counterLabel;
		this.fieldLabel6 = txtNoRecord;
		this.fieldLabel7 = limitLabel;
		this.fieldLabel8 = textPayment;
		this.fieldLabel9 = likeText;
		this.fieldLabel10 = textMtf;
		this.fieldLabel11 = tvNote;
		this.fieldLabel12 = noteLabel;
		this.fieldLabel13 = usedLabel;
	}

}

/*
 * Gives callers final references to a screen with two RecyclerViews, a swipe-refresh container and
 * several labels, plus a mutable viewModel listener. A subclass supplies the views by position and
 * implements setViewModel. Fields are renamed from the parameters, so rv_selected_items becomes
 * listView, gridView becomes secondList and swipelayout becomes refreshLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.ViewActionListener;

import com.renbevel.genericmodule.customViews.CustomSwipeRefresh;
import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

	/**
	 * Not final and not set by the constructor, so it stays null until something assigns it.
	 */
	public ViewActionListener viewModel;

	public final CustomTextView titleText;
	public final CustomTextView subtitleText;
	public final ImageView iconImage;
	public final RecyclerView listView;
	public final CustomTextView emptyText;
	public final CustomTextView footerText;
	public final LinearLayout headerLayout;
	public final RecyclerView secondList;
	public final CustomTextView actionText;
	public final RelativeLayout containerLayout;
	public final CustomSwipeRefresh refreshLayout;

	/**
	 * Position decides the field: deleteClick, the third argument, is stored in iconImage, and
	 * txtTotal in actionText.
	 */
	public RecyclerScreenBinding(Object bindingComponent, View rootContainer, CustomTextView productName, CustomTextView productDetails, ImageView deleteClick, RecyclerView rv_selected_items, CustomTextView tvSelectedScreener, CustomTextView txtScreenTime, LinearLayout rlTotal, RecyclerView gridView, CustomTextView txtTotal, RelativeLayout rootLayout, CustomSwipeRefresh swipelayout) {
		super(bindingComponent, rootContainer, 0);
		this.titleText = productName;
		this.subtitleText = productDetails;
		this.iconImage = deleteClick;
		this.listView = rv_selected_items;
		this.emptyText = tvSelectedScreener;
		this.footerText = txtScreenTime;
		this.headerLayout = rlTotal;
		this.secondList = gridView;
		this.actionText = txtTotal;
		this.containerLayout = rootLayout;
		this.refreshLayout = swipelayout;
	}

	/**
	 * Abstract, so each concrete subclass defines what passing a listener does.
	 */
	public abstract void setViewModel(ViewActionListener viewModel);

}

/*
 * Abstract holder for a details panel whose constructor takes every view of the layout: nineteen
 * RelativeLayouts, one SwipeRefreshLayout and twenty-three CustomTextViews. Each view is kept in a
 * public final field, alongside a mutable viewModel and an abstract setViewModel left to
 * subclasses. Nothing here reads or changes the views after construction; a concrete subclass
 * decides how the layout is mapped and when bindings run.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.genericmodule.customViews.CustomTextView;

import feed.FeedItem;

public abstract class DetailsPanelBinding extends ViewDataBinding {

   /**
    * The only non-final field; nothing in this class assigns it, so it stays null unless a
    * subclass sets it.
    */
   public FeedItem viewModel;
   public final RelativeLayout headerLayout;
   public final RelativeLayout filterLayout;
   public final RelativeLayout dateLayout;
   public final RelativeLayout priceLayout;
   public final RelativeLayout quantityLayout;
   public final RelativeLayout totalLayout;
   public final RelativeLayout actionLayout;
   public final RelativeLayout footerLayout;
   public final RelativeLayout summaryLayout;
   public final RelativeLayout detailsLayout;
   public final RelativeLayout contentLayout;
   public final RelativeLayout chartLayout;
   public final RelativeLayout statusLayout;
   public final RelativeLayout buttonLayout;
   public final RelativeLayout infoLayout;
   public final RelativeLayout noteLayout;
   public final RelativeLayout rowLayout;
   public final RelativeLayout valueLayout;
   public final RelativeLayout bottomLayout;
   /**
    * The only SwipeRefreshLayout; in the constructor it comes right after the nineteen layouts.
    */
   public final SwipeRefreshLayout refreshLayout;
   public final CustomTextView amountText;
   public final CustomTextView bidText;
   public final CustomTextView changeText;
   public final CustomTextView closeText;
   public final CustomTextView codeText;
   public final CustomTextView dateText;
   public final CustomTextView footerText;
   public final CustomTextView highText;
   public final CustomTextView hintText;
   public final CustomTextView lowText;
   public final CustomTextView nameText;
   public final CustomTextView openText;
   public final CustomTextView percentText;
   public final CustomTextView prevCloseText;
   public final CustomTextView priceText;
   public final CustomTextView sellText;
   public final CustomTextView subtitleText;
   public final CustomTextView timeText;
   public final CustomTextView titleText;
   public final CustomTextView volumeText;
   public final CustomTextView actionText;
   public final CustomTextView statusText;
   public final CustomTextView noteText;

   /**
    * The parameters list the layouts first and then the text views, in an order that differs from
    * the field order (title, subtitle, amount and so on, ending with footer and hint). Because
    * most arguments share a type, swapping two of them still compiles but silently wires the wrong
    * view.
    */
   public DetailsPanelBinding(Object _bindingComponent, View _root, RelativeLayout headerLayout, RelativeLayout filterLayout, RelativeLayout dateLayout, RelativeLayout priceLayout, RelativeLayout quantityLayout, RelativeLayout totalLayout, RelativeLayout actionLayout, RelativeLayout footerLayout, RelativeLayout summaryLayout, RelativeLayout detailsLayout, RelativeLayout contentLayout, RelativeLayout chartLayout, RelativeLayout statusLayout, RelativeLayout buttonLayout, RelativeLayout infoLayout, RelativeLayout noteLayout, RelativeLayout rowLayout, RelativeLayout valueLayout, RelativeLayout bottomLayout, SwipeRefreshLayout refreshLayout, CustomTextView titleText, CustomTextView subtitleText, CustomTextView amountText, CustomTextView dateText, CustomTextView timeText, CustomTextView nameText, CustomTextView codeText, CustomTextView priceText, CustomTextView changeText, CustomTextView percentText, CustomTextView volumeText, CustomTextView highText, CustomTextView lowText, CustomTextView openText, CustomTextView closeText, CustomTextView prevCloseText, CustomTextView sellText, CustomTextView bidText, CustomTextView statusText, CustomTextView actionText, CustomTextView noteText, CustomTextView footerText, CustomTextView hintText) {
      // The 0 is the number of local observable fields, so this base registers no field listeners.
      super(_bindingComponent, _root, 0);
      this.headerLayout = headerLayout;
      this.filterLayout = filterLayout;
      this.dateLayout = dateLayout;
      this.priceLayout = priceLayout;
      this.quantityLayout = quantityLayout;
      this.totalLayout = totalLayout;
      this.actionLayout = actionLayout;
      this.footerLayout = footerLayout;
      this.summaryLayout = summaryLayout;
      this.detailsLayout = detailsLayout;
      this.contentLayout = contentLayout;
      this.chartLayout = chartLayout;
      this.statusLayout = statusLayout;
      this.buttonLayout = buttonLayout;
      this.infoLayout = infoLayout;
      this.noteLayout = noteLayout;
      this.rowLayout = rowLayout;
      this.valueLayout = valueLayout;
      this.bottomLayout = bottomLayout;
      this.refreshLayout = refreshLayout;
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.amountText = amountText;
      this.dateText = dateText;
      this.timeText = timeText;
      this.nameText = nameText;
      this.codeText = codeText;
      this.priceText = priceText;
      this.changeText = changeText;
      this.percentText = percentText;
      this.volumeText = volumeText;
      this.highText = highText;
      this.lowText = lowText;
      this.openText = openText;
      this.closeText = closeText;
      this.prevCloseText = prevCloseText;
      this.sellText = sellText;
      this.bidText = bidText;
      this.statusText = statusText;
      this.actionText = actionText;
      this.noteText = noteText;
      this.footerText = footerText;
      this.hintText = hintText;
   }

   /**
    * Abstract, so each concrete binding decides how a new FeedItem reaches the views.
    */
   public abstract void setViewModel(FeedItem viewModel);
}

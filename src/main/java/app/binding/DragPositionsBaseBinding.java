/*
 * Abstract binding base for a list screen. It holds an included quote binding, a LinearLayout, a
 * progress bar, a RecyclerView and six text views, each kept in a public final field that
 * subclasses fill from their mapped layouts.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class DragPositionsBaseBinding extends ViewDataBinding {

    public DragPositionsBaseBinding(Object bindingComponent, View container,
              final BaseQuoteBinding includedLayout,
      final LinearLayout container2,
      final ProgressBar progress,
      final RecyclerView recycler,
      final CustomTextView primaryText,
      final CustomTextView secondaryText,
      final CustomTextView tertiaryText,
      final CustomTextView quaternaryText,
      final CustomTextView emptyText,
       final CustomTextView footerText) {
        // The 1 tells the base to reserve one local observable field slot; this class holds one
        // included binding, includedLayout.
        super(bindingComponent, container, 1);
        this.includedLayout = includedLayout;

        // The parameter name container already refers to the root view passed to super, so the
        // LinearLayout arrives as container2 and is stored in the field container, not the root.
        this.container = container2;

        this.progress = progress;

        this.recycler = recycler;

        this.primaryText = primaryText;

        this.secondaryText = secondaryText;

        this.tertiaryText = tertiaryText;

        this.quaternaryText = quaternaryText;

        this.emptyText = emptyText;

        this.footerText = footerText;

    }
    public final BaseQuoteBinding includedLayout;
    public final LinearLayout container;
    public final ProgressBar progress;
    public final RecyclerView recycler;
    public final CustomTextView primaryText;
    public final CustomTextView secondaryText;
    public final CustomTextView tertiaryText;
    public final CustomTextView quaternaryText;
    public final CustomTextView emptyText;
    public final CustomTextView footerText;
}

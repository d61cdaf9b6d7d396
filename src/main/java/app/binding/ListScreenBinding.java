/*
 * Holds the views of a list screen layout as final fields set once in the constructor: a
 * container, a progress bar, a radio group, a RecyclerView and two text views. Storing and binding
 * a search string is left to a subclass's setQuery.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renbevel.genericmodule.customViews.CustomTextView;

public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final CustomTextView titleText;
    @NonNull
    public final CustomTextView subtitleText;

    public String mSearchQuery;

    public ListScreenBinding(Object _bindingComponent, View _root,
        RelativeLayout container, ProgressBar progressBar, RadioGroup radioGroup,
        RecyclerView recyclerView, CustomTextView titleText, CustomTextView subtitleText) {
        // Zero observable fields are registered with ViewDataBinding.
        super(_bindingComponent, _root, 0);
        this.container = container;
        this.progressBar = progressBar;
        this.radioGroup = radioGroup;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Accepts null, so a subclass has to handle a cleared or absent query.
     */
    public abstract void setQuery(@Nullable String searchQuery);
}

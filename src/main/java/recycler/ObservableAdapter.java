package recycler;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter whose observers can be told through its observable that the whole data set
 * changed, as notifyDataSetChanged does.
 */
public abstract class ObservableAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final DataObservable observable = new DataObservable();

    public final class DataObservable {
        public void notifyChanged() {
            notifyDataSetChanged();
        }
    }
}

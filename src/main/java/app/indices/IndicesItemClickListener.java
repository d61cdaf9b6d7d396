/*
 * Forwards a tap on an adapter-backed entry to IndicesFragment.onFilterSelected with the tapped
 * position, applying that filter.
 */
package app.indices;

import android.view.View;
import android.widget.AdapterView;

public class IndicesItemClickListener implements AdapterView.OnItemClickListener {

    public final IndicesFragment fragment;

    public IndicesItemClickListener(IndicesFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        fragment.onFilterSelected(position);
    }
}

// Stand-in for the data-binding runtime (androidx.databinding, not served by Maven): the contract
// that each module's generated DataBinderMapperImpl fulfils.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {

    /** The binding for a root inflated from layoutId, or null when the layout is not this module's. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    /** The binding for a layout whose root is several views (a merge layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId);

    /** The layout id that a root view's "layout/..._0" tag names, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id (BR), or null. */
    public abstract String convertBrIdToString(int id);

    /** The mappers of the modules and libraries this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}

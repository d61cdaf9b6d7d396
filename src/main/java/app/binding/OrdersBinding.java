package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.renbevel.espressomobile.R;
import com.renbevel.genericmodule.customViews.CustomEdittext;
import com.renbevel.genericmodule.customViews.CustomTextView;

public final class OrdersBinding extends BaseOrdersBinding {

    public static final SparseIntArray viewIndexMap = new SparseIntArray();

    // binding index of each view id in the layout
    static {

        viewIndexMap.put(R.id.llHeader, 1);
        viewIndexMap.put(R.id.llSpinnerHeader, 2);
        viewIndexMap.put(R.id.tvExchangeLPW, 3);
        viewIndexMap.put(R.id.tvOrdersLPW, 4);
        viewIndexMap.put(R.id.ivSearch, 5);
        viewIndexMap.put(R.id.ivCancelAll, 6);
        viewIndexMap.put(R.id.rlSearchview, 7);
        viewIndexMap.put(R.id.tvClearText, 8);
        viewIndexMap.put(R.id.etSearch, 9);
        viewIndexMap.put(R.id.rvStatus, 10);
        viewIndexMap.put(com.cynolin.uao.R.id.cardview, 11);
        viewIndexMap.put(R.id.llHoldingHeader, 12);
        viewIndexMap.put(R.id.tvScripName, 13);
        viewIndexMap.put(R.id.tvLTP, 14);
        viewIndexMap.put(R.id.tvBuySell, 15);
        viewIndexMap.put(R.id.tvExeQty, 16);
        viewIndexMap.put(R.id.tvOrderQty, 17);
        viewIndexMap.put(R.id.tvStatus, 18);
        viewIndexMap.put(R.id.swipeRefreshLayout, 19);
        viewIndexMap.put(R.id.recyclerView, 20);
        viewIndexMap.put(R.id.nestedScrollView, 21);
        viewIndexMap.put(R.id.tvNoRecordFound, 22);
    }

    public long dirtyFlags = -1;

    public OrdersBinding(DataBindingComponent bindingComponent, View root) {
        Object[] bindings = mapBindings(bindingComponent, root, 23, null, viewIndexMap);

        final CardView cardview = (CardView) bindings[11];
        final CustomEdittext etSearch = (CustomEdittext) bindings[9];
        final ImageView ivCancelAll = (ImageView) bindings[6];
        final ImageView ivSearch = (ImageView) bindings[5];
        final RelativeLayout llHeader = (RelativeLayout) bindings[1];
        final LinearLayout llHoldingHeader = (LinearLayout) bindings[12];
        final LinearLayout llSpinnerHeader = (LinearLayout) bindings[2];
        final NestedScrollView nestedScrollView = (NestedScrollView) bindings[21];
        final RecyclerView recyclerView = (RecyclerView) bindings[20];
        final RelativeLayout rlSearchview = (RelativeLayout) bindings[7];
        final RecyclerView rvStatus = (RecyclerView) bindings[10];
        final SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) bindings[19];
        final CustomTextView tvBuySell = (CustomTextView) bindings[15];
        final CustomTextView tvClearText = (CustomTextView) bindings[8];
        final CustomTextView tvExchangeLPW = (CustomTextView) bindings[3];
        final CustomTextView tvExeQty = (CustomTextView) bindings[16];
        final CustomTextView tvLTP = (CustomTextView) bindings[14];
        final CustomTextView tvNoRecordFound = (CustomTextView) bindings[22];
        final CustomTextView tvOrderQty = (CustomTextView) bindings[17];
        final CustomTextView tvOrdersLPW = (CustomTextView) bindings[4];
        final CustomTextView tvScripName = (CustomTextView) bindings[13];
        final CustomTextView tvStatus = (CustomTextView) bindings[18];

        super(bindingComponent, root, etSearch, ivCancelAll, ivSearch, llSpinnerHeader, nestedScrollView, recyclerView, rlSearchview, rvStatus,
                swipeRefreshLayout, tvBuySell, tvClearText, tvExchangeLPW, tvExeQty, tvOrdersLPW, tvScripName, tvStatus);
        final RelativeLayout containerView = (RelativeLayout) bindings[0];
        containerView.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}

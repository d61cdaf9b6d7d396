// Stand-in for an obfuscated library class (package xb) that m0.SymbolRegistry's completion
// callback names: it keeps the stores attached to it, and a finished job detaches its store.
package xb;

import java.util.ArrayList;
import java.util.List;

public class BondConfirmDialogFragment {
    public final List<Store> stores = new ArrayList<>();

    public void detach(Store store) {
        stores.remove(store);
    }

    /** Whether a job of this fragment still runs. */
    public static class AtrStudy {
        public boolean active;
    }

    public interface Callback {
        void onComplete();
    }
}

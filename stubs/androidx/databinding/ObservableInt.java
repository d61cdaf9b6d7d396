// Stand-in for the data-binding runtime (androidx.databinding, not served by Maven): an int that
// tells its observers when it changes.
package androidx.databinding;

public class ObservableInt extends BaseObservable {
    private int value;

    public int get() {
        return value;
    }

    public void set(int value) {
        if (this.value != value) {
            this.value = value;
            notifyChange();
        }
    }
}

// Stand-in for the data-binding runtime (androidx.databinding, not served by Maven): the component
// that the generated bindings hand around. This app declares no instance binding adapters, so it
// has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

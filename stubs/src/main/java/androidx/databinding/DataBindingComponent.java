// Stand-in for androidx.databinding.DataBindingComponent (the databinding runtime), because no
// registry serves the databinding runtime. The app declares no binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

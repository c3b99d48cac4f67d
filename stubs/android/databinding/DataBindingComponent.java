// Stand-in for the Android data-binding runtime (there is no binding compiler in this build).
package android.databinding;

/**
 * Carries instance binding adapters into the binding classes. Every adapter used here is a static
 * method, so no implementation exists and the component passed around is always null.
 */
public interface DataBindingComponent {
}

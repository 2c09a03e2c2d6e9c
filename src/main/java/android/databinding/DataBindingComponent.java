package android.databinding;

/**
 * The component that the bindings take; the data binding compiler makes it per app. The app has
 * no instance binding adapters, so it declares no getters.
 */
public interface DataBindingComponent {
}

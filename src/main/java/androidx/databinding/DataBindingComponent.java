package androidx.databinding;

/**
 * The app's data-binding component, which the data-binding processor generates at build time. No binding adapter of
 * this app is an instance method, so it declares no getters.
 */
public interface DataBindingComponent {
}

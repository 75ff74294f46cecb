package android.databinding;

/**
 * The app's binding component. Every binding adapter the app's bindings call is static, so the
 * component supplies none.
 */
public interface DataBindingComponent {
}

package android.databinding;

/**
 * The app's binding component: its layouts use no binding adapters of their own, so it declares
 * no getters.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The build's binding component: the data-binding compiler's output for an app whose binding
 * adapters are all static, so it asks for no instance adapter.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The data-binding component interface that the data-binding compiler generates for an app; this
 * app declares no binding adapters that need an instance, so it has no methods.
 */
public interface DataBindingComponent {
}

package androidx.databinding;

/**
 * The component ViewDataBinding and DataBindingUtil pass around. The data-binding compiler
 * generates it with one getter per binding-adapter class that has instance methods; this app's
 * layouts use no binding adapters, so it is empty. No artifact ships it.
 */
public interface DataBindingComponent {
}

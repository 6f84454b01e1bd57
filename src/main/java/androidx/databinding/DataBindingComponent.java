package androidx.databinding;

/**
 * Generated per app by the data-binding compiler: one getter for each binding-adapter class whose
 * adapters are instance methods. Every adapter this app's bindings call is static, so it declares
 * none.
 */
public interface DataBindingComponent {
}

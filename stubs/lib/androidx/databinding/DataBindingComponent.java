// Stand-in for the androidx databinding runtime's DataBindingComponent (no binding adapters need one here).
package androidx.databinding;

public interface DataBindingComponent {
}

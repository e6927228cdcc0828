// Stand-in for androidx.databinding.DataBindingComponent (databinding-runtime, not served): the
// holder of a layout's binding adapters. The app sets none, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}

// Stand-in, not the real thing: the data binding compiler generates this interface into each app
// (it is in no served artifact). This app declares no instance binding adapters, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}

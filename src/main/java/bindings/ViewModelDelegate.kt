package bindings

/** The lazy view model of a screen: androidx's ViewModelLazy under the name the screen uses. */
typealias ViewModelDelegate<VM> = androidx.lifecycle.ViewModelLazy<VM>

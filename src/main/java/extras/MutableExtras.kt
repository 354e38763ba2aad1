package extras

/** A screen's view model creation extras. */
typealias MutableExtras = androidx.lifecycle.viewmodel.MutableCreationExtras

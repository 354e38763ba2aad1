package themes

import androidx.activity.ComponentActivity

/** A screen's view model sources for a ViewModelLazy: kind 0 the factory, 1 the store, 2 the extras. */
class ViewModelProducer<T>(private val activity: ComponentActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}

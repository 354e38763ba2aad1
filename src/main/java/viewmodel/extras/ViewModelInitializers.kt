/*
 * Collects at most one builder per class, in insertion order, then hands them all to a
 * ViewModelFactory as an array.
 */
package viewmodel.extras

import com.google.android.gms.internal.measurement.I1_2

import kotlin.reflect.KClass

import viewmodel.ViewModelFactory

@Suppress("UNCHECKED_CAST")
public class ViewModelInitializers {
    val initializers = LinkedHashMap<KClass<*>, ViewModelInitializer<*>>()

    public fun <T : Any> addInitializer(
        clazz: KClass<T>,
        initializer: (CreationExtras) -> T,
    ) {
        // A second registration for the same class fails with IllegalArgumentException instead of
        // replacing the first.
        require(clazz !in initializers) {
            "A `initializer` with the same `clazz` has already been added: " +
                    "${I1_2.f(clazz)}."
        }
        initializers[clazz] = ViewModelInitializer(clazz, initializer)
    }

    public fun build(): ViewModelFactory {
        return ViewModelFactory(initializers.values.toTypedArray())
    }
}

/*
 * Pairs a class with the function that builds its instance from extras.
 */
package viewmodel.extras

import kotlin.reflect.KClass

public class ViewModelInitializer<T : Any>(
    public val clazz: KClass<T>,
    public val initializer: (CreationExtras) -> T,
)

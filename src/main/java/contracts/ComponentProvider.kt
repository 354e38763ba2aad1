package contracts

/** An object that holds a dependency component (Hilt's role); nothing here generates one. */
interface ComponentProvider {
    fun generatedComponent(): Any
}

/*
 * Shared extras whose get answers null for every key.
 */
package viewmodel.extras

object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null
}

/*
 * Each invoke yields either a new CategoryAdapter bound to the held context, for kind 0, or that
 * context's cache directory. Kind 1 and every other non-zero kind take the same path.
 */
package app.ui.category

import android.content.Context

// Depending on kind, creates an empty category adapter or returns the existing cache directory
class CacheDirSupplier(
    private val context: Context,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        return when (kind) {
            0 -> CategoryAdapter().apply {
                this.items = emptyList()
                this.context = this@CacheDirSupplier.context
            }

            1 -> {
                // Throws IllegalStateException when the context has no cache directory. The result
                // of mkdirs is ignored, so the File is returned even if creating the directory
                // fails.
                val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                cacheDir
            }

            else -> {
                val cacheDir = checkNotNull(context.cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                cacheDir
            }
        }
    }
}

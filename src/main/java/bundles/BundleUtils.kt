package bundles

import android.os.Bundle

/** The screens' name for androidx.core's bundleOf. */
object BundleUtils {
    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}

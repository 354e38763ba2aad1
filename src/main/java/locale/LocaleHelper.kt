package locale

import android.content.Context
import java.util.Locale

/** Applies a language to a context's resources, so its screens show that language's strings. */
object LocaleHelper {
    @Suppress("DEPRECATION")
    fun setLocale(context: Context, languageCode: String) {
        // Regional codes such as pt_BR or zh_rTW carry the region after "_" (resource form "r").
        val parts = languageCode.split("_")
        val locale = Locale(parts[0], parts.getOrElse(1) { "" }.removePrefix("r"))
        Locale.setDefault(locale)
        val resources = context.resources
        val configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }

    fun applyLanguage(context: Context, languageCode: String) = setLocale(context, languageCode)
}

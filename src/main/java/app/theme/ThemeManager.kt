/*
 * Stores per-theme configuration as JSON files under the app's internal themes folder and reads
 * current and saved theme data from a private SharedPreferences file. saveThemeConfig builds a
 * ThemeInfo and writes it to themes/<id>/config.json. downloadThemeImages runs that save in a new
 * IO coroutine and reports the result through a callback, and loadThemeInfo reads the same file
 * back. getInstance keeps one instance tied to the application context.
 */
package app.theme

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.gson.Gson
import java.io.File
import java.io.FileReader
import java.io.FileWriter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import vn.fenvomex.battery5.domain.model.ThemeInfo

class ThemeManager(val context: Context) {
    val preferences: SharedPreferences = context.getSharedPreferences("ThemePreferences", Context.MODE_PRIVATE)
    val currentThemeIdKey = "currentThemeId"
    val savedThemesKey = "savedThemes"


    companion object {
        @Volatile
        private var INSTANCE: ThemeManager? = null

        /** The one ThemeManager of the running application. */
        fun getInstance(context: Context): ThemeManager = synchronized(this) {
            // The cached instance is reused only if it was built from the same application
            // context; otherwise it is replaced. The synchronized block stops two callers from
            // creating separate instances at the same time.
            INSTANCE?.takeIf { it.context === context.applicationContext }
                ?: ThemeManager(context.applicationContext).also { INSTANCE = it }
        }
    }

    suspend fun saveThemeConfig(
        themeId: String?,
        preview: String?,
        video: String?,
        sound: String?,
        tempImageName: String?,
        category: String?,
        isImportZip: Boolean?
    ) {
        // fontFamily carries tempImageName and fromRemote carries isImportZip, so loadThemeInfo
        // returns these values under the ThemeInfo field names.
        val themeInfo = ThemeInfo(
            id = themeId,
            thumbUrl = preview,
            animationUrl = video,
            soundUrl = sound,
            fontFamily = tempImageName,
            categoryId = category,
            fromRemote = isImportZip
        )
        val themeFolder = File(context.filesDir, "themes")
        val specificThemeFolder = themeId?.let { File(themeFolder, it) }

        themeFolder.mkdirs() // Create the parent "themes" folder
        specificThemeFolder?.mkdirs() // Create the subfolder for the specific theme ID
        // With a null themeId the parent is null, so config.json becomes a bare relative path
        // outside the themes folder.
        val configFile = File(specificThemeFolder, "config.json")

        val gson = Gson()
        val jsonString = gson.toJson(themeInfo)
        // Only the file write moves to the IO dispatcher, while folder creation and JSON
        // serialization run on the caller's dispatcher.
        withContext(Dispatchers.IO) {

            // Write the JSON string to the config.json file
            FileWriter(configFile).use { writer ->
                writer.write(jsonString)
            }
        }
    }


    fun downloadThemeImages(theme: ThemeInfo, onComplete: (Boolean) -> Unit) {
        // Each call starts a new coroutine not tied to any lifecycle, and onComplete runs on an IO
        // thread, so UI work inside it needs its own switch to the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Save the theme config to its folder
                saveThemeConfig(
                    theme.id,
                    theme.thumbUrl,
                    theme.animationUrl,
                    theme.soundUrl,
                    theme.fontFamily,
                    theme.categoryId,
                    theme.fromRemote
                )

                onComplete(true)  // Notify completion with success
            } catch (e: Exception) {
                // Any exception from the save, such as a failed write, is logged and reported as
                // false instead of propagating.
                Log.e("ThemeManager", "Error downloading theme images: ${e.message}")
                onComplete(false)  // Notify completion with failure
            }
        }
    }

    fun getCurrentThemeId(): String {
        // An empty string means no current theme has been stored.
        return preferences.getString(currentThemeIdKey, "") ?: ""
    }

    fun getSavedThemes(): ArrayList<String> {
        val savedThemesJson = preferences.getString(savedThemesKey, null)
        // Saved themes are kept as one JSON array of strings, and a missing or empty value yields
        // a new empty list. For example, the stored text ["a","b"] yields a list holding a and b.
        return if (savedThemesJson.isNullOrEmpty()) {
            ArrayList()
        } else {
            val gson = Gson()
            val themesArray = gson.fromJson(savedThemesJson, Array<String>::class.java)
            ArrayList(themesArray.toList())
        }
    }
    fun loadThemeInfo(themeId: String?): ThemeInfo? {
        val themeFolder = File(context.filesDir, "themes")
        val specificThemeFolder = themeId?.let { File(themeFolder, it) }
        // The path follows the same rule as saveThemeConfig, so a null themeId looks up a bare
        // relative config.json.
        val configFile = File(specificThemeFolder, "config.json")

        // A missing file returns null instead of throwing.
        if (!configFile.exists()) {
            return null
        }
        val gson = Gson()
        val reader = FileReader(configFile)
        val themeInfo = gson.fromJson(reader, ThemeInfo::class.java)
        reader.close()
        return themeInfo
    }
}

package download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Fetches theme files (animation, sound, font) through DownloadService, over the app's Retrofit
 * and OkHttp set up against the storage host. The setting "theme.server" (a JVM system property
 * holding a base URL) points the storage host and the alarm sounds' media host at another server,
 * such as the stand-in of stubs/: for this client (and so Coil and Glide, which load over it) and
 * for the URLs that the sound player streams (serverUrl).
 */
class ThemeRepository(private val service: DownloadService = downloadService) {

    suspend fun fetchAnimation(url: String): ResponseBody = service.download(url)

    /**
     * Downloads url into path. A failure to reach the server ends the flow in Failed, the same
     * state that a failed copy gives.
     */
    fun download(url: String, path: String): Flow<DownloadState> =
        flow { downloadFile(path, fetchAnimation(url)) }
            .catch { emit(Failed(it as? Exception ?: Exception(it))) }

    companion object {
        const val BASE_URL = "https://storage.example/"
        const val SERVER_SETTING = "theme.server"

        /** The hosts the app fetches theme files from: the storage host and the alarm sounds' host. */
        val HOSTS = listOf(BASE_URL.toHttpUrl().host, "media.example")

        /** url on the server of the setting when there is one and url is on one of HOSTS; else url. */
        fun serverUrl(url: String): String {
            val server = System.getProperty(SERVER_SETTING)?.toHttpUrl()
            val remote = url.toHttpUrlOrNull()
            if (server == null || remote == null || remote.host !in HOSTS) return url
            return server.newBuilder().encodedPath(remote.encodedPath).encodedQuery(remote.encodedQuery).build().toString()
        }

        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val request = chain.request()
                    chain.proceed(request.newBuilder().url(serverUrl(request.url.toString())).build())
                }
                .build()
        }

        val downloadService: DownloadService by lazy {
            Retrofit.Builder().baseUrl(BASE_URL).client(client).build()
                .create(DownloadService::class.java)
        }
    }
}

package download

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

/**
 * Fetches theme files (animation, sound, font) through DownloadService, over the app's Retrofit
 * and OkHttp set up against the storage host. The setting "theme.server" (a JVM system property
 * holding a base URL) points the storage host at another server, such as the stand-in of stubs/.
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

        val client: OkHttpClient by lazy {
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor { chain ->
                    val request = chain.request()
                    val server = System.getProperty(SERVER_SETTING)
                    if (server == null || request.url.host != BASE_URL.toHttpUrl().host) {
                        chain.proceed(request)
                    } else {
                        val url = server.toHttpUrl().newBuilder()
                            .encodedPath(request.url.encodedPath)
                            .encodedQuery(request.url.encodedQuery)
                            .build()
                        chain.proceed(request.newBuilder().url(url).build())
                    }
                }
                .build()
        }

        val downloadService: DownloadService by lazy {
            Retrofit.Builder().baseUrl(BASE_URL).client(client).build()
                .create(DownloadService::class.java)
        }
    }
}

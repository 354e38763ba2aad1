package download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    /**
     * The ResponseBody result has the same type as the source parameter of downloadFile.
     */
    @GET
    @Streaming
    suspend fun download(@Url path: String): ResponseBody
}

package download

import f9.H_2
import z9.w_2
import z9.y_2

interface DownloadService {

    /**
     * The H_2 result has the same type as the source parameter of downloadFile.
     */
    @z9.f_2
    @w_2
    suspend fun download(@y_2 path: String): H_2
}

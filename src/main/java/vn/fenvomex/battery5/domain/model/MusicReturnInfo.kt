/*
 * Serializable record of an audio file path, an output path, a start offset, a length and file
 * identity.
 */
package vn.fenvomex.battery5.domain.model

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class MusicReturnInfo(
    val audioFilePath: String,
    var outFilePath: String = "",
    val startOffset: Int,
    val length: Int,
    val fileId: String = "",
    val fileName: String = "",
) : Serializable

/*
 * Holds one payload whose meaning depends on kind: a byte buffer for scanning ID3 tags, or a
 * future or suspended coroutine that a network callback settles. readId3Metadata uses the buffer
 * as a 10-byte header scratch area while peeking. onResponse and onFailure pass each network
 * outcome to the waiting future or continuation. Using an instance with the wrong payload type
 * throws ClassCastException at the cast.
 */
package audio

import android.widget.EditText
import bytes.ParsableBytes
import compat.CompatHandler
import errors.ResponseException
import extractor.MediaInput
import frames.FrameFilter
import id3.Id3TagDecoder
import java.io.EOFException
import kotlinx.coroutines.CancellableContinuation
import metadata.TagMetadata
import network.ApiResponse
import network.Callback
import network.ResponseFuture
import network.ResponseListener

class AudioHelper(val kind: Int, val payload: Any?) : CompatHandler, ResponseListener {

    // Peeks every ID3 tag at the start of the input, decodes only the first one
    // and leaves the peek position just past all of them.
    fun readId3Metadata(input: MediaInput, parseData: FrameFilter?): TagMetadata? {
        // The buffer must hold at least 10 bytes, as the no-argument constructor provides.
        val id3Buffer = payload as ParsableBytes
        var id3Metadata: TagMetadata? = null
        var totalConsumed = 0
        while (true) {
            try {
                // Running out of input while peeking a header ends the scan, so input with no full
                // header returns null.
                input.peekFully(id3Buffer.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            id3Buffer.setPosition(0)
            // 4801587 is 0x494433, the "ID3" tag marker
            if (id3Buffer.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte to reach the size field.
            id3Buffer.skipBytes(3)
            // The size is syncsafe, with 7 bits per byte, so bytes 00 00 02 01 give 257 and a tag
            // size of 267.
            val framesSize = id3Buffer.readSyncSafeInt()
            val tagSize = 10 + framesSize
            if (id3Metadata == null) {
                val id3Data = ByteArray(tagSize)
                System.arraycopy(id3Buffer.data, 0, id3Data, 0, 10)
                input.peekFully(id3Data, 10, framesSize, false)
                id3Metadata = Id3TagDecoder(parseData).decode(tagSize, id3Data)
            } else {
                input.advancePeek(framesSize, false)
            }
            totalConsumed += tagSize
        }
        // Rewinds and then re-advances, so the peek position ends exactly after all tags, e.g. at
        // 267 for the single tag above.
        input.peekPosition = 0
        input.advancePeek(totalConsumed, false)
        return id3Metadata
    }

    // Kind 5 completes a future; any other kind resumes a suspended coroutine.
    @Suppress("UNCHECKED_CAST")
    override fun onResponse(call: Callback, response: ApiResponse) {
        when (kind) {
            5 -> {
                val future = payload as ResponseFuture
                if (response.raw.isSuccessful()) {
                    future.complete(response.body)
                } else {
                    future.completeExceptionally(ResponseException(response))
                }
            }
            else -> (payload as CancellableContinuation<ApiResponse>).resumeWith(Result.success(response))
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(call: Callback, e: Throwable) {
        when (kind) {
            5 -> (payload as ResponseFuture).completeExceptionally(e)
            else -> (payload as CancellableContinuation<ApiResponse>).resumeWith(Result.failure(e))
        }
    }

    constructor() : this(4, ParsableBytes(10))

    constructor(text: EditText) : this(0, com.google.gson.internal.f_2(text))
}

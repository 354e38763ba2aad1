/*
 * Implements many interfaces, most with fixed results or bodies that throw. The media-DRM members
 * throw (`openSession` throws `MediaDrmException`, the key and provisioning calls throw
 * `IllegalStateException`), and `closeSession`, `release` and `setListener` do nothing. Working
 * logic covers building paths from strings, trimming long stack traces, picking a module version
 * and a character packer. The packer works in this order: `encode` turns characters into values
 * with `encodeChar`, then `handleEOD` flushes the buffer, and each group of three values becomes
 * two codewords through `writeNextTriplet`. `encode` and `handleEOD` share `EncoderState`'s `pos`,
 * `codewords`, `symbolInfo` and `newEncoding`.
 */
package drm

import android.content.Context
import android.media.MediaDrmException
import android.os.SystemClock
import com.google.android.gms.internal.ads.o_2
import crypto.CryptoSetup
import encoding.EncoderState
import java.io.File
import keyframedata.KeyframeEntry
import listeners.EventListener
import mediadrm.KeyRequestData
import mediadrm.MediaDrmBridge
import mediadrm.ProvisioningRequest
import menu.MenuCallback
import menu.MenuModel
import modules.ModulePolicy
import modules.ModuleVersions
import pathinternal.PathParser
import paths.DataBuffer
import paths.FsPath
import seekbar.KeyframeSource
import support.StackTrimmer
import support.SymbolCapacity
import timing.TimeSource
import v4.OutputSink
import v4.SeekMapping
import v4.TrackSink

open class DummyMediaDrm : SymbolEncoder, StackTrimmer, TimeSource, KeyframeSource, MenuCallback, MediaDrmBridge,
    OutputSink, ModulePolicy {

    companion object {
        @JvmStatic
        fun pathOf(value: String, normalize: Boolean): FsPath {
            // The string goes into the buffer as UTF-8 bytes, and the parser reads from there with
            // the caller's `normalize` flag.
            val buffer = DataBuffer()
            buffer.writeUtf8(value)
            return PathParser.toPath(buffer, normalize)
        }

        @JvmStatic
        fun pathOf(file: File): FsPath {
            // `File.toString` gives the path as constructed, and it is parsed without normalizing.
            val value = file.toString()
            return pathOf(value, false)
        }

        /** Packs the first three buffered values into two codewords and drops them from the buffer. */
        @JvmStatic
        fun writeNextTriplet(state: EncoderState, buffer: StringBuilder) {
            val first = buffer[0]
            // Example: values 3, 3, 3 give 3·40 + 3·1600 + 3 + 1 = 4924, which splits into high 19
            // and low 60. With the values `encodeChar` produces (at most 39), the maximum is
            // 64000, so the high codeword is at most 250.
            val value = buffer[1].code * 40 + first.code * 1600 + buffer[2].code + 1
            val high = (value / 256).toChar()
            val low = (value % 256).toChar()
            val codewords = String(charArrayOf(high, low))
            (state.codewords as StringBuilder).append(codewords)
            // Dropping the consumed values lets the `handleEOD` loops stop once fewer than three
            // remain.
            buffer.delete(0, 3)
        }
    }

    override fun isCachedValueEnabled(progress: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun onCloseMenu(menu: MenuModel, allMenusAreClosing: Boolean) {}

    override fun getTime(): Long {
        // Elapsed realtime counts from boot, including sleep, and is not moved by wall-clock
        // changes.
        return SystemClock.elapsedRealtime()
    }

    override fun closeSession(sessionId: ByteArray) {}

    override fun getCurrentKeyframe(): KeyframeEntry {
        throw IllegalStateException("not implemented")
    }

    override fun endTracks() {
        throw UnsupportedOperationException()
    }

    /** Keeps the first and the last 512 frames of traces longer than 1024 frames. */
    override fun trimStackTrace(elements: Array<StackTraceElement?>): Array<StackTraceElement?> {
        // A trace of exactly 1024 frames or fewer is returned as the same array.
        if (elements.size <= 1024) {
            return elements
        }
        // Example: 2000 frames keep indices 0–511 and 1488–1999.
        val trimmed = arrayOfNulls<StackTraceElement>(1024)
        System.arraycopy(elements, 0, trimmed, 0, 512)
        System.arraycopy(elements, elements.size - 512, trimmed, 512, 512)
        return trimmed
    }

    override fun isValueChanged(progress: Float): Boolean {
        return false
    }

    override fun getProvisionRequest(): ProvisioningRequest {
        throw IllegalStateException()
    }

    override fun setListener(listener: EventListener) {}

    /** Prefers the remote module version; falls back to the local one. */
    override fun selectModule(context: Context, moduleId: String, versions: ModuleVersions): o_2 {
        val result = o_2()
        result.b = versions.getRemoteVersion(context, moduleId, true)
        // `c` becomes 1 for a remote version and -1 for a local one. When both are 0, `c` is not
        // assigned, and `a` is set only in the fallback branch.
        if (result.b != 0) {
            result.c = 1
        } else {
            result.a = versions.getLocalVersion(context, moduleId)
            if (result.a != 0) {
                result.c = -1
            }
        }
        return result
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun createCryptoConfig(sessionId: ByteArray): CryptoSetup {
        throw IllegalStateException()
    }

    /**
     * Packs characters in groups of three into two codewords. Near the end of the input the last
     * characters are taken back when they do not fit; a look-ahead that prefers another mode
     * switches back to mode 0.
     */
    override fun encode(state: EncoderState) {
        val buffer = StringBuilder()
        while (state.hasMoreCharacters()) {
            val current = state.getCurrentChar()
            state.pos++
            var lastCharSize = encodeChar(current, buffer)
            // Only full groups of three count, each as two codewords. For example, 7 values count
            // as 4, and the 1 leftover counts as nothing yet.
            val unwritten = (buffer.length / 3) shl 1
            val codewordCount = (state.codewords as StringBuilder).length + unwritten
            state.updateSymbolInfo(codewordCount)
            // `available` is how many codewords remain in the current symbol after everything
            // buffered so far.
            val available = (state.symbolInfo as SymbolCapacity).dataCapacity - codewordCount
            if (!state.hasMoreCharacters()) {
                val removed = StringBuilder()
                // With two values left over, the last character is taken back unless exactly two
                // codewords remain.
                if (buffer.length % 3 == 2 && (available < 2 || available > 2)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.pos--
                    lastCharSize = encodeChar(state.getCurrentChar(), removed)
                    state.symbolInfo = null
                }
                // With one value left over, characters are dropped while at least one of these
                // holds: the last one took more than three values, or the free space is not
                // exactly one codeword. Each drop rewinds `pos`.
                while (buffer.length % 3 == 1 && (lastCharSize <= 3 && available != 1 || lastCharSize > 3)) {
                    val length = buffer.length
                    buffer.delete(length - lastCharSize, length)
                    state.pos--
                    lastCharSize = encodeChar(state.getCurrentChar(), removed)
                    state.symbolInfo = null
                }
                break
            }
            // The mode check runs only on triplet boundaries, so a switch never leaves a partial
            // group in the buffer.
            if (buffer.length % 3 != 0) {
                continue
            }
            val position = state.pos
            val mode = getEncodingMode()
            if (com.bumptech.glide.c_2.m(state.message, position, mode) != getEncodingMode()) {
                // `handleEOD` still runs after this break and also sets `newEncoding` to 0.
                state.newEncoding = 0
                break
            }
        }
        // Every exit from the loop reaches this flush, including end of input and the mode switch.
        handleEOD(state, buffer)
    }

    override fun getEndProgress(): Float {
        return 1.0f
    }

    override fun seekMap(seekMap: SeekMapping) {
        throw UnsupportedOperationException()
    }

    override fun getKeyRequest(
        scope: ByteArray,
        schemeDatas: List<*>,
        keyType: Int,
        optionalParameters: HashMap<*, *>
    ): KeyRequestData {
        throw IllegalStateException()
    }

    override fun getStartDelayProgress(): Float {
        return 0.0f
    }

    @Throws(MediaDrmException::class)
    override fun openSession(): ByteArray {
        // `@Throws` declares the checked `MediaDrmException` to Java callers. No session is ever
        // returned.
        throw MediaDrmException("Attempting to open a session using a dummy ExoMediaDrm.")
    }

    override fun onOpenSubMenu(subMenu: MenuModel): Boolean {
        return false
    }

    override fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray {
        throw IllegalStateException()
    }

    override fun provideProvisionResponse(response: ByteArray) {
        throw IllegalStateException()
    }

    override fun getCryptoType(): Int {
        return 1
    }

    override fun queryKeyStatus(sessionId: ByteArray): Map<*, *> {
        throw IllegalStateException()
    }

    override fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean {
        throw IllegalStateException()
    }

    override fun release() {}

    override fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray) {
        throw IllegalStateException()
    }

    fun getScaleFactor(first: Float, second: Float): Float {
        return 1.0f
    }

    /** Appends the values for one character and returns how many were appended. */
    fun encodeChar(c: Char, buffer: StringBuilder): Int {
        // Single-value mappings: space becomes 3, '0'–'9' become 4–13, and 'A'–'Z' become 14–39.
        if (c == ' ') {
            buffer.append('\u0003')
            return 1
        }
        if (c >= '0' && c <= '9') {
            buffer.append((c.code - 44).toChar())
            return 1
        }
        if (c >= 'A' && c <= 'Z') {
            buffer.append((c.code - 51).toChar())
            return 1
        }
        // Control characters take two values: prefix 0, then the raw code 0–31.
        if (c < ' ') {
            buffer.append('\u0000')
            buffer.append(c)
            return 2
        }
        // Punctuation uses prefix 1: '!'–'/' give 0–14, ':'–'@' give 15–21 and '['–'_' give 22–26.
        if (c >= '!' && c <= '/') {
            buffer.append('\u0001')
            buffer.append((c.code - 33).toChar())
            return 2
        }
        if (c >= ':' && c <= '@') {
            buffer.append('\u0001')
            buffer.append((c.code - 43).toChar())
            return 2
        }
        if (c >= '[' && c <= '_') {
            buffer.append('\u0001')
            buffer.append((c.code - 69).toChar())
            return 2
        }
        // '`' through DEL use prefix 2, then 0–31.
        if (c >= '`' && c <= '\u007f') {
            buffer.append('\u0002')
            buffer.append((c.code - 96).toChar())
            return 2
        }
        // Above DEL the prefix is 1, 30, then c−128 is encoded again. For example, 'é' (233)
        // becomes 105, which gives 2, 9, for a total size of 4. Characters of 256 or higher
        // recurse again and add 2 per step.
        buffer.append("\u0001\u001e")
        return encodeChar((c.code - 128).toChar(), buffer) + 2
    }

    override fun track(id: Int, type: Int): TrackSink {
        throw UnsupportedOperationException()
    }

    fun getEncodingMode(): Int {
        // `encode` compares the look-ahead result against this value to decide whether to stop.
        return 1
    }

    /** Writes what is left in the buffer and switches back to mode 0. */
    fun handleEOD(state: EncoderState, buffer: StringBuilder) {
        // This is the same count `encode` uses. For example, 5 buffered values give 2 codewords
        // with a rest of 2.
        val unwritten = (buffer.length / 3) shl 1
        val rest = buffer.length % 3
        val codewordCount = (state.codewords as StringBuilder).length + unwritten
        state.updateSymbolInfo(codewordCount)
        val available = (state.symbolInfo as SymbolCapacity).dataCapacity - codewordCount
        if (rest == 2) {
            // One 0 value pads two leftovers to a full group, so 5 values become 6 and then 4
            // codewords.
            buffer.append('\u0000')
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (state.hasMoreCharacters()) {
                state.writeCodeword('\u00fe')
            }
            // The single leftover value is never written. Rewinding `pos` leaves its character for
            // the next encoding to handle.
            state.pos--
        } else {
            if (rest != 0) {
                // Any other state throws, namely a rest of 1 when the free space is not exactly
                // one codeword.
                throw IllegalStateException("Unexpected case. Please report!")
            }
            while (buffer.length >= 3) {
                writeNextTriplet(state, buffer)
            }
            if (available > 0 || state.hasMoreCharacters()) {
                // This is skipped only when input has ended and the symbol is exactly full.
                state.writeCodeword('\u00fe')
            }
        }
        // Every path resets `newEncoding`, so the next encoding starts in mode 0.
        state.newEncoding = 0
    }
}

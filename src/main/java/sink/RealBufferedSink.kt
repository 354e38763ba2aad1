/*
 * Collects writes in an in-memory Buffer and forwards them to a wrapped Sink. Each write method
 * checks the sink is open, appends to the buffer, then calls emitCompleteSegments, which passes on
 * only the bytes the buffer counts as complete segments and keeps the remainder until flush or
 * close. After close, closed is true, and every write, flush and emit call fails its check with
 * IllegalStateException.
 */
package sink

import java.nio.ByteBuffer

class RealBufferedSink(
    @JvmField val sink: Sink,
) : BufferedSink {
    override val buffer: Buffer = Buffer()

    @JvmField
    var closed: Boolean = false

    override fun flush() {
        check(!closed) { "closed" }
        // The partial tail that emitCompleteSegments held back is written first, so the downstream
        // flush sees every byte.
        if (buffer.size > 0L) {
            sink.write(buffer, buffer.size)
        }
        sink.flush()
    }

    override fun timeout(): Timeout {
        return sink.timeout()
    }


    override fun toString(): String {
        return "buffer($sink)"
    }

    override fun write(byteCount: Int, source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, 0, byteCount)
        return emitCompleteSegments()
    }

    override fun writeUtf8(string: String): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeUtf8(string)
        return emitCompleteSegments()
    }

    override fun write(byteString: ByteString): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(byteString)
        return emitCompleteSegments()
    }

    /**
     * Unlike the other write overloads, this one returns Unit and cannot be chained.
     */
    override fun write(source: Buffer, byteCount: Long) {
        check(!closed) { "closed" }
        buffer.write(source, byteCount)
        emitCompleteSegments()
    }

    override fun writeDecimalLong(v: Long): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeDecimalLong(v)
        return emitCompleteSegments()
    }
    override fun write(source: ByteBuffer): Int {
        check(!closed) { "closed" }
        // The byte count comes from the buffer write, before any bytes are emitted downstream.
        val result = buffer.write(source)
        emitCompleteSegments()
        return result
    }


    fun emitCompleteSegments(): BufferedSink {
        check(!closed) { "closed" }
        // Only whole segments are forwarded, so small writes accumulate in the buffer instead of
        // each reaching the sink.
        val byteCount = buffer.completeSegmentByteCount()
        if (byteCount > 0L) sink.write(buffer, byteCount)
        return this
    }


    fun writeInt(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeInt(i)
        return emitCompleteSegments()
    }

    override fun writeByte(i: Int): BufferedSink {
        check(!closed) { "closed" }
        buffer.writeByte(i)
        return emitCompleteSegments()
    }

    override fun write(source: ByteArray): BufferedSink {
        check(!closed) { "closed" }
        buffer.write(source, 0, source.size)
        return emitCompleteSegments()
    }

    override fun isOpen(): Boolean {
        return !closed
    }

    /**
     * A second close does nothing. The downstream sink is closed even if writing the remaining
     * bytes failed. Only the first error is rethrown, and closed is set before that, so a failed
     * close is not retried.
     */
    override fun close() {
        if (closed) return

        var thrown: Throwable? = null
        try {
            if (this.buffer.size > 0L) {
                this.sink.write(buffer, this.buffer.size)
            }
        } catch (e: Throwable) {
            thrown = e
        }

        try {
            this.sink.close()
        } catch (e: Throwable) {
            if (thrown == null) thrown = e
        }

        closed = true

        if (thrown != null) throw thrown
    }
}

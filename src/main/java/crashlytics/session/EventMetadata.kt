/*
 * Holds a session id, a timestamp and a map of extra custom keys, and compares instances by those
 * three values so that equal metadata gives equal hashes.
 */
package crashlytics.session

class EventMetadata(
    val additionalCustomKeys: Map<*, *>,
    val sessionId: String,
    val timestamp: Long
) {
    override fun toString(): String {
        return "EventMetadata(sessionId=" + this.sessionId + ", timestamp=" + this.timestamp + ", additionalCustomKeys=" + this.additionalCustomKeys + ")"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EventMetadata) return false
        if (this.sessionId != other.sessionId) return false
        if (this.timestamp != other.timestamp) return false
        if (this.additionalCustomKeys != other.additionalCustomKeys) return false
        return true
    }

    override fun hashCode(): Int {
        val sessionIdHash: Int = this.sessionId.hashCode()
        val timestampHash: Int = this.timestamp.hashCode()
        // Computes (sessionIdHash * 31 + timestampHash) * 31 + the map's hash; for example, hashes
        // 1, 2 and 3 give (31 + 2) * 31 + 3 = 1026.
        return this.additionalCustomKeys.hashCode() + ((timestampHash + (
                sessionIdHash * 31)) * 31)
    }
}

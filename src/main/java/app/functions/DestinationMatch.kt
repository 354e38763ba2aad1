/*
 * Ranks candidate navigation destination matches: compareTo orders two matches through a chain of
 * tie-breakers. Each tie-breaker is consulted only when all earlier ones are equal. The order is
 * isDefault, argumentCount, whether an arguments Bundle is present, the Bundle's size,
 * isExactMatch and finally priority.
 */
package app.functions

import android.os.Bundle
import androidx.navigation.NavDestination

class DestinationMatch(val destination: NavDestination, val arguments: Bundle?, val isDefault: Boolean, val argumentCount: Int, val isExactMatch: Boolean, val priority: Int) : Comparable<DestinationMatch> {

    override operator fun compareTo(other: DestinationMatch): Int {
        // A default match ranks above a non-default one and the final else gives -1 for the
        // reverse, so the middle branch runs only when both flags agree.
        return if (isDefault && !other.isDefault) {
            1
        } else if (isDefault || !other.isDefault) {
            val myMatch = argumentCount - other.argumentCount
            val otherBundle: Bundle? = other.arguments
            val thisBundle: Bundle? = arguments
            if (myMatch > 0) {
                1
            } else if (myMatch < 0) {
                -1
            } else if (thisBundle != null && otherBundle == null) {
                1
            } else if (thisBundle == null && otherBundle != null) {
                -1
            } else if (thisBundle != null) {
                // The other bundle is non-null here because the one-sided null cases already
                // returned; for example, sizes 3 and 2 give 1.
                val bundleDelta = thisBundle.size() - otherBundle!!.size()
                if (bundleDelta > 0) {
                    1
                } else if (bundleDelta < 0) {
                    -1
                } else if (isExactMatch && !other.isExactMatch) {
                    1
                } else if (!isExactMatch && other.isExactMatch) {
                    -1
                } else {
                    // Only the sign matters: priorities 3 and 5 give -2, which ranks this match
                    // lower.
                    priority - other.priority
                }
            } else if (isExactMatch && !other.isExactMatch) {
                1
            } else if (!isExactMatch && other.isExactMatch) {
                -1
            } else {
                priority - other.priority
            }
        } else {
            -1
        }
    }
}

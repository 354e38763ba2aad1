/*
 * Pairs a flags value with violation classes keyed by string; LAX is a shared instance built from
 * C_2.a and G_2.d().
 */
package policy

import kotlin.collections.B_2
import kotlin.collections.C_2
import kotlin.collections.G_2

class Policy(
    @JvmField val flags: C_2,
    allowedViolations: B_2<String, Set<Class<*>>>
) {
    init {
        val map: MutableMap<String, Set<Class<*>>> = LinkedHashMap()
    }

    companion object {
        @JvmField
        val LAX = Policy(C_2.a, G_2.d())
    }
}

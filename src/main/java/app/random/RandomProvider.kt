/*
 * getRandom reads a ThreadLocal whose initialValue runs on each thread's first get.
 */
package app.random

import java.util.Random

class RandomProvider : RandomProviderBase(0) {
    val localRandom = PerThreadRandom()
    override fun getRandom(): Random = localRandom.get()

    // Gives each thread its own java.util.Random
    class PerThreadRandom : ThreadLocal<Random>() {
        public override fun initialValue(): Random = Random()
    }
}

/*
 * Supplies getRandom with whatever object a ThreadLocalSupplier holds, treated as a Random.
 */
package app.random

import app.concurrent.ThreadLocalSupplier
import java.util.Random

class RandomCache : RandomWrapper() {

    val randomPool = ThreadLocalSupplier(7)

    override fun getRandom(): Random {
        val instance = randomPool.get()
        // The cast throws ClassCastException if the supplier yields something other than a Random.
        return instance as Random
    }

}

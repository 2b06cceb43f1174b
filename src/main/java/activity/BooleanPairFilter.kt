/*
 * Lets a pair through only when its Boolean half is true.
 */
package activity

import io.reactivex.functions.Predicate

object BooleanPairFilter : Predicate<Pair<Double, Boolean>> {
    override fun test(it: Pair<Double, Boolean>): Boolean {
        return it.second
    }
}

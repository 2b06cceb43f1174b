package app.belsator.dice

import io.reactivex.functions.Predicate

/** Passes once the round's result is in. */
object DiceResultSelector : Predicate<Boolean> {
    override fun test(t: Boolean) = t
}

/** Passes a (result in, seconds left) pair once the round's result is in. */
object CombinedFilter : Predicate<Pair<Boolean, Int>> {
    override fun test(t: Pair<Boolean, Int>) = t.first
}

/** Passes a (results, result in) pair that holds at least one result. */
object BalanceSelector : Predicate<Pair<ArrayList<String>, Boolean>> {
    override fun test(t: Pair<ArrayList<String>, Boolean>) = t.first.isNotEmpty()
}

/** Passes a (results, result in) pair once the round's result is in. */
object StatusSelector : Predicate<Pair<ArrayList<String>, Boolean>> {
    override fun test(t: Pair<ArrayList<String>, Boolean>) = t.second
}

/*
 * Turns a table's reactive state into roulette display streams: whether the ball is spinning, the
 * landed pocket with its two wheel neighbours and colour pattern, a round counter and a shuffle
 * flag. bindGameState is the one entry point. It clears the bag, subscribes to the table's streams
 * and pushes derived values into BehaviorSubjects, which the getters hand out so late subscribers
 * still get the latest value. The result and counter subjects are written by several
 * subscriptions, so whichever emits last wins. resolveResult is a pure lookup from a pocket number
 * to its neighbours and pattern.
 */
package app.roulette.spin

import android.os.Build
import androidx.annotation.RequiresApi
import app.game.BetSummary
import app.game.GameState
import app.protocol.BetState
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import app.tabledata.TableEventListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RouletteViewModel : GameListener {

    /**
     * Holds every subscription made in bindGameState; it is exposed through bag and cleared at the
     * start of each bind.
     */
    private val disposables = RxBags.newBag()
    private val spinningSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value, so subscribers see nothing until a bind emits; the entries (-1, -1,
     * -1) with "None" mark that there is no result to show.
     */
    private val resultSubject : BehaviorSubject<Pair<Triple<Int,Int,Int>,String>> = BehaviorSubject.create()
    /**
     * Starts as an empty string until a round number arrives.
     */
    private val counterSubject : BehaviorSubject<String> = BehaviorSubject.createDefault("")

    private val shuffleSubject : BehaviorSubject<Boolean> = BehaviorSubject.create()
    /**
     * Starts true; bindGameState overwrites it from the bet state, and setWaiting lets callers
     * change it between binds.
     */
    private var waiting = true


    override val bag: CompositeDisposable
        get() = disposables

    fun getResults() : BehaviorSubject<Pair<Triple<Int,Int,Int>,String>>{
        return resultSubject
    }

    fun getCounter() : BehaviorSubject<String>{
        return  counterSubject
    }

    fun getSpinning() : BehaviorSubject<Boolean>{
        return spinningSubject
    }

    fun getShuffle() : BehaviorSubject<Boolean>{
        return shuffleSubject
    }

    fun setWaiting(wait : Boolean){
        waiting = wait
    }

    fun getWaiting() : Boolean{
        return waiting
    }

    /** The table screen's binder binds the round strip's table through bindGameState. */
    override fun bindTable(case: TableState2) = bindGameState(case)

    @RequiresApi(Build.VERSION_CODES.N)
    override fun bindGameState(case: TableState2) {
        // Clearing first drops the previous table's subscriptions, so a rebind leaves no old
        // stream writing into the same subjects.
        bag.clear()
        TableEventListener.register(case.stats, case.tableCode, case.tableId, true)
        // Requires betState to already hold a value of type BetState; a null value or another type
        // throws here.
        val gameState = (case.betState.value!! as BetState)

        // True only when the current status equals the Waiting code.
        waiting = gameState.status == GameState.Waiting.code

        // Every round start resets the shown result to the empty marker.
        case.time.beginAt.subscribeOn(Schedulers.io()).subscribeBy (
                onNext = {
                    resultSubject.onNext(Pair(Triple<Int,Int,Int>(-1,-1,-1), "None"))
                }

        ).addTo(bag)
        // This is the only subscription delivered on the main thread; it mirrors result into the
        // spinning flag.
        case.result.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy (
                onNext= {
                    spinningSubject.onNext(it)
                }
        ).addTo(bag)
        // Emits only once both ball and remainderTime have produced a value, then again on each
        // change of either, so a countdown tick replays the current ball. A ball with a null
        // number is ignored. Otherwise the counter shows round plus one, with a null round counted
        // as 0, so round 4 gives "5".
        Observables.combineLatest(case.ball, case.time.remainderTime).map{
            Pair(it.first,it.second)
        }.subscribeOn(Schedulers.io()).subscribeBy (
                onNext = {
                    if(it.first.number != null) {
                        it.first.number.toString()
                        val result = resolveResult(it.first.number!!)
                        resultSubject.onNext(Pair(result.first,result.second))
                        counterSubject.onNext("${(it.first.round?:0) + 1}")
                    }
                }
        ).addTo(bag)

        // Runs only while result is true and the history is not empty. round!! throws on a null
        // round.
        Observables.combineLatest(case.result, case.stats.history).map{ Pair(it.first, it.second)}
                .filter {it.first && it.second.isNotEmpty()}
                .subscribeOn(Schedulers.io())
                .subscribeBy (
                        onNext = {
                            val pastResults : List<BetSummary> = it.second
                            val betSummary = pastResults.last()
                            val result = betSummary.number
                            if(result == null){
                                // With a null number the counter shows round plus one (round 4
                                // gives "5"); both branches reset the result to the empty marker.
                                counterSubject.onNext("${betSummary.round!! + 1}")
                                resultSubject.onNext(Pair(Triple<Int,Int,Int>(-1,-1,-1), "None"))
                            }else{
                                // With a number present the counter moves two ahead of the stored
                                // round, so round 4 gives "6".
                                counterSubject.onNext("${betSummary.round!! + 1 + 1}")
                                resultSubject.onNext(Pair(Triple<Int,Int,Int>(-1,-1,-1), "None"))
                            }
                        }
                ).addTo(bag)

        // Forwards each shuffle value unchanged.
        case.shuffle.subscribeOn(Schedulers.io())
                .subscribeBy (
                        onNext = {
                            shuffleSubject.onNext(it)
                        }
                ).addTo(bag)

    }

    // Finds the pockets beside the given number on the wheel and the colour pattern of the three.
    fun resolveResult(result : Int) : Pair<Triple<Int,Int,Int>,String> {
        // Pockets in wheel order, each with its colour.
        val map = mapOf(
                0 to "g", 32 to "r", 15 to "b", 19 to "r", 4 to "b", 21 to "r", 2 to "b",
                25 to "r", 17 to "b", 34 to "r", 6 to "b", 27 to "r", 13 to "b", 36 to "r",
                11 to "b", 30 to "r", 8 to "b", 23 to "r", 10 to "b", 5 to "r",
                24 to "b", 16 to "r", 33 to "b", 1 to "r", 20 to "b", 14 to "r",
                31 to "b", 9 to "r", 22 to "b", 18 to "r", 29 to "b", 7 to "r",
                28 to "b", 12 to "r", 35 to "b", 3 to "r", 26 to "b")
        // Both stay at their empty values when the number is not on the wheel list, which leads to
        // "None" below.
        var resultString : String = ""
        var resultIndexes : Triple<Int,Int,Int> = Triple(-1,-1,-1)
        // mapOf keeps insertion order, so this list holds the pockets in wheel order and index
        // plus or minus one gives the neighbours.
        val colors = map.map {
            Pair(it.key,it.value)
        }
        colors.forEachIndexed  { index, it ->
            if(result == it.first){
                // 0 is first and 26 last in the list, so these two wrap around: 0 takes 26 as its
                // left neighbour and 26 takes 0 as its right one.
                if(result != 0) {
                    if(result != 26) {
                        // Example: 15 sits at index 2 between 32 and 19, giving "rbr" and (32, 15,
                        // 19).
                        resultString += colors[index - 1].second
                        resultString += colors[index].second
                        resultString += colors[index + 1].second
                        resultIndexes =  Triple(colors[index -1].first, colors[index].first, colors[index + 1].first )
                    }else{
                        resultString += colors[index - 1].second
                        resultString += colors[index].second
                        resultString += colors[0].second
                        resultIndexes =  Triple(colors[index -1].first, colors[index].first, colors[0].first )
                    }
                }else{
                    // For 0: the left neighbour is 26 (b), then 0 (g), then 32 (r) on the right,
                    // giving "bgr".
                    resultString += colors[colors.size - 1].second
                    resultString += colors[index].second
                    resultString += colors[index + 1].second
                    resultIndexes = Triple(colors[colors.size - 1].first, colors[index].first, colors[index + 1].first  )
                }
            }
        }

        // Every pocket in the list yields one of these five patterns, because colours alternate
        // everywhere except around 0; only a number outside the list reaches "None".
        return when(resultString){
            "bgr" -> Pair(resultIndexes, "bgr")
            "brb" -> Pair(resultIndexes, "brb")
            "grb" -> Pair(resultIndexes, "grb")
            "rbg" -> Pair(resultIndexes, "rbg")
            "rbr" -> Pair(resultIndexes, "rbr")
            else -> Pair(resultIndexes, "None")
        }

    }
}

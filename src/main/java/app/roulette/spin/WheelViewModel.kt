/*
 * Feeds a wheel display with three streams built from a table's state: a pending flag, the landed
 * pocket with its neighbours and colour pattern, and whether the result is visible. bindGameState
 * clears the bag, subscribes to ball, remainderTime and result, and pushes into BehaviorSubjects
 * that the getters hand out. No subscription observes on a chosen thread, so values reach
 * subscribers on whatever thread the source emits on. resolveResult is the same pure pocket lookup
 * as in RouletteViewModel.
 */
package app.roulette.spin

import android.os.Build
import androidx.annotation.RequiresApi
import app.roadmap.core.GameListener
import app.room.BagFactory.RxBags
import app.table.TableState2
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class WheelViewModel : GameListener {

    private val disposables = RxBags.newBag()
    /**
     * Starts false; the code in this class only ever pushes true into it, either when the ball has
     * no number or while time remains.
     */
    private val pendingSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    /**
     * Has no initial value, so a subscriber sees nothing until a ball with a number arrives.
     */
    private val resultSubject : BehaviorSubject<Pair<Triple<Int,Int,Int>,String>> = BehaviorSubject.create()
    /**
     * Starts false and then mirrors each value of case.result.
     */
    private val resultVisibleSubject : BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)


    override val bag: CompositeDisposable
        get() = disposables

    fun getResults() : BehaviorSubject<Pair<Triple<Int,Int,Int>,String>>{
        return resultSubject
    }

    fun getPending() : BehaviorSubject<Boolean>{
        return pendingSubject
    }

    fun getResultVisible(): BehaviorSubject<Boolean> {
        return resultVisibleSubject
    }


    @RequiresApi(Build.VERSION_CODES.N)
    override fun bindGameState(case: TableState2) {
        // Clearing first drops the previous table's subscriptions before new ones are added.
        bag.clear()
        // A numbered ball publishes its pocket and pattern; a ball without a number marks the
        // wheel pending instead.
        case.ball.subscribeOn(Schedulers.io())
                .subscribeBy (
                        onNext = {
                            if(it.number != null){
                                val result = resolveResult(it.number!!)
                                resultSubject.onNext(Pair(result.first,result.second))
                            }else{
                                pendingSubject.onNext(true)
                            }
                        }
                ).addTo(bag)

        // A remaining time of zero or less leaves pending unchanged.
        case.time.remainderTime
                .subscribeOn(Schedulers.io())
                .subscribeBy (
                        onNext = {
                            if(it > 0){
                                pendingSubject.onNext(true)
                            }
                        }
                ).addTo(bag)

        case.result
                .subscribeOn(Schedulers.io())
                .subscribeBy (
                        onNext = {
                            resultVisibleSubject.onNext(it)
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
        // mapOf keeps insertion order, so the list is in wheel order and neighbours are found at
        // index plus or minus one.
        val colors = map.map {
            Pair(it.key,it.value)
        }
        colors.forEachIndexed  { index, it ->
            if(result == it.first){
                // 0 is first and 26 last in the list, so these two wrap to the other end of the
                // list for one neighbour.
                if(result != 0) {
                    if(result != 26) {
                        // Example: 32 at index 1 has 0 (g) on its left and 15 (b) on its right,
                        // giving "grb" and (0, 32, 15).
                        resultString += colors[index - 1].second
                        resultString += colors[index].second
                        resultString += colors[index + 1].second
                        resultIndexes =  Triple(colors[index -1].first, colors[index].first, colors[index + 1].first )
                    }else{
                        // For 26: 3 (r) on the left, 26 (b), then a wrap to 0 (g), giving "rbg".
                        resultString += colors[index - 1].second
                        resultString += colors[index].second
                        resultString += colors[0].second
                        resultIndexes =  Triple(colors[index -1].first, colors[index].first, colors[0].first )
                    }
                }else{
                    resultString += colors[colors.size - 1].second
                    resultString += colors[index].second
                    resultString += colors[index + 1].second
                    resultIndexes = Triple(colors[colors.size - 1].first, colors[index].first, colors[index + 1].first  )
                }
            }
        }

        // Each listed pocket gives one of these five patterns; an unknown number leaves the string
        // empty and returns "None" with (-1, -1, -1).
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

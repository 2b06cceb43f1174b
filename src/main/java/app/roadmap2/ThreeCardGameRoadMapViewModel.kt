/*
 * Holds two view models. The first merges a table's five road streams into one nested list and
 * relays its result, shuffle and maintenance flags. The second counts flags over Fenrevex road
 * entries and relays the shuffle flag. Each bind clears its bag before subscribing, so rebinding
 * replaces the earlier subscriptions, and every output is a BehaviorSubject that replays its
 * latest value to late observers. In the first model, result, shuffle and maintenance updates are
 * observed on the Android main thread.
 */
package app.roadmap2

import app.roadmap.core.GameListener
import app.roadmap.core.GameState
import app.room.BagFactory
import app.table.TableState2
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import app.game.RoadEntry

class ThreeCardGameRoadMapViewModel: GameListener {

    override val bag: CompositeDisposable = BagFactory.commonBag()

    val resultState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val shuffleState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)
    val maintainState: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    val roadMapData = BehaviorSubject.create<ArrayList<ArrayList<ArrayList<String>>>>()


    override fun bind(case: TableState2) {
        bag.clear()

        // zip pairs the nth emission of each road, so nothing is sent until all five have emitted,
        // and the list keeps the order marker, big, big eye, small, cockroach road.
        Observables.zip(
            case.roadMap.markerRoad,
            case.roadMap.bigRoad,
            case.roadMap.bigEyeRoad,
            case.roadMap.smallRoad,
            case.roadMap.cockroachRoad
        ) { t1, t2, t3, t4, t5 -> arrayOf(t1, t2, t3, t4, t5) }
            .subscribeOn(Schedulers.io())
            .map { arr->
                arrayListOf(arr[0], arr[1],arr[2],arr[3],arr[4])
            }
            .subscribeBy(onNext = {
                // update UI
                roadMapData.onNext(it)
            }).addTo(bag)

        // Only true results pass the filter, so resultState moves from its default false to true,
        // but this stream never sets it back.
        case.result
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter { it } // only true
            .subscribeBy(onNext = {
                resultState.onNext(it)
            })
            .addTo(bag)

        // A shuffle value is forwarded only when GameState has a current case whose isLoaded is
        // false; otherwise shuffleState keeps its previous value.
        case.shuffle
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { isShuffling ->
                val state = GameState.instance.currentCase.value
                if (state != null && !state.isLoaded) shuffleState.onNext(isShuffling)
            })
            .addTo(bag)

        case.isMaintain
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                maintainState.onNext(it)
            }).addTo(bag)
    }

}

class RoadmapViewModel : GameListener {
  override val bag = BagFactory.create()

  var shuffleSubject = BehaviorSubject.createDefault(false)

  override fun bind(case: TableState2) {
    bag.clear()


    case.roadMap.fenrevexRoadMap
      .subscribeOn(Schedulers.io())
      .subscribeBy { list ->
        computeStats(list)
      }
      .addTo(bag)

    case.shuffle
      .subscribeOn(Schedulers.io())
      .subscribeBy { e ->
        shuffleSubject.onNext(e)
      }
      .addTo(bag)
  }

  /**
   * Output order matches countSummary in FenrevexRoadViewModel: unflagged red, blue and green
   * counts, then the flagged ones; an empty list gives six zeros.
   */
  private fun computeStats(list: ArrayList<RoadEntry>) {
    var red = 0
    var blue = 0
    var green = 0

    var redPair = 0
    var bluePair = 0
    var greenPair = 0

    // Each entry counts in exactly one counter of each pair. For example, 10 entries with 3
    // flagFirst give redPair 3 and red 7.
    list.forEach { entry ->
      if (entry.flagFirst) {
        redPair++
      } else {
        red++
      }

      if (entry.flagSecond) {
        bluePair++
      } else {
        blue++
      }

      if (entry.flagThird) {
        greenPair++
      } else {
        green++
      }
    }

    statsSubject.onNext(arrayListOf(red, blue, green, redPair, bluePair, greenPair))
  }

  val statsSubject = BehaviorSubject.create<ArrayList<Int>>()

}

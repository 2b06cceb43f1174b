package app.roadmap2

import app.game.RoadEntry
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.TableState2
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class RoadmapViewModel : GameListener {
  override val bag = BagFactory.create()

  /**
   * Starts at false, so a new subscriber gets a value before any shuffle event.
   */
  var shuffleSubject = BehaviorSubject.createDefault(false)

  override fun bind(case: TableState2) {
    // Clearing first disposes the previous table's subscriptions, so rebinding never stacks them.
    bag.clear()


    case.roadMap.fenrevexRoadMap()
      .subscribeOn(Schedulers.io())
      .subscribeBy { list ->
        computeStats(list)
      }
      .addTo(bag)

    case.shuffle()
      .subscribeOn(Schedulers.io())
      .subscribeBy { e ->
        shuffleSubject.onNext(e)
      }
      .addTo(bag)
  }

  private fun computeStats(list: ArrayList<RoadEntry>) {
    var red = 0
    var blue = 0
    var green = 0

    var redPair = 0
    var bluePair = 0
    var greenPair = 0

    // Each entry counts in exactly one counter of each pair. For example, 10 entries with 3
    // isFirst give redPair 3 and red 7.
    list.forEach { entry ->
      if (entry.isFirst()) {
        redPair++
      } else {
        red++
      }

      if (entry.isSecond()) {
        bluePair++
      } else {
        blue++
      }

      if (entry.isThird()) {
        greenPair++
      } else {
        green++
      }
    }

    // An empty list emits six zeros.
    statsSubject.onNext(arrayListOf(red, blue, green, redPair, bluePair, greenPair))
  }

  val statsSubject = BehaviorSubject.create<ArrayList<Int>>()

}

/*
 * Turns the bull-bull road map from the table config into a display list and publishes it on
 * roadMapSubject. bind drops earlier subscriptions. Then, on an IO thread, each emitted list is
 * localized, padded or trimmed, reversed and pushed to the subject, which replays its latest list
 * to new observers. The four point strings of each Card2 are rewritten in place.
 */
package app.roadmap2

import android.content.Context
import app.game.Card2
import app.roadmap.core.GameListener
import app.room.BagFactory
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

class BullBullRoadMapLoader(
      private val context: Context
) : GameListener {
    /**
     * Holds the road-map subscription, and clearing it in bind stops the stream of a previously
     * bound table.
     */
    override val bag = BagFactory.bullBullBag()

    val roadMapSubject = BehaviorSubject.create<List<Card2>>()

    var loading = false

    override fun bind(state: TableState2) {
        bag.clear()
        loading = true
        state.config.bullBullRoadmap
                .subscribeOn(Schedulers.io())
                .subscribeBy { originalList ->
                    roadMapSubject.onNext(originalList
                            .localizeRoadMap()
                            .padRoadMap()
                            .reversed()
                            .toMutableList())
                }.addTo(bag)
    }

    // Replaces the special point codes with their localized names.
    private fun ArrayList<Card2>.localizeRoadMap(): MutableList<Card2> {
        // subList is a view over the same list, and the loop edits the Card2 objects themselves,
        // so the caller's entries change too.
        val list = this.subList(0, this.size)
        for (roadMap in list) {
            roadMap.first = when(roadMap.first) {
                "0" -> context.getString(R.string.bull_no_bull)
                "10" -> context.getString(R.string.bull_bull_bull)
                "11" -> context.getString(R.string.bull_five_of_jqk)
                else -> roadMap.first
            }

            roadMap.second = when(roadMap.second) {
                "0" -> context.getString(R.string.bull_no_bull)
                "10" -> context.getString(R.string.bull_bull_bull)
                "11" -> context.getString(R.string.bull_five_of_jqk)
                else -> roadMap.second
            }

            roadMap.third = when(roadMap.third) {
                "0" -> context.getString(R.string.bull_no_bull)
                "10" -> context.getString(R.string.bull_bull_bull)
                "11" -> context.getString(R.string.bull_five_of_jqk)
                else -> roadMap.third
            }

            roadMap.fourth = when(roadMap.fourth) {
                "0" -> context.getString(R.string.bull_no_bull)
                "10" -> context.getString(R.string.bull_bull_bull)
                "11" -> context.getString(R.string.bull_five_of_jqk)
                else -> roadMap.fourth
            }
        }
        return list
    }

    // Pads short lists with empty entries in front up to 14, or keeps only the last 100.
    private fun MutableList<Card2>.padRoadMap(): MutableList<Card2> {
        val size = this.size
        if (size <= 14) {
            // A copy, so the blanks stay out of the underlying list.
            val list = this.toMutableList()
            while (list.size < 14) {
                // Each blank goes in at index 0, so the real entries keep their order at the end;
                // 5 entries get 9 blanks in front.
                list.add(0, Card2("", "", false,"", false,"", false))
            }
            return list
        } else if (size > 100) {
            // For 130 entries this is the view from 30 to 130, while sizes 15 to 100 fall through
            // unchanged.
            return this.subList(size - 100, size)
        }
        return this
    }
}

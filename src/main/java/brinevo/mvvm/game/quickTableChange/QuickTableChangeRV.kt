/*
 * Shows a RecyclerView strip of tables for quick switching, with rows built by passing the current
 * table through TableListMapper. State shared by every instance lives in the companion: scrollTo
 * requests a scroll, relativePosition carries the finger's offset from the centred row, and
 * currentState holds the table given to publishCase. The view subscribes each time it becomes
 * visible and drops those subscriptions when it becomes non-visible. Each offset is added to the
 * centre position, and if the sum lands on a new row it is written to the presenter's
 * selectedIndexSubject along with a short vibration.
 */
package brinevo.mvvm.game.quickTableChange

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.table.TableState
import app.gamemap.QuickTableChangeAdapter
import app.gamemap.QuickTablePresenter
import usecase.TableUseCase
import app.tabledata.TableData
import app.roadmap.core.GameState
import app.room.BagFactory.RxBags
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class QuickTableChangeRV @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    val bag: CompositeDisposable = RxBags.createForList()
    val viewModel: QuickTablePresenter = QuickTablePresenter(context)


    companion object {
        // Both are BehaviorSubjects, so a subscriber added on a later VISIBLE receives the latest
        // scroll target and offset at once.
        var scrollTo: BehaviorSubject<Int> = BehaviorSubject.create()
        var relativePosition: BehaviorSubject<Int> = BehaviorSubject.create()

        // Static, so it outlives any single view; it is reset to null whenever the view stops
        // being visible.
        var currentState: TableState? = null

        /** The table whose row the player slid out; a tap on the strip opens it. */
        fun publishCase(case: TableData) {
            // The cast throws ClassCastException when the given TableData is not a TableState.
            currentState = case as TableState
        }
    }

    init {
        setNestedScrollingEnabled(true);
    }


    val currentPosition: Int
        get() {
            // Stays -1 until setRvAdapter installs a CenterLayoutManager, and also whenever
            // another layout manager is set.
            return when (val lm = layoutManager) {
                is CenterLayoutManager -> {
                    lm.findCenterItemPosition()
                }
                else -> -1
            }
        }

    /** A list scrolled under the resting finger holds another row under it: its offset is counted again from the first row shown now. */
    override fun onScrolled(dx: Int, dy: Int) {
        super.onScrolled(dx, dy)
        // Re-emitting the current value makes the offset subscriber recompute against the new
        // centre row; nothing is sent while relativePosition has no value yet.
        relativePosition.value?.let { relativePosition.onNext(it) }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewModel.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
        viewModel.bindLifecycle()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        when (visibility) {
            View.VISIBLE -> {
                // hide() still replays the latest target; each value reaches scrollToPosition 50
                // ms later, on the main thread.
                scrollTo.hide().delay(50, TimeUnit.MILLISECONDS)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy {
                        super.scrollToPosition(it)
                    }.addTo(bag)

                // 滑动改变 IndexSubject
                relativePosition.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeBy {
                        val oldPosition = viewModel.selectedIndexSubject.value
                        // Example: centre row 4 and offset -1 give 3; if selectedIndexSubject
                        // already holds 3, nothing is emitted and there is no vibration.
                        val newPosition = currentPosition + it
                        if (oldPosition == null || oldPosition != newPosition) {
                            viewModel.selectedIndexSubject.onNext(currentPosition + it)
                            val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                // A 20 ms pulse at amplitude 255, the highest amplitude
                                // VibrationEffect accepts.
                                vibrator.vibrate(
                                    VibrationEffect.createOneShot(20, 255)
                                )
                            } else {
                                // Devices before Android O take only a duration, here 1 ms.
                                vibrator.vibrate(1)
                            }
                        }
                    }.addTo(bag)


                GameState.instance.currentTable.hide().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).map {
                        TableListMapper.apply(it)
                    }.subscribeBy {
                        // The cast requires TableListMapper to return an ArrayList; any other List
                        // type throws ClassCastException.
                        setRvAdapter(it as ArrayList<TableUseCase>)
                    }.addTo(bag)
            }
            else -> {
                currentState = null
                // Disposes every stream started in the VISIBLE branch; the next VISIBLE subscribes
                // again from scratch.
                bag.clear()
            }

        }


    }

    fun setRvAdapter(tableIDList: ArrayList<TableUseCase>) {

        // Each new table list builds a fresh adapter and layout manager; the adapter is also kept
        // on the presenter as selectedCase.
        viewModel.selectedCase = QuickTableChangeAdapter(context, this, tableIDList)
        adapter = viewModel.selectedCase
        layoutManager = CenterLayoutManager(context)
    }

}

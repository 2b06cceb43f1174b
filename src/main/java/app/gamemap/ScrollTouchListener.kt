/*
 * Turns a hold and drag over the list into scrolling and row choice through QuickTableChangeRV's
 * subjects. Touch down resets relativePosition and schedules the lobby to open after 1000 ms. Each
 * move publishes a scroll target and the row under the finger. Release, cancel or a second finger
 * either selects a tapped row or hands currentState to the adapter. Non-null events are never
 * consumed.
 */
package app.gamemap

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import io.reactivex.subjects.BehaviorSubject
import androidx.recyclerview.widget.RecyclerView
import app.animation.Dimens
import app.roadmap.core.TableStateHolder
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.roundToInt
import platformUsecase.TableUseCase
import brinevo.mvvm.game.quickTableChange.CenterLayoutManager
import brinevo.mvvm.game.quickTableChange.QuickTableChangeRV

class ScrollTouchListener(val height: Int, val relative2Top: Int, val statusBarHeight: Int,
                          val handler: Handler,
                          val totalTableNums: Int, val adapter: TableListAdapter, val layoutManager: RecyclerView.LayoutManager) :
        View.OnTouchListener {
	private var downY: Float = 0f
	/**
	 * One instance is shared by all listeners, so removeCallbacks also cancels a pending open that
	 * another listener posted on the same Handler.
	 */
	private var pressRunnable = EnableRunnable.instance

	override fun onTouch(view: View?, event: MotionEvent?): Boolean {
		if (event == null) {
			return true
		}
		val touchY = event.y.toInt() + relative2Top
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				downY = event.y
				// a new hold counts the finger's rows afresh: the list opens without an earlier finger's row
				QuickTableChangeRV.relativePosition = BehaviorSubject.create()
				handler.removeCallbacks(pressRunnable)
				handler.postDelayed(pressRunnable, 1000)
			}
			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN -> {
				handler.removeCallbacks(pressRunnable)
				// a short tap inside the view selects the tapped row
				if (view != null && event.eventTime - event.downTime < 150
						&& event.y.toInt() > 0 && event.y.toInt() < height && Math.abs(downY - event.y) < 100) {
					val centerLayoutManager = layoutManager as CenterLayoutManager
					var scrollOffset = Math.abs(centerLayoutManager.scrollOffset())
					val dp42 = Dimens.dp(42)
					// Rows are 42 dp tall. With Dimens.dp(42) = 42 px, firstVisiblePosition 3,
					// scrollOffset 10 and y 100, the sum is 3 + (100 - 32) / 42 + 1 ≈ 5.62,
					// truncated to row 5.
					val index = centerLayoutManager.firstVisiblePosition() +
							(event.y - (dp42 - scrollOffset)) / dp42 + 1
					adapter.onSmallTableClicked(index.toInt())
				} else {
					// Anything other than a short in-view tap closes the lobby and passes the last
					// reported row to the adapter as TableUseCase; a null state selects nothing.
					TableStateHolder.getInstance().lobbyOpen.onNext(false)
					val index = QuickTableChangeRV.currentState
					if (index != null) {
						adapter.onLargeTableSelected(index as TableUseCase)
					}
				}
			}
			MotionEvent.ACTION_MOVE -> {


				// A drag longer than an eighth of the view height cancels the pending lobby open.
				if (Math.abs(downY - event.y) > height / 8) {
					handler.removeCallbacks(pressRunnable)
				}

				// scroll the list in proportion to the finger position
				val result = (totalTableNums.toFloat() * ((touchY - statusBarHeight -
						statusBarHeight - statusBarHeight).toFloat() /
						(ScreenUtils.getScreenHeight() - statusBarHeight - Dimens.dp(300)))).roundToInt()
				// Example: 20 tables, touchY 600, statusBarHeight 50, a 1600 px screen and
				// Dimens.dp(300) = 300 give 20 × 450 / 1250 = 7.2, rounded to 7.
				QuickTableChangeRV.scrollTo.onNext(result)


				// picking of the game

				if (ScreenUtils.getScreenHeight().toFloat() / Dimens.dp(65) > totalTableNums) {
					// All rows fit, so they sit centred at 65 dp each. With a 1600 px screen, 4
					// rows and 65 px per row, the band runs from 670 to 930, and touchY 800 gives
					// (800 - 670) / 65 = 2.
					if (totalTableNums % 2 == 0) {
						var bottomLine = ScreenUtils.getScreenHeight() / 2f -
								(totalTableNums / 2f * Dimens.dp(65))
						var topLine = ScreenUtils.getScreenHeight() / 2f +
								(totalTableNums / 2f * Dimens.dp(65))
						var index2 = ((touchY - bottomLine) / Dimens.dp(65)).roundToInt()
						if (touchY > bottomLine && touchY < topLine) {
							QuickTableChangeRV.relativePosition.onNext(index2)
						}
					} else {
						var bottomLine = ScreenUtils.getScreenHeight() / 2f -
								(totalTableNums / 2f * Dimens.dp(65) + Dimens.dp(33))
						var topLine = ScreenUtils.getScreenHeight() / 2f +
								(totalTableNums / 2f * Dimens.dp(65) - Dimens.dp(33))
						var index2 = ((touchY - bottomLine) / Dimens.dp(65)).roundToInt()
						if (touchY > bottomLine && touchY < topLine) {
							QuickTableChangeRV.relativePosition.onNext(index2)
						}
					}
				} else {
					// Too many rows to fit, so the row is simply touchY over 65 dp, e.g. 650 / 65
					// = 10.
					val index = (touchY.toFloat() / Dimens.dp(65)).roundToInt()
					QuickTableChangeRV.relativePosition.onNext(index)
				}

			}
		}


		return false
	}

	class EnableRunnable : Runnable {
		companion object {
			val instance = EnableRunnable()
		}

		override fun run() {
			TableStateHolder.getInstance().lobbyOpen.onNext(true)
		}
	}
}

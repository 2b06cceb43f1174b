/*
 * Touch down clears relativePosition and posts EnableTouchRunnable to open the lobby after 1000
 * ms. Each move publishes a scroll target and a row index to QuickTableChangeRV. Release, cancel
 * or a second finger cancels the post and, if the lobby opened, publishes currentState's gameCode
 * and tableId to betLimitChanges before closing the lobby.
 */
package app.gamemap

import android.os.Handler
import android.view.MotionEvent
import android.view.View
import io.reactivex.subjects.BehaviorSubject
import app.animation.Dimens
import app.roadmap.core.TableStateHolder
import app.table.TableState2
import kotlin.math.roundToInt
import brinevo.mvvm.game.quickTableChange.QuickTableChangeRV

/**
 * Works like ScrollTouchListener but measures against the height it is given and has no tap selection.
 */
class TableTouchListener(val height: Int, val relative2Top: Int, val statusBarHeight: Int,
                         val handler: Handler, val totalTableNums: Int) : View.OnTouchListener {
	class EnableTouchRunnable : Runnable {
		companion object {
			val instance = EnableTouchRunnable()
		}

		override fun run() {
			TableStateHolder.getInstance().lobbyOpen.onNext(true)
		}
	}

	/**
	 * Shared across listeners, so removeCallbacks also cancels a post that another listener made
	 * on this Handler.
	 */
	private var pressRunnable = EnableTouchRunnable.instance

	override fun onTouch(view: View?, event: MotionEvent?): Boolean {
		if (event == null) {
			return true
		}
		val touchY = event.y.toInt() + relative2Top
		when (event.actionMasked) {
			MotionEvent.ACTION_DOWN -> {
				handler.removeCallbacks(pressRunnable)
				// a new hold counts the finger's rows afresh: the list opens without an earlier finger's row
				QuickTableChangeRV.relativePosition = BehaviorSubject.create()
				handler.postDelayed(pressRunnable, 1000)
			}
			MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_DOWN -> {
				handler.removeCallbacks(pressRunnable)

				// Only a hold that has already opened the lobby commits a choice; releasing
				// earlier just closes it.
				if (TableStateHolder.getInstance().lobbyOpen.value == true) {
					val index = QuickTableChangeRV.currentState
					if (index != null) {
						publishCase(index)
					}
				}
				TableStateHolder.getInstance().lobbyOpen.onNext(false)
			}
			// Unlike ScrollTouchListener, a long drag does not cancel the pending open.
			MotionEvent.ACTION_MOVE -> {


				// scroll the list in proportion to the finger position
				val result = (totalTableNums.toFloat() * ((touchY - statusBarHeight -
						statusBarHeight - statusBarHeight).toFloat() /
						(height - statusBarHeight - Dimens.dp(300)))).roundToInt()
				// The divisor uses the given height. Height 1600, statusBarHeight 50,
				// Dimens.dp(300) = 300, 20 tables and touchY 600 give 20 × 450 / 1250 = 7.2, so 7.
				QuickTableChangeRV.scrollTo.onNext(result)


				// picking of the game

				if (height.toFloat() / Dimens.dp(65) > totalTableNums) {
					if (totalTableNums % 2 == 0) {
						// height / 2 is integer division, so a height of 1001 centres the band at
						// 500.
						var bottomLine = (height / 2) - (totalTableNums / 2f * Dimens.dp(65))
						var topLine = (height / 2) + (totalTableNums / 2f * Dimens.dp(65))
						var index2 = ((touchY - bottomLine) / Dimens.dp(65)).roundToInt()
						if (touchY > bottomLine && touchY < topLine) {
							QuickTableChangeRV.relativePosition.onNext(index2)
						}
					} else {
						var bottomLine = (height / 2) - (totalTableNums / 2f * Dimens.dp(65) +
								Dimens.dp(33))
						var topLine = (height / 2) + (totalTableNums / 2f * Dimens.dp(65) -
								Dimens.dp(33))
						var index2 = ((touchY - bottomLine) / Dimens.dp(65)).roundToInt()
						if (touchY > bottomLine && touchY < topLine) {
							QuickTableChangeRV.relativePosition.onNext(index2)
						}
					}
				} else {
					// With more rows than fit, the row is touchY over 65 dp, rounded.
					val index = (touchY.toFloat() / Dimens.dp(65)).roundToInt()
					QuickTableChangeRV.relativePosition.onNext(index)
				}
			}
		}


		return false
	}

	/**
	 * Publishes the case's game code and table id, then closes the lobby; callers outside onTouch
	 * get the same effect.
	 */
	fun publishCase(case: TableState2) {
		TableStateHolder.getInstance().betLimitChanges.onNext(Pair(case.gameCode, case.tableId))
		TableStateHolder.getInstance().lobbyOpen.onNext(false)
	}
}

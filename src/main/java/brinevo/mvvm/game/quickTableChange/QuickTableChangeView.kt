/*
 * Shows and hides a quick table change panel (a background, a list and a transparent mask) by
 * following the shared lobbyOpen flag in TableStateHolder. While the view is attached, each value
 * of that flag runs show() for true or hide() for false on the main thread. hide() also writes
 * false back to the flag. Detaching clears the subscriptions, then writes false, then detaches the
 * presenter.
 */
package brinevo.mvvm.game.quickTableChange

import io.reactivex.rxkotlin.addTo
import com.rd7.xbb_game.R

import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.animation.gameQuickChangeTableInAnim1
import app.animation.gameQuickChangeTableInAnim2
import app.animation.gameQuickChangeTableOutAnim
import app.gamemap.SimplePresenter
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory

/**
 * Each access looks the child up by id again; nothing is cached.
 */
private val View.quickTableChangeBG: View get() = findViewById(R.id.quickTableChangeBG)
private val View.quickTableChangeRV: QuickTableChangeRV get() = findViewById(R.id.quickTableChangeRV)
private val View.transparent_mask: View get() = findViewById(R.id.transparent_mask)

class QuickTableChangeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag = BagFactory.obtainBag()
    override val viewModel = SimplePresenter(context)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // 引入viewModel
        viewModel.attach()
        // 1.) 訂閱 開關
        TableStateHolder.instance.lobbyOpen.hide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    if (it) show() else hide()
                }).addTo(bag)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the bag first means the false pushed below still reaches other subscribers but
        // no longer calls this view's hide().
        bag.clear()

        // 當離開該頁面後
        TableStateHolder.instance.lobbyOpen.onNext(false)
        // 移除viewModel
        viewModel.detach()
    }

    fun show() {
        quickTableChangeBG.visibility = View.VISIBLE
        quickTableChangeBG.gameQuickChangeTableInAnim1()
        quickTableChangeRV.visibility = View.VISIBLE
        quickTableChangeRV.gameQuickChangeTableInAnim2()
        transparent_mask.visibility = VISIBLE
    }

    fun hide() {
        // An invisible background marks the panel as already closed. Returning here stops a second
        // out animation, and stops hide() from pushing false again, which would loop back into
        // hide() through the subscription.
        if (quickTableChangeBG.visibility == View.INVISIBLE) {
            return
        }

        quickTableChangeBG.gameQuickChangeTableOutAnim()
        quickTableChangeRV.gameQuickChangeTableOutAnim()
        quickTableChangeBG.visibility = View.INVISIBLE
        quickTableChangeRV.visibility = View.INVISIBLE
        transparent_mask.visibility = View.INVISIBLE
        // 同步關閉狀態
        TableStateHolder.instance.lobbyOpen.onNext(false)
    }

}

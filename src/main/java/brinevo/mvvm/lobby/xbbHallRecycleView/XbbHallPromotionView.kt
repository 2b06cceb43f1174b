/*
 * An image view that shows a promotion badge from a presenter's status stream. At construction it
 * subscribes to the presenter's status subject, does the work on the io scheduler and sets the
 * image on the main thread. onDestroy ends this view's subscriptions and those held by the
 * presenter's own bag.
 */
package brinevo.mvvm.lobby.xbbHallRecycleView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.protocol.GameTag
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.tables.model.PromotionPresenter
import com.rd7.xbb_game.R

class XbbHallPromotionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = BagFactory.createBag()

    override val viewModel = PromotionPresenter()

    init {
        bag.clear()

        viewModel.promotionStatusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = { status -> this.showStatusIcon(status) })
            .addTo(bag)
    }

    /**
     * Only GameTag.New shows the badge drawable; Non and every other tag clear the image.
     */
    private fun showStatusIcon(status: GameTag) {
        when (status) {
            GameTag.New -> {
                setImageResource(R.drawable.icon_new_icon)
            }

            GameTag.Non -> {
                // Resource id 0 makes the image view show no drawable.
                setImageResource(0)
            }

            else -> {
                setImageResource(0)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        // The presenter's own subscriptions are cleared here as well.
        viewModel.bag.clear()
    }
}

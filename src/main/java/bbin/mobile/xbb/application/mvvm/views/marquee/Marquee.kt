package bbin.mobile.xbb.application.mvvm.views.marquee

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.players.PlayerNamesViewModel
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.view.View

class Marquee @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag: CompositeDisposable = BagFactory.newBag()
    // A view model assigned here is only subscribed to on the next attach, because the
    // subscription is made only in onAttachedToWindow.
    override var viewModel: PlayerNamesViewModel = PlayerNamesViewModel()
        set(value) { field = value }


    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // clear() runs on the bag before each new subscription is added, and again on detach.
        bag.clear()
        // Skipped in the layout editor so previews do not subscribe to the view model's stream.
        if (!isInEditMode) {
            viewModel.getPlayerNames().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                    onNext = {
                        marquee_text.setTextColor(R.color.Xbb_Gray)
                        marquee_text.setDuration(5000)
                        marquee_text.setContent(it)
                        marquee_text.setBackGround(bg)
                    }
            ).addTo(bag)
        }
    }

    // The marquee text is stopped before the bags. Unlike detach, this also calls clear() on the view
    // model's bag.
    override fun onDestroy() {
        super.onDestroy()
        marquee_text.stop()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }
}

// Views of view_marquee, looked up by id.
private val View.marquee_text: MarqueeTextView get() = findViewById(R.id.marquee_text)
private val View.bg: View get() = findViewById(R.id.bg)

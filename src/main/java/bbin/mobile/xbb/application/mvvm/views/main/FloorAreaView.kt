package bbin.mobile.xbb.application.mvvm.views.main

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap.RoadmapViewModel
import io.reactivex.disposables.CompositeDisposable

class FloorAreaView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag: CompositeDisposable = BagFactory.newBag()
    override val viewModel = RoadmapViewModel()

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewModel.resetRemainingTime()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Both this view's bag and the view model's own bag go through clear() only here; detaching
        // just resets the remaining time.
        bag.clear()
        viewModel.bag.clear()
    }
}

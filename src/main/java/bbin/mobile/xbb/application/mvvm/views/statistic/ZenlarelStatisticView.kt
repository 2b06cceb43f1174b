package bbin.mobile.xbb.application.mvvm.views.statistic

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import app.roadmap.core.ViewModelHost
import app.room.BagFactory.RxBags
import app.zenlarel.bet.enummap.ZenlarelStatsPresenter
import io.reactivex.android.schedulers.AndroidSchedulers.mainThread
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers.io

class ZenlarelStatisticView : LinearLayout, ViewModelHost {

    override val bag = RxBags.newBag()
    override val viewModel: ZenlarelStatsPresenter = ZenlarelStatsPresenter(context)

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
            : super(context, attrs, defStyleAttr)

    init {

        viewModel.resultsSubject

                .subscribeOn(io())
                .observeOn(mainThread())
                .subscribeBy(onNext = {
                    // the text views are looked up by their id names text1, text2, ...
                    for (i in 0 until it.size) {
                        // Entry i goes to the view with id name "text(i+1)". For example, three
                        // entries fill text1, text2 and text3. getIdentifier returns 0 for an
                        // unknown name, so the layout needs a view for every entry.
                        findViewById<TextView>(context.resources.getIdentifier("text" + (i + 1), "id", context.packageName)).text = it[i]
                    }
                })
                .addTo(bag)
    }

    /**
     * This view creates its view model, so it also passes the view model's bag to clear() here.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

}

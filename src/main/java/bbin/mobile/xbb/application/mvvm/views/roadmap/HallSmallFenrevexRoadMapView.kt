/*
 * Shows six banker and player statistic counts in a small hall roadmap. After inflation it
 * subscribes to the view model's stats stream and passes each list, on the main thread, to setUI.
 * setUI writes localized labels and the six numbers into fixed text views, choosing the labels
 * from the session's language setting on every update. The subscription lives in the view's bag
 * until onDestroy disposes it along with the view model's bag.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.roadmap2.RoadmapViewModel
import app.table.SessionRepository
import android.view.View
import com.rd7.xbb_game.R
import android.widget.TextView

class HallSmallFenrevexRoadMapView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag = BagFactory.newBag()
    override val viewModel = RoadmapViewModel()

    override fun onFinishInflate() {
        super.onFinishInflate()

        viewModel
            .statsSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setUI(it)
            }.addTo(bag)
    }

    /**
     * Disposes the stats subscription and the view model's bag, after which setUI is no longer
     * called.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.bag.dispose()
    }

    /**
     * Reads positions 0 to 2 as the three banker counts and 3 to 5 as the three player counts, so
     * the list needs at least six elements; a shorter one throws at the first missing index. For
     * example, with a language value other than zh_tw or zh_cn and the list [3, 1, 0, 2, 4, 5],
     * banker_1 shows B and 3, player_2 shows P2 and 4, and player_3 shows P3 and 5.
     */
    private fun setUI(it: ArrayList<Int>) {

        // 庄1 庄2 庄3
        val b1 = if (SessionRepository.getInstance().nameText == "zh_tw") "莊" else if (SessionRepository.getInstance().nameText == "zh_cn") "庄" else "B"

        // 闲1 闲2 闲3
        val p1 =
            if (SessionRepository.getInstance().nameText == "zh_tw") "順" else if (SessionRepository.getInstance().nameText == "zh_cn") "顺" else "P1"
        // Unlike b1 and p1, the P2 and P3 labels are the same for both Chinese settings. Any other
        // language value falls back to the Latin labels.
        val p2 = if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") "出" else "P2"
        val p3 = if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") "到" else "P3"

        // All three banker rows use the one label b1, and only their values differ.
        banker_1_text.text = b1
        banker_1_value.text = it[0].toString()
        banker_2_text.text = b1
        banker_2_value.text = it[1].toString()
        banker_3_text.text = b1
        banker_3_value.text = it[2].toString()


        player_1_text.text = p1
        player_1_value.text = it[3].toString()
        player_2_text.text = p2
        player_2_value.text = it[4].toString()
        player_3_text.text = p3
        player_3_value.text = it[5].toString()
    }
}

// Views of view_hall_small_fenrevex_roadmap, looked up by id.
private val View.banker_1_text: TextView get() = findViewById(R.id.banker_1_text)
private val View.banker_1_value: TextView get() = findViewById(R.id.banker_1_value)
private val View.banker_2_text: TextView get() = findViewById(R.id.banker_2_text)
private val View.banker_2_value: TextView get() = findViewById(R.id.banker_2_value)
private val View.banker_3_text: TextView get() = findViewById(R.id.banker_3_text)
private val View.banker_3_value: TextView get() = findViewById(R.id.banker_3_value)
private val View.player_1_text: TextView get() = findViewById(R.id.player_1_text)
private val View.player_1_value: TextView get() = findViewById(R.id.player_1_value)
private val View.player_2_text: TextView get() = findViewById(R.id.player_2_text)
private val View.player_2_value: TextView get() = findViewById(R.id.player_2_value)
private val View.player_3_text: TextView get() = findViewById(R.id.player_3_text)
private val View.player_3_value: TextView get() = findViewById(R.id.player_3_value)

/*
 * Shows a wifi icon for connection quality. While the view is attached it follows
 * NumberStatusModel's state, reading it on an io thread and setting the icon on the main thread.
 * Detaching clears the bag, which ends the subscription.
 */
package bbin.mobile.xbb.application.mvvm.views.InternetQuality

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import app.room.BagFactory
import app.game.status.NumberStatusModel
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class InternetQualityView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    val viewModel = NumberStatusModel()
    val bag = BagFactory.RxBags.create()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewModel.state
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                // Wifi icon drawable for the current connection quality
                val imageName = when(it){
                    NumberStatusModel.GoodnessLevel.Good -> "btn_web_01"
                    NumberStatusModel.GoodnessLevel.NotWell -> "btn_web_02"
                    NumberStatusModel.GoodnessLevel.Bad -> "btn_web_03"
                }

                findViewById<ImageView>(R.id.wifi).setImageResource( resources.getIdentifier(imageName,"drawable", context.packageName))
            })
            .addTo(bag)

    }

    override fun onDetachedFromWindow() {
        // Ends the state subscription; onAttachedToWindow subscribes again on each re-attach.
        bag.clear()
        super.onDetachedFromWindow()
    }
}

/*
 * Shows the current round of a three-dice fish-prawn-crab table as a three-digit serial label and
 * three dice images, driven by three streams from a RoundPresenter. While attached, it subscribes
 * to the shuffle, dice and count streams, delivers their values on the main thread and keeps the
 * subscriptions in its bag. Detaching clears them, and onDestroy also clears the presenter's bag.
 * Tapping the info button or the row opens a verification dialog for the current round index.
 */
package bbin.mobile.xbb.presentation.mvvm.game.poker_thai_fishprawncrab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import game.dice.presenter.RoundPresenter
import app.game.Die
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import android.widget.TextView

class BCThaiFishprawncrabPokerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds the subscriptions made in onAttachedToWindow, so a re-attach does not leave the
     * earlier ones running.
     */
    override val bag: CompositeDisposable = BagFactory.create()

    override val viewModel = RoundPresenter()

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isInEditMode) return
        // Clearing first drops subscriptions left from an earlier attach before the three new ones
        // are added.
        bag.clear()

        // True means the shoe is being shuffled: the serial shows 000, all three dice show the
        // unknown image and both tap targets are disabled. False re-enables the targets without
        // touching the serial or the dice.
        viewModel.shuffleSubject.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { isShufflingShoe ->
                    if (isShufflingShoe) {
                        tv_serialNumber.text = "000"
                        diceLeftMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                        diceMiddleMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                        diceRightMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                        infoBtn.isEnabled = false
                        LinearLayout.isEnabled = false
                    } else {
                        infoBtn.isEnabled = true
                        LinearLayout.isEnabled = true
                    }
                }).addTo(bag)

        viewModel.diceSubject.hide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = { diceRound ->
                    diceRound.index?.also {
                        // The round index is zero-based and the label is one-based. For example,
                        // index 4 becomes "5", which pads to "005".
                        tv_serialNumber.text = (it + 1).toString().padSerialNumber()
                    }
                    if (viewModel.locked) {
                        // Faces are painted only while the presenter is locked, and dice is
                        // asserted non-null here, so a locked round must carry its dice.
                        setDiceFaces(diceRound.dice!!)
                    }
                }).addTo(bag)

        // Each count becomes the padded serial, so 7 shows 007, and the dice go back to the
        // unknown image.
        viewModel.countSubject.hide()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onNext = {
                    tv_serialNumber.text = it.toString().padSerialNumber()
                    diceLeftMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                    diceMiddleMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                    diceRightMsg.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
                }).addTo(bag)

        // Old listeners are removed before new ones are set, so each attach leaves one handler per
        // target.
        infoBtn.setOnClickListener(null)
        LinearLayout.setOnClickListener(null)

        // infoDialogOpened fires on every tap, even when no dialog follows. The one-based serial
        // minus 1 gives the zero-based index, and the round index is used as is. A null or
        // negative index opens nothing.
        val onClick = { _: View ->
            TableStateHolder.getInstance().infoDialogOpened.onNext(true)
            val i = (viewModel.countSubject.value?.minus(1) ?: viewModel.diceSubject.value?.index)

            if (i != null && i >= 0) {
                val x = BlockChainVerificationDialog.newInstance(i)
                // The view's context must be an AppCompatActivity to supply the fragment manager;
                // the cast throws otherwise.
                x.show((context as AppCompatActivity).supportFragmentManager, "XbbCompleteShoeBottomSheetDialog")
            }
        }

        infoBtn.setOnClickListener(onClick)
        LinearLayout.setOnClickListener(onClick)
    }

    /**
     * Besides this view's subscriptions, this also clears the presenter's own bag, which detaching
     * leaves untouched.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        bag.clear()
    }

    /**
     * Joins the three die values into one string and paints each character onto the slot at its
     * position: index 0 is left, 1 is middle and any later index is right. Characters 1 to 6 map
     * to fish, prawn, gourd, tiger, crab and rooster, and any other character shows the unknown
     * image. For example, values 1, 5 and 6 give "156", which paints fish, crab and rooster.
     */
    fun setDiceFaces(dice: Triple<Die?, Die?, Die?>) {
        val diceString = "${dice.first?.value}${dice.second?.value}${dice.third?.value}"
        for ((index, char) in diceString.withIndex()) {
            val viewId = if (index == 0) {
                context.resources.getIdentifier("diceLeftMsg", "id", context.packageName)
            } else if (index == 1) {
                context.resources.getIdentifier("diceMiddleMsg", "id", context.packageName)
            } else {
                context.resources.getIdentifier("diceRightMsg", "id", context.packageName)
            }
            val iv = findViewById<ImageView>(viewId)
            when (char) {
                '1' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_dicefish)
                '2' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_diceprawn)
                '3' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_dicegourd)
                '4' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_dicetiger)
                '5' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_dicecrab)
                '6' -> iv.background = ContextCompat.getDrawable(context, R.drawable.pic_dicerooster)
                else -> iv.background = ContextCompat.getDrawable(context, R.drawable.sic_pic_dealingunknowndice_game)
            }
        }
    }

    /**
     * 数字字符串保持固定位数。
     */
    private fun String.padSerialNumber() = when (this.length) {
        // An empty string and strings of three or more characters come back unchanged, so "1234"
        // stays "1234".
        1 -> "00${this}" // 1位数字补足3位
        2 -> "0${this}"  // 2位数字补足3位
        else -> this

    }
}

// Views of view_thai_fishprawncrab_poker, looked up by id.
private val View.diceLeftMsg: View get() = findViewById(R.id.diceLeftMsg)
private val View.diceMiddleMsg: View get() = findViewById(R.id.diceMiddleMsg)
private val View.diceRightMsg: View get() = findViewById(R.id.diceRightMsg)
private val View.infoBtn: View get() = findViewById(R.id.infoBtn)
private val View.LinearLayout: View get() = findViewById(R.id.LinearLayout)
private val View.tv_serialNumber: TextView get() = findViewById(R.id.tv_serialNumber)

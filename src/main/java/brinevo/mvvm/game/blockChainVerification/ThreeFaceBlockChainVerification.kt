/*
 * Shows the verification details for one card and lets the user copy them: the index, hash,
 * encryption, seed and the card image, each fed by its own stream on a VerificationViewModel. All
 * setup happens in onFinishInflate. It fills the help texts and wires the copy and hold-to-show
 * help buttons. It then subscribes to the view model's streams and adds every subscription to bag
 * so onDestroy can dispose them. The status stream (Open, Verified, Fold) decides which copy
 * controls and the verify button are enabled. Pressing verify pushes Verified into that same
 * stream and asks the view model to update the seed, so the result comes back through the status
 * and seed subscriptions.
 */
package brinevo.mvvm.game.blockChainVerification

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import app.room.BagFactory
import app.game.Suit
import app.animation.setViewVisible
import app.game.table.VerificationViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository

class ThreeFaceBlockChainVerification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    ConstraintLayout(context, attrs, defStyle), ViewModelHost {
    /**
     * Fetched once at construction and shared by all three copy listeners.
     */
    private val clipboardManager: ClipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Set Card
     */
    private fun setCard(card: ParsePoker) {
        // A known suit shows the face image and hides the back. Unknown clears the face (resource
        // 0) and shows the back, so the card appears face down.
        if (card.suit != Suit.Unknown.value) {
            // The drawable is looked up by name at runtime. If no drawable has that name,
            // getIdentifier returns 0, and the face is cleared while the back is still hidden.
            context.resources.getIdentifier(card.miniDrawableName, "drawable", context.packageName)
                .also {
                    findViewById<ImageView>(com.rd7.xbb_game.R.id.card_front).setImageResource(it)
                    findViewById<ImageView>(com.rd7.xbb_game.R.id.card_back).visibility = View.INVISIBLE
                }
        } else {
            findViewById<ImageView>(com.rd7.xbb_game.R.id.card_front).setImageResource(0)
            findViewById<ImageView>(com.rd7.xbb_game.R.id.card_back).visibility = View.VISIBLE
        }
    }

    /**
     * Disposables
     */
    override val bag = BagFactory.RxBags()
    /**
     * Both bags are cleared here: this view's subscriptions and the view model's own bag. Without
     * this, the view model's streams would keep updating a destroyed view.
     */
    override fun onDestroy() {
        super.onDestroy()

        bag.clear()
        viewModel.bag.clear()
    }
    /**
     * Each view instance creates its own view model, so its state lives and dies with this view.
     */
    override val viewModel: VerificationViewModel = VerificationViewModel()


    /**
     * Runs once after the child views are inflated, which is the earliest point where findViewById
     * can reach them. Every listener and subscription is set up here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()


        resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_decide_licensing_order).let { result->
            findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_1).text = result

        }

        (resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_suit) + "\n" + resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_suit_introduction)
                + "\n\n" + resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_point) + "\n" + resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_point_introduction)
                + "\n\n" + resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_random_string) + "\n" + resources.getString(com.rd7.xbb_game.R.string.blockchain_zenlarel_random_string_introduction)).let {
                    // Receives three title/introduction pairs (suit, point, random string). Each
                    // title is followed by a newline and its introduction, with a blank line
                    // between pairs.
                    findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_4).text = it
        }

        // Inside apply the receiver is the poker view, so card_index is looked up within that card
        // only. Its index label is hidden and the card is made non-clickable, so it only displays.
        findViewById<View>(com.rd7.xbb_game.R.id.poker).apply {
            findViewById<TextView>(com.rd7.xbb_game.R.id.card_index).apply {
                setViewVisible(this, false)
            }
            isClickable = false
        }

        // The copy labels are hidden unless the session's nameText is exactly "zh_cn". The copy_*
        // containers keep their click listeners either way.
        if(SessionRepository.getInstance().nameText != "zh_cn"){
            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button1).visibility = View.GONE
            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button2).visibility = View.GONE
            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button3).visibility = View.GONE
        }

        // The seed update follows the Verified status. Verified also disables this button, so it
        // cannot be pressed twice in one round.
        findViewById<Button>(com.rd7.xbb_game.R.id.btn_verification).setOnClickListener{
            viewModel.status.onNext(VerificationViewModel.ViewStatus.Verified)
            viewModel.updateFormattedSeed()
        }
        // Each copy listener reads the TextView's current text at click time. It copies whatever
        // the subscriptions last wrote there, including the asterisk mask when the seed is empty.
        findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_hash).setOnClickListener{
            clipboardManager.setPrimaryClip(ClipData.newPlainText("BCVerification", findViewById<TextView>(com.rd7.xbb_game.R.id.tv_hash).text))
            Toast.makeText(context, resources.getString(com.rd7.xbb_game.R.string.common_copied), Toast.LENGTH_SHORT).show()
        }
        findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_encryption).setOnClickListener{
            clipboardManager.setPrimaryClip(ClipData.newPlainText("BCVerification", findViewById<TextView>(com.rd7.xbb_game.R.id.tv_encryption).text))
            Toast.makeText(context, resources.getString(com.rd7.xbb_game.R.string.common_copied), Toast.LENGTH_SHORT).show()
        }
        findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_seed).setOnClickListener{
            clipboardManager.setPrimaryClip(ClipData.newPlainText("BCVerification", findViewById<TextView>(com.rd7.xbb_game.R.id.tv_seed).text))
            Toast.makeText(context, resources.getString(com.rd7.xbb_game.R.string.common_copied), Toast.LENGTH_SHORT).show()
        }

        // Press-and-hold help: DOWN selects the button and shows its text, UP or CANCEL hides it
        // again, and MOVE changes nothing. Returning true consumes every event, so the button
        // keeps getting the rest of the gesture and never fires a click.
        findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_1).setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_1).isSelected = true
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_1).visibility = View.VISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_CANCEL){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_1).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_1).visibility = View.INVISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_UP){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_1).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_1).visibility = View.INVISIBLE
            }
            true
        }

        // Same hold-to-show pattern for the second help button and its text.
        findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_2).setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_2).isSelected = true
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_2).visibility = View.VISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_CANCEL){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_2).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_2).visibility = View.INVISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_UP){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_2).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_2).visibility = View.INVISIBLE
            }
            true
        }
        // Same hold-to-show pattern for the third help button and its text.
        findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_3).setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_3).isSelected = true
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_3).visibility = View.VISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_CANCEL){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_3).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_3).visibility = View.INVISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_UP){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_3).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_3).visibility = View.INVISIBLE
            }
            true
        }
        // Same pattern for the fourth button, whose text is the three-part explanation built
        // above.
        findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_4).setOnTouchListener { view, motionEvent ->
            if(motionEvent.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_4).isSelected = true
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_4).visibility = View.VISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_CANCEL){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_4).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_4).visibility = View.INVISIBLE
            }else if(motionEvent.action == MotionEvent.ACTION_UP){
                findViewById<ImageButton>(com.rd7.xbb_game.R.id.questionButton_4).isSelected = false
                findViewById<TextView>(com.rd7.xbb_game.R.id.questionText_4).visibility = View.INVISIBLE
            }
            true
        }

        // The stream carries a zero-based index and the view shows it one-based and padded to two
        // digits: 0 shows "01", 9 shows "10", 99 shows "100". observeOn(main) is needed because
        // these handlers write to views, which must happen on the main thread.
        viewModel.index.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(com.rd7.xbb_game.R.id.tv_index).text= formatIndex((it+1).toString())
                }
            ).addTo(bag)

        // The hash text is shown as received. The copy_hash listener reads it back from this
        // TextView.
        viewModel.hash.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(com.rd7.xbb_game.R.id.tv_hash).text = it
                }
            ).addTo(bag)
        viewModel.encryption.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(com.rd7.xbb_game.R.id.tv_encryption).text = it
                }
            ).addTo(bag)
        // An empty seed is shown as a fixed row of asterisks instead of a blank field.
        viewModel.seed.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if(it == ""){
                        findViewById<TextView>(com.rd7.xbb_game.R.id.tv_seed).text =   "*******************************"

                    }else{
                        findViewById<TextView>(com.rd7.xbb_game.R.id.tv_seed).text =   it
                    }
                }
            ).addTo(bag)

        // Every card the view model emits goes straight to setCard, including an unknown suit,
        // which turns the card face down.
        viewModel.showPoker.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {pokerCard ->
                    setCard(pokerCard)
                }
            ).addTo(bag)

        // This runs after the copy listeners were set. That order matters because
        // setOnClickListener makes a view clickable again, and these branches must be able to
        // switch copying off.
        viewModel.status.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    when (it) {
                        // Open: the seed can be copied but the encryption cannot, the hash copy
                        // icon is enabled, and verification is allowed.
                        VerificationViewModel.ViewStatus.Open -> {
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_seed_img).isEnabled = true
                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_seed).isClickable = true

                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_encryption).isClickable=false
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_encryption_img).isEnabled = false

                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button2).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.uncopy_text))
                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button3).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.copy_text))

                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_hash_img).isEnabled = true
                            findViewById<Button>(com.rd7.xbb_game.R.id.btn_verification).isEnabled = true
                        }
                        // Verified: seed, encryption and hash copying are all enabled. Hash and
                        // encryption are recoloured, both borders are shown and blink, the lock
                        // image switches to its unlocked picture, and the verify button is
                        // disabled.
                        VerificationViewModel.ViewStatus.Verified -> {
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_seed_img).isEnabled = true
                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_seed).isClickable = true

                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_encryption).isClickable=true
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_encryption_img).isEnabled = true

                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_hash_img).isEnabled = true

                            findViewById<TextView>(com.rd7.xbb_game.R.id.tv_hash).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.secert_text))
                            findViewById<TextView>(com.rd7.xbb_game.R.id.tv_encryption).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.secert_text))

                            // The colours, borders, blinking and lock image set here are not reset
                            // by the Open or Fold branches, so they stay once Verified has been
                            // shown.
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.encryption_border1).visibility = View.VISIBLE
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.encryption_border2).visibility = View.VISIBLE
                            startBlink(findViewById<ImageView>(com.rd7.xbb_game.R.id.encryption_border1))
                            startBlink(findViewById<ImageView>(com.rd7.xbb_game.R.id.encryption_border2))
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.iv_lock).background = ContextCompat.getDrawable(context, com.rd7.xbb_game.R.drawable.pic_verificationunlock_game)

                            findViewById<Button>(com.rd7.xbb_game.R.id.btn_verification).isEnabled = false
                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button2).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.copy_text))
                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button3).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.copy_text))

                        }
                        // Fold: seed and encryption copying are disabled, both labels are greyed
                        // out and verification is blocked. The hash copy icon stays enabled, and
                        // copy_hash's clickability is never changed by any branch.
                        VerificationViewModel.ViewStatus.Fold -> {
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_seed_img).isEnabled = false
                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_seed).isClickable = false

                            findViewById<LinearLayout>(com.rd7.xbb_game.R.id.copy_encryption).isClickable=false
                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_encryption_img).isEnabled = false

                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button2).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.uncopy_text))
                            findViewById<TextView>(com.rd7.xbb_game.R.id.copy_button3).setTextColor(ContextCompat.getColor(context, com.rd7.xbb_game.R.color.uncopy_text))

                            findViewById<ImageView>(com.rd7.xbb_game.R.id.copy_hash_img).isEnabled = true
                            findViewById<Button>(com.rd7.xbb_game.R.id.btn_verification).isEnabled = false
                        }
                    }

                }
            ).addTo(bag)

    }
    /**
     * Only lengths 1 and 2 are handled specially: "7" becomes "07" and "12" stays "12". Any other
     * length, such as "" or "123", is returned unchanged.
     */
    fun formatIndex(index:String): String {
        val format = index
        if (index.length==2) return index
        else if(index.length==1) return "0"+index
        return format
    }

    /**
     * Fades the image between 10% and full opacity over 500 ms. With INFINITE repeats and REVERSE
     * mode it keeps pulsing, fading in and then back out each second, until the animation is
     * replaced or cleared.
     */
    fun startBlink(img: ImageView) {
        val animation = AlphaAnimation(0.1.toFloat(), 1.0.toFloat())
        animation.duration = 500
        animation.repeatCount = Animation.INFINITE
        animation.repeatMode = Animation.REVERSE

        // The animation is attached to the view before start(), so it runs on that view's next
        // draw.
        img.animation = animation
        animation.start()
    }

}

/*
 * Shows one round's verification data (index, hash, encryption and seed), the card or dice result,
 * and help texts that appear while a button is held. onFinishInflate wires all click and touch
 * listeners, then subscribes to the view model's streams. Each stream is subscribed on the IO
 * scheduler and observed on the main thread, so every view update runs on the UI thread. The Rx
 * disposables go into bag and are released, together with the view model's own bag, in onDestroy.
 * A local flag shared by the card and dice subscribers and the fourth help button decides which
 * help text that button reveals.
 */
package brinevo.mvvm.game.blockChainVerification

import android.animation.ValueAnimator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.animation.setViewVisible
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import app.room.BagFactory
import app.game.Suit
import com.rd7.xbb_game.R
import game.table.verification.model.VerificationViewModel
import game.table.verification.model.VerificationViewModel.VerificationState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.table.SessionRepository

/**
 * Blockchain verification view for the Fenrevex game.
 */
class FenrevexBlockChainVerification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    /**
     * Created for each view instance; its streams feed every subscription made in onFinishInflate.
     */
    override val viewModel = VerificationViewModel()
    /**
     * Collects the subscriptions made in onFinishInflate so onDestroy can dispose them in one
     * call.
     */
    override val bag = BagFactory.createBag()

    /**
     * Looked up once from the view's context and reused by all three copy rows.
     */
    private val clipboardManager =
        context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Runs once after the XML children are attached, so the lookups here expect their ids to
     * exist; the non-null finds would throw if the layout lacked one.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Sets the help texts before any touch listener can show them.
        setClickQuestion()

        // true while the card is shown, false while the dice are shown
        var clickBoolean = false

        // Hides the index label inside the card view; the safe calls skip this when there is no
        // poker view.
        findViewById<View>(R.id.poker)?.findViewById<TextView>(R.id.card_index)
            ?.setViewVisible(false)

        // The poker and dice views are made non-clickable, so taps on the result are not handled
        // as clicks.
        findViewById<View>(R.id.poker)?.isClickable = false

        findViewById<View>(R.id.dice)?.isClickable = false

        // Only the copy labels are hidden for other language settings. The copy rows keep their
        // click listeners and the clickable flags set by the state subscriber.
        if (SessionRepository.instance.nameText != "zh_cn") {
            findViewById<TextView>(R.id.copy_button1).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button2).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button3).visibility = View.GONE
        }

        // The state is set to Verified before verify() is called, so the unlocked layout appears
        // at once and does not wait for anything verify() produces.
        findViewById<Button>(R.id.btn_verification).setOnClickListener {
            viewModel.verificationState.onNext(VerificationState.Verified)
            viewModel.verify()
        }

        // Copies whatever tv_hash shows at the moment of the tap, under a fixed clip label. The
        // encryption and seed rows below follow the same steps with their own text views.
        findViewById<LinearLayout>(R.id.copy_hash).setOnClickListener {
            val text = findViewById<TextView>(R.id.tv_hash).text
            val clipData = ClipData.newPlainText("BCVerification", text)
            clipboardManager.setPrimaryClip(clipData)

            Toast.makeText(context, resources.getString(R.string.common_copied), Toast.LENGTH_SHORT)
                .show()
        }

        // Whether this row responds depends on the clickable flag set in the verificationState
        // subscriber: false in Open and Fold, true in Verified.
        findViewById<LinearLayout>(R.id.copy_encryption).setOnClickListener {
            val text = findViewById<TextView>(R.id.tv_encryption).text
            val clipData = ClipData.newPlainText("BCVerification", text)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, resources.getString(R.string.common_copied), Toast.LENGTH_SHORT)
                .show()
        }

        // Clickable in Open and Verified but not in Fold. The copied text is the asterisk
        // placeholder when the seed was empty.
        findViewById<LinearLayout>(R.id.copy_seed).setOnClickListener {
            val text = findViewById<TextView>(R.id.tv_seed).text
            val clipData = ClipData.newPlainText("BCVerification", text)
            clipboardManager.setPrimaryClip(clipData)
            Toast.makeText(context, resources.getString(R.string.common_copied), Toast.LENGTH_SHORT)
                .show()
        }

        // The help text is visible only while the finger is down: DOWN selects the button and
        // shows the text, and UP or CANCEL undoes both. Returning true consumes every event, so no
        // click is dispatched to the button.
        findViewById<ImageButton>(R.id.questionButton_1).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(R.id.questionButton_1).isSelected = true
                findViewById<TextView>(R.id.questionText_1).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageButton>(R.id.questionButton_1).isSelected = false
                findViewById<TextView>(R.id.questionText_1).visibility = View.INVISIBLE
            }

            true
        }

        // Same press-and-hold pattern as the first help button. The content of questionText_2
        // comes from the layout, because setClickQuestion sets only texts 1 and 4.
        findViewById<ImageButton>(R.id.questionButton_2).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(R.id.questionButton_2).isSelected = true
                findViewById<TextView>(R.id.questionText_2).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageButton>(R.id.questionButton_2).isSelected = false
                findViewById<TextView>(R.id.questionText_2).visibility = View.INVISIBLE
            }

            true
        }

        // Same press-and-hold pattern for the third help text.
        findViewById<ImageButton>(R.id.questionButton_3).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(R.id.questionButton_3).isSelected = true
                findViewById<TextView>(R.id.questionText_3).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageButton>(R.id.questionButton_3).isSelected = false
                findViewById<TextView>(R.id.questionText_3).visibility = View.INVISIBLE
            }

            true
        }

        // Chooses between the card help and the dice help at press time, from clickBoolean.
        findViewById<ImageButton>(R.id.questionButton_4).setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(R.id.questionButton_4).isSelected = true
                if (clickBoolean) {
                    findViewById<View>(R.id.questionCardText_4).visibility = View.VISIBLE
                } else {
                    findViewById<TextView>(R.id.questionText_4).visibility = View.VISIBLE
                }
            }
            // Both texts are hidden on release. If a card or dice emission flips clickBoolean
            // during a press, the text shown at DOWN still disappears.
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageButton>(R.id.questionButton_4).isSelected = false
                findViewById<TextView>(R.id.questionText_4).visibility = View.INVISIBLE
                findViewById<View>(R.id.questionCardText_4).visibility = View.INVISIBLE
            }

            true
        }

        // Turns the raw index into a two-digit label. Values 19..26 show the value itself (19 →
        // "19"), values 28..35 show one less (28 → "27"), and any other value shows value plus one
        // (0 → "01", 27 → "28", 36 → "37").
        viewModel.index
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when (it) {
                    in 19..26 -> findViewById<TextView>(R.id.tv_index).text =
                        (it + 1 - 1).toString().padTwoDigits()

                    in 28..35 -> findViewById<TextView>(R.id.tv_index).text =
                        (it + 1 - 2).toString().padTwoDigits()
                    else -> findViewById<TextView>(R.id.tv_index).text =
                        (it + 1).toString().padTwoDigits()
                }
            }).addTo(bag)

        // Hash, encryption and seed each overwrite their text view with the latest emitted value.
        viewModel.hash
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.tv_hash).text = it.toString()
            }).addTo(bag)

        viewModel.encryption
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                findViewById<TextView>(R.id.tv_encryption).text = it.toString()
            }).addTo(bag)

        // An empty seed is shown as a row of asterisks; any other value is shown as it is.
        viewModel.seed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                if (it == "") {
                    findViewById<TextView>(R.id.tv_seed).text = "*******************************"
                } else {
                    findViewById<TextView>(R.id.tv_seed).text = it.toString()
                }
            }).addTo(bag)

        // Card and dice emissions each redraw their result view and set the flag read by the
        // fourth help button. These subscribers and the touch listener all run on the main thread,
        // so the flag is never accessed concurrently.
        viewModel.showFenrevex
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateCard(it)
                clickBoolean = true
            }).addTo(bag)

        viewModel.showFenrevexDice
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                updateDice(it)
                clickBoolean = false
            }).addTo(bag)

        // Maps each verification state to which copy rows respond and how they look. Open turns
        // seed copy on, encryption copy off and the verify button on. Fold turns seed copy,
        // encryption copy and the verify button off. Verified turns all copy rows on, recolors
        // hash and encryption, shows the two borders blinking, switches the lock image and turns
        // the verify button off.
        viewModel.verificationState
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onNext = {
                when (it) {
                    VerificationState.Open -> {
                        findViewById<ImageView>(R.id.copy_seed_img).isEnabled = true
                        findViewById<LinearLayout>(R.id.copy_seed).isClickable = true
                        findViewById<LinearLayout>(R.id.copy_encryption).isClickable = false
                        findViewById<ImageView>(R.id.copy_encryption_img).isEnabled = false
                        findViewById<TextView>(R.id.copy_button2).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.uncopy_text
                            )
                        )
                        findViewById<TextView>(R.id.copy_button3).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.copy_text
                            )
                        )
                        findViewById<ImageView>(R.id.copy_hash_img).isEnabled = true
                        findViewById<Button>(R.id.btn_verification).isEnabled = true
                    }
                    // copy_hash_img stays enabled in every state, and the hash row's clickable
                    // flag is never changed here.
                    VerificationState.Fold -> {
                        findViewById<ImageView>(R.id.copy_seed_img).isEnabled = false
                        findViewById<LinearLayout>(R.id.copy_seed).isClickable = false
                        findViewById<LinearLayout>(R.id.copy_encryption).isClickable = false
                        findViewById<ImageView>(R.id.copy_encryption_img).isEnabled = false
                        findViewById<TextView>(R.id.copy_button2).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.uncopy_text
                            )
                        )
                        findViewById<TextView>(R.id.copy_button3).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.uncopy_text
                            )
                        )
                        findViewById<ImageView>(R.id.copy_hash_img).isEnabled = true
                        findViewById<Button>(R.id.btn_verification).isEnabled = false
                    }

                    // No branch resets the Verified visuals (text colors, blinking borders, unlock
                    // image), so a later Open or Fold leaves them in place.
                    VerificationState.Verified -> {
                        findViewById<ImageView>(R.id.copy_seed_img).isEnabled = true
                        findViewById<LinearLayout>(R.id.copy_seed).isClickable = true
                        findViewById<LinearLayout>(R.id.copy_encryption).isClickable = true
                        findViewById<ImageView>(R.id.copy_encryption_img).isEnabled = true
                        findViewById<ImageView>(R.id.copy_hash_img).isEnabled = true
                        findViewById<TextView>(R.id.tv_hash).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.secert_text
                            )
                        )
                        findViewById<TextView>(R.id.tv_encryption).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.secert_text
                            )
                        )
                        findViewById<ImageView>(R.id.encryption_border1).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.encryption_border2).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.encryption_border1).blinkView()
                        findViewById<ImageView>(R.id.encryption_border2).blinkView()
                        findViewById<ImageView>(R.id.iv_lock).background =
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.pic_verificationunlock_game
                            )
                        findViewById<Button>(R.id.btn_verification).isEnabled = false
                        findViewById<TextView>(R.id.copy_button2).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.copy_text
                            )
                        )
                        findViewById<TextView>(R.id.copy_button3).setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.copy_text
                            )
                        )
                    }
                }
            }).addTo(bag)
        // This runs before any subscription callback, because observeOn posts to the main thread
        // after inflation finishes. Until the first showFenrevex emission, the card back shows this
        // placeholder.
        findViewById<ImageView>(R.id.card_back)
            .setImageResource(R.drawable.pai_pic_unknownpiagow_game)
    }

    /**
     * Pads a one-character string with a leading zero ("7" → "07"). Strings of length 0, 2 or more
     * are returned unchanged ("123" stays "123").
     */
    private fun String.padTwoDigits(): String {
        return if (this.length == 2) {
            this
        } else if (this.length == 1) {
            "0" + this
        } else {
            this
        }
    }

    /**
     * Only help texts 1 and 4 are set in code. Text 4 joins the point title and its introduction,
     * a blank line, then the random-string title and its introduction.
     */
    private fun setClickQuestion() {
        findViewById<TextView>(R.id.questionText_1).text =
            resources.getString(R.string.blockchain_zenlarel_decide_licensing_order)
        findViewById<TextView>(R.id.questionText_4).text =
            resources.getString(R.string.blockchain_roulette_point) + "\n" +
                resources.getString(R.string.blockchain_roulette_name_point_introduction) + "\n\n" +
                resources.getString(R.string.blockchain_roulette_radom_string) + "\n" +
                resources.getString(R.string.blockchain_roulette_name_radom_string_introduction)
    }

    /**
     * Shows the dice view in place of the card and picks each die face from one character of suit.
     */
    private fun updateDice(parseDice: ParsePoker) {
        findViewById<View>(R.id.poker).visibility = View.INVISIBLE
        findViewById<View>(R.id.dice).visibility = View.VISIBLE
        // A suit equal to Suit.Unknown's value draws two unknown dice. Otherwise its first and
        // second characters are read, so a suit of "35" shows faces 3 and 5.
        if (parseDice.suit != Suit.Unknown.value) {
            // A null suit becomes the string "null" here, which falls through to the unknown-die
            // image in the when below.
            val number1 = parseDice.suit?.get(0).toString()
            val number2 = parseDice.suit?.get(1).toString()
            // Any character other than 1 to 6 shows the unknown-die image.
            when (number1) {
                "1" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice1)
                "2" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice2)
                "3" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice3)
                "4" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice4)
                "5" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice5)
                "6" -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.sic_pic_white_dice6)
                else -> findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.pai_pic_unknowndice_game)
            }
            when (number2) {
                "1" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice1)
                "2" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice2)
                "3" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice3)
                "4" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice4)
                "5" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice5)
                "6" -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.sic_pic_white_dice6)
                else -> findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.pai_pic_unknowndice_game)
            }
        } else {
            findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.pai_pic_unknowndice_game)
            findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.pai_pic_unknowndice_game)
        }
    }

    /**
     * Shows the card view in place of the dice. A known suit loads the front image by the drawable
     * name in miniDrawableName and hides the back. An unknown suit clears the front and shows the
     * face-down back image.
     */
    private fun updateCard(parseCard: ParsePoker) {
        val imageId: Int
        findViewById<View>(R.id.poker).visibility = View.VISIBLE
        findViewById<View>(R.id.dice).visibility = View.INVISIBLE

        if (parseCard.suit != Suit.Unknown.value) {
            // getIdentifier looks the drawable up by name at run time and returns 0 when no such
            // resource exists, which leaves the front image empty.
            imageId = resources.getIdentifier(
                parseCard.miniDrawableName, "drawable", context.packageName
            )
            findViewById<ImageView>(R.id.card_front).setImageResource(imageId)
            findViewById<ImageView>(R.id.card_back).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.card_front).setImageResource(0)
            imageId = resources.getIdentifier(
                "pai_pic_piagow_game", "drawable", context.packageName
            )
            findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.card_back).setImageResource(imageId)
            // Only the unknown branch changes card_infoBtn; a later known card does not make it
            // visible again.
            findViewById<ImageView>(R.id.card_infoBtn).visibility = View.INVISIBLE
        }
    }

    /**
     * Fades the view between 0.1 and full opacity over 500 ms, reversing direction on each repeat
     * and never stopping on its own.
     */
    private fun ImageView.blinkView() {
        val alpha = AlphaAnimation(0.1F, 1F)
        alpha.duration = 500
        alpha.repeatCount = ValueAnimator.INFINITE
        alpha.repeatMode = ValueAnimator.REVERSE
        // Assigning the animation to the view ties it to that view's drawing, so it runs from the
        // view's next draw.
        this.animation = alpha
        alpha.start()
    }

    /**
     * Disposes this view's subscriptions and then clears the view model's own bag; after this, no
     * stream update reaches the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }
}

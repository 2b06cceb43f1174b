/*
 * Shows the provable-fairness details for one card: its index, a hash, an encryption string, a
 * seed and the card image. Each value streams from a TimedHintPresenter and is written into child
 * views on the main thread. onFinishInflate does all the wiring once the children exist: help
 * texts, copy-to-clipboard handlers, press-and-hold question buttons, and subscriptions to the
 * presenter's streams. statusSubject sets which copy targets and buttons are active for the Fold,
 * Open and Verified states, and the verification button pushes Verified into that same subject.
 * The six subscriptions all go into bag, which onDestroy clears along with the presenter's own
 * bag.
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

import app.animation.setViewVisible
import app.game.Suit
import app.game.table.TimedHintPresenter
import app.roadmap.core.ViewModelHost
import app.room.BagFactory
import app.table.SessionRepository
import game.bull.presenter.ParsePoker

import com.rd7.xbb_game.R

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class ThreeCardBlockChainVerification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    /**
     * Holds every subscription made in onFinishInflate, so one clear in onDestroy detaches the
     * view from all presenter streams.
     */
    override val bag: CompositeDisposable = BagFactory.create()
    /**
     * Each instance of this view creates its own presenter, so the streams and bag below belong to
     * this view alone.
     */
    override val viewModel: TimedHintPresenter = TimedHintPresenter()

    /**
     * Looked up once at construction and shared by the three copy handlers.
     */
    private val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * A card whose suit is not Suit.Unknown.value gets its face drawable by name through
     * getIdentifier, with the back hidden. An unknown suit clears the front with resource 0 and
     * shows the back, so a hidden card appears face down.
     */
    private fun setCard(card: ParsePoker) {
        if (card.suit != Suit.Unknown.value) {
            val id = resources.getIdentifier(card.drawableName, "drawable", context.packageName)
            findViewById<ImageView>(R.id.card_front).setImageResource(id)
            findViewById<ImageView>(R.id.card_back).visibility = View.INVISIBLE
        } else {
            findViewById<ImageView>(R.id.card_front).setImageResource(0)
            findViewById<ImageView>(R.id.card_back).visibility = View.VISIBLE
        }
    }

    /**
     * Clearing the CompositeDisposable disposes every subscription added in onFinishInflate and
     * leaves the container reusable. After this, no emission touches the views.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    /**
     * The subscriptions are set up here, not in the constructor, because findViewById only finds
     * the child ids after inflation. No presenter value reaches the views before this runs.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        val questionText1 = resources.getString(R.string.blockchain_zenlarel_decide_licensing_order)
        findViewById<TextView>(R.id.questionText_1).text = questionText1
        // Three heading and description pairs, with a newline after each heading and a blank line
        // between pairs.
        val questionText4 = resources.getString(R.string.blockchain_zenlarel_suit) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_suit_introduction) +
                "\n\n" +
                resources.getString(R.string.blockchain_zenlarel_point) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_point_introduction) +
                "\n\n" +
                resources.getString(R.string.blockchain_zenlarel_random_string) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_random_string_introduction)
        findViewById<TextView>(R.id.questionText_4).text = questionText4
        // The nested poker view is display only here: its card_index label is hidden and it takes
        // no clicks.
        setViewVisible(findViewById<View>(R.id.poker).findViewById<TextView>(R.id.card_index), false)
        findViewById<View>(R.id.poker).isClickable = false

        // The copy labels are shown only when nameText is exactly "zh_cn". Only the text views are
        // hidden; the copy_* containers keep the clickability that the status subscriber sets.
        if (SessionRepository.instance.nameText != "zh_cn") {
            findViewById<TextView>(R.id.copy_button1).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button2).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button3).visibility = View.GONE
        }

        // Verified is emitted before applySeed, so the status subscriber switches the panel to its
        // verified layout in the same click that asks the presenter to apply the seed.
        findViewById<Button>(R.id.btn_verification).setOnClickListener {
            viewModel.statusSubject.onNext(TimedHintPresenter.ViewStatus.Verified)
            viewModel.applySeed()
        }

        // Copies whatever tv_hash shows at tap time, under the clip label "BCVerification", then
        // confirms with a short toast.
        findViewById<LinearLayout>(R.id.copy_hash).setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_hash)
            val clip = ClipData.newPlainText("BCVerification", textView.text)

            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(
                context,
                resources.getString(R.string.common_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        // The encryption text is copyable only once status is Verified; Fold and Open both set
        // this container unclickable.
        findViewById<LinearLayout>(R.id.copy_encryption).setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_encryption)
            val clip = ClipData.newPlainText("BCVerification", textView.text)

            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(
                context,
                resources.getString(R.string.common_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Copies tv_seed as shown, so while the seed is empty this copies the asterisk mask set by
        // the seed subscriber.
        findViewById<LinearLayout>(R.id.copy_seed).setOnClickListener {
            val textView = findViewById<TextView>(R.id.tv_seed)
            val clip = ClipData.newPlainText("BCVerification", textView.text)

            clipboardManager.setPrimaryClip(clip)
            Toast.makeText(
                context,
                resources.getString(R.string.common_copied),
                Toast.LENGTH_SHORT
            ).show()
        }

        // Press-and-hold help: ACTION_DOWN selects the button and reveals the text, and ACTION_UP
        // or ACTION_CANCEL hides it again. Handling CANCEL keeps the text from staying visible
        // when a parent takes the gesture. Returning true consumes every event so the rest of the
        // gesture keeps arriving here.
        findViewById<ImageButton>(R.id.questionButton_1).setOnTouchListener { _, event ->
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

        // Same press-and-hold pattern for the second help text.
        findViewById<ImageButton>(R.id.questionButton_2).setOnTouchListener { _, event ->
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
        findViewById<ImageButton>(R.id.questionButton_3).setOnTouchListener { _, event ->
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

        // Same press-and-hold pattern for the composed fourth help text built above.
        findViewById<ImageButton>(R.id.questionButton_4).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                findViewById<ImageButton>(R.id.questionButton_4).isSelected = true
                findViewById<TextView>(R.id.questionText_4).visibility = View.VISIBLE
            }
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                findViewById<ImageButton>(R.id.questionButton_4).isSelected = false
                findViewById<TextView>(R.id.questionText_4).visibility = View.INVISIBLE
            }
            true
        }

        // The index is zero-based and shown one-based with two digits: 0 becomes "1" then "01",
        // and 11 becomes "12" unchanged. observeOn moves each update to the main thread, where
        // views may be changed.
        viewModel.index
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.tv_index).text = (it + 1).toString().padToTwoDigits()
                },
            )
            .addTo(bag)

        // Each emitted hash replaces the text that the hash copy handler reads.
        viewModel.hash
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.tv_hash).text = it
                },
            )
            .addTo(bag)

        // Each emitted encryption string replaces tv_encryption, which the encryption copy handler
        // reads once enabled.
        viewModel.encryption
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    findViewById<TextView>(R.id.tv_encryption).text = it
                },
            )
            .addTo(bag)

        // An empty seed is masked with a fixed row of asterisks instead of being left blank. Any
        // other value is shown as is.
        viewModel.seed
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    if (it == "") {
                        findViewById<TextView>(R.id.tv_seed).text = "*******************************"
                    } else {
                        findViewById<TextView>(R.id.tv_seed).text = it
                    }
                },
            )
            .addTo(bag)

        // Every showPoker emission redraws the card through setCard, so an Unknown suit turns it
        // face down again.
        viewModel.showPoker
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onNext = {
                    setCard(it)
                },
            )
            .addTo(bag)

        // Fold keeps seed and encryption copying off and disables verification. Open enables seed
        // copying and the verification button. Verified enables everything but the button. The
        // hash copy image is enabled in all three, and other statuses change nothing.
        viewModel.statusSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { status ->
                when (status) {
                    // Both copy labels grey out here, while the hash copy image stays enabled.
                    TimedHintPresenter.ViewStatus.Fold -> {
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
                    // Only the seed becomes copyable; encryption stays locked until verification.
                    // Label colours: copy_button2 stays grey, copy_button3 becomes the copy
                    // colour.
                    TimedHintPresenter.ViewStatus.Open -> {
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
                    // Unlocks encryption copying and recolours the hash and encryption texts. It
                    // shows blinking borders around the encryption, swaps the lock image to its
                    // unlocked picture, and restores both copy label colours.
                    TimedHintPresenter.ViewStatus.Verified -> {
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
                        // The borders are made visible before the blink starts so the animation is
                        // seen.
                        findViewById<ImageView>(R.id.encryption_border1).visibility = View.VISIBLE
                        findViewById<ImageView>(R.id.encryption_border2).visibility = View.VISIBLE

                        startBlink(findViewById(R.id.encryption_border1))
                        startBlink(findViewById(R.id.encryption_border2))

                        findViewById<ImageView>(R.id.iv_lock).setBackground(
                            ContextCompat.getDrawable(
                                context,
                                R.drawable.pic_verificationunlock_game
                            )
                        )
                        // A disabled Button does not fire its click listener, so Verified and
                        // applySeed are not sent again from here after verification.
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
                    else -> {
                    }
                }
            }
            .addTo(bag)
    }

    /**
     * Only length 1 gets a leading zero: "7" becomes "07". "12", "" and "123" come back unchanged.
     * Declared inside the class, so the extension is usable only in this class's scope.
     */
    fun String.padToTwoDigits(): String {
        return when (this.length) {
            2 -> this
            1 -> "0$this"
            else -> this
        }
    }

    /**
     * Fades the given view between alpha 0.1 and 1.0 over 500 ms each way, reversing and repeating
     * forever, which gives one full blink per second.
     */
    fun startBlink(encryptionBorder: ImageView) {
        val anim = AlphaAnimation(0.1f, 1.0f).apply {
            duration = 500
            repeatCount = Animation.INFINITE // 無限次數閃爍
            repeatMode = Animation.REVERSE
        }
        // The animation is attached to the view before start is called.
        encryptionBorder.animation = anim
        anim.start()
    }
}

/*
 * A custom ConstraintLayout panel that shows the blockchain verification data for one card: its
 * position, hash, encryption, seed and card face, all fed by Rx streams from a CardListViewModel.
 * Once the layout is inflated, onFinishInflate fills the help texts, wires the copy-to-clipboard
 * rows and the press-and-hold help buttons, and subscribes to the view model's streams. A status
 * stream switches the panel between Open, Fold and Verified, which decides which copy rows and the
 * verify button are usable. The verify button first pushes Verified into that status stream and
 * then calls verify(). Every subscription goes into bag, and onDestroy clears bag and the view
 * model's own bag.
 */
package brinevo.mvvm.game.blockChainVerification

import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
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
import app.game.table.CardListViewModel
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import app.table.SessionRepository
import com.rd7.xbb_game.R
import game.bull.presenter.ParsePoker

/**
 * Layout children are looked up by id each time they are used, so every view id referenced here
 * must exist in the inflated layout before onFinishInflate runs.
 */
class BullBlockChainVerification @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr),
    ViewModelHost {

    /**
     * Holds every subscription made in onFinishInflate, so clearing it in onDestroy stops all
     * later view updates.
     */
    override val bag = BagFactory.RxBags.create()
    /**
     * The panel creates its own view model, so nothing outside this view shares its streams unless
     * it reaches them through this property.
     */
    override val viewModel = CardListViewModel()
    private val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Shows the card face when the model carries a known suit, and the card back when the suit
     * equals Suit.Unknown's value.
     */
    private fun setCard(model: ParsePoker) {
        if (model.suit != Suit.Unknown.value) {
            // The drawable is found by its resource name through getIdentifier, which yields 0
            // when no drawable of that name exists in the package.
            findViewById<ImageView>(R.id.card_front)
                .setImageResource(
                    context.resources.getIdentifier(
                        model.miniDrawableName,
                        "drawable", context.packageName
                    )
                )

            // The back image sits over the front, so it is hidden to reveal the face.
            findViewById<ImageView>(R.id.card_back).visibility = INVISIBLE
        } else {
            // An unknown suit means no face to show, so the front image is cleared and the back is
            // made visible again.
            findViewById<ImageView>(R.id.card_front).setImageResource(0)
            findViewById<ImageView>(R.id.card_back).visibility = VISIBLE
        }
    }

    /**
     * Clears both bags so no stream keeps writing into this view after it is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val str1 = resources.getString(R.string.blockchain_zenlarel_decide_licensing_order)
        findViewById<TextView>(R.id.questionText_1).text = str1

        // The fourth help text joins three title and introduction pairs, one line break inside
        // each pair and a blank line between pairs.
        val str2 = resources.getString(R.string.blockchain_zenlarel_suit) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_suit_introduction) + "\n\n" +
                resources.getString(R.string.blockchain_zenlarel_point) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_point_introduction) + "\n\n" +
                resources.getString(R.string.blockchain_zenlarel_random_string) + "\n" +
                resources.getString(R.string.blockchain_zenlarel_random_string_introduction)
        findViewById<TextView>(R.id.questionText_4).text = str2

        // The card_index label inside the embedded poker view is hidden, and the card is made
        // non-clickable, so it only displays.
        findViewById<View>(R.id.poker).findViewById<TextView>(R.id.card_index)
            .setViewVisible(false)
        findViewById<View>(R.id.poker).isClickable = false

        // The three copy labels are hidden unless nameText is exactly "zh_cn"; only the labels go,
        // and the copy rows keep their click listeners.
        if(SessionRepository.getInstance().nameText != "zh_cn"){
            //隐藏複製文字
            findViewById<TextView>(R.id.copy_button1).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button2).visibility = View.GONE
            findViewById<TextView>(R.id.copy_button3).visibility = View.GONE
        }

        findViewById<Button>(R.id.btn_verification)
            .setOnClickListener {
                // Verified is emitted before verify() runs, so the status subscriber switches the
                // panel to the verified look before any work verify() starts.
                viewModel.statusSubject.onNext(CardListViewModel.ViewStatus.Verified)
                viewModel.verify()
            }

        //複製Hash
        findViewById<LinearLayout>(R.id.copy_hash)
            .setOnClickListener {
                // Copies whatever tv_hash shows at click time, which is the last value the hash
                // subscription wrote, then confirms with a short toast.
                ClipData.newPlainText("BCVerification",
                    findViewById<TextView>(R.id.tv_hash).text).let {
                        clipboard.primaryClip = it
                        Toast.makeText(
                            context,
                            context.resources.getString(R.string.common_copied),
                            Toast.LENGTH_SHORT
                        ).show()
                }
            }

        //複製Encryption
        findViewById<LinearLayout>(R.id.copy_encryption)
            .setOnClickListener {
                // Same copy flow for the encryption text; this row is only clickable once the
                // status stream has reached Verified.
                ClipData.newPlainText("BCVerification",
                    findViewById<TextView>(R.id.tv_encryption).text).let {
                    clipboard.primaryClip = it
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.common_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        //複製Seed
        findViewById<LinearLayout>(R.id.copy_seed)
            .setOnClickListener {
                // Same copy flow for the seed text; before the seed is revealed this copies the
                // asterisk mask.
                ClipData.newPlainText("BCVerification",
                    findViewById<TextView>(R.id.tv_seed).text).let {
                    clipboard.primaryClip = it
                    Toast.makeText(
                        context,
                        context.resources.getString(R.string.common_copied),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        //顯示提問 1
        findViewById<ImageButton>(R.id.questionButton_1)
            .setOnTouchListener { _, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    // The help text shows only while the finger is down; the button's selected
                    // state mirrors that so its pressed look matches.
                    MotionEvent.ACTION_DOWN -> {
                            findViewById<ImageButton>(R.id.questionButton_1).isSelected = true
                            findViewById<TextView>(R.id.questionText_1).visibility = VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        findViewById<ImageButton>(R.id.questionButton_1).isSelected = false
                        findViewById<TextView>(R.id.questionText_1).visibility = INVISIBLE
                    }

                    // Cancel is handled like a release, so the text is hidden again when the
                    // gesture is taken away, for example by a scrolling parent.
                    MotionEvent.ACTION_CANCEL -> {
                        findViewById<ImageButton>(R.id.questionButton_1).isSelected = false
                        findViewById<TextView>(R.id.questionText_1).visibility = INVISIBLE
                    }
                }
                // Returning true consumes the whole gesture; without it the view would receive no
                // later UP or CANCEL and the text would stay visible.
                true
            }

        //顯示提問 2
        findViewById<ImageButton>(R.id.questionButton_2)
            .setOnTouchListener { _, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    // Same press-and-hold behaviour for the second help button and text.
                    MotionEvent.ACTION_DOWN -> {
                            findViewById<ImageButton>(R.id.questionButton_2).isSelected = true
                            findViewById<TextView>(R.id.questionText_2).visibility = VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        findViewById<ImageButton>(R.id.questionButton_2).isSelected = false
                        findViewById<TextView>(R.id.questionText_2).visibility = INVISIBLE
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        findViewById<ImageButton>(R.id.questionButton_2).isSelected = false
                        findViewById<TextView>(R.id.questionText_2).visibility = INVISIBLE
                    }
                }
                true
            }

        //顯示提問 3
        findViewById<ImageButton>(R.id.questionButton_3)
            .setOnTouchListener { _, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    // Same press-and-hold behaviour for the third help button and text.
                    MotionEvent.ACTION_DOWN -> {
                            findViewById<ImageButton>(R.id.questionButton_3).isSelected = true
                            findViewById<TextView>(R.id.questionText_3).visibility = VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        findViewById<ImageButton>(R.id.questionButton_3).isSelected = false
                        findViewById<TextView>(R.id.questionText_3).visibility = INVISIBLE
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        findViewById<ImageButton>(R.id.questionButton_3).isSelected = false
                        findViewById<TextView>(R.id.questionText_3).visibility = INVISIBLE
                    }
                }
                true
            }

        //顯示提問 4
        findViewById<ImageButton>(R.id.questionButton_4)
            .setOnTouchListener { _, motionEvent: MotionEvent ->
                when (motionEvent.action) {
                    // Same press-and-hold behaviour for the fourth help button, which shows the
                    // combined text built above.
                    MotionEvent.ACTION_DOWN -> {
                            findViewById<ImageButton>(R.id.questionButton_4).isSelected = true
                            findViewById<TextView>(R.id.questionText_4).visibility = VISIBLE
                    }
                    MotionEvent.ACTION_UP -> {
                        findViewById<ImageButton>(R.id.questionButton_4).isSelected = false
                        findViewById<TextView>(R.id.questionText_4).visibility = INVISIBLE
                    }

                    MotionEvent.ACTION_CANCEL -> {
                        findViewById<ImageButton>(R.id.questionButton_4).isSelected = false
                        findViewById<TextView>(R.id.questionText_4).visibility = INVISIBLE
                    }
                }
                true
            }

        // The index is zero-based, so it is shown plus one and padded, e.g. index 4 becomes "5"
        // and then "05", and index 11 becomes "12".
        viewModel.index.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { index ->
                findViewById<TextView>(R.id.tv_index).text = (index + 1).toString().padTwoDigits()
            }.addTo(bag)

        // Writes each emitted hash into tv_hash; observeOn keeps every view write on the main
        // thread.
        viewModel.hash.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { seed ->
                    findViewById<TextView>(R.id.tv_hash).text = seed
                }.addTo(bag)


        viewModel.encryption.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { encryption ->
                findViewById<TextView>(R.id.tv_encryption).text = encryption
            }.addTo(bag)



        // An empty seed means it is not revealed yet, so a row of asterisks is shown instead of a
        // blank field.
        viewModel.seed.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { seed ->
                if (seed == ""){
                    findViewById<TextView>(R.id.tv_seed).text = "*******************************"
                }else{
                    findViewById<TextView>(R.id.tv_seed).text = seed
                }
            }.addTo(bag)


        // Each emitted ParsePoker model is handed to setCard, which picks face or back by its
        // suit.
        viewModel.showPoker.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { byte ->

                setCard(byte)
            }.addTo(bag)

        // Each status sets the enabled and clickable state of the copy controls and the verify
        // button; any other status leaves the views unchanged.
        viewModel.statusSubject.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { status ->
                when (status) {
                    // Open: seed copy on, encryption copy off with the dimmed label colour, and
                    // verify enabled.
                    CardListViewModel.ViewStatus.Open -> {
                        findViewById<ImageView>(R.id.copy_seed_img).setEnabled(true)
                        findViewById<LinearLayout>(R.id.copy_seed).setClickable(true)
                        findViewById<LinearLayout>(R.id.copy_encryption).setClickable(false)
                        findViewById<ImageView>(R.id.copy_encryption_img).setEnabled(false)
                        findViewById<TextView>(R.id.copy_button2).setTextColor(ContextCompat.getColor(context,R.color.uncopy_text))
                        findViewById<TextView>(R.id.copy_button3).setTextColor(ContextCompat.getColor(context,R.color.copy_text))
                        findViewById<ImageView>(R.id.copy_hash_img).setEnabled(true)
                        findViewById<Button>(R.id.btn_verification).setEnabled(true)
                    }
                    // Fold: seed and encryption copy off, both labels dimmed, verify disabled; the
                    // hash icon stays enabled in every handled status.
                    CardListViewModel.ViewStatus.Fold -> {
                        findViewById<ImageView>(R.id.copy_seed_img).setEnabled(false)
                        findViewById<LinearLayout>(R.id.copy_seed).setClickable(false)
                        findViewById<LinearLayout>(R.id.copy_encryption).setClickable(false)
                        findViewById<ImageView>(R.id.copy_encryption_img).setEnabled(false)
                        findViewById<TextView>(R.id.copy_button2).setTextColor(ContextCompat.getColor(context,R.color.uncopy_text))
                        findViewById<TextView>(R.id.copy_button3).setTextColor(ContextCompat.getColor(context,R.color.uncopy_text))
                        findViewById<ImageView>(R.id.copy_hash_img).setEnabled(true)
                        findViewById<Button>(R.id.btn_verification).setEnabled(false)
                    }
                    // Verified: both copy rows work, the hash and encryption texts change colour,
                    // two borders around the encryption start blinking, the lock image switches to
                    // unlocked, and verify is disabled so it cannot run twice.
                    CardListViewModel.ViewStatus.Verified -> {
                        findViewById<ImageView>(R.id.copy_seed_img).setEnabled(true)
                        findViewById<LinearLayout>(R.id.copy_seed).setClickable(true)
                        findViewById<LinearLayout>(R.id.copy_encryption).setClickable(true)
                        findViewById<ImageView>(R.id.copy_encryption_img).setEnabled(true)
                        findViewById<ImageView>(R.id.copy_hash_img).setEnabled(true)
                        findViewById<TextView>(R.id.tv_hash).setTextColor(ContextCompat.getColor(context,R.color.secert_text))
                        findViewById<TextView>(R.id.tv_encryption).setTextColor(ContextCompat.getColor(context,R.color.secert_text))
                        findViewById<ImageView>(R.id.encryption_border1).setVisibility(VISIBLE)
                        findViewById<ImageView>(R.id.encryption_border2).setVisibility(VISIBLE)
                        startBlink(findViewById<ImageView>(R.id.encryption_border1))
                        startBlink(findViewById<ImageView>(R.id.encryption_border2))
                        findViewById<ImageView>(R.id.iv_lock).setBackground(ContextCompat.getDrawable(context,R.drawable.pic_verificationunlock_game))
                        findViewById<Button>(R.id.btn_verification).setEnabled(false)
                        findViewById<TextView>(R.id.copy_button2).setTextColor(ContextCompat.getColor(context,R.color.copy_text))
                        findViewById<TextView>(R.id.copy_button3).setTextColor(ContextCompat.getColor(context,R.color.copy_text))
                    }
                    else -> { }
                }
            }.addTo(bag)
    }
    
    /**
     * Pads a one-character string with a leading zero, e.g. "7" becomes "07"; strings of any other
     * length, including "123", come back unchanged.
     */
    private fun String.padTwoDigits() = when (length) {
        2 -> this
        1 -> "0$this"
        else -> this
    }

    /**
     * Fades the view's alpha from 0.1 to 1.0, then reverses, repeating forever since a repeat
     * count of -1 means infinite.
     */
    private fun startBlink(view : ImageView){
        val anim = AlphaAnimation(0.1f, 1.0f)
        anim.duration = 500 //You can manage the blinking time with this parameter
        anim.repeatMode = Animation.REVERSE
        anim.repeatCount = -1
        // The animation is attached to the view before start() so it is the one the view draws.
        view.animation = anim
        anim.start()
    }
}

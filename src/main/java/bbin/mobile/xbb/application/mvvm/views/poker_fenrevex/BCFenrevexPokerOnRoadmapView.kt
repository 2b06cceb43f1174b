/*
 * Renders a roadmap panel for one blockchain-verified round: two dice, two-card hands for a banker
 * and three players, each hand's type label, and which players won. After inflation it subscribes
 * to the combined table and roadmap streams of its FenreVexModel. It redraws through showHands
 * when the head card has index 0 and a poker value, and otherwise returns every slot to its blank
 * state through reset. Tapping a card light or the dice button opens a
 * BlockChainVerificationDialog for the number shown beside it. The shared bankOpen flag, toggled
 * by ToggleClickListener, hides or shows the whole view.
 */
package bbin.mobile.xbb.application.mvvm.views.poker_fenrevex

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import com.rd7.xbb_game.R
import app.commission.history.BlockChainVerificationDialog
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import app.game.BlockChainFenrevexCard
import app.game.DealtHands
import app.game.DoubleHand
import app.table.SessionRepository
import app.roadmap.core.TableManager
import app.roadmap.core.ViewModelHost
import game.bull.presenter.ParsePoker
import app.fenrevex.model.FenreVexModel
import app.room.BagFactory.RxBags
import app.animation.TextUtils2
import app.animation.setViewVisible
import app.animation.toUpperEachWord

/**
 * The layout must provide the groups banker, player1, player2 and player3, each holding card_1 and
 * card_2 sub-layouts; every lookup here finds them by id. Subscriptions go into bag, which
 * onDestroy clears together with the view model's own bag.
 */
class BCFenrevexPokerOnRoadmapView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {
    override val bag: CompositeDisposable = RxBags.create()
    override val viewModel = FenreVexModel(context)
    /**
     * In the code shown, these handlers are only ever cleared, in reset, so reset drops anything
     * queued on them before blanking the panel.
     */
    private val handler = Handler()
    private val secondHandler = Handler()

    /**
     * The two named hand types from string resources get the same fixed highlight color, and every
     * other label falls back to white.
     */
    private fun setTextColor(textView:TextView){
        if (textView.text == context.getString(R.string.bull_bull_bull)){
            textView.setTextColor(Color.parseColor("#FF9602"))
        }else if(textView.text == context.getString(R.string.bull_five_of_jqk)) {
            textView.setTextColor(Color.parseColor("#FF9602"))
        }else{
            textView.setTextColor(Color.WHITE)
        }
    }
    private fun reset() {
        // Queued callbacks are removed first so that nothing posted earlier can change the views
        // after they have been blanked.
        handler.removeCallbacksAndMessages(null)
        secondHandler.removeCallbacksAndMessages(null)
        findViewById<ImageView>(R.id.btnInfo).visibility = View.INVISIBLE

        findViewById<ImageView>(R.id.dice1).setImageResource(R.drawable.pai_pic_unknowndice_game)
        findViewById<ImageView>(R.id.dice2).setImageResource(R.drawable.pai_pic_unknowndice_game)

        // Only the two Chinese session languages use the localized string resources; every other
        // language gets fixed English labels.
        if(SessionRepository.instance.nameText == "zh_tw" ||SessionRepository.instance.nameText == "zh_cn"){
            findViewById<View>(R.id.player1).findViewById<TextView>(R.id.groupName).text = context.getString(R.string.fenrevex_player1)
            findViewById<View>(R.id.player2).findViewById<TextView>(R.id.groupName).text = context.getString(R.string.fenrevex_player2)
            findViewById<View>(R.id.player3).findViewById<TextView>(R.id.groupName).text = context.getString(R.string.fenrevex_player3)
            findViewById<View>(R.id.banker).findViewById<TextView>(R.id.groupName).text = context.getString(R.string.fenrevex_banker)
        }else{
            findViewById<View>(R.id.player1).findViewById<TextView>(R.id.groupName).text = "PLAYER1"
            findViewById<View>(R.id.player2).findViewById<TextView>(R.id.groupName).text = "PLAYER2"
            findViewById<View>(R.id.player3).findViewById<TextView>(R.id.groupName).text = "PLAYER3"
            findViewById<View>(R.id.banker).findViewById<TextView>(R.id.groupName).text = "BANKER"
        }

        // With an empty text, startsWithDigit returns false, so the dice verification button does
        // nothing until showDice writes an index.
        findViewById<TextView>(R.id.diceIndex).text = ""


        resetCards()
    }
    private fun setCameraDistances() {
        // A large camera distance, scaled by screen density, keeps a card face from looking
        // stretched or clipped while it is rotated around the Y axis.
        val scale = 8000 * resources.displayMetrics.density

        listOf(
            findViewById<View>(R.id.banker),
            findViewById<View>(R.id.player1),
            findViewById<View>(R.id.player2),
            findViewById<View>(R.id.player3)
        ).forEach { anchor ->
            anchor.findViewById<View>(R.id.card_1).apply {
                findViewById<ImageView>(R.id.card_front).cameraDistance = scale
                findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            }

            anchor.findViewById<View>(R.id.card_2).apply {
                findViewById<ImageView>(R.id.card_front).cameraDistance = scale
                findViewById<ImageView>(R.id.card_back).cameraDistance = scale
            }
        }
    }
    private fun setupClickListeners() {
        listOf(
            findViewById<View>(R.id.banker),
            findViewById<View>(R.id.player1),
            findViewById<View>(R.id.player2),
            findViewById<View>(R.id.player3)
        ).forEach { anchor ->
            val light_1 = anchor.findViewById<ImageView>(R.id.btnLeft)
            val index_1 = anchor.findViewById<TextView>(R.id.index_1)
            val light_2 = anchor.findViewById<ImageView>(R.id.btnRight)
            val index_2 = anchor.findViewById<TextView>(R.id.index_2)

            // Each light first pushes true into the shared quickTableVisible and resultChanges
            // subjects, then opens the dialog for the card number currently shown in its index
            // label.
            light_1.setOnClickListener {
                TableManager.instance.quickTableVisible.onNext(true)
                TableManager.instance.resultChanges.onNext(true)
                showShoeDialog(index_1)
            }

            light_2.setOnClickListener {
                TableManager.instance.quickTableVisible.onNext(true)
                TableManager.instance.resultChanges.onNext(true)
                showShoeDialog(index_2)
            }
        }
        findViewById<ImageView>(R.id.btnDiceVerification).apply {
            setOnClickListener {
                showShoeDialog(this@BCFenrevexPokerOnRoadmapView.findViewById<TextView>(R.id.diceIndex))
            }
        }
    }

    private fun showShoeDialog(index:TextView) {
        // Only text whose first non-comma character is a digit opens a dialog; for example, "07"
        // gives position 6, while "00" gives -1 and returns.
        if(startsWithDigit(index.text.toString())){
            val position = index.text.toString().toInt() - 1
            if (position < 0){
                return
            }
            // The cast means the view must sit inside an AppCompatActivity for the dialog to be
            // shown.
            val dialog = BlockChainVerificationDialog.newInstance(position)
            dialog.show(
                (context as AppCompatActivity).supportFragmentManager,
                "XbbCompleteShoeBottomSheetDialog"
            )
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Reattaching always starts from the blank state; a later emission from the streams
        // redraws the hands.
        reset()
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.clear()
        viewModel.bag.clear()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        setCameraDistances()
        setupClickListeners()
        // combineLatest emits only once both subjects have produced a value, then again on every
        // new value from either. A round is drawn only when its head card has index 0 and a poker
        // value different from a freshly built ParsePoker(); otherwise the panel is reset.
        Observables.combineLatest(
            viewModel.tableSubject,
            viewModel.roadMapSubject)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { (data, wins) ->
                if (data.first.headCard.index == 0 && data.first.headCard.poker != ParsePoker()) {
                    showHands(data.first, wins)
                } else {
                    reset()
                }
            }
            .addTo(bag)

        // setViewVisible is called on this view itself, so the panel hides while bankOpen is true.
        TableManager.instance.bankOpen
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                setViewVisible(!it)
            }.addTo(bag)

        findViewById<TextView>(R.id.btnSwitch).apply {
            setOnClickListener(ToggleClickListener)
        }


    }

    private fun showHands(
        hands: DealtHands,
        wins: Triple<Boolean, Boolean, Boolean>
    ) {
        // The info button appears only while a round is drawn, and reset hides it again.
        findViewById<ImageView>(R.id.btnInfo).visibility = View.VISIBLE
        showDice(hands.headCard)
        showCards(findViewById<View>(R.id.banker), hands.banker)
        showCards(findViewById<View>(R.id.player1), hands.player1)
        showCards(findViewById<View>(R.id.player2), hands.player2)
        showCards(findViewById<View>(R.id.player3), hands.player3)
        showWins(wins)
    }

    /**
     * The three flags map in order to player1, player2 and player3; the banker has no win marker.
     */
    private fun showWins(wins: Triple<Boolean, Boolean, Boolean>) {
        findViewById<View>(R.id.player1).findViewById<View>(R.id.winBackground)
            .setViewVisible(wins.first)
        findViewById<View>(R.id.player2).findViewById<View>(R.id.winBackground)
            .setViewVisible(wins.second)
        findViewById<View>(R.id.player3).findViewById<View>(R.id.winBackground)
            .setViewVisible(wins.third)
    }

    private fun showDice(dice: BlockChainFenrevexCard) {
        // The first two characters of the head card's suit are read as dice faces. A null suit
        // becomes the string "null", which matches no case and shows the unknown-dice image.
        var dice_1 =
            dice.poker.suit?.get(0).toString()
        var dice_2 =
            dice.poker.suit?.get(1).toString()

        // The index is shown one-based and padded, so index 0 shows as "01"; this text is what the
        // dice button hands to showShoeDialog.
        findViewById<TextView>(R.id.diceIndex).text = "" + padZero((dice.index + 1).toString())

        findViewById<ImageView>(R.id.dice1).setImageResource(
            when (dice_1) {
                "1" -> R.drawable.sic_pic_white_dice1
                "2" -> R.drawable.sic_pic_white_dice2
                "3" -> R.drawable.sic_pic_white_dice3
                "4" -> R.drawable.sic_pic_white_dice4
                "5" -> R.drawable.sic_pic_white_dice5
                "6" -> R.drawable.sic_pic_white_dice6
                else -> R.drawable.pai_pic_unknowndice_game
            }
        )
        findViewById<ImageView>(R.id.dice2).setImageResource(
            when (dice_2) {
                "1" -> R.drawable.sic_pic_white_dice1
                "2" -> R.drawable.sic_pic_white_dice2
                "3" -> R.drawable.sic_pic_white_dice3
                "4" -> R.drawable.sic_pic_white_dice4
                "5" -> R.drawable.sic_pic_white_dice5
                "6" -> R.drawable.sic_pic_white_dice6
                else -> R.drawable.pai_pic_unknowndice_game
            }
        )
    }
    private fun startsWithDigit(s: String): Boolean {
        // Commas are stripped first, so ",5" counts as starting with a digit, while empty text
        // yields no first character and returns false.
        return s.replace(",","").firstOrNull()?.toString()?.toIntOrNull() != null
    }

    private fun showCards(view: View, hand: DoubleHand) {
        val card1 = view.findViewById<View>(R.id.card_1)
        val index1 = view.findViewById<TextView>(R.id.index_1)
        val card2 = view.findViewById<View>(R.id.card_2)
        val index2 = view.findViewById<TextView>(R.id.index_2)
        // The two point values are summed and 10 is subtracted once; for example, 7 + 8 = 15
        // becomes 5. This value is only shown when the hand's total is "0".
        var point = hand.first.poker.point + hand.second.poker.point
        if( point >= 10){
            point -= 10
        }
        showCard(card1,index1,hand.first)
        showCard(card2,index2,hand.second)
        view.findViewById<View>(R.id.infoBtn_1).setViewVisible(true)
        view.findViewById<View>(R.id.infoBtn_2).setViewVisible(true)
        view.findViewById<View>(R.id.groupName).setViewVisible(false)

        // A hand with an empty total keeps its type label hidden from resetCards.
        if (hand.total != "" ) {
            val type = view.findViewById<TextView>(R.id.cardType)
            if (hand.total == "0"){
                type.text = point.toString().toUpperEachWord()
            }else{
                type.text = hand.total.toUpperEachWord()
            }


            if(hand.second.seed != ""){
                type.setViewVisible(true)
            }
            setTextColor(type)
            type.setViewVisible(true)
        }
    }
    private fun showCard(card1: View?, index1: TextView?, hand: BlockChainFenrevexCard?) {
        // card1 must not be null. A card with a missing or empty suit returns here, so its slot
        // keeps the blank state from resetCards.
        val mImage = card1!!.findViewById(R.id.card_front) as ImageView
        if (hand?.poker == null || hand.poker.suit == "" || hand.poker.suit == null) {
            return
        }
        mImage.setImageResource(
            resources.getIdentifier(
                hand.poker.miniDrawableName,
                "drawable",
                context.packageName
            )
        )
        mImage.visibility = View.VISIBLE
        // The same padded number goes both on the card and into the group's index label, which the
        // light click handlers read.
        card1.findViewById<TextView>(R.id.card_index).text =
            "" + padZero((hand.index+1).toString())
        index1!!.text = ""+padZero((hand.index+1).toString())
    }

    private fun resetCards() {

        // Each group holds two cards, so the four groups give eight card views to restore.
        val groups = listOf(R.id.banker, R.id.player1, R.id.player2, R.id.player3).map {
            findViewById<View>(it)
        }

// 提取所有牌元素
        val allCards = mutableListOf<View>()
        groups.forEach { group ->
            allCards.add(group.findViewById(R.id.card_1))
            allCards.add(group.findViewById(R.id.card_2))

            // 重置文字資訊
            group.findViewById<TextView>(R.id.index_1).text = ""
            group.findViewById<TextView>(R.id.index_2).text = ""

            // 顯示/隱藏特定元素
            group.findViewById<View>(R.id.groupName).setViewVisible(true)
            group.findViewById<View>(R.id.cardType).setViewVisible(false)
            group.findViewById<View>(R.id.winBackground).setViewVisible(false)
            group.findViewById<View>(R.id.infoBtn_1).setViewVisible(false)
            group.findViewById<View>(R.id.infoBtn_2).setViewVisible(false)

            // 重置視覺效果
            (group as ViewGroup).children.forEach {
                it.clearAnimation()
                it.alpha = 1f
            }
        }

// 通用視圖重置
        allCards.forEach { card ->
            card.apply {
                scaleY = 1f
                scaleX = 1f
                rotation = 0f
                // Cancelling the property animator stops a running animation from overwriting the
                // scale and rotation values just restored.
                animate().cancel()
                setViewVisible(true)
            }

            // 處理卡背
            card.findViewById<ImageView>(R.id.card_back).apply {
                visibility = View.INVISIBLE
                setImageResource(R.drawable.pai_pic_piagowbox_game)
            }

            // 處理正面
            card.findViewById<ImageView>(R.id.card_front).apply {
                visibility = View.INVISIBLE
            }

            // 處理索引
            card.findViewById<TextView>(R.id.card_index).apply {
                visibility = View.INVISIBLE
                text = ""
            }

            // 處理資訊按鈕
            card.findViewById<ImageView>(R.id.card_infoBtn).apply {
                visibility = View.INVISIBLE
            }

            // 重置3D動畫屬性
            card.findViewById<ImageView>(R.id.card_back).apply {
                rotationY = 0f
                alpha = 1f
            }
        }
    }


    /**
     * Only one-character input is padded: "7" becomes "07", while "12" and "" are returned
     * unchanged.
     */
    private fun padZero(input: String): String {
        var output = input
        if (output.length == 1) {
            output = "0" + output
        }
        return output
    }


}

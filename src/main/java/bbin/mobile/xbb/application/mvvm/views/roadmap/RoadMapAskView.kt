/*
 * Two ask buttons play a click sound and push AskingBanker or AskingPlayer into the shared
 * tableActions stream. Their labels follow the game type emitted by ResultHolder's itemSubject.
 * Each emission is handled on the main thread by setUI, which chooses the text by nameText:
 * localized resources for zh_tw and zh_cn, English literals otherwise. Subscriptions go into bag,
 * and onDestroy disposes both bag and the ResultHolder.
 */
package bbin.mobile.xbb.application.mvvm.views.roadmap

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout
import app.audio.SoundEffect
import app.audio.SoundManager
import app.game.GameType
import app.room.BagFactory.createBag
import app.table.bet.TableAction
import app.roadmap.core.TableStateHolder
import app.roadmap.core.ViewModelHost
import app.roadmap2.ResultHolder
import app.table.SessionRepository
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * The view may only be used on API 26 or higher.
 */
@RequiresApi(Build.VERSION_CODES.O)
class RoadMapAskView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ViewModelHost {

    override val bag: CompositeDisposable = createBag()

    override val viewModel: ResultHolder = ResultHolder()

    /**
     * Only Zenlarel, DragonTiger and ThreeCard relabel the buttons. Any other game type leaves the
     * previous text in place.
     */
    private fun setUI(gameType: GameType) {
        if (SessionRepository.instance.nameText == "zh_tw" || SessionRepository.instance.nameText == "zh_cn") {
            when (gameType) {
                GameType.Zenlarel -> {
                    findViewById<TextView>(R.id.askbanker).text = context.getString(R.string.zenlarel_ask_banker)
                    findViewById<TextView>(R.id.askplayer).text = context.getString(R.string.zenlarel_ask_player)
                }
                GameType.DragonTiger -> {
                    // Only the text changes per game. The askbanker button still sends
                    // AskingBanker even when its label reads Tiger or Phoenix, and askplayer still
                    // sends AskingPlayer.
                    findViewById<TextView>(R.id.askbanker).text = context.getString(R.string.dragon_tiger_ask_tiger)
                    findViewById<TextView>(R.id.askplayer).text = context.getString(R.string.dragon_tiger_ask_dragon)
                }
                GameType.ThreeCard -> {
                    findViewById<TextView>(R.id.askbanker).text = context.getString(R.string.three_card_poker_ask_phoenix)
                    findViewById<TextView>(R.id.askplayer).text = context.getString(R.string.three_card_poker_ask_dragon)
                }
                else -> {
                }
            }
        } else {
            // These English literals mirror the localized branch case for case, with a line break
            // between the two words.
            when (gameType) {
                GameType.Zenlarel -> {
                    findViewById<TextView>(R.id.askbanker).text = "Ask\nBanker"
                    findViewById<TextView>(R.id.askplayer).text = "Ask\nPlayer"
                }
                GameType.DragonTiger -> {
                    findViewById<TextView>(R.id.askbanker).text = "Ask\nTiger"
                    findViewById<TextView>(R.id.askplayer).text = "Ask\nDragon"
                }
                GameType.ThreeCard -> {
                    findViewById<TextView>(R.id.askbanker).text = "Ask\nPhoenix"
                    findViewById<TextView>(R.id.askplayer).text = "Ask\nDragon"
                }
                else -> {
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        bag.dispose()
        viewModel.dispose()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        // Because of the safe call, a null result from SoundManager.init only skips the sound. The
        // table action is still sent.
        findViewById<TextView>(R.id.askbanker).setOnClickListener {
            SoundManager.init(context)?.playSound(SoundEffect.GeneralClick)
            TableStateHolder.instance.tableActions.onNext(TableAction.AskingBanker)
        }

        findViewById<TextView>(R.id.askplayer).setOnClickListener {
            SoundManager.init(context)?.playSound(SoundEffect.GeneralClick)
            TableStateHolder.instance.tableActions.onNext(TableAction.AskingPlayer)
        }

        // Labels stay as inflated until itemSubject emits, and every later emission relabels the
        // buttons again.
        viewModel.itemSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy{ game ->
                setUI(game)
            }.addTo(bag)
    }

}

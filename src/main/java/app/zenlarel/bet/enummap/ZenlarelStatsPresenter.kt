/*
 * Each bind clears earlier subscriptions and subscribes to the table's general statistic on the io
 * scheduler, rebuilding the whole line list on the Android main thread for every emission.
 * buildLines picks the rows by case.gameType and formats each as a label, two spaces and a count.
 * localizedLabel supplies that label, using string resources only for the two Chinese session
 * languages and the bet code otherwise. resultsSubject holds the latest list and has no initial
 * value, so it emits nothing before the first statistic.
 */
package app.zenlarel.bet.enummap

import android.content.Context
import app.game.GameType
import app.game.StatisticInfo
import app.room.BagFactory
import app.roadmap.core.GameListener
import app.table.SessionRepository
import app.table.TableState2
import com.rd7.xbb_game.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject

/**
 * Turns the road map's statistic stream into display lines for the zenlarel variants. Any other
 * game type yields an empty list.
 */
class ZenlarelStatsPresenter(private val context: Context) : GameListener {
    private val disposables = BagFactory.newBag()
    override val bag: CompositeDisposable get() = disposables

    /** 結果：逐行統計（已帶前綴 Player/Banker/…） */
    val resultsSubject = BehaviorSubject.create<ArrayList<String>>()

    override fun bind(case: TableState2) {
        bag.clear()
        onIndexChanged(case.tableId)

        case.roadMap.statistic
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { d ->
                val merged = buildLines(case, d)
                resultsSubject.onNext(merged)
            }.addTo(bag)
    }

    override fun onIndexChanged(index: Int) {}

    /* 依語系回傳顯示文字（注意：只在中文語系時才做映射，不加前綴） */
    private fun localizedLabel(type: BetType): String {
        // 其他語系直接回傳縮寫（B/P/BP/PP/BD/PD/Total…）
        val lang = SessionRepository.getInstance().nameText
        // The comparison is exact and case-sensitive, so a value such as "zh_TW" also falls back
        // to the code.
        if (lang != "zh_tw" && lang != "zh_cn") return type.code

        // This when lists every BetType without else, so adding an enum value stops compiling
        // until it is given a label here.
        return when (type) {
            BetType.Player -> context.getString(R.string.zenlarel_player)
            BetType.Banker -> context.getString(R.string.zenlarel_banker)
            BetType.Tie -> context.getString(R.string.zenlarel_tie)
            BetType.BankerPair -> context.getString(R.string.zenlarel_banker_pair)
            BetType.PlayerPair -> context.getString(R.string.zenlarel_player_pair)
            BetType.BankerDragonBao -> context.getString(R.string.zenlarel_banker_dragon_bonus)
            BetType.PlayerDragonBao -> context.getString(R.string.zenlarel_player_dragon_bonus)
            BetType.Total -> context.getString(R.string.common_total)
            // Set kinds have their own resources although their codes equal the pair codes, so set
            // and pair labels differ only in the Chinese languages.
            BetType.BankerSet -> context.getString(R.string.zenlarel_banker_pair_set)
            BetType.PlayerSet -> context.getString(R.string.zenlarel_player_pair_set)
        }
    }

    /* 依玩法建立每一行統計，並加上顯示用前綴（例：「P  41」「莊  41」） */
    private fun buildLines(case: TableState2, d: StatisticInfo): ArrayList<String> {
        // A fresh list is built per emission, so a list already published is never appended to
        // afterwards.
        val lines = ArrayList<String>()
        // This switches on case.gameType, while TableStatsPresenter switches on currentGameType.
        when (case.gameType) {
            GameType.Zenlarel,
            GameType.BlockchainZenlarel,
            GameType.SuperPairZenlarel,
            GameType.SuperPairBlockchainZenlarel -> {
                // Every layout starts with player, banker and tie, and ends with total; for
                // example, in a non-Chinese language, banker 38 becomes the line "B  38".
                lines += "${localizedLabel(BetType.Player)}  ${d.player}"
                lines += "${localizedLabel(BetType.Banker)}  ${d.banker}"
                lines += "${localizedLabel(BetType.Tie)}  ${d.tie}"
                lines += "${localizedLabel(BetType.PlayerPair)}  ${d.playerPair}"
                lines += "${localizedLabel(BetType.BankerPair)}  ${d.bankerPair}"
                lines += "${localizedLabel(BetType.Total)}  ${d.total}"
            }
            GameType.MultiplePairZenlarel,
            GameType.MultiplePairBlockchainZenlarel -> {
                lines += "${localizedLabel(BetType.Player)}  ${d.player}"
                lines += "${localizedLabel(BetType.Banker)}  ${d.banker}"
                lines += "${localizedLabel(BetType.Tie)}  ${d.tie}"
                // Set rows still read playerPair and bankerPair; only the label differs from the
                // plain pair layout.
                lines += "${localizedLabel(BetType.PlayerSet)}  ${d.playerPair}"
                lines += "${localizedLabel(BetType.BankerSet)}  ${d.bankerPair}"
                lines += "${localizedLabel(BetType.Total)}  ${d.total}"
            }
            GameType.DragonBaoZenlarel,
            GameType.DragonBaoBlockchainZenlarel -> {
                lines += "${localizedLabel(BetType.Player)}  ${d.player}"
                lines += "${localizedLabel(BetType.Banker)}  ${d.banker}"
                lines += "${localizedLabel(BetType.Tie)}  ${d.tie}"
                // Dragon-bao rows list the player side before the banker side, like the pair rows.
                lines += "${localizedLabel(BetType.PlayerDragonBao)}  ${d.playerDragonBao}"
                lines += "${localizedLabel(BetType.BankerDragonBao)}  ${d.bankerDragonBao}"
                lines += "${localizedLabel(BetType.Total)}  ${d.total}"
            }
            GameType.OddEvenZenlarel,
            GameType.OddEvenBlockchainZenlarel -> {
                // The odd/even variants show only four rows, with no side-bet counts.
                lines += "${localizedLabel(BetType.Player)}  ${d.player}"
                lines += "${localizedLabel(BetType.Banker)}  ${d.banker}"
                lines += "${localizedLabel(BetType.Tie)}  ${d.tie}"
                lines += "${localizedLabel(BetType.Total)}  ${d.total}"
            }
            // The suits variants use the same six rows as the plain pair layout.
            GameType.SuitsZenlarel,
            GameType.SuitsBlockchainZenlarel -> {
                lines += "${localizedLabel(BetType.Player)}  ${d.player}"
                lines += "${localizedLabel(BetType.Banker)}  ${d.banker}"
                lines += "${localizedLabel(BetType.Tie)}  ${d.tie}"
                lines += "${localizedLabel(BetType.PlayerPair)}  ${d.playerPair}"
                lines += "${localizedLabel(BetType.BankerPair)}  ${d.bankerPair}"
                lines += "${localizedLabel(BetType.Total)}  ${d.total}"
            }

            else -> Unit
        }
        // For an unlisted game type the list is empty but is still published, replacing the
        // previous lines.
        return lines
    }
}

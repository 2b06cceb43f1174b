/*
 * Shows a table's result statistics as three value/label pairs inside a LinearLayout, and the game
 * type decides which values fill which slot and what the labels say. On attach the view clears its
 * bag, subscribes to the presenter's resultSubject and then calls refresh. Each emitted value has
 * first, second and third parts, and a when over gameType() routes them into the player, tie and
 * banker slots; it hides the tie pair for two-way games and all six views for unlisted types. On
 * detach the bag is cleared and the presenter disposed, so the subscription lives only while the
 * view is attached.
 */
package bbin.mobile.xbb.application.mvvm.views.statistic

import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.android.schedulers.AndroidSchedulers
import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.RequiresApi
import app.animation.setViewVisible
import app.zenlarel.bet.enummap.TableStatsPresenter
import app.game.GameType
import app.room.BagFactory
import app.roadmap.core.ViewModelHost
import app.table.SessionRepository
import com.rd7.xbb_game.R
import android.widget.TextView

class HallStatisticalAreaView @JvmOverloads constructor(context: Context,
                                                        attrs: AttributeSet? = null,
                                                        defStyle: Int = 0) : LinearLayout(context, attrs, defStyle),
        ViewModelHost {

    /**
     * Holds the Rx subscription made in onAttachedToWindow; it is cleared both on attach and on
     * detach, so at most one subscription from this view is live at a time.
     */
    override val bag = BagFactory.newBag()
    /**
     * One presenter per view instance, created with the view and kept for its whole life; its
     * table must be set before any result arrives, because the handler reads viewModel.table with
     * !! and would throw on null.
     */
    override val viewModel = TableStatsPresenter()

    /**
     * The RequiresApi annotation tells lint that this override needs API 26 or higher, and
     * SuppressLint silences the warning about the literal label strings passed to setText below.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SetTextI18n")
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Drops any subscription left from an earlier attach before a new one is added, so
        // repeated attach calls do not stack duplicate handlers that would each rewrite the
        // labels.
        bag.clear()
        // Work upstream of observeOn may run on the io scheduler, but the onNext body always runs
        // on the Android main thread, which view text and visibility changes require; addTo(bag)
        // lets the clear calls end this subscription.
        viewModel.resultSubject.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeBy(
                onNext = {
                    run {
                        // All six labels start visible; a branch hides what its game does not use.
                        statisticPlayer?.visibility = View.VISIBLE
                        statisticBanker?.visibility = View.VISIBLE
                        statisticTie?.visibility = View.VISIBLE
                        textPlayer?.visibility = View.VISIBLE
                        textBanker?.visibility = View.VISIBLE
                        textTie?.visibility = View.VISIBLE
                        // Chinese locales get localised labels, every other locale gets short codes
                        when (viewModel.table!!.gameType()) {
                            // ThreeCard keeps the natural order: first goes to the player slot,
                            // second to tie and third to banker, so an emission (a, b, c) shows a
                            // over D, b over T and c over P in the short-code labels.
                            GameType.ThreeCard -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.text = it.second
                                // Sedie, Belsator, Fantan and FishPrawnCrab set the tie slot to GONE,
                                // so this branch sets it back to VISIBLE when the same view later
                                // shows this game.
                                statisticTie?.visibility = View.VISIBLE
                                textTie?.visibility = View.VISIBLE
                                statisticBanker?.text = it.third

                                // The session check is an exact, case-sensitive string match on
                                // nameText, so only the two values zh_tw and zh_cn pick the string
                                // resources; any other value, such as a different case or a bare
                                // language code, falls to the literal codes.
                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.three_card_poker_bet_area_dragon)
                                    textBanker?.text = context.getString(R.string.three_card_poker_bet_area_phoenix)
                                    textTie?.text = context.getString(R.string.three_card_poker_tie)
                                } else {
                                    textPlayer?.text = "D"
                                    textBanker?.text = "P"
                                    textTie?.text = "T"
                                }
                            }
                            // BullBull fills the slots in order, first, second, third, and labels
                            // them as players one to three; the tie pair stays visible from the
                            // reset at the top of onNext.
                            GameType.BullBull -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.text = it.second
                                statisticBanker?.text = it.third
                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.bull_player1)
                                    textTie?.text = context.getString(R.string.bull_player2)
                                    textBanker?.text = context.getString(R.string.bull_player3)
                                } else {
                                    textPlayer?.text = "P1"
                                    textTie?.text = "P2"
                                    textBanker?.text = "P3"
                                }
                            }
                            // Roulette rotates the parts: player gets third, tie gets first and
                            // banker gets second. For an emission (a, b, c) the screen shows c
                            // over R, a over B and b over Z with short codes.
                            GameType.Roulette -> {
                                statisticPlayer?.text = it.third
                                statisticTie?.text = it.first
                                statisticTie?.visibility = View.VISIBLE
                                textTie?.visibility = View.VISIBLE
                                statisticBanker?.text = it.second
                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.roulette_bet_red)
                                    textTie?.text = context.getString(R.string.roulette_bet_black)
                                    textBanker?.text = context.getString(R.string.roulette_zero)
                                } else {
                                    textPlayer?.text = "R"
                                    textTie?.text = "B"
                                    textBanker?.text = "Z"
                                }
                            }
                            // Zenlarel uses the same slot order as ThreeCard, first, second,
                            // third, with player, tie and banker labels.
                            GameType.Zenlarel -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.text = it.second
                                statisticTie?.visibility = View.VISIBLE
                                textTie?.visibility = View.VISIBLE
                                statisticBanker?.text = it.third
                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.zenlarel_player)
                                    textBanker?.text = context.getString(R.string.zenlarel_banker)
                                    textTie?.text = context.getString(R.string.zenlarel_tie)
                                } else {
                                    textPlayer?.text = "P"
                                    textBanker?.text = "B"
                                    textTie?.text = "T"
                                }
                            }
                            // Sedie is a two-way layout: first goes to the player slot as odd,
                            // third to the banker slot as even, and the second part is never shown
                            // because the tie pair is hidden.
                            GameType.Sedie -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.visibility = View.GONE
                                textTie?.visibility = View.GONE
                                statisticBanker?.text = it.third

                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.sedie_odd)
                                    textBanker?.text = context.getString(R.string.sedie_even)
                                } else {
                                    textPlayer?.text = "O"
                                    textBanker?.text = "E"
                                }
                            }
                            GameType.Belsator -> {
                                // Belsator puts first in the banker slot as "small" and third in the
                                // player slot as "big"; second is not shown.
                                statisticBanker?.text = it.first
                                statisticPlayer?.text = it.third
                                statisticTie?.visibility = View.GONE
                                textTie?.visibility = View.GONE

                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textBanker?.text = context.getString(R.string.belsator_small)
                                    textPlayer?.text = context.getString(R.string.belsator_big)
                                } else {
                                    textBanker?.text = "S"
                                    textPlayer?.text = "B"
                                }
                            }
                            // Fantan shows first in the player slot labelled odd and third in the
                            // banker slot labelled even; the second part is not shown and the tie
                            // pair is hidden.
                            GameType.Fantan -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.visibility = View.GONE
                                textTie?.visibility = View.GONE
                                statisticBanker?.text = it.third

                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textBanker?.text = context.getString(R.string.fantan_bet_area_even)
                                    textPlayer?.text = context.getString(R.string.fantan_bet_area_odd)
                                } else {
                                    textBanker?.text = "E"
                                    textPlayer?.text = "O"
                                }
                            }
                            // ThreeFace fills all three slots in order and reuses the BullBull
                            // label resources and the P1, P2, P3 codes rather than having labels
                            // of its own.
                            GameType.ThreeFace -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.text = it.second
                                statisticBanker?.text = it.third

                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.bull_player1)
                                    textTie?.text = context.getString(R.string.bull_player2)
                                    textBanker?.text = context.getString(R.string.bull_player3)
                                } else {
                                    textPlayer?.text = "P1"
                                    textTie?.text = "P2"
                                    textBanker?.text = "P3"
                                }
                            }
                            // DragonTiger puts first under the player slot, second under tie and
                            // third under banker, like ThreeCard, but with its own label
                            // resources.
                            GameType.DragonTiger -> {
                                statisticPlayer?.text = it.first
                                statisticTie?.text = it.second
                                statisticTie?.visibility = View.VISIBLE
                                textTie?.visibility = View.VISIBLE
                                statisticBanker?.text = it.third

                                if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                    textPlayer?.text = context.getString(R.string.dragon_tiger_bet_dragon)
                                    textBanker?.text = context.getString(R.string.dragon_tiger_bet_tiger)
                                    textTie?.text = context.getString(R.string.dragon_tiger_bet_tie)
                                } else {
                                    // The short code T here labels the banker slot, while in the
                                    // ThreeCard branch T labels the tie slot; the same letter
                                    // means a different slot depending on the game.
                                    textPlayer?.text = "D"
                                    textBanker?.text = "T"
                                    textTie?.text = "Tie"
                                }
                            }
                            // FishPrawnCrab ends up with the two-way Belsator layout whichever way
                            // isLoaded() answers, with the tie pair hidden and the second part
                            // unused.
                            GameType.FishPrawnCrab -> {
                                // This second !! on table throws if table is null by the time this
                                // branch runs, in the same way as the gameType() lookup.
                                if (viewModel.table!!.isLoaded()) {
                                    // Both branches under isLoaded render the same way, reusing
                                    // the Belsator slot order and the small/big labels.
                                    statisticBanker?.text = it.first
                                    statisticPlayer?.text = it.third
                                    statisticTie?.visibility = View.GONE
                                    textTie?.visibility = View.GONE

                                    if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                        textBanker?.text = context.getString(R.string.belsator_small)
                                        textPlayer?.text = context.getString(R.string.belsator_big)
                                    } else {
                                        textBanker?.text = "S"
                                        textPlayer?.text = "B"
                                    }
                                } else {
                                    statisticBanker?.text = it.first
                                    statisticPlayer?.text = it.third
                                    statisticTie?.visibility = View.GONE
                                    textTie?.visibility = View.GONE

                                    if (SessionRepository.getInstance().nameText == "zh_tw" || SessionRepository.getInstance().nameText == "zh_cn") {
                                        textBanker?.text = context.getString(R.string.belsator_small)
                                        textPlayer?.text = context.getString(R.string.belsator_big)
                                    } else {
                                        textBanker?.text = "S"
                                        textPlayer?.text = "B"
                                    }
                                }
                            }
                            else -> {
                                // Any other game type hides all six labels. All six are made
                                // visible again before the branches run.
                                statisticBanker.setViewVisible(false)
                                statisticPlayer.setViewVisible(false)
                                statisticTie.setViewVisible(false)
                                textBanker.setViewVisible(false)
                                textPlayer.setViewVisible(false)
                                textTie.setViewVisible(false)
                            }
                        }
                    }
                }
        ).addTo(bag)
        // Asks the presenter to refresh only after the subscription chain has been built and
        // stored in the bag; what refresh emits and when is up to the presenter.
        viewModel.refresh()
    }

    /**
     * Ends this view's interest in results when it leaves the window, in the reverse order of
     * attach: first the bag, then the presenter.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clearing the bag ends the subscription, so no more emissions reach the handler and no
        // label updates happen on a detached view.
        bag.clear()
        // The presenter is disposed here but the same instance is kept, so a later re-attach calls
        // refresh on that disposed presenter; the outcome depends on what TableStatsPresenter does
        // after dispose.
        viewModel.dispose()
    }

}

// Views of layout_hall_statistical_area, looked up by id.
private val View.statisticBanker: TextView get() = findViewById(R.id.statisticBanker)
/**
 * Each of these getters calls findViewById on every access, with no caching, so each update in the
 * handler searches this layout again; the receiver is any View, and inside the class it resolves
 * to this view itself.
 */
private val View.statisticPlayer: TextView get() = findViewById(R.id.statisticPlayer)
private val View.statisticTie: TextView get() = findViewById(R.id.statisticTie)
private val View.textBanker: TextView get() = findViewById(R.id.textBanker)
private val View.textPlayer: TextView get() = findViewById(R.id.textPlayer)
private val View.textTie: TextView get() = findViewById(R.id.textTie)
